/*
 * Wraps the list of payment records found under the payment key and parcels it as a typed list of
 * PaymentRecord.
 */
package com.welriza.viya.model.price

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EmbeddedPayments protected constructor(parcel: Parcel) : Parcelable {

    /**
     * Read with PaymentRecord.CREATOR in the property initializer. A null list written by
     * writeTypedList reads back as null, and an empty one reads back as empty.
     */
    @field:Expose @field:SerializedName("payment")
    val payment: List<PaymentRecord>? =
        parcel.createTypedArrayList<PaymentRecord>(PaymentRecord.CREATOR)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(payment)
    }

    class ParcelCreator : Parcelable.Creator<EmbeddedPayments> {
        override fun createFromParcel(parcel: Parcel): EmbeddedPayments {
            return EmbeddedPayments(parcel)
        }

        override fun newArray(size: Int): Array<EmbeddedPayments?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
