/*
 * Holds one day's opening data: the day, two optional flags (isHoliday and isAvalilable247) and a
 * list of TimeSlot entries. Each nullable Boolean is packed into a single byte with three states,
 * and the list is parceled with TimeSlot.CREATOR. The Parcel constructor reads day, holiday byte,
 * isAvalilable247 byte and list in the same order writeToParcel writes them.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreDay : Parcelable {
    @Expose
    @SerializedName("day")
    private var day: String? = null

    @Expose
    @SerializedName("isHoliday")
    private var isHoliday: Boolean? = null

    @Expose
    @SerializedName("isAvalilable247")
    private var isAvalilable247: Boolean? = null

    @Expose
    @SerializedName("storeTimings")
    private var storeTimings: List<TimeSlot>? = null

    protected constructor(`in`: Parcel) {
        day = `in`.readString()
        val holidayFlag = `in`.readByte()
        // Decoding: 0 gives null, 1 gives true and any other value gives false. A stored false
        // (written as 2) is nonzero and not 1, so it reads back as false.
        isHoliday = if (holidayFlag.toInt() == 0) null else holidayFlag.toInt() == 1
        val available247Flag = `in`.readByte()
        // Same decoding with the test reversed. It must stay in step with the encoding that
        // writeToParcel uses for this flag.
        isAvalilable247 = if (available247Flag.toInt() != 0) available247Flag.toInt() == 1 else null
        // The list must come last here because writeTypedList writes it after both flag bytes.
        storeTimings = `in`.createTypedArrayList(TimeSlot.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(day)
        // 0 = null, 1 = true, 2 = false
        parcel.writeByte((if (isHoliday == null) 0 else if (isHoliday == true) 1 else 2).toByte())
        parcel.writeByte((if (isAvalilable247 == null) 0 else if (isAvalilable247 == true) 1 else 2).toByte())
        parcel.writeTypedList(storeTimings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreDay> {
        override fun createFromParcel(`in`: Parcel): StoreDay {
            return StoreDay(`in`)
        }

        override fun newArray(size: Int): Array<StoreDay?> {
            return arrayOfNulls(size)
        }
    }


}
