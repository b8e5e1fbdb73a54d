/*
 * Represents one tender line, a code and an amount, and serves as the element type of
 * PaymentResponse's tenderDetails list. Setters store AppUtils.decrypt of their input, and getters
 * hand back AppUtils.encrypt of the stored field rather than the field itself.
 */
package com.welriza.viya.model.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class TenderDetail implements Parcelable {

    @Expose
    @SerializedName("amount")
    private String amount;
    @Expose
    @SerializedName("code")
    private String code;

    /**
     * Reads code before amount to match writeToParcel, even though amount is declared first; the
     * field declaration order has no effect on the Parcel layout.
     */
    protected TenderDetail(Parcel in) {
        code = in.readString();
        amount = in.readString();
    }

    public String getAmount() {
        return AppUtils.encrypt(amount);
    }


    public String getCode() {
        return AppUtils.encrypt(code);
    }

    public void setAmount(String amount) {
        this.amount = AppUtils.decrypt(amount);
    }


    public void setCode(String code) {
        this.code = AppUtils.decrypt(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(code);
        dest.writeString(amount);
    }

    public TenderDetail() {
    }

    public static final Creator<TenderDetail> CREATOR = new Creator<TenderDetail>() {
        @Override
        public TenderDetail createFromParcel(Parcel in) {
            return new TenderDetail(in);
        }

        @Override
        public TenderDetail[] newArray(int size) {
            return new TenderDetail[size];
        }
    };
}
