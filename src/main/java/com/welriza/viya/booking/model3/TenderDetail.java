/*
 * Holds one tender line, a tender code and an amount as strings, serialized by Gson under
 * tenderCode and tenderAmount. Both setters store AppUtils.decrypt of their argument. With no
 * getters, the data leaves only through Gson or a Parcel.
 */
package com.welriza.viya.booking.model3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class TenderDetail implements Parcelable {

    @Expose
    @SerializedName("tenderAmount")
    private String tenderAmount;
    @Expose
    @SerializedName("tenderCode")
    private String tenderCode;

    public TenderDetail() {
    }

    public void setTenderAmount(String tenderAmount) {
        this.tenderAmount = AppUtils.decrypt(tenderAmount);
    }

    public void setTenderCode(String tenderCode) {
        this.tenderCode = AppUtils.decrypt(tenderCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // tenderCode is written before tenderAmount, the reverse of declaration order, and the
        // constructor reads them in that same reversed order.
        dest.writeString(this.tenderCode);
        dest.writeString(this.tenderAmount);
    }

    protected TenderDetail(Parcel in) {
        this.tenderCode = in.readString();
        this.tenderAmount = in.readString();
    }

    public static final Creator<TenderDetail> CREATOR = new Creator<TenderDetail>() {
        @Override
        public TenderDetail createFromParcel(Parcel source) {
            return new TenderDetail(source);
        }

        @Override
        public TenderDetail[] newArray(int size) {
            return new TenderDetail[size];
        }
    };
}
