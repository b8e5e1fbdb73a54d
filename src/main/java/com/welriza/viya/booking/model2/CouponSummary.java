/*
 * Holds the coupon detail list and the terms-and-conditions list taken from JSON, and passes both
 * as a Parcelable. Both parcel methods handle the two lists in the same order.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CouponSummary implements Parcelable {

    @SerializedName("couponDetails")
    @Expose
    private List<CouponDetail> couponDetails;
    @SerializedName("termsAndConditions")
    @Expose
    private List<TypeDescription> termsAndConditions;

    /**
     * Reads termsAndConditions before couponDetails, the reverse of declaration order. This must
     * stay in step with writeToParcel, and each list is rebuilt with its element type's CREATOR,
     * coming back null if it was written null.
     */
    protected CouponSummary(Parcel in) {
        this.termsAndConditions = in.createTypedArrayList(TypeDescription.CREATOR);
        this.couponDetails = in.createTypedArrayList(CouponDetail.CREATOR);
    }

    public List<CouponDetail> getCouponDetails() {
        return couponDetails;
    }

    public List<TypeDescription> getTermsAndConditions() {
        return termsAndConditions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor. Swapping these two writes without swapping the
        // reads would hand each list the other's data.
        dest.writeTypedList(this.termsAndConditions);
        dest.writeTypedList(this.couponDetails);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CouponSummary> CREATOR = new Creator<CouponSummary>() {
        @Override
        public CouponSummary createFromParcel(Parcel source) {
            return new CouponSummary(source);
        }

        @Override
        public CouponSummary[] newArray(int size) {
            return new CouponSummary[size];
        }
    };
}
