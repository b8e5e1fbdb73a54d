/*
 * Parcelable slot record that uses the same JSON keys as BookingSummary but keeps
 * confirmTimeNonMemSelectModel and offerSlotMap as plain Strings. The Parcel constructor reads the
 * seven values in the order writeToParcel writes them. CREATOR rebuilds instances for the
 * framework.
 */
package com.welriza.viya.golf.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SlotTime() : Parcelable {

    var rowId: Long = 0

    @SerializedName("bookingDate")
    @Expose
    var bookingDate: String? = null

    @SerializedName("bookingTime")
    @Expose
    var bookingTime: String? = null

    @SerializedName("confirmTimeNonMemSelectModel")
    @Expose
    var confirmTimeNonMemSelectModel: String? = null

    @SerializedName("offerSlotMap")
    @Expose
    var offerSlotMap: String? = null

    @SerializedName("shotgunTime")
    @Expose
    var shotgunTime: String? = null

    /**
     * Filled from the JSON key itemExpired, not from a key named futureTeeTime.
     */
    @SerializedName("itemExpired")
    @Expose
    var futureTeeTime: Boolean = false


    /**
     * The reads must follow writeToParcel in order: the long, then five Strings, then the boolean
     * byte. If one read is moved, every value after it is misread.
     */
    constructor(parcel: Parcel) : this() {
        rowId = parcel.readLong()
        bookingDate = parcel.readString()
        bookingTime = parcel.readString()
        confirmTimeNonMemSelectModel = parcel.readString()
        offerSlotMap = parcel.readString()
        shotgunTime = parcel.readString()
        futureTeeTime = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rowId)
        parcel.writeString(bookingDate)
        parcel.writeString(bookingTime)
        parcel.writeString(confirmTimeNonMemSelectModel)
        parcel.writeString(offerSlotMap)
        parcel.writeString(shotgunTime)
        // true is written as 1 and false as 0; the constructor treats any nonzero byte as true.
        parcel.writeByte(if (futureTeeTime) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = SlotTimeCreator()
    }

    class SlotTimeCreator : Parcelable.Creator<SlotTime> {
        override fun createFromParcel(parcel: Parcel): SlotTime {
            return SlotTime(parcel)
        }

        override fun newArray(size: Int): Array<SlotTime?> {
            return arrayOfNulls(size)
        }
    }

}
