/*
 * Holds a payment session's order reference, authorization URL, code and card types, which are set
 * through the no-argument constructor or by Gson, and passes them between components as a
 * Parcelable.
 */
package com.welriza.viya.model.price

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentSession : Parcelable {

    /**
     * The set is typed with PaymentMethod from payment.sdk.android.core. writeToParcel and the
     * parcel constructor handle only the three strings, so this set is not among the parcelled
     * values.
     */
    @field:SerializedName("cardTypes") @field:Expose
    var cardTypes: Set<payment.sdk.android.core.PaymentMethod>? = null

    @field:SerializedName("orderReference") @field:Expose
    var orderReference: String? = null

    @field:SerializedName("paymentAuthorizationUrl") @field:Expose
    var paymentAuthorizationUrl: String? = null

    @field:SerializedName("code") @field:Expose
    var code: String? = null

    constructor()

    protected constructor(`in`: Parcel) : this() {
        orderReference = `in`.readString()
        paymentAuthorizationUrl = `in`.readString()
        code = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three strings in the order the parcel constructor reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderReference)
        dest.writeString(paymentAuthorizationUrl)
        dest.writeString(code)
    }

    class ParcelCreator : Parcelable.Creator<PaymentSession> {
        override fun createFromParcel(parcel: Parcel): PaymentSession {
            return PaymentSession(parcel)
        }

        override fun newArray(size: Int): Array<PaymentSession?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
            val CREATOR = ParcelCreator()
    }

}
