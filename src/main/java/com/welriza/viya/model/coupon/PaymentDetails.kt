/*
 * Gathers the payment data for an order: transaction, card amount, order and outlet identifiers,
 * currency, status and the tender list. Most string setters pass their argument through
 * AppUtils.decrypt, while paymentStatus and tenderDetails are stored as given. Gson writes the
 * fields under their annotated keys, and Parcel transfer uses a marker int that CREATOR checks.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class PaymentDetails :
    Parcelable {
    @SerializedName("txnOid")
    @Expose private var txnOid: String? = null

    @SerializedName("cardAmount")
    @Expose private var cardAmount: String? = null

    @SerializedName("orderId")
    @Expose private var orderId: String? = null

    @SerializedName("orderReferenceId")
    @Expose private var orderReferenceId: String? = null

    @SerializedName("outletId")
    @Expose private var outletId: String? = null

    @SerializedName("tenderDetails")
    @Expose private var tenderDetails: List<CouponAmount>? = null

    @SerializedName("currencyCode")
    @Expose private var currencyCode: String? = null

    @SerializedName("paymentStatus")
    @Expose private var paymentStatus: String? = null

    /**
     * Defaults to true, so the saved-card flag is sent as true unless setCardSaved(false) is
     * called.
     */
    @SerializedName("isCardSaved")
    @Expose private var isCardSaved: Boolean = true

    fun setCardAmount(cardAmount: String?) {
        this.cardAmount = AppUtils.decrypt(cardAmount)
    }
    fun setTxnOid(txnOid: String?) {
        this.txnOid = AppUtils.decrypt(txnOid)

    }
    fun setOrderId(orderId: String?) {
        this.orderId = AppUtils.decrypt(orderId)
    }
    fun setOutletId(outletId: String?) {
        this.outletId = AppUtils.decrypt(outletId)
    }

    fun setCardSaved(cardSaved: Boolean) {
        isCardSaved = cardSaved
    }

    fun setCurrencyCode(currencyCode: String?) {
        this.currencyCode = AppUtils.decrypt(currencyCode)
    }
    fun setOrderReferenceId(orderReferenceId: String?) {
        this.orderReferenceId = AppUtils.decrypt(orderReferenceId)
    }

    /**
     * Stored without AppUtils.decrypt, unlike the identifier and amount setters above.
     */
    fun setPaymentStatus(paymentStatus: String?) {
        this.paymentStatus = paymentStatus
    }

    /**
     * Keeps the caller's list reference, so later changes to a mutable list passed in show up when
     * Gson serializes.
     */
    fun setTenderDetails(tenderDetails: List<CouponAmount>?) {
        this.tenderDetails = tenderDetails
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PaymentDetails?> {
        override fun createFromParcel(parcel: Parcel): PaymentDetails? {
            // A zero int returns null; any other value returns a new PaymentDetails whose fields
            // are at their defaults, with isCardSaved true.
            return if (parcel.readInt() != 0) PaymentDetails() else null
        }

        override fun newArray(size: Int): Array<PaymentDetails?> {
            return arrayOfNulls(size)
        }
    }
}
