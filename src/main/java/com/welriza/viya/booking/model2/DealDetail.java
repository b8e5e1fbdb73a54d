/*
 * Models one deal slot with its price details, coupon choices and applied-discount figures, parsed
 * by Gson and carried across Android components as a Parcelable. Setters let callers record a
 * chosen coupon and its price, discount and player counts on the object. The parcel constructor
 * and writeToParcel keep every field in one fixed order. The pax and booking-time getters return
 * the stored strings passed through AppUtils.encrypt instead of the raw values.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class DealDetail implements Parcelable {

    /**
     * Raw "pax" string. Read it through getPax, which passes it through AppUtils.encrypt.
     */
    @SerializedName("pax")
    @Expose
    private String pax;
    @SerializedName("reqDateTime")
    @Expose
    private String reqDateTime;
    @SerializedName("bookingTime")
    @Expose
    private String bookingTime;
    @SerializedName("bookingTimeRef")
    @Expose
    private String bookingTimeRef;
    @SerializedName("priceDetailsList")
    @Expose
    private List<PlayerType2> priceDetailsList = null;
    /**
     * Boxed so a missing "shotgunTime" key can stay null. The parcel code keeps null distinct from
     * false.
     */
    @SerializedName("shotgunTime")
    @Expose
    private Boolean shotgunTime;
    @SerializedName("couponCount")
    @Expose
    private String couponCount;
    @SerializedName("couponList")
    @Expose
    private List<CouponDetail2> couponList;
    /**
     * Primitive flags and numbers like this one are false or 0 when their key is absent, unlike
     * the boxed shotgunTime and memberEligible.
     */
    @SerializedName("isChecked")
    @Expose
    private boolean isChecked;
    @SerializedName("couponID")
    @Expose
    private int couponID;
    @SerializedName("couponPrice")
    @Expose
    private double couponPrice;
    @SerializedName("perPlayerRackRate")
    @Expose
    private double perPlayerRackRate;
    @SerializedName("couponTitle")
    @Expose
    private String couponTitle;
    @SerializedName("couponCode")
    @Expose
    private String couponCode;
    @SerializedName("discountValue")
    @Expose
    private double discountValue;
    @SerializedName("discount")
    @Expose
    private double discount;
    @SerializedName("isOfferApplied")
    @Expose
    private boolean isOfferApplied;
    @SerializedName("chargeablePlayers")
    @Expose
    private int chargeablePlayers;
    @SerializedName("freePlayers")
    @Expose
    private int freePlayers;
    @SerializedName("couponType")
    @Expose
    private String couponType;
    @SerializedName("isDefaultSelected")
    @Expose
    private boolean isDefaultSelected;
    @SerializedName("isAlreadyInCart")
    @Expose
    private boolean isAlreadyInCart;
    /**
     * isModify and isCancel are strings, not booleans, and are stored and returned as received.
     */
    @SerializedName("isModify")
    @Expose
    private String isModify;
    @SerializedName("isCancel")
    @Expose
    private String isCancel;
    @SerializedName("isMemberOnly")
    @Expose
    private boolean isMemberOnly;
    /**
     * Boxed like shotgunTime, so null means the key was absent or set to null.
     */
    @SerializedName("memberEligible")
    @Expose
    private Boolean memberEligible;

    public static final Creator<DealDetail> CREATOR = new Creator<DealDetail>() {
        @Override
        public DealDetail createFromParcel(Parcel in) {
            return new DealDetail(in);
        }

        @Override
        public DealDetail[] newArray(int size) {
            return new DealDetail[size];
        }
    };

    /**
     * Mirrors writeToParcel field for field. Each read takes the slot its matching write produced,
     * so adding a field on only one side shifts every later value.
     */
    protected DealDetail(Parcel in) {
        pax = in.readString();
        reqDateTime = in.readString();
        bookingTime = in.readString();
        bookingTimeRef = in.readString();
        priceDetailsList = in.createTypedArrayList(PlayerType2.CREATOR);
        // Decodes the nullable Boolean from one byte: 0 becomes null, 1 becomes true, and any
        // other value becomes false. So the 2 written for false reads back as false.
        byte tmpShotgunTime = in.readByte();
        shotgunTime = tmpShotgunTime == 0 ? null : tmpShotgunTime == 1;
        couponCount = in.readString();
        couponList = in.createTypedArrayList(CouponDetail2.CREATOR);
        // Plain booleans use one byte, and any non-zero value reads as true.
        isChecked = in.readByte() != 0;
        couponID = in.readInt();
        couponPrice = in.readDouble();
        perPlayerRackRate = in.readDouble();
        couponTitle = in.readString();
        couponCode = in.readString();
        discountValue = in.readDouble();
        discount = in.readDouble();
        isOfferApplied = in.readByte() != 0;
        chargeablePlayers = in.readInt();
        freePlayers = in.readInt();
        couponType = in.readString();
        isDefaultSelected = in.readByte() != 0;
        isAlreadyInCart = in.readByte() != 0;
        isModify = in.readString();
        isCancel = in.readString();
        isMemberOnly = in.readByte() != 0;
        byte tmpMemberEligible = in.readByte();
        memberEligible = tmpMemberEligible == 0 ? null : tmpMemberEligible == 1;
    }

    /**
     * These setters overwrite the values Gson filled in, so a later writeToParcel carries the
     * changed values, not the server's.
     */
    public void setCouponID(int couponID) {
        this.couponID = couponID;
    }

    public void setCouponPrice(double couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setDefaultSelected(boolean defaultSelected) {
        isDefaultSelected = defaultSelected;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public void setFreePlayers(int freePlayers) {
        this.freePlayers = freePlayers;
    }

    public void setIsCancel(String isCancel) {
        this.isCancel = isCancel;
    }

    public void setIsModify(String isModify) {
        this.isModify = isModify;
    }

    public void setOfferApplied(boolean offerApplied) {
        isOfferApplied = offerApplied;
    }

    public void setPerPlayerRackRate(double perPlayerRackRate) {
        this.perPlayerRackRate = perPlayerRackRate;
    }

    /**
     * Returns AppUtils.encrypt applied to bookingTime rather than the field itself;
     * getBookingTimeRef and getPax do the same for their fields.
     */
    public String getBookingTime() {

        return AppUtils.encrypt(bookingTime);
    }

    public String getBookingTimeRef() {
        return AppUtils.encrypt(bookingTimeRef);
    }

    public int getChargeablePlayers() {
        return chargeablePlayers;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public int getCouponID() {
        return couponID;
    }

    public List<CouponDetail2> getCouponList() {
        return couponList;
    }

    public double getCouponPrice() {
        return couponPrice;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getCouponType() {
        return couponType;
    }

    public double getDiscount() {
        return discount;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public int getFreePlayers() {
        return freePlayers;
    }

    public String getIsCancel() {
        return isCancel;
    }

    public String getIsModify() {
        return isModify;
    }

    public String getPax() {
        return AppUtils.encrypt(pax);
    }

    public double getPerPlayerRackRate() {
        return perPlayerRackRate;
    }

    public List<PlayerType2> getPriceDetailsList() {
        return priceDetailsList;
    }

    public Boolean getShotgunTime() {
        return shotgunTime;
    }

    public boolean isAlreadyInCart() {
        return isAlreadyInCart;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isDefaultSelected() {
        return isDefaultSelected;
    }

    public boolean isOfferApplied() {
        return isOfferApplied;
    }

    public void setAlreadyInCart(boolean alreadyInCart) {
        isAlreadyInCart = alreadyInCart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is the parcel layout the protected constructor reads. Keep both in step when
     * adding fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pax);
        dest.writeString(reqDateTime);
        dest.writeString(bookingTime);
        dest.writeString(bookingTimeRef);
        dest.writeTypedList(priceDetailsList);
        // Encodes the nullable Boolean as 0 for null, 1 for true and 2 for false. For example,
        // Boolean.FALSE writes 2, and the constructor reads it back as false.
        dest.writeByte((byte) (shotgunTime == null ? 0 : shotgunTime ? 1 : 2));
        dest.writeString(couponCount);
        dest.writeTypedList(couponList);
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(couponID);
        dest.writeDouble(couponPrice);
        dest.writeDouble(perPlayerRackRate);
        dest.writeString(couponTitle);
        dest.writeString(couponCode);
        dest.writeDouble(discountValue);
        dest.writeDouble(discount);
        dest.writeByte((byte) (isOfferApplied ? 1 : 0));
        dest.writeInt(chargeablePlayers);
        dest.writeInt(freePlayers);
        dest.writeString(couponType);
        dest.writeByte((byte) (isDefaultSelected ? 1 : 0));
        dest.writeByte((byte) (isAlreadyInCart ? 1 : 0));
        dest.writeString(isModify);
        dest.writeString(isCancel);
        dest.writeByte((byte) (isMemberOnly ? 1 : 0));
        // Same three-state byte as shotgunTime, so a null memberEligible survives the round trip
        // as null.
        dest.writeByte((byte) (memberEligible == null ? 0 : memberEligible ? 1 : 2));
    }

    public void setChargeablePlayers(int chargeablePlayers) {
        this.chargeablePlayers = chargeablePlayers;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public boolean isMemberOnly() {
        return isMemberOnly;
    }

    public Boolean getMemberEligible() {
        return memberEligible;
    }
}
