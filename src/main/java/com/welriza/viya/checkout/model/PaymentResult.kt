/*
 * Holds the outcome of a payment call: an ACS request string, the order and merchant order
 * references, and a payment status. Gson maps the JSON key acsPayment3dsRequest onto acsRequest.
 * All four fields are parcelled as strings in declaration order, and every getter returns the
 * stored value unchanged.
 */
package com.welriza.viya.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentResult : Parcelable
{
    // Unlike the other models, these fields carry no @Expose, so a Gson instance configured to
    // require @Expose would leave them null.
    @SerializedName("acsPayment3dsRequest")
    private var acsRequest: String? = null

    @SerializedName("orderReference")
    private var orderReference: String? = null

    @SerializedName("merchantOrderReference")
    private var merchantOrderReference: String? = null

    @SerializedName("paymentStatus")
    private var paymentStatus: String? = null

    fun getAcsRequest(): String?
    {
        return acsRequest
    }

    fun getMerchantOrderReference(): String?
    {
        return merchantOrderReference
    }

    fun getOrderReference(): String?
    {
        return orderReference
    }

    fun getPaymentStatus(): String?
    {
        return paymentStatus
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    )
    {
        // The order must match the constructor: acsRequest, orderReference,
        // merchantOrderReference, paymentStatus.
        dest.writeString(acsRequest)
        dest.writeString(orderReference)
        dest.writeString(merchantOrderReference)
        dest.writeString(paymentStatus)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    // Protected and the only constructor, so outside code gets instances through CREATOR or
    // through reflective mapping such as Gson.
    protected constructor(parcel: Parcel)
    {
        acsRequest = parcel.readString()
        orderReference = parcel.readString()
        merchantOrderReference = parcel.readString()
        paymentStatus = parcel.readString()
    }

    class PaymentResultCreator : Parcelable.Creator<PaymentResult>
    {
        override fun createFromParcel(parcel: Parcel): PaymentResult
        {
            return PaymentResult(parcel)
        }

        override fun newArray(size: Int): Array<PaymentResult?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        @JvmField
        val CREATOR = PaymentResultCreator()
    }
}
