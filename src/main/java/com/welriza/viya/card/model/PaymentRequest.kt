/*
 * Gathers what a card payment call needs and passes it to Gson and to Parcel. That covers order
 * and outlet identifiers, two transaction ids, an action, a Price under the JSON key amount, an
 * optional saved card, a saved-card flag, a payment mode and a business type. The four identifier
 * setters run AppUtils.decrypt on their input before storing, the other setters store input as
 * given, and every getter returns the stored value unchanged. writeToParcel and the Parcel
 * constructor use the same order of ten entries, with the Price and the card nested as
 * Parcelables. The savedCard type is the CardDetails from the model.price package, not the one
 * beside this file.
 */
package com.welriza.viya.card.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.model.price.CardDetails
import com.welriza.viya.model.price.Price
import com.welriza.viya.helpers.AppUtils

public class PaymentRequest()  : Parcelable
{
    @Expose
    @SerializedName("orderId")
    private var orderId: String? = null

    @Expose
    @SerializedName("outlet")
    private var outlet: String? = null

    @Expose
    @SerializedName("transactionOid")
    private var transactionOid: String? = null

    @Expose
    @SerializedName("txnOid")
    private var txnOid: String? = null

    @Expose
    @SerializedName("action")
    private var action: String?=null

    // Named model in code but serialized under the key amount.
    @Expose
    @SerializedName("amount")
    private var model: Price? = null

    @Expose
    @SerializedName("savedCard")
    private var savedCard: CardDetails? = null

    // Kept as a string, not a Boolean: it is written and read with writeString and readString, and
    // setIsSavedCardSelected stores it unchanged.
    @Expose
    @SerializedName("isSavedCardSelected")
    private var isSavedCardSelected: String? = null

    @Expose
    @SerializedName("paymentMode")
    private var paymentMode: String? = null

    @Expose
    @SerializedName("businessType")
    private var businessType: String? = null

    fun getOrderId(): String?
    {
        return orderId
    }

    public fun getOutlet(): String?
    {
        return outlet
    }

    public fun getTransactionOid(): String?
    {
        return transactionOid
    }

    public fun getTxnOid(): String?
    {
        return txnOid
    }

    public fun setAction(action: String?)
    {
        this.action = action
    }

    public fun setBusinessType(businessType: String?)
    {
        this.businessType = businessType
    }

    public fun setModel(model: Price?)
    {
        this.model = model
    }

    public fun setOrderId(orderId: String?)
    {
        // Decrypts on entry, and getOrderId returns the stored result without re-encrypting,
        // unlike the getters in OrderReference.
        this.orderId = AppUtils.decrypt(orderId)
    }

    public fun setOutlet(outlet: String?)
    {
        this.outlet = AppUtils.decrypt(outlet)
    }

    public fun setPaymentMode(paymentMode: String?)
    {
        this.paymentMode = paymentMode
    }

    public fun setSavedCard(savedCard: CardDetails?)
    {
        this.savedCard = savedCard
    }

    public fun setIsSavedCardSelected(isSavedCardSelected: String?)
    {
        this.isSavedCardSelected = isSavedCardSelected
    }

    public fun setTransactionOid(transactionOid: String?)
    {
        this.transactionOid = AppUtils.decrypt(transactionOid)
    }

    public fun setTxnOid(txnOid: String?)
    {
        this.txnOid = AppUtils.decrypt(txnOid)
    }

    override fun writeToParcel(
        parcel: Parcel,
        i: Int,
    )
    {
        parcel.writeString(action)
        // writeParcelable records the Price's class name before its contents, so a null model
        // still takes a slot and reads back as null.
        parcel.writeParcelable(model, i)
        // Nested the same way as model; the reading side must use a class loader that can find
        // this CardDetails type.
        parcel.writeParcelable(savedCard, i)
        parcel.writeString(isSavedCardSelected)
        parcel.writeString(paymentMode)
        parcel.writeString(businessType)
        // These getters return stored values, so the four strings go out in the form the setters
        // stored them.
        parcel.writeString(getOutlet())
        parcel.writeString(getOrderId())
        parcel.writeString(getTxnOid())
        parcel.writeString(getTransactionOid())
    }

    override fun describeContents(): Int
    {
        return 0
    }

    // Public, and it delegates to the empty primary constructor, so every field starts null before
    // the reads below.
    public constructor(parcel: Parcel) : this()
    {
        action = parcel.readString()
        // Each class loader names the type expected next, so the read order must stay exactly as
        // written on the write side.
        model = parcel.readParcelable(Price::class.java.classLoader)
        savedCard = parcel.readParcelable(CardDetails::class.java.classLoader)
        isSavedCardSelected = parcel.readString()
        paymentMode = parcel.readString()
        businessType = parcel.readString()
        // These four values were written as stored, so they are stored as read.
        outlet = parcel.readString()
        orderId = parcel.readString()
        txnOid = parcel.readString()
        transactionOid = parcel.readString()
    }

    public class PaymentRequestCreator : Parcelable.Creator<PaymentRequest>
    {
        override fun createFromParcel(parcel: Parcel): PaymentRequest
        {
            return PaymentRequest(parcel)
        }

        override fun newArray(size: Int): Array<PaymentRequest?>
        {
            return arrayOfNulls(size)
        }
    }

    public companion object
    {
        @JvmField
        public val CREATOR: PaymentRequestCreator? = PaymentRequestCreator()
    }
}
