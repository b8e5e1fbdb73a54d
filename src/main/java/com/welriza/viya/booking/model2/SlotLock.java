/*
 * Holds the reply to a slot lock request: message, price, lock id and screen view, filled by Gson
 * from JSON. It is parcelled in the order message, lock id, price, screen view. The getters for
 * lock id, price and screen view pass the stored text through AppUtils.encrypt, while message is
 * returned as stored.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class SlotLock implements Parcelable  {
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("price")
    private String Price;

    @Expose
    @SerializedName("lockID")
    private String lockID;

    @Expose
    @SerializedName("screenView")
    private String screenView;

    /**
     * The reads follow the write order rather than the declaration order. Lock id comes before
     * price in both places.
     */
    protected SlotLock(Parcel in) {
        message = in.readString();
        lockID = in.readString();
        Price = in.readString();
        screenView = in.readString();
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

    public String getLockID() {
        return AppUtils.encrypt(lockID);
    }

    public String getMessage() {
        return message;
    }

    public String getPrice() {
        return AppUtils.encrypt(Price);
    }

    public String getScreenView() {
        return AppUtils.encrypt(screenView);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeString(lockID);
        dest.writeString(Price);
        dest.writeString(screenView);

    }
}
