/*
 * Moves a single lock identifier through Gson under the key lockID and through Android parcels;
 * the setter stores its argument unchanged, with no AppUtils conversion.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps one lock identifier, filled by Gson, the Parcel constructor or setLockID.
 */
public class LockId implements Parcelable {
    @Expose
    @SerializedName("lockID")
    private String lockID;

    public LockId() {}

    public void setLockID(String lockID) {
        this.lockID = lockID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This is the only parcel slot; the Parcel constructor reads it back, and a null id
        // survives the round trip as null.
        dest.writeString(this.lockID);
    }

    protected LockId(Parcel in) {
        this.lockID = in.readString();
    }

    public static final Creator<LockId> CREATOR = new Creator<LockId>() {
        @Override
        public LockId createFromParcel(Parcel source) {
            return new LockId(source);
        }

        @Override
        public LockId[] newArray(int size) {
            return new LockId[size];
        }
    };
}
