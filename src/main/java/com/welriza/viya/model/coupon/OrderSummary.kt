/*
 * Carries the order result received as JSON: amounts, points, tax figures, pass details and saved
 * cards. Getters for the id, amounts and point values return the field passed through
 * AppUtils.encrypt, while the numeric fields, date, pass list, image and card list come back as
 * stored. For Parcel transfer the whole object becomes Gson JSON behind a marker int, and CREATOR
 * rebuilds it by parsing that JSON, so the Parcel form follows the Gson field mapping rather than
 * a hand-written order.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.card.model.CardDetails
import com.welriza.viya.helpers.AppUtils

class OrderSummary : Parcelable {
    @SerializedName("orderId")
    @Expose
    private var orderId: String = ""

    @SerializedName("businessType")
    @Expose
    private var businessType: String = ""

    @SerializedName("orderStatus")
    @Expose
    private var orderStatus: String = ""

    /**
     * txnOid, businessType, orderStatus, currencyCode, tax, pointBalance and pointBalanceWorth
     * have no getters here, but they still cross the Parcel because the JSON form includes them.
     */
    @SerializedName("txnOid")
    @Expose
    private var txnOid: String? = null

    @SerializedName("orderDate")
    @Expose
    private var orderDate: String = ""

    @SerializedName("orderAmount")
    @Expose private var orderAmount: String? = null

    @SerializedName("currencyCode")
    @Expose private var currencyCode: String? = null

    @SerializedName("netAmount")
    @Expose private var netAmount: String? = null

    @SerializedName("vat")
    @Expose
    private var vat: Double = 0.0

    @SerializedName("paidAmount")
    @Expose private var paidAmount: String? = null

    @SerializedName("tax")
    @Expose private var tax: Double? =0.0

    @SerializedName("serviceCharge")
    @Expose private var serviceCharge: Int? =0

    /**
     * Property initializers run in declaration order, so mfee starts as tax's initial value of
     * 0.0; a later change to tax does not touch mfee.
     */
    @SerializedName("mfee")
    @Expose private var mfee: Double? =tax

    @SerializedName("redeemPointWorth")
    @Expose private var redeemPointWorth: String? = null

    @SerializedName("earnPointWorth")
    @Expose private var earnPointWorth: String? = null

    @SerializedName("earnPoint")
    @Expose private var earnPoint: String? = null

    @SerializedName("pointBalance")
    @Expose private var pointBalance: String? = null

    @SerializedName("pointBalanceWorth")
    @Expose private var pointBalanceWorth: String? = null

    @SerializedName("accessPassDetails")
    @Expose private var accessPassDetails: List<PassInfo>? = null

    @SerializedName("accessPassImage")
    @Expose private var accessPassImage: String? = null

    @SerializedName("cardDetails")
    @Expose private var cardDetails: MutableList<CardDetails> = mutableListOf()

    /**
     * These getters encrypt on the way out rather than decrypting on the way in, so the fields
     * themselves keep what the JSON held.
     */
    fun getOrderId(): String? {
        return AppUtils.encrypt(orderId)
    }
    fun getNetAmount(): String? {
        return AppUtils.encrypt(netAmount)
    }
    fun getOrderAmount(): String? {
        return AppUtils.encrypt(orderAmount)
    }

    fun getRedeemPointWorth(): String? {
        return AppUtils.encrypt(redeemPointWorth)
    }
    fun getEarnPointWorth(): String? {
        return AppUtils.encrypt(earnPointWorth)
    }
    fun getEarnPoint(): String? {
        return AppUtils.encrypt(earnPoint)
    }

    fun getPaidAmount(): String? {
        return AppUtils.encrypt(paidAmount)
    }

    fun getVat(): Double {
        return vat
    }

    fun getServiceCharge(): Int? {
        return serviceCharge
    }
    fun getMfee(): Double? {
        return mfee
    }
    fun getAccessPassDetails(): List<PassInfo>? {
        return accessPassDetails
    }

    fun getOrderDate(): String {
        return orderDate
    }

    fun getAccessPassImage(): String? {
        return accessPassImage
    }

    /**
     * Returns the live mutable list, so changes made by the caller alter this summary and what a
     * later writeToParcel serializes.
     */
    fun getCardDetails(): MutableList<CardDetails> {
        return cardDetails
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a marker followed by the summary's fields as JSON.
        dest.writeInt(1)
        // Gson reflects over every non-transient field here, not only the annotated ones, and the
        // result is a single string for CREATOR to read back.
        dest.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<OrderSummary?> {
        override fun createFromParcel(parcel: Parcel): OrderSummary? {
            // A zero marker returns null; otherwise the next string is parsed with a new Gson
            // instance into a new OrderSummary.
            return if (parcel.readInt() != 0) Gson().fromJson(parcel.readString(), OrderSummary::class.java) else null
        }

        override fun newArray(size: Int): Array<OrderSummary?> {
            return arrayOfNulls(size)
        }
    }
}
