/*
 * Holds one booking as Gson builds it from JSON: top-level status, dates and money fields, plus
 * nested HotelDetails, a list of GolfDetails and ExperienceDetails for the parts booked. Amount,
 * promo, points and transaction-id values are kept raw in private fields. Each matching public
 * property passes its raw value to AppUtils.encrypt on every read, with no caching. Keys missing
 * from the JSON leave their field at the null default, so every reader must handle null.
 */
package com.welriza.viya.booking.model5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class BookingDetails {
    @SerializedName("transDate")
    @Expose
    val transDate: String? = null

    @SerializedName("cancellationMessage")
    @Expose
    val cancellationMessage: String? = null

    @SerializedName("bookingStatus")
    @Expose
    val bookingStatus: String? = null

    @SerializedName("ruleDiscount")
    @Expose
    private val rawRuleDiscount: String? = null
    val ruleDiscount: String?
        get() = AppUtils.encrypt(rawRuleDiscount)

    @SerializedName("promoCodeDiscount")
    @Expose
    private val rawPromoCodeDiscount: String? = null
    val promoCodeDiscount: String?
        get() = AppUtils.encrypt(rawPromoCodeDiscount)

    @SerializedName("promoCode")
    @Expose
    private val rawPromoCode: String? = null
    val promoCode: String?
        get() = AppUtils.encrypt(rawPromoCode)

    @SerializedName("paidAmount")
    @Expose
    private val rawPaidAmount: String? = null
    val paidAmount: String?
        get() = AppUtils.encrypt(rawPaidAmount)

    @SerializedName("earnPoint")
    @Expose
    private val rawEarnPoint: String? = null
    val earnPoint: String?
        get() = AppUtils.encrypt(rawEarnPoint)

    @SerializedName("earnPointWorth")
    @Expose
    private val rawEarnPointWorth: String? = null
    val earnPointWorth: String?
        get() = AppUtils.encrypt(rawEarnPointWorth)

    @SerializedName("txnOid")
    @Expose
    private val rawTxnOid: String? = null
    val txnOid: String?
        get() = AppUtils.encrypt(rawTxnOid)

    @SerializedName("hotelCharges")
    @Expose
    private val rawHotelCharges: String? = null
    val hotelCharges: String?
        get() = AppUtils.encrypt(rawHotelCharges)

    @SerializedName("expCharges")
    @Expose
    private val rawExpCharges: String? = null
    /**
     * The JSON key is expCharges but the public name is activityCharges, so renaming one side
     * alone breaks either the mapping or the callers.
     */
    val activityCharges: String?
        get() = AppUtils.encrypt(rawExpCharges)

    @SerializedName("golfPrice")
    @Expose
    private val rawGolfPrice: String? = null
    /**
     * Likewise, golfPrice arrives here as golfCharges.
     */
    val golfCharges: String?
        get() = AppUtils.encrypt(rawGolfPrice)

    @SerializedName("establismentDetails")
    @Expose
    val establismentDetails: HotelDetails? = null

    /**
     * Gson builds one GolfDetails for each element of the golfDetails array. A missing key leaves
     * null, not an empty list.
     */
    @SerializedName("golfDetails")
    @Expose
    val golfDetailsList: List<GolfDetails>? = null

    @SerializedName("experienceDetails")
    @Expose
    val experienceDetails: ExperienceDetails? = null

    @SerializedName("totalDiscount")
    @Expose
    private val totalDiscount: String? = null

    @SerializedName("bookingDate")
    @Expose
    private val bookingDate: String? = null

    @SerializedName("createTime")
    @Expose
    private val createTime: String? = null

    @SerializedName("currency")
    @Expose
    private val currency: String? = null

    @SerializedName("serverDateTime")
    @Expose
    private val serverDateTime: String? = null

    @SerializedName("totalPrice")
    @Expose
    private val totalPrice: String? = null

    @SerializedName("transactionId")
    @Expose
    private val transactionId: String? = null
}
