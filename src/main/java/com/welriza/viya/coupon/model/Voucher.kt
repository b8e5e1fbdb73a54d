/*
 * Models a voucher offer that Gson builds from JSON and that moves between Android components as a
 * Parcelable, including nested Outlet, CourseInfo and CouponTransaction lists. Several fields are
 * mapped from JSON keys with different names. Some getters always route values through
 * AppUtils.encrypt with no session check, while the rest return fields as stored. writeToParcel
 * and the Parcel constructor share one fixed sequence that differs from declaration order, with
 * the encrypt-backed fields at its end. Any added field must be written and read at the same
 * position in both.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class Voucher() : Parcelable {


    @SerializedName("discountValue")
    @Expose
    private var discountValue: String? = null

    @SerializedName("endDate")
    @Expose
    private var endDate: String? = null

    @SerializedName("expiryType")
    @Expose
    private var expiryType: String? = null

    @SerializedName("expiryValue")
    @Expose
    private var expiryValue: String? = null

    @SerializedName("minOrderAmount")
    @Expose
    private var minOrderAmount: String? = null

    @SerializedName("startDate")
    @Expose
    private var startDate: String? = null

    /**
     * The JSON key is couponCategory but the field is voucherCategory, so renaming either side
     * leaves the field null after deserialization without any error.
     */
    @SerializedName("couponCategory")
    @Expose
    private var voucherCategory: String? = null

    @SerializedName("voucherCode")
    @Expose
    private var voucherCode: String? = null

    /**
     * This is the only setter in the class; every other field is set by Gson reflection or by the
     * Parcel constructor.
     */
    fun setVoucherCode(voucherCode: String?) {
        this.voucherCode = voucherCode
    }

    @SerializedName("voucherExpiryDate")
    @Expose
    private var voucherExpiryDate: String? = null

    @SerializedName("voucherId")
    @Expose
    private var voucherId: String? = null

    @SerializedName("voucherImagePath")
    @Expose
    private var voucherImagePath: String? = null

    @SerializedName("voucherDescription")
    @Expose
    private var voucherDescription: String? = null

    @SerializedName("voucherAvailableFrom")
    @Expose
    private var voucherAvailableFrom: String? = null

    @SerializedName("status")
    @Expose
    private var status: String? = null

    @SerializedName("termsAndCondition")
    @Expose
    private var termsAndCondition: String? = null

    @SerializedName("voucherTag")
    @Expose
    private var voucherTag: String? = null

    /**
     * Usage limit and used count are nullable Int, so a missing key stays null rather than 0, and
     * both are parcelled with writeValue to keep that null.
     */
    @SerializedName("couponUsageLimit")
    @Expose
    private var voucherUsageLimit: Int? = null

    @SerializedName("couponUsedCount")
    @Expose
    private var voucherUsedCount: Int? = null

    /**
     * Mapped from outletBean. Parcel handling relies on Outlet.CREATOR, and a null list is written
     * as a -1 length that createTypedArrayList turns back into null.
     */
    @SerializedName("outletBean")
    @Expose
    private var storeBean: List<Outlet>? = null

    @SerializedName("courseBean")
    @Expose
    private var courseBean: List<CourseInfo>? = null

    @SerializedName("voucherTitle")
    @Expose
    private var voucherTitle: String? = null

    fun getVoucherTitle(): String? {
        // Unlike Member, these getters call AppUtils.encrypt on every call without consulting the
        // session flag; the stored title itself is left unchanged.
        return AppUtils.encrypt(voucherTitle)
    }

    @SerializedName("voucherListingImg")
    @Expose
    private var voucherListingImg: String? = null


    /**
     * The field and isShowQrCode() share a name, which Kotlin allows because one is a property and
     * the other a function. Gson fills it from showQrCode, and it stays false when the key is
     * absent because the no-argument constructor runs the initializer.
     */
    @SerializedName("showQrCode")
    @Expose
    private var isShowQrCode = false

    fun isShowQrCode(): Boolean {
        return isShowQrCode
    }

    @SerializedName("voucherDiscountType")
    @Expose
    private var voucherDiscountType: String? = null

    @SerializedName("checkinDate")
    @Expose
    private var checkinDate: String? = null

    /**
     * This is a primitive Long defaulting to 0, so an absent txnOid cannot be told apart from an
     * explicit zero; it uses writeLong and readLong rather than the nullable writeValue path.
     */
    @SerializedName("txnOid")
    @Expose
    private var txnOid: Long = 0

    @SerializedName("couponSubType")
    @Expose
    private var couponSubType: String? = null

    /**
     * This is a nullable Boolean, so it is parcelled with writeValue and read back with an as?
     * cast that yields null if no Boolean is stored.
     */
    @SerializedName("isApp")
    @Expose
    private var isApp: Boolean? = null

    @SerializedName("totalSaleQty")
    @Expose
    private var totalSaleQty: String? = null

    @SerializedName("dailySaleQty")
    @Expose
    private var dailySaleQty: String? = null

    @SerializedName("usageLimitPerCoupon")
    @Expose
    private var usageLimitPerCoupon: String? = null

    @SerializedName("applicableStartDate")
    @Expose
    private var applicableStartDate: String? = null

    @SerializedName("applicableEndDate")
    @Expose
    private var applicableEndDate: String? = null

    /**
     * On the read side, createStringArrayList gives back null for a null list and an ArrayList
     * otherwise.
     */
    @SerializedName("applicableDays")
    @Expose
    private var applicableDays: MutableList<String>? = null

    @SerializedName("startTime")
    @Expose
    private var startTime: String? = null

    @SerializedName("endTime")
    @Expose
    private var endTime: String? = null

    @SerializedName("voucherType")
    @Expose
    private var voucherType: String? = null

    @SerializedName("remainingCount")
    @Expose
    private var remainingCount: String? = null

    @SerializedName("voucherPurchaseInfo")
    @Expose
    private var voucherPurchaseInfo: List<CouponTransaction>? = null

    @SerializedName("offerApplicable")
    @Expose
    private var offerApplicable: String? = null


    fun getCheckinDate(): String? {
        return checkinDate
    }

    fun getTxnOid(): Long {
        return txnOid
    }

    fun getCourseBean(): List<CourseInfo>? {
        return courseBean
    }

    fun getVoucherListingImg(): String? {
        return voucherListingImg
    }

    fun getDiscountValue(): String? {
        return AppUtils.encrypt(discountValue)
    }

    fun getEndDate(): String? {
        return AppUtils.encrypt(endDate)
    }

    fun getExpiryType(): String? {
        return AppUtils.encrypt(expiryType)
    }

    fun getExpiryValue(): String? {
        return AppUtils.encrypt(expiryValue)
    }

    fun getMinOrderAmount(): String? {
        return AppUtils.encrypt(minOrderAmount)
    }

    fun getStartDate(): String? {
        return AppUtils.encrypt(startDate)
    }

    fun getVoucherCategory(): String? {
        return AppUtils.encrypt(voucherCategory)
    }

    fun getVoucherCode(): String? {
        return AppUtils.encrypt(voucherCode)
    }

    fun getVoucherExpiryDate(): String? {
        return AppUtils.encrypt(voucherExpiryDate)
    }

    fun getVoucherId(): String? {
        return AppUtils.encrypt(voucherId)
    }

    /**
     * From here down, the getters return stored values directly with no AppUtils.encrypt call.
     */
    fun getVoucherImagePath(): String? {
        return voucherImagePath
    }

    fun getVoucherDescription(): String? {
        return voucherDescription
    }

    fun getTermsAndCondition(): String? {
        return termsAndCondition
    }

    fun getVoucherTag(): String? {
        return voucherTag
    }


    fun getVoucherUsageLimit(): Int? {
        return voucherUsageLimit
    }

    fun getVoucherUsedCount(): Int? {
        return voucherUsedCount
    }

    fun getStoreBean(): List<Outlet>? {
        return storeBean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The sequence starts with the raw-getter fields, then the nested lists, flags and
        // counters, and the constructor matches it step for step.
        parcel.writeString(voucherImagePath)
        parcel.writeString(voucherDescription)
        parcel.writeString(voucherAvailableFrom)
        parcel.writeString(status)
        parcel.writeString(termsAndCondition)
        parcel.writeString(voucherTag)
        parcel.writeValue(voucherUsageLimit)
        parcel.writeValue(voucherUsedCount)
        parcel.writeTypedList(storeBean)
        parcel.writeTypedList(courseBean)
        parcel.writeString(voucherListingImg)
        // The Boolean is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        parcel.writeByte((if (isShowQrCode) 1 else 0).toByte())
        parcel.writeString(voucherDiscountType)
        parcel.writeString(checkinDate)
        parcel.writeLong(txnOid)
        parcel.writeString(couponSubType)
        parcel.writeValue(isApp)
        parcel.writeString(totalSaleQty)
        parcel.writeString(dailySaleQty)
        parcel.writeString(usageLimitPerCoupon)
        parcel.writeString(applicableStartDate)
        parcel.writeString(applicableEndDate)
        parcel.writeStringList(applicableDays)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeString(voucherType)
        parcel.writeString(remainingCount)
        parcel.writeTypedList(voucherPurchaseInfo)
        parcel.writeString(offerApplicable)
        // Fields whose getters call AppUtils.encrypt are written last, in order from discountValue
        // to voucherTitle, and they are written as stored, not through their getters.
        parcel.writeString(discountValue)
        parcel.writeString(endDate)
        parcel.writeString(expiryType)
        parcel.writeString(expiryValue)
        parcel.writeString(minOrderAmount)
        parcel.writeString(startDate)
        parcel.writeString(voucherCategory)
        parcel.writeString(voucherCode)
        parcel.writeString(voucherExpiryDate)
        parcel.writeString(voucherId)
        parcel.writeString(voucherTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        voucherImagePath = parcel.readString()
        voucherDescription = parcel.readString()
        voucherAvailableFrom = parcel.readString()
        status = parcel.readString()
        termsAndCondition = parcel.readString()
        voucherTag = parcel.readString()
        // The as? cast turns a stored null into a null Int instead of throwing.
        voucherUsageLimit = parcel.readValue(Int::class.java.classLoader) as? Int
        voucherUsedCount = parcel.readValue(Int::class.java.classLoader) as? Int
        storeBean = parcel.createTypedArrayList(Outlet.CREATOR)
        courseBean = parcel.createTypedArrayList(CourseInfo.CREATOR)
        voucherListingImg = parcel.readString()
        isShowQrCode = parcel.readByte() != 0.toByte()
        voucherDiscountType = parcel.readString()
        checkinDate = parcel.readString()
        txnOid = parcel.readLong()
        couponSubType = parcel.readString()
        isApp = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        totalSaleQty = parcel.readString()
        dailySaleQty = parcel.readString()
        usageLimitPerCoupon = parcel.readString()
        applicableStartDate = parcel.readString()
        applicableEndDate = parcel.readString()
        applicableDays = parcel.createStringArrayList()
        startTime = parcel.readString()
        endTime = parcel.readString()
        voucherType = parcel.readString()
        remainingCount = parcel.readString()
        // CouponTransaction.CREATOR must read exactly what CouponTransaction writes, or every
        // field after this list is read from the wrong position.
        voucherPurchaseInfo = parcel.createTypedArrayList(CouponTransaction.CREATOR)
        offerApplicable = parcel.readString()
        discountValue = parcel.readString()
        endDate = parcel.readString()
        expiryType = parcel.readString()
        expiryValue = parcel.readString()
        minOrderAmount = parcel.readString()
        startDate = parcel.readString()
        voucherCategory = parcel.readString()
        voucherCode = parcel.readString()
        voucherExpiryDate = parcel.readString()
        voucherId = parcel.readString()
        voucherTitle = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
            // Delegates to the Parcel constructor; VoucherList also reaches this through
            // createTypedArrayList when it restores its list.
            return Voucher(parcel)
        }

        override fun newArray(i: Int): Array<Voucher?> {
            return arrayOfNulls(i)
        }
    }
}
