/*
 * Carries a coupon's title, description and terms text, filled by Gson from the named keys and
 * passed between Android components as a Parcelable.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponDetail implements Parcelable {

    @SerializedName("couponTitle")
    @Expose
    private String couponTitle;
    @SerializedName("couponDescription")
    @Expose
    private String couponDescription;
    @SerializedName("couponTermsAndConditions")
    @Expose
    private String couponTermsAndConditions;

    public static final Creator<CouponDetail> CREATOR = new Creator<CouponDetail>() {
        @Override
        public CouponDetail createFromParcel(Parcel in) {
            return new CouponDetail(in);
        }

        @Override
        public CouponDetail[] newArray(int size) {
            return new CouponDetail[size];
        }
    };

    /**
     * Reads the three strings in the order writeToParcel writes them. Changing one order without
     * the other would swap texts, for example title and description.
     */
    protected CouponDetail(Parcel in) {
        couponTitle = in.readString();
        couponDescription = in.readString();
        couponTermsAndConditions = in.readString();
    }

    /**
     * The getter's name differs from the field's; it returns the value from the
     * "couponTermsAndConditions" key.
     */
    public String getTermsAndConditions() {
        return couponTermsAndConditions;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponTitle);
        dest.writeString(couponDescription);
        dest.writeString(couponTermsAndConditions);
    }
}
