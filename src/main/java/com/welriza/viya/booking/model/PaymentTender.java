/*
 * Holds a tenderCode and tenderAmount pair as strings for JSON and Parcel transport. Both setters
 * store the result of AppUtils.decrypt, not the raw argument.
 */
package com.welriza.viya.booking.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class PaymentTender implements Parcelable {
    @SerializedName("tenderCode")
    @Expose
    private String tenderCode;
    @SerializedName("tenderAmount")
    @Expose
    private String tenderAmount;

    public PaymentTender() {
    }

    protected PaymentTender(Parcel in) {
        tenderCode = in.readString();
        tenderAmount = in.readString();
    }

    public static final Creator<PaymentTender> CREATOR = new Creator<PaymentTender>() {
        @Override
        public PaymentTender createFromParcel(Parcel in) {
            return new PaymentTender(in);
        }

        @Override
        public PaymentTender[] newArray(int size) {
            return new PaymentTender[size];
        }
    };

    public void setTenderAmount(String tenderAmount) {
        // The amount stays a string throughout, so this class does no number parsing or rounding.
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
    public void writeToParcel(Parcel parcel, int i) {
        // Must match the Parcel constructor: tenderCode first, then tenderAmount. Swapping one
        // side swaps the two values on read.
        parcel.writeString(tenderCode);
        parcel.writeString(tenderAmount);
    }
}
