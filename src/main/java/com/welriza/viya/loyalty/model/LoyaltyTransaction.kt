/*
 * Models one loyalty transaction record that Gson parses from JSON. It covers amounts, outlet and
 * hotel names, points earned, bonus points, localized point labels and any golf bookings in
 * courseList. Identifiers, amounts and statuses are kept in raw fields and read through getters
 * that return AppUtils.encrypt of the stored string, while descriptive names are exposed directly
 * with private setters. As a Parcelable, it writes a fixed sequence of strings, typed lists,
 * type-tagged values and one int, and the Parcel constructor reads that sequence back in the same
 * order. Nested GolfBooking and Language items are rebuilt through their own CREATOR objects.
 */
package com.welriza.viya.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.dining.model.Language
import com.welriza.viya.helpers.AppUtils

class LoyaltyTransaction : Parcelable {
    @SerializedName("amount")
    @Expose
    private var rawAmount: String? = null

    @SerializedName("appChannel")
    @Expose
    private var rawAppChannel: String? = null

    @SerializedName("clubSpendDescription")
    @Expose
    var clubSpendDescription: String? = null
        private set

    @SerializedName("courseList")
    @Expose
    var courseList: List<GolfBooking>? = null
        private set

    /**
     * Unlike most of its neighbours, currencyCode has a public setter, so callers can overwrite it
     * after parsing.
     */
    @SerializedName("currencyCode")
    @Expose
    var currencyCode: String? = null

    @SerializedName("customerType")
    @Expose
    var customerType: String? = null
        private set

    @SerializedName("experienceName")
    @Expose
    var experienceName: String? = null
        private set

    @SerializedName("hotelName")
    @Expose
    var hotelName: String? = null
        private set

    @SerializedName("outletName")
    @Expose
    var outletName: String? = null
        private set

    @SerializedName("outletOid")
    @Expose
    private var rawOutletOid: String? = null

    @SerializedName("paymentStatus")
    @Expose
    private var rawPaymentStatus: String? = null

    @SerializedName("pointsEarned")
    @Expose
    private var rawPointsEarned: String? = null

    /**
     * Gson matches this key only in exactly this spelling, and the public referrenceId getter
     * keeps the same spelling.
     */
    @SerializedName("referrenceId")
    @Expose
    private var rawReferrenceId: String? = null

    @SerializedName("transactionDate")
    @Expose
    var transactionDate: String? = null
        private set

    @SerializedName("transactionId")
    @Expose
    private var rawTransactionId: String? = null

    @SerializedName("transactionType")
    @Expose
    private var rawTransactionType: String? = null

    @SerializedName("txnId")
    @Expose
    private var txnId: String? = null

    @SerializedName("txnName")
    @Expose
    var txnName: String? = null
        private set

    @SerializedName("txnOid")
    @Expose
    private var rawTxnOId: String? = null

    @SerializedName("bookingCategory")
    @Expose
    private var bookingCategory: String? = null

    @SerializedName("status")
    @Expose
    private var status: String? = null

    @SerializedName("upcoming")
    @Expose
    private var upcoming: Boolean? = null

    @SerializedName("bonusPoints")
    @Expose
    var bonusPoints: Int? = null
        private set

    @SerializedName("debitCreditPointsLocales")
    @Expose
    var debitCreditPointsLocales: List<Language>? = null
        /**
         * Parcelled as a typed list, so each Language item is written and rebuilt through
         * Language's own Parcelable methods.
         */
        private set

    @SerializedName("manualTransactionType")
    @Expose
    var manualTransactionType: String? = null
        private set

    /**
     * Defaults to 0 when the JSON omits the key and is parcelled as a plain int, so it cannot be
     * null, unlike the nullable fields around it.
     */
    @SerializedName("viewType")
    @Expose
    var viewType = 0

