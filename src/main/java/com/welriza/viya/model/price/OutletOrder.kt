/*
 * Pairs an outlet id with an order reference, which are filled through the no-argument constructor
 * and setters or by Gson, and carries them between components as a Parcelable of two strings.
 */
package com.welriza.viya.model.price

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutletOrder : Parcelable {

    @field:SerializedName("outletId") @field:Expose
    var outletId: String? = null

    /**
     * The property name and the JSON key are both spelled orderRefrence, so renaming the key
     * changes which JSON field Gson maps.
     */
    @field:SerializedName("orderRefrence") @field:Expose
    var orderRefrence: String? = null

    constructor()

    protected constructor(`in`: Parcel) : this() {
        outletId = `in`.readString()
        orderRefrence = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * outletId must be written before orderRefrence, because the parcel constructor reads them in
     * that order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(outletId)
        dest.writeString(orderRefrence)
    }

    class ParcelCreator : Parcelable.Creator<OutletOrder> {
        override fun createFromParcel(parcel: Parcel): OutletOrder {
            return OutletOrder(parcel)
        }

        override fun newArray(size: Int): Array<OutletOrder?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
            val CREATOR = ParcelCreator()
    }

}
