/*
 * Holds one tender line of an order, its type, code and amount, as Gson maps it from JSON, and
 * parcels it so it can travel inside OrderDetails.tenderDetails. All three getters return their
 * field passed through AppUtils.encrypt.
 */
package com.welriza.viya.dining.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class TenderDetail implements Parcelable {

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("type")
    @Expose
    private String type;

    /**
     * Reads type, code, amount, which is not declaration order; writeToParcel uses the same order,
     * and the two must change together.
     */
    protected TenderDetail(Parcel in) {
        type = in.readString();
        code = in.readString();
        amount = in.readString();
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

    /**
     * Returns amount after AppUtils.encrypt rather than the raw string.
     */
    public String getAmount() {
        return AppUtils.encrypt(amount);
    }


    public String getCode() {
        return AppUtils.encrypt(code);
    }

    public String getType() {
        return AppUtils.encrypt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Matches the read order in the Parcel constructor: type first, then code, then amount.
        dest.writeString(type);
        dest.writeString(code);
        dest.writeString(amount);
    }
}
