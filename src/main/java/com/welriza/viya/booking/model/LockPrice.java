/*
 * Pairs a lock id with a price and an old booking id. Each value is set through AppUtils.decrypt
 * and stored in that form. There are no getters, so the values leave the object only through
 * Gson's exposed fields and the parcel.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class LockPrice implements Parcelable {

    @Expose
    @SerializedName("lockID")
    private String lockID;
    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("oldBookingId")
    private String oldBookingId;

    public LockPrice() {}
    public void setLockID(String lockID) {
        this.lockID = AppUtils.decrypt(lockID);
    }

    public void setOldBookingId(String oldBookingId) {
        this.oldBookingId = AppUtils.decrypt(oldBookingId);
    }

    public void setPrice(String price) {
        this.price = AppUtils.decrypt(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as lockID, price, oldBookingId; the Parcel constructor reads the three strings
        // in this order, so both must change together.
        dest.writeString(this.lockID);
        dest.writeString(this.price);
        dest.writeString(this.oldBookingId);
    }

    protected LockPrice(Parcel in) {
        this.lockID = in.readString();
        this.price = in.readString();
        this.oldBookingId = in.readString();
    }


    public static final Creator<LockPrice> CREATOR = new Creator<LockPrice>() {
        @Override
        public LockPrice createFromParcel(Parcel source) {
            return new LockPrice(source);
        }

        @Override
        public LockPrice[] newArray(int size) {
            return new LockPrice[size];
        }
    };
}
