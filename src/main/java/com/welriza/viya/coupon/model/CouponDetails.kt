/*
 * Holds one coupon or pass record, filled by Gson from the JSON keys named in @SerializedName and
 * passed between Android components as a Parcelable. Several string properties have getters that
 * return AppUtils.encrypt of the stored field, while Gson and the parcel constructor write those
 * fields directly. The parcel constructor and writeToParcel must stay in lockstep, reading and
 * writing the same fields in the same order with matching Parcel calls. Fields that neither method
 * handles, such as checkOutId, purchase and redeemAllowed, come back at their declared defaults
 * after a round trip.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.card.model.CardDetails
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.model.coupon.PassUser
import com.welriza.viya.model.purchase.PurchasePlan

/**
 * The parcel constructor first calls this no-argument primary constructor, so every property
 * starts at its declared default before any parcel data is read.
 */
class CouponDetails() : Parcelable {

    @Expose
    @SerializedName("couponImagePath")
    var couponImagePath: String? = null
    @Expose
    @SerializedName("couponListingImg")
    var couponListingImg: String? = null
    @Expose
    @SerializedName("couponDescription")
    var couponDescription: String? = null
    @Expose
    @SerializedName("status")
    private var status: String? = null
    @Expose
    @SerializedName("termsAndCondition")
    var termsAndCondition: String? = null
    @Expose
    @SerializedName("couponTag")
    var couponTag: String? = null
    /**
     * Reading this property returns AppUtils.encrypt of the backing field, not the field itself.
     * Gson sets the field by reflection, so the field holds exactly what the JSON carried.
     * couponTitle, couponId, minOrderAmount, checkOutId, checkedInUser, couponExpiryDate,
     * couponCategory, purchase and redeemAllowed use the same getter pattern.
     */
    @Expose
    @SerializedName("couponCode")
    var couponCode: String? = null
        get() = AppUtils.encrypt(field)
    @Expose
    @SerializedName("couponTitle")
    var couponTitle: String? = null
        get() = AppUtils.encrypt(field)
    @Expose
    @SerializedName("couponId")
    var couponId: String? = null
        get() = AppUtils.encrypt(field)

    @Expose
    @SerializedName("minOrderAmount")
    var minOrderAmount: String? = null
        get() = AppUtils.encrypt(field)

    /**
     * This defaults to 0 rather than null. Because of the private setter, only Gson and the parcel
     * constructor can change it.
     */
    @Expose
    @SerializedName("checkedInStore")
    var checkedInStore: Int? = 0
        private set
    /**
     * This field is never parcelled, so a copy rebuilt from a Parcel has null here even when the
     * JSON supplied a value.
     */
    @Expose
    @SerializedName("checkOutId")
    var checkOutId: String? = null
        private set
        get() = AppUtils.encrypt(field)
    @Expose
    @SerializedName("checkedInUser")
    var checkedInUser: String? = null
        private set
        get() = AppUtils.encrypt(field)
    @Expose
    @SerializedName("couponExpiryDate")
    var couponExpiryDate: String? = null
        get() = AppUtils.encrypt(field)

    /**
     * Gson fills an untyped List<Any> with its own generic types, such as maps for objects and
     * Double for numbers. This list is not parcelled.
     */
    @Expose
    @SerializedName("salesAmount")
    private var salesAmount: List<Any>? = null
    @Expose
    @SerializedName("outletBean")
    var storeBean: List<Outlet>? = null
    @Expose
    @SerializedName("couponUsageLimit")
    var couponUsageLimit: Int? = null
    @Expose
    @SerializedName("couponUsedCount")
    var couponUsedCount: Int? = null
    @Expose
    @SerializedName("couponCategory")
    var couponCategory: String? = null
        get() = AppUtils.encrypt(field)

    /**
     * A primitive Long with default 0, parcelled with writeLong and readLong, so it is never null;
     * a missing "expiry" key leaves it at 0.
     */
    @Expose
    @SerializedName("expiry")
    private var couponExpiryTimestamp: Long = 0
    @Expose
    @SerializedName("couponDashboardImg")
    private var couponDashboardImg: String? = null

