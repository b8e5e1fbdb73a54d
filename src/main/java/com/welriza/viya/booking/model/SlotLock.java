/*
 * Wraps a single lockID string for JSON and Parcel transport. setLockID stores AppUtils.decrypt of
 * its argument, so the JSON and the parcel carry that result rather than the value passed in.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class SlotLock implements Parcelable {
    @SerializedName("lockID")
    @Expose
    private String lockID;

    public SlotLock() {
    }

    protected SlotLock(Parcel in) {
        lockID = in.readString();
    }

    public static final Creator<SlotLock> CREATOR = new Creator<SlotLock>() {
        @Override
        public SlotLock createFromParcel(Parcel in) {
            return new SlotLock(in);
        }

        @Override
        public SlotLock[] newArray(int size) {
            return new SlotLock[size];
        }
    };

    public void setLockID(String lockID) {
        this.lockID = AppUtils.decrypt(lockID);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel holds only this one string, which the constructor reads back.
        parcel.writeString(lockID);
    }
}
