/*
 * Models an order with its reference, outlet id, embedded payment records, links and payment
 * methods, nesting EmbeddedPayments, PaymentLinks and PaymentMethods. Every property is read in
 * its initializer, so the declaration order is the parcel read order. That order must match
 * writeToParcel: two strings, then three nested Parcelables.
 */
package com.welriza.viya.model.price

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentOrder protected constructor(`in`: Parcel) : Parcelable {

    @field:Expose @field:SerializedName("reference")
    val reference: String? = `in`.readString()

    @field:Expose @field:SerializedName("outletId")
    val outletId: String? = `in`.readString()

    /**
     * The Kotlin names embedded and paymentLinksModel differ from their underscore-prefixed JSON
     * keys, so search by key when tracing the mapping.
     */
    @field:Expose @field:SerializedName("_embedded")
    val embedded: EmbeddedPayments? =
        `in`.readParcelable<EmbeddedPayments>(EmbeddedPayments::class.java.classLoader)

    @field:Expose @field:SerializedName("_links")
    val paymentLinksModel: PaymentLinks? =
        `in`.readParcelable<PaymentLinks>(PaymentLinks::class.java.classLoader)

    @field:Expose @field:SerializedName("paymentMethods")
    val paymentMethodsModel: PaymentMethods? =
        `in`.readParcelable<PaymentMethods>(PaymentMethods::class.java.classLoader)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nested object is written with writeParcelable, which stores its class name, or a null
     * marker, so that readParcelable can rebuild it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(reference)
        dest.writeString(outletId)
        dest.writeParcelable(embedded, flags)
        dest.writeParcelable(paymentLinksModel, flags)
        dest.writeParcelable(paymentMethodsModel, flags)
    }

    class ParcelCreator : Parcelable.Creator<PaymentOrder> {
        override fun createFromParcel(parcel: Parcel): PaymentOrder {
            return PaymentOrder(parcel)
        }

        override fun newArray(size: Int): Array<PaymentOrder?> {
            return arrayOfNulls(size)
        }
    }
    companion object {

        @JvmField
        val CREATOR = ParcelCreator()
    }
}