    @Expose
    @SerializedName("redeemableList")
    private var redeemableResModelList: List<StringPairModel>? = null
    @Expose
    @SerializedName("purchaseType")
    var purchaseType: List<MonetaryAmount>? = null
        private set
    /**
     * This field is not parcelled.
     */
    @Expose
    @SerializedName("purchase")
    var purchase: String? = null
        private set
        get() = AppUtils.encrypt(field)
    @Expose
    @SerializedName("monthly")
    var monthly: Int? = null
        private set
    @Expose
    @SerializedName("weekly")
    var weekly: Int? = null
        private set
    @Expose
    @SerializedName("totalMonthlyCount")
    var totalMonthlyCount: Int? = null
        private set
    @Expose
    @SerializedName("totalWeeklyCount")
    var totalWeeklyCount: Int? = null
        private set
    @Expose
    @SerializedName("cardDetails")
    var cardDetails: List<CardDetails?>? = null
        private set
    @Expose
    @SerializedName("offersApplicable")
    private var offersApplicable: String? = null
    @Expose
    @SerializedName("isCheckedIn")
    var isCheckedIn = false
        private set
    @Expose
    @SerializedName("checkedInTime")
    var checkedInTime: String? = null
        private set
    @Expose
    @SerializedName("distance")
    private var distance = 0f
    /**
     * Nullable and publicly settable. It is parcelled with writeValue, so a null survives the
     * round trip as null rather than turning into 0.
     */
    @Expose
    @SerializedName("viewType")
    var viewType
            : Int? = null
    @Expose
    @SerializedName("annuallyAmt")
    private var annuallyAmt = 0.0
    @Expose
    @SerializedName("quarterlyAmt")
    private var quarterlyAmt = 0.0
    /**
     * The JSON key contains a space, so the incoming key must match "used By" exactly for Gson to
     * fill this field.
     */
    @Expose
    @SerializedName("used By")
    private var used_By: String? = null

    @Expose
    @SerializedName("discountValue")
    var discountValue: String? = null

    @Expose
    @SerializedName("startDate")
    var startDate: String? = null

    @Expose
    @SerializedName("endDate")
    var endDate: String? = null

    @Expose
    @SerializedName("couponType")
    var couponType: String? = null
        private set

    /**
     * expiryType and expiryValue are left out of the parcel and come back null.
     */
    @Expose
    @SerializedName("expiryType")
    var expiryType: String? = null

    @Expose
    @SerializedName("expiryValue")
    var expiryValue: String? = null

    @Expose
    @SerializedName("visits")
    var visits: String? = null
        private set
    @Expose
    @SerializedName("serverDateAndTime")
    var serverDateAndTime: String? = null
        private set

    @Expose
    @SerializedName("courseBean")
    var courseBean: List<CourseInfo?>? = null
    @Expose
    @SerializedName("accessPassDetails")
    var accessPassDetails: List<PurchasePlan?>? = null
        private set

    @Expose
    @SerializedName("monthlyRemaining")
    var monthlyRemaining: Int? = null
        private set
    @Expose
    @SerializedName("weeklyRemaining")
    var weeklyRemaining: Int? = null
        private set

    @Expose
    @SerializedName("validityMessage")
    var validityMessage: String? = null
        private set

    /**
     * This field is left out of the parcel.
     */
    @Expose
    @SerializedName("redeemAllowed")
    var redeemAllowed: String? = null
        private set
        get() = AppUtils.encrypt(field)

    @Expose
    @SerializedName("isPassShareable")
    var isPassShareable: Boolean = false
        private set
    @Expose
    @SerializedName("isPassAccepted")
    var isPassAccepted: Boolean = false
        private set

    @Expose
    @SerializedName("passSharedBy")
    var passSharedBy: List<PassUser>? = null
        private set

    @Expose
    @SerializedName("passSharedTo")
    var passSharedTo: List<PassUser>? = null
        private set

    @Expose
    @SerializedName("acceptPendingPass")
    var acceptPendingPass: List<PassUser>? = null
        private set


    @Expose
    @SerializedName("isPurchasable")
    var isPurchasable: Boolean = false
        private set

    @Expose
    @SerializedName("purchaseErrorMesssage")
    var purchaseErrorMesssage: String? = null
        private set

    @Expose
    @SerializedName("selfCheckinAllowed")
    var selfCheckinAllowed: Boolean = false
        private set

    @Expose
    @SerializedName("discountType")
    private var discountType: String? = null
    @Expose
    @SerializedName("applicableStartDateAndTime")
    private var applicableStartDateAndTime: String? = null
    @Expose
    @SerializedName("applicableEndDateAndTime")
    private var applicableEndDateAndTime: String? = null
    @Expose
    @SerializedName("totalSalableQty")
    private var totalSalableQty: Long? = null
    @Expose
    @SerializedName("salableQtyPerDay")
    private var salableQtyPerDay: Long? = null
    @Expose
    @SerializedName("usagelimitPerCoupon")
    private var usagelimitPerCoupon: Long? = null
    @Expose
    @SerializedName("applicableDay")
    private var applicableDay: List<String>? = null
    @Expose
    @SerializedName("salableStartTime")
    private var salableStartTime: String? = null
    @Expose
    @SerializedName("salableEndTime")
    private var salableEndTime: String? = null

