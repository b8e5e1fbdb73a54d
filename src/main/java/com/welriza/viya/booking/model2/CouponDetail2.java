/*
 * Describes one coupon offered with a booking: identity, text, discount terms, player counts, rack
 * and offer rates per player and per party, permissions, and a checked flag callers can toggle.
 * Gson fills it from JSON, and as a Parcelable its constructor and writeToParcel share one fixed
 * order of nineteen fields. Most string getters pass their field through AppUtils.encrypt on every
 * call. cancelAllowed and modifyAllowed come back as stored, as do the price and the flag.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

public class CouponDetail2 implements Parcelable {

    @Expose
    @SerializedName("couponId")
    private String couponId;
    @Expose
    @SerializedName("couponTitle")
    private String couponTitle;
    @Expose
    @SerializedName("couponCode")
    private String couponCode;
    @Expose
    @SerializedName("couponDescription")
    private String couponDescription;
    @Expose
    @SerializedName("couponType")
    private String couponType;
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("discountValue")
    private String discountValue;
    @Expose
    @SerializedName("chargeablePlayers")
    private String chargeablePlayers;
    @Expose
    @SerializedName("freePlayers")
    private String freePlayers;
    @Expose
    @SerializedName("couponUsageLimit")
    private String couponUsageLimit;
    /**
     * isChecked and couponPrice are the only fields with setters. The checked state can change
     * after parsing and travels through the parcel as one byte.
     */
    @Expose
    @SerializedName("isChecked")
    private boolean isChecked;
    /**
     * couponPrice is a double handled with readDouble and writeDouble. Every other amount and rate
     * stays a string.
     */
    @Expose
    @SerializedName("couponPrice")
    private double couponPrice;
    @Expose
    @SerializedName("couponConceptId")
    private String couponConceptId;
    @Expose
    @SerializedName("perPlayerRackRate")
    private String perPlayerRackRate;
    @Expose
    @SerializedName("perPlayerOfferRate")
    private String perPlayerOfferRate;
    @Expose
    @SerializedName("paxPlayerRackRate")
    private String paxPlayerRackRate;
    @Expose
    @SerializedName("paxPlayerOfferRate")
    private String paxPlayerOfferRate;

    @Expose
    @SerializedName("modifyAllowed")
    private String modifyAllowed;
    @Expose
    @SerializedName("cancelAllowed")
    private String cancelAllowed;


    /**
     * The reads follow writeToParcel field for field. Reading a string where the double was
     * written would shift every field after it.
     */
    protected CouponDetail2(Parcel in) {
        couponId = in.readString();
        couponTitle = in.readString();
        couponCode = in.readString();
        couponDescription = in.readString();
        couponType = in.readString();
        discount = in.readString();
        discountValue = in.readString();
        chargeablePlayers = in.readString();
        freePlayers = in.readString();
        couponUsageLimit = in.readString();
        isChecked = in.readByte() != 0;
        couponPrice = in.readDouble();
        couponConceptId = in.readString();
        perPlayerRackRate = in.readString();
        perPlayerOfferRate = in.readString();
        paxPlayerRackRate = in.readString();
        paxPlayerOfferRate = in.readString();
        modifyAllowed = in.readString();
        cancelAllowed = in.readString();
    }

    public static final Creator<CouponDetail2> CREATOR = new Creator<CouponDetail2>() {
        @Override
        public CouponDetail2 createFromParcel(Parcel in) {
            return new CouponDetail2(in);
        }

        @Override
        public CouponDetail2[] newArray(int size) {
            return new CouponDetail2[size];
        }
    };

    /**
     * Returned as stored, without AppUtils, unlike most other coupon strings.
     */
    public String getCancelAllowed() {
        return cancelAllowed;
    }

    public String getChargeablePlayers() {
        // Each call runs AppUtils.encrypt on the stored string. The field itself is left
        // unchanged, and writeToParcel stores that raw field.
        return AppUtils.encrypt(chargeablePlayers);
    }

    public String getCouponCode() {
        return AppUtils.encrypt(couponCode);
    }

    public String getCouponConceptId() {
        return AppUtils.encrypt(couponConceptId);
    }

    public String getCouponDescription() {
        return AppUtils.encrypt(couponDescription);
    }

    public String getCouponId() {
        return AppUtils.encrypt(couponId);
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public String getCouponTitle() {
        return AppUtils.encrypt(couponTitle);
    }

    public String getCouponType() {
        return AppUtils.encrypt(couponType);
    }

    public String getCouponUsageLimit() {
        return AppUtils.encrypt(couponUsageLimit);
    }

    public String getDiscount() {
        return AppUtils.encrypt(discount);
    }

    public String getDiscountValue() {
        return AppUtils.encrypt(discountValue);
    }

    public String getFreePlayers() {
        return AppUtils.encrypt(freePlayers);
    }

    /**
     * Like getCancelAllowed, this returns the field as stored.
     */
    public String getModifyAllowed() {
        return modifyAllowed;
    }

    public String getPaxPlayerOfferRate() {
        return AppUtils.encrypt(paxPlayerOfferRate);
    }

    public String getPaxPlayerRackRate() {
        return AppUtils.encrypt(paxPlayerRackRate);
    }

    public String getPerPlayerOfferRate() {
        return AppUtils.encrypt(perPlayerOfferRate);
    }

    public String getPerPlayerRackRate() {
        return AppUtils.encrypt(perPlayerRackRate);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * Replaces the price parsed from JSON. The new value is what the next writeToParcel stores.
     */
    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the contract with the Parcel constructor. A new field needs a matching
     * read at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(couponId);
        dest.writeString(couponTitle);
        dest.writeString(couponCode);
        dest.writeString(couponDescription);
        dest.writeString(couponType);
        dest.writeString(discount);
        dest.writeString(discountValue);
        dest.writeString(chargeablePlayers);
        dest.writeString(freePlayers);
        dest.writeString(couponUsageLimit);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeDouble(couponPrice);
        dest.writeString(couponConceptId);
        dest.writeString(perPlayerRackRate);
        dest.writeString(perPlayerOfferRate);
        dest.writeString(paxPlayerRackRate);
        dest.writeString(paxPlayerOfferRate);
        dest.writeString(modifyAllowed);
        dest.writeString(cancelAllowed);
    }
}