    /**
     * The key businesssType is matched exactly as spelled here, and the getter keeps the same
     * spelling.
     */
    @SerializedName("businesssType")
    @Expose
    private var rawBusinesssType: String? = null

    // Getters pass the stored value through AppUtils.encrypt; setters store it as given.
    val amount: String
        get() = AppUtils.encrypt(rawAmount)

    /**
     * appChannel is one of only two wrapped values written to the parcel and the only one with a
     * setter. The constructor uses that setter to put the read string into rawAppChannel
     * unchanged.
     */
    var appChannel: String?
        get() = AppUtils.encrypt(rawAppChannel)
        set(appChannel) {
            this.rawAppChannel = appChannel
        }

    val businesssType: String
        get() = AppUtils.encrypt(rawBusinesssType)

    val outletOid: String
        get() = AppUtils.encrypt(rawOutletOid)

    val paymentStatus: String
        get() = AppUtils.encrypt(rawPaymentStatus)

    val pointsEarned: String
        get() = AppUtils.encrypt(rawPointsEarned)

    val referrenceId: String
        get() = AppUtils.encrypt(rawReferrenceId)

    val transactionId: String
        get() = AppUtils.encrypt(rawTransactionId)

    val transactionType: String
       get() = AppUtils.encrypt(rawTransactionType)

    val txnOId: String
        get() = AppUtils.encrypt(rawTxnOId)

    /**
     * Reads seventeen values in exactly the order writeToParcel writes them. Because most of them
     * are strings, a mismatch would not fail loudly; it would quietly move values into the wrong
     * fields.
     */
    protected constructor(`in`: Parcel) {
        this.txnId = `in`.readString()
        this.appChannel = `in`.readString()
        this.clubSpendDescription = `in`.readString()
        this.transactionDate = `in`.readString()
        this.outletName = `in`.readString()
        // A typed list is prefixed with its length. Each GolfBooking is rebuilt through
        // GolfBooking.CREATOR, and a list written as null comes back as null.
        this.courseList = `in`.createTypedArrayList(GolfBooking.CREATOR)
        this.customerType = `in`.readString()
        bookingCategory = `in`.readString()
        status = `in`.readString()
        // readValue uses the type tag that writeValue stored, so a null Boolean or Int survives
        // the round trip. The safe cast yields null if the tag decodes to a different type.
        upcoming = `in`.readValue(Boolean::class.java.classLoader) as? Boolean
        bonusPoints = `in`.readValue(Int::class.java.classLoader) as? Int
        this.debitCreditPointsLocales = `in`.createTypedArrayList(Language.CREATOR)
        manualTransactionType = `in`.readString()
        this.currencyCode = `in`.readString()
        this.viewType = `in`.readInt()
        this.txnName = `in`.readString()
        // businesssType has no setter, so the raw field is assigned directly.
        this.rawBusinesssType = `in`.readString()
    }

    /**
     * Writes rawAppChannel and rawBusinesssType rather than their getters, so the constructor
     * restores the stored strings and not values passed through AppUtils.encrypt.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(txnId)
        dest.writeString(rawAppChannel)
        dest.writeString(clubSpendDescription)
        dest.writeString(transactionDate)
        dest.writeString(outletName)
        dest.writeTypedList(courseList)
        dest.writeString(customerType)
        dest.writeString(bookingCategory)
        dest.writeString(status)
        dest.writeValue(upcoming)
        dest.writeValue(bonusPoints)
        dest.writeTypedList(debitCreditPointsLocales)
        dest.writeString(manualTransactionType)
        dest.writeString(currencyCode)
        dest.writeInt(viewType)
        dest.writeString(txnName)
        dest.writeString(rawBusinesssType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyTransaction> {
        override fun createFromParcel(`in`: Parcel): LoyaltyTransaction {
            return LoyaltyTransaction(`in`)
        }

        override fun newArray(size: Int): Array<LoyaltyTransaction?> {
            return arrayOfNulls(size)
        }
    }
}
