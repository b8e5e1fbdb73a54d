/*
 * Holds two Link objects, keyed payment-authorization and payment, and parcels each one as a
 * nested Parcelable.
 */
package com.welriza.viya.model.price

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentLinks protected constructor(parcel: Parcel) : Parcelable {

    /**
     * readParcelable uses the Link class loader to resolve the class name stored by
     * writeParcelable, and a link written as null reads back as null.
     */
    @field:Expose @field:SerializedName("payment-authorization")
    val paymentAuthorization: Link? = parcel.readParcelable<Link>(Link::class.java.classLoader)

    @field:Expose @field:SerializedName("payment")
    val payment: Link? = parcel.readParcelable<Link>(Link::class.java.classLoader)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * paymentAuthorization goes first, which matches the order of the property initializers that
     * read the values back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(paymentAuthorization, flags)
        dest.writeParcelable(payment, flags)
    }

    class ParcelCreator : Parcelable.Creator<PaymentLinks> {
        override fun createFromParcel(parcel: Parcel): PaymentLinks {
            return PaymentLinks(parcel)
        }

        override fun newArray(size: Int): Array<PaymentLinks?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
