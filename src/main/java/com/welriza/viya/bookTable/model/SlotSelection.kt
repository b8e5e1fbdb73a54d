/*
 * Represents one selectable slot: a slots string, an untyped data payload and a checked flag,
 * filled by Gson or set after the no-argument constructor. Only slots and isChecked pass through a
 * parcel, so data is null after unparceling.
 */
package com.welriza.viya.bookTable.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SlotSelection : Parcelable {

    @Expose
    @SerializedName("slots")
    var slots: String? = null

    /**
     * Because the type is Any, Gson stores whatever shape the JSON holds here.
     */
    @Expose
    @SerializedName("data")
    var data: Any? = null

    @Expose
    @SerializedName("checked")
    var isChecked: Boolean = false

    constructor()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.slots)
        dest.writeByte((if (this.isChecked) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(`in`: Parcel) {
        this.slots = `in`.readString()
        // Any non-zero byte reads as checked, which matches the 1 or 0 that writeToParcel writes.
        this.isChecked = `in`.readByte().toInt() != 0
    }

    private object SlotSelectionCreator : Parcelable.Creator<SlotSelection> {
        override fun createFromParcel(parcel: Parcel): SlotSelection {
            return SlotSelection(parcel)
        }

        override fun newArray(size: Int): Array<SlotSelection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlotSelection> =
            SlotSelectionCreator
    }
}