    @Expose
    @SerializedName("couponSubTitle")
    var couponSubTitle: String? = null

    @Expose
    @SerializedName("accessPassSource")
    var accessPassSource: String? = null

    /**
     * One of the few booleans with a public setter; it is parcelled as a single byte near the end
     * of the parcel order.
     */
    @Expose
    @SerializedName("isSharedPassSelected")
    var isSharedPassSelected: Boolean = false

    /**
     * Each read must match the type and position of the corresponding write in writeToParcel.
     * Adding a field means inserting the read and the write at the same place in both methods, or
     * every later field reads shifted data.
     */
    constructor(parcel: Parcel) : this() {
        couponImagePath = parcel.readString()
        couponListingImg = parcel.readString()
        couponDescription = parcel.readString()
        status = parcel.readString()
        termsAndCondition = parcel.readString()
        couponCode = parcel.readString()
        couponTag = parcel.readString()
        storeBean = parcel.createTypedArrayList(Outlet)
        courseBean = parcel.createTypedArrayList(CourseInfo)
        // readValue returns null when writeValue wrote null. The safe cast as? Int also yields
        // null if the value read is not an Int.
        couponUsageLimit = parcel.readValue(Int::class.java.classLoader) as? Int
        couponUsedCount = parcel.readValue(Int::class.java.classLoader) as? Int
        viewType = parcel.readValue(Int::class.java.classLoader) as? Int
        distance = parcel.readFloat()
        couponExpiryTimestamp = parcel.readLong()
        couponDashboardImg = parcel.readString()
        redeemableResModelList = parcel.createTypedArrayList(StringPairModel)
        purchaseType = parcel.createTypedArrayList(MonetaryAmount)
        monthly = parcel.readValue(Int::class.java.classLoader) as? Int
        weekly = parcel.readValue(Int::class.java.classLoader) as? Int
        totalMonthlyCount = parcel.readValue(Int::class.java.classLoader) as? Int
        totalWeeklyCount = parcel.readValue(Int::class.java.classLoader) as? Int
        cardDetails = parcel.createTypedArrayList(CardDetails.CREATOR!!)
        offersApplicable = parcel.readString()
        // Any nonzero byte decodes as true. writeToParcel writes only 1 or 0.
        isCheckedIn = parcel.readByte() != 0.toByte()
        checkedInTime = parcel.readString()
        annuallyAmt = parcel.readDouble()
        quarterlyAmt = parcel.readDouble()
        used_By = parcel.readString()
        visits = parcel.readString()
        serverDateAndTime = parcel.readString()
        checkedInStore = parcel.readValue(Int::class.java.classLoader) as? Int
        accessPassDetails = parcel.createTypedArrayList(PurchasePlan)
        monthlyRemaining = parcel.readValue(Int::class.java.classLoader) as? Int
        weeklyRemaining = parcel.readValue(Int::class.java.classLoader) as? Int
        validityMessage = parcel.readString()
        isPassShareable = parcel.readByte() != 0.toByte()
        isPassAccepted = parcel.readByte() != 0.toByte()
        passSharedBy = parcel.createTypedArrayList(PassUser)
        passSharedTo = parcel.createTypedArrayList(PassUser)
        acceptPendingPass = parcel.createTypedArrayList(PassUser)
        isPurchasable = parcel.readByte() != 0.toByte()
        purchaseErrorMesssage = parcel.readString()
        selfCheckinAllowed = parcel.readByte() != 0.toByte()
        couponType = parcel.readString()
        discountType = parcel.readString()
        applicableStartDateAndTime = parcel.readString()
        applicableEndDateAndTime = parcel.readString()
        // The Long sale and usage limits use the same nullable readValue pattern as the Int
        // counters, with a Long cast.
        totalSalableQty = parcel.readValue(Long::class.java.classLoader) as? Long
        salableQtyPerDay = parcel.readValue(Long::class.java.classLoader) as? Long
        usagelimitPerCoupon = parcel.readValue(Long::class.java.classLoader) as? Long
        // Pairs with writeStringList, so a null list written there reads back as null.
        applicableDay = parcel.createStringArrayList()
        salableStartTime = parcel.readString()
        salableEndTime = parcel.readString()
        couponSubTitle = parcel.readString()
        accessPassSource = parcel.readString()
        isSharedPassSelected = parcel.readByte() != 0.toByte()
        // These properties have no custom setters, so the fields take the parcelled values as they
        // are. Their getters still apply AppUtils.encrypt whenever the values are read afterwards.
        couponId = parcel.readString()
        couponTitle = parcel.readString()
        couponExpiryDate = parcel.readString()
        couponCategory = parcel.readString()
        minOrderAmount = parcel.readString()
        discountValue = parcel.readString()
        startDate = parcel.readString()
        endDate = parcel.readString()
    }

