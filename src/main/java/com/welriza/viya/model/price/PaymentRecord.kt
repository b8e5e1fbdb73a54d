/*
 * Models one payment entry with an id, state, update time, outlet id and order reference, and
 * parcels it as five strings in declaration order.
 */
package com.welriza.viya.model.price

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PaymentRecord protected constructor(parcel: Parcel) : Parcelable {

    @field:Expose @field:SerializedName("_id")
    val id: String? = parcel.readString()

    @field:Expose @field:SerializedName("state")
    val state: String? = parcel.readString()

    /**
     * This property is private, so only this class reads it, but it is still mapped from JSON and
     * carried through the parcel in third position.
     */
    @field:Expose @field:SerializedName("updateDateTime")
    private val updateDateTime: String? = parcel.readString()

    @field:Expose @field:SerializedName("outletId")
    val outletId: String? = parcel.readString()

    @field:Expose @field:SerializedName("orderReference")
    val orderReference: String? = parcel.readString()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order id, state, updateDateTime, outletId, orderReference must stay identical to
     * the initializer order above, because Parcel values carry no names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(state)
        dest.writeString(updateDateTime)
        dest.writeString(outletId)
        dest.writeString(orderReference)
    }

    class ParcelCreator : Parcelable.Creator<PaymentRecord> {
        override fun createFromParcel(parcel: Parcel): PaymentRecord {
            return PaymentRecord(parcel)
        }

        override fun newArray(size: Int): Array<PaymentRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
