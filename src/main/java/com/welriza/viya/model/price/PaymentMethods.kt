/*
 * Carries the list of card entries under the card key and parcels it as a plain string list.
 */
package com.welriza.viya.model.price

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentMethods protected constructor(parcel: Parcel) : Parcelable {

    /**
     * createStringArrayList returns null when writeStringList was given null, so the list keeps
     * its nullability across a parcel, and single entries may also be null.
     */
    @field:Expose @field:SerializedName("card")
    val card: MutableList<String?>? = parcel.createStringArrayList()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(card)
    }

    class ParcelCreator : Parcelable.Creator<PaymentMethods> {
        override fun createFromParcel(parcel: Parcel): PaymentMethods {
            return PaymentMethods(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMethods?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