    /**
     * The write order here defines the parcel layout that the parcel constructor reads back.
     * Strings, typed lists, boxed numbers and booleans each use the call that mirrors their read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponImagePath)
        parcel.writeString(couponListingImg)
        parcel.writeString(couponDescription)
        parcel.writeString(status)
        parcel.writeString(termsAndCondition)
        // The getters reveal the hidden values; AppUtils.decrypt hides them again, so the parcel
        // carries the fields as stored and the getters reveal them once after the round trip.
        parcel.writeString(AppUtils.decrypt(couponCode))
        parcel.writeString(couponTag)
        // writeTypedList writes a length marker for a null list, so createTypedArrayList on the
        // read side returns null rather than an empty list.
        parcel.writeTypedList(storeBean)
        parcel.writeTypedList(courseBean)
        // writeValue tags each value with its type, which lets the nullable Int counters carry
        // null; writeInt could not.
        parcel.writeValue(couponUsageLimit)
        parcel.writeValue(couponUsedCount)
        parcel.writeValue(viewType)
        parcel.writeFloat(distance)
        parcel.writeLong(couponExpiryTimestamp)
        parcel.writeString(couponDashboardImg)
        parcel.writeTypedList(redeemableResModelList)
        parcel.writeTypedList(purchaseType)
        parcel.writeValue(monthly)
        parcel.writeValue(weekly)
        parcel.writeValue(totalMonthlyCount)
        parcel.writeValue(totalWeeklyCount)
        parcel.writeTypedList(cardDetails)
        parcel.writeString(offersApplicable)
        // Booleans travel as one byte: 1 for true, 0 for false.
        parcel.writeByte((if (isCheckedIn) 1 else 0).toByte())
        parcel.writeString(checkedInTime)
        parcel.writeDouble(annuallyAmt)
        parcel.writeDouble(quarterlyAmt)
        parcel.writeString(used_By)
        parcel.writeString(visits)
        parcel.writeString(serverDateAndTime)
        parcel.writeValue(checkedInStore)
        parcel.writeTypedList(accessPassDetails)
        parcel.writeValue(monthlyRemaining)
        parcel.writeValue(weeklyRemaining)
        parcel.writeString(validityMessage)
        parcel.writeByte((if (isPassShareable) 1 else 0).toByte())
        parcel.writeByte((if (isPassAccepted) 1 else 0).toByte())
        parcel.writeTypedList(passSharedBy)
        parcel.writeTypedList(passSharedTo)
        parcel.writeTypedList(acceptPendingPass)
        parcel.writeByte((if (isPurchasable) 1 else 0).toByte())
        parcel.writeString(purchaseErrorMesssage)
        parcel.writeByte((if (selfCheckinAllowed) 1 else 0).toByte())
        parcel.writeString(couponType)
        parcel.writeString(discountType)
        parcel.writeString(applicableStartDateAndTime)
        parcel.writeString(applicableEndDateAndTime)
        parcel.writeValue(totalSalableQty)
        parcel.writeValue(salableQtyPerDay)
        parcel.writeValue(usagelimitPerCoupon)
        parcel.writeStringList(applicableDay)
        parcel.writeString(salableStartTime)
        parcel.writeString(salableEndTime)
        parcel.writeString(couponSubTitle)
        parcel.writeString(accessPassSource)
        parcel.writeByte((if (isSharedPassSelected) 1 else 0).toByte())
        // couponId, couponTitle, couponExpiryDate, couponCategory and minOrderAmount get the same
        // treatment as couponCode above. discountValue, startDate and endDate have plain getters
        // and are written as stored.
        parcel.writeString(AppUtils.decrypt(couponId))
        parcel.writeString(AppUtils.decrypt(couponTitle))
        parcel.writeString(AppUtils.decrypt(couponExpiryDate))
        parcel.writeString(AppUtils.decrypt(couponCategory))
        parcel.writeString(AppUtils.decrypt(minOrderAmount))
        parcel.writeString(discountValue)
        parcel.writeString(startDate)
        parcel.writeString(endDate)
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
     * unparcelling this class, including inside typed lists.
     */
    companion object CREATOR : Parcelable.Creator<CouponDetails> {
        override fun createFromParcel(parcel: Parcel): CouponDetails {
            return CouponDetails(parcel)
        }

        /**
         * Called when Android needs an array of this type, for example to hold unparcelled
         * elements. Every slot starts as null.
         */
        override fun newArray(size: Int): Array<CouponDetails?> {
            return arrayOfNulls(size)
        }
    }

}
