/*
 * Holds one booking request's details. Gson fills it from the JSON keys named in each
 * @SerializedName, or code fills it through setters, and it is passed between Android components
 * as a Parcelable. Most string setters pass their argument through AppUtils.decrypt before storing
 * it, and the getters for those fields return AppUtils.encrypt of the stored value. Callers
 * therefore handle the encoded form, while the fields keep whatever decrypt produced. The club and
 * course names, coupon title, coupon type, shotgun time, both discount doubles and the player list
 * are stored and returned unchanged. writeToParcel and the Parcel constructor copy the raw fields
 * in one fixed order that both must share.
 */
package com.welriza.viya.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.welriza.viya.helpers.AppUtils;

import java.util.List;

public class BookingDetails2 implements Parcelable {

    /**
     * Gson fills these fields by reflection, not through the setters. A value read from JSON is
     * therefore stored exactly as received, whereas the same value passed to a setter is stored as
     * AppUtils.decrypt of it.
     */
    @SerializedName("courseID")
    @Expose
    private String courseID;
    @SerializedName("clubID")
    @Expose
    private String clubID;
    @SerializedName("bookingDate")
    @Expose
    private String bookingDate;
    @SerializedName("bookingTime")
    @Expose
    private String bookingTime;
    @SerializedName("timeRef")
    @Expose
    private String timeRef;
    @SerializedName("couponType")
    @Expose
    private String couponType;
    @SerializedName("pax")
    @Expose
    private String pax;
    @SerializedName("holes")
    @Expose
    private String holes;
    /**
     * The JSON key is "shotgunTime" while the field and its accessors use incShotGunTimes. Gson
     * matches on the annotation, so renaming the field does not change the wire name. It is stored
     * and returned without decrypt or encrypt.
     */
    @SerializedName("shotgunTime")
    @Expose
    private String incShotGunTimes;
    /**
     * Starts null and stays null when neither JSON nor setPaxDetails supplies a list. A null list
     * survives the parcel round trip as null.
     */
    @SerializedName("paxDetails")
    @Expose
    private List<PlayerDetail> paxDetails = null;

    @SerializedName("defaultPlayerId")
    @Expose
    private String defaultPlayerId;

    @SerializedName("defaultPlayerPrice")
    @Expose
    private String defaultPlayerPrice;

    @SerializedName("courseName")
    @Expose
    private String courseName;
    @SerializedName("clubName")
    @Expose
    private String clubName;

    @SerializedName("couponId")
    @Expose
    private String couponId;
    /**
     * Starts as an empty string rather than null, so an instance that never sees a coupon code
     * returns AppUtils.encrypt of an empty string from getCouponCode. The Parcel constructor
     * overwrites it with whatever was written, including null.
     */
    @SerializedName("couponCode")
    @Expose
    private String couponCode="";
    @SerializedName("couponTitle")
    @Expose
    private String couponTitle;
    /**
     * Primitive, so it defaults to 0.0 when absent from JSON and is never null. The same holds for
     * playerWiseDiscountValue, and both travel through the parcel as doubles, not strings.
     */
    @SerializedName("discount")
    @Expose
    private double discount;
    @SerializedName("discountValue")
    @Expose
    private String discountValue;

    @SerializedName("playerWiseDiscountValue")
    @Expose
    private double playerWiseDiscountValue;

    @SerializedName("dynamicPlayerTypeId")
    @Expose
    private String dynamicPlayerTypeId;
    @SerializedName("dynamicPlayerPrice")
    @Expose
    private String dynamicPlayerPrice;
    @SerializedName("dealTypeId")
    @Expose
    private String dealTypeId;
    @SerializedName("dealTypePrice")
    @Expose
    private String dealTypePrice;
    @SerializedName("bundleTypeId")
    @Expose
    private String bundleTypeId;
    @SerializedName("bundleTypePrice")
    @Expose
    private String bundleTypePrice;

    @SerializedName("paxPlayerRackRate")
    @Expose
    private String paxPlayerRackRate;
    @SerializedName("paxPlayerOfferRate")
    @Expose
    private String paxPlayerOfferRate;

