/*
 * Holds a payment's currency code, paid amount, total price and timestamp for Gson mapping, with
 * numeric fields defaulting to zero and the currency to null. Parcelling keeps only whether an
 * instance existed. createFromParcel reads the marker int and returns a fresh PaymentAmounts with
 * default fields when the marker is non-zero, or null when it is zero.
 */
package com.welriza.viya.profile.data.model.request

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentAmounts : Parcelable {

    @Expose
    @SerializedName("currencyCode")
    private var currencyCode: String? = null

    @Expose
    @SerializedName("paidAmount")
    private var paidAmount: Double = 0.0

    @Expose
    @SerializedName("timeStamp")
    private var timeStamp: Long = 0

    @Expose
    @SerializedName("totalPrice")
    private var totalPrice: Double = 0.0

    fun setCurrencyCode(currencyCode: String?) {
        this.currencyCode = currencyCode
    }

    fun setPaidAmount(paidAmount: Double) {
        this.paidAmount = paidAmount
    }

    fun setTimeStamp(timeStamp: Long) {
        this.timeStamp = timeStamp
    }

    fun setTotalPrice(totalPrice: Double) {
        this.totalPrice = totalPrice
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a presence marker is written; the fields are not parcelled.
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<PaymentAmounts?> = object : Creator<PaymentAmounts?> {
            override fun createFromParcel(parcel: Parcel): PaymentAmounts? {
                // For example, the 1 that writeToParcel writes yields a new instance whose amounts
                // are 0.0, whose timestamp is 0 and whose currency is null.
                return if (parcel.readInt() != 0) PaymentAmounts() else null
            }

            override fun newArray(i: Int): Array<PaymentAmounts?> {
                return arrayOfNulls(i)
            }
        }
    }
}
