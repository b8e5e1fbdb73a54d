/*
 * Holds one coupon's id, title and code as Gson reads them from JSON, and lets the coupon travel
 * between Android components as a Parcelable. Only the title can be read from outside the class.
 */
package com.welriza.viya.dining.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coupon implements Parcelable {

    @SerializedName("couponId")
    @Expose
    private String couponId;
    @SerializedName("couponTitle")
    @Expose
    private String couponTitle;
    @SerializedName("couponCode")
    @Expose
    private String couponCode;

    /**
     * Reads the three strings in the order writeToParcel writes them (id, title, code). Changing
     * one side without the other shifts every later field.
     */
    protected Coupon(Parcel in) {
        couponId = in.readString();
        couponTitle = in.readString();
        couponCode = in.readString();
    }

    public static final Creator<Coupon> CREATOR = new Creator<Coupon>() {
        @Override
        public Coupon createFromParcel(Parcel in) {
            return new Coupon(in);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

    public String getCouponTitle() {
        return couponTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponId);
        dest.writeString(couponTitle);
        dest.writeString(couponCode);
    }
}