    /**
     * Leaves couponCode empty, both doubles at 0.0 and every other field null until Gson or the
     * setters fill them.
     */
    public BookingDetails2() {
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setCouponCode(String couponCode) {
        // Stores the decrypted form, and getCouponCode encrypts again on every read. Setting x and
        // reading it back yields AppUtils.encrypt(AppUtils.decrypt(x)), which equals x only if
        // those two calls undo each other.
        this.couponCode = AppUtils.decrypt(couponCode);
    }

    public void setCouponId(String couponId) {
        this.couponId = AppUtils.decrypt(couponId);
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCourseID(String courseID) {
        this.courseID = AppUtils.decrypt(courseID);
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setDealTypeId(String dealTypeId) {
        this.dealTypeId = AppUtils.decrypt(dealTypeId);
    }

    public void setDealTypePrice(String dealTypePrice) {
        this.dealTypePrice = AppUtils.decrypt(dealTypePrice);
    }

    public void setDefaultPlayerId(String defaultPlayerId) {
        this.defaultPlayerId = AppUtils.decrypt(defaultPlayerId);
    }

    public void setDefaultPlayerPrice(String defaultPlayerPrice) {
        this.defaultPlayerPrice = AppUtils.decrypt(defaultPlayerPrice);
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = AppUtils.decrypt(discountValue);
    }

    public void setDynamicPlayerPrice(String dynamicPlayerPrice) {
        this.dynamicPlayerPrice = AppUtils.decrypt(dynamicPlayerPrice);
    }

    public void setDynamicPlayerTypeId(String dynamicPlayerTypeId) {
        this.dynamicPlayerTypeId = AppUtils.decrypt(dynamicPlayerTypeId);
    }

    public void setHoles(String holes) {
        this.holes = AppUtils.decrypt(holes);
    }

    public void setIncShotGunTimes(String incShotGunTimes) {
        this.incShotGunTimes = incShotGunTimes;
    }

    public void setPax(String pax) {
        this.pax = AppUtils.decrypt(pax);
    }

    public void setPaxDetails(List<PlayerDetail> paxDetails) {
        this.paxDetails = paxDetails;
    }

    public void setPaxPlayerOfferRate(String paxPlayerOfferRate) {
        this.paxPlayerOfferRate = AppUtils.decrypt(paxPlayerOfferRate);
    }

    public String getPaxPlayerOfferRate() {
        // Encryption happens on each call rather than once at store time, so repeated calls redo
        // the work.
        return AppUtils.encrypt(paxPlayerOfferRate);
    }

    public String getPaxPlayerRackRate() {
        return AppUtils.encrypt(paxPlayerRackRate);
    }

    public void setPaxPlayerRackRate(String paxPlayerRackRate) {
        this.paxPlayerRackRate = AppUtils.decrypt(paxPlayerRackRate);
    }

    public void setPlayerWiseDiscountValue(double playerWiseDiscountValue) {
        this.playerWiseDiscountValue = playerWiseDiscountValue;
    }

    public void setTimeRef(String timeRef) {
        this.timeRef = AppUtils.decrypt(timeRef);
    }

    public String getBookingDate() {
        return AppUtils.encrypt(bookingDate);
    }

    public String getBookingTime() {
        return AppUtils.encrypt(bookingTime);
    }

    public String getBundleTypeId() {
        return AppUtils.encrypt(bundleTypeId);
    }

    public String getClubID() {
        return AppUtils.encrypt(clubID);
    }

    public String getClubName() {
        // The club name goes through AppUtils in neither direction, so setter input and getter
        // output are the same string.
        return clubName;
    }

    public String getCouponCode() {
        return AppUtils.encrypt(couponCode);
    }

    public String getCouponId() {
        return AppUtils.encrypt(couponId);
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCourseID() {
        return AppUtils.encrypt(courseID);
    }

    public String getCourseName() {
        return courseName;
    }

    public String getDealTypeId() {
        return AppUtils.encrypt(dealTypeId);
    }

    public String getDefaultPlayerId() {
        return AppUtils.encrypt(defaultPlayerId);
    }

    public String getDefaultPlayerPrice() {
        return AppUtils.encrypt(defaultPlayerPrice);
    }

    public double getDiscount() {
        return discount;
    }

    public String getDynamicPlayerTypeId() {
        return AppUtils.encrypt(dynamicPlayerTypeId);
    }

    public String getHoles() {
        return AppUtils.encrypt(holes);
    }

    public String getIncShotGunTimes() {
        return incShotGunTimes;
    }

    public String getPax() {
        return AppUtils.encrypt(pax);
    }

    public List<PlayerDetail> getPaxDetails() {
        return paxDetails;
    }

    public double getPlayerWiseDiscountValue() {
        return playerWiseDiscountValue;
    }

    public void setBookingDate(String bookingDate) {
        // Same decrypt-on-store rule as the other identifiers, so getBookingDate hands back an
        // encrypted form rather than the raw date.
        this.bookingDate = AppUtils.decrypt(bookingDate);
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = AppUtils.decrypt(bookingTime);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courseID);
        dest.writeString(this.clubID);
        dest.writeString(this.bookingDate);
        dest.writeString(this.bookingTime);
        dest.writeString(this.timeRef);
        dest.writeString(this.couponType);
        dest.writeString(this.pax);
        dest.writeString(this.holes);
        dest.writeString(this.incShotGunTimes);
        // Each PlayerDetail writes itself through its own writeToParcel, and the list is read back
        // with PlayerDetail.CREATOR.
        dest.writeTypedList(this.paxDetails);
        dest.writeString(this.defaultPlayerId);
        dest.writeString(this.defaultPlayerPrice);
        dest.writeString(this.courseName);
        dest.writeString(this.clubName);
        dest.writeString(this.couponId);
        dest.writeString(this.couponCode);
        dest.writeString(this.couponTitle);
        // A double sits between string writes, so the reader must call readDouble at exactly this
        // position.
        dest.writeDouble(this.discount);
        dest.writeString(this.discountValue);

        dest.writeDouble(this.playerWiseDiscountValue);
        dest.writeString(this.dynamicPlayerTypeId);
        dest.writeString(this.dynamicPlayerPrice);
        dest.writeString(this.dealTypeId);
        dest.writeString(this.dealTypePrice);
        dest.writeString(this.bundleTypeId);
        dest.writeString(this.bundleTypePrice);
        dest.writeString(this.paxPlayerRackRate);
        dest.writeString(this.paxPlayerOfferRate);
    }

    public void setBundleTypeId(String bundleTypeId) {
        this.bundleTypeId = AppUtils.decrypt(bundleTypeId);
    }

    public void setBundleTypePrice(String bundleTypePrice) {
        this.bundleTypePrice = AppUtils.decrypt(bundleTypePrice);
    }

    public void setClubID(String clubID) {
        this.clubID = AppUtils.decrypt(clubID);
    }

    /**
     * Assigns fields directly instead of calling the setters, so values that were already
     * decrypted when written are not decrypted a second time.
     */
    protected BookingDetails2(Parcel in) {
        this.courseID = in.readString();
        this.clubID = in.readString();
        this.bookingDate = in.readString();
        this.bookingTime = in.readString();
        this.timeRef = in.readString();
        this.couponType = in.readString();
        this.pax = in.readString();
        this.holes = in.readString();
        this.incShotGunTimes = in.readString();
        // Pairs with writeTypedList above. A list written as null comes back null, and an empty
        // list comes back as an empty ArrayList.
        this.paxDetails = in.createTypedArrayList(PlayerDetail.CREATOR);
        this.defaultPlayerId = in.readString();
        this.defaultPlayerPrice = in.readString();
        this.courseName = in.readString();
        this.clubName = in.readString();
        this.couponId = in.readString();
        this.couponCode = in.readString();
        this.couponTitle = in.readString();
        this.discount = in.readDouble();
        this.discountValue = in.readString();

        this.playerWiseDiscountValue = in.readDouble();
        this.dynamicPlayerTypeId = in.readString();
        this.dynamicPlayerPrice = in.readString();
        this.dealTypeId = in.readString();
        this.dealTypePrice = in.readString();
        this.bundleTypeId = in.readString();
        this.bundleTypePrice = in.readString();
        this.paxPlayerRackRate = in.readString();
        this.paxPlayerOfferRate = in.readString();
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel, for example from an
     * Intent extra or a Bundle. newArray returns an array of the requested size filled with nulls.
     */
    public static final Creator<BookingDetails2> CREATOR = new Creator<BookingDetails2>() {
        @Override
        public BookingDetails2 createFromParcel(Parcel source) {
            return new BookingDetails2(source);
        }

        @Override
        public BookingDetails2[] newArray(int size) {
            return new BookingDetails2[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
