/*
 * Holds one day's opening data (the day, a holiday flag, an all-day availability flag and its list
 * of TimeSlot entries), filled from JSON through Gson field annotations and passed as a
 * Parcelable. The parcel order is day, holiday byte, availability byte, then the typed list. The
 * list order differs from the field declaration order, so the order in writeToParcel is what the
 * constructor must follow.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreTimings : Parcelable {

    @Expose
    @SerializedName(value = "storeTimings")
    var storeTimings: List<TimeSlot>? = null
        private set

    @Expose
    @SerializedName(value = "day")
    var day: String? = null
        private set

    @Expose
    @SerializedName(value = "isHoliday")
    var isHoliday = false
        private set

    @Expose
    @SerializedName(value = "isAvalilable247")
    private var isAvalilable247: Boolean? = null

    protected constructor(`in`: Parcel) {
        day = `in`.readString()
        val holidayByte = `in`.readByte()
        // The two tests reduce to a single check that the byte equals 1. The writer only produces
        // 1 or 0 here.
        isHoliday = holidayByte.toInt() != 0 && holidayByte.toInt() == 1
        // 0 = null, 1 = true, anything else = false
        val availableByte = `in`.readByte()
        isAvalilable247 = if (availableByte.toInt() == 0) null else availableByte.toInt() == 1
        storeTimings = `in`.createTypedArrayList(TimeSlot.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeByte((if (isHoliday) 1 else 0).toByte())
        // Three values fit in one byte: null becomes 0, true becomes 1 and false becomes 2. The
        // constructor maps 2 back to false, because only 1 reads as true.
        parcel.writeByte((if (isAvalilable247 == null) 0 else if (isAvalilable247 == true) 1 else 2).toByte())
        parcel.writeTypedList(storeTimings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreTimings> {
        override fun createFromParcel(parcel: Parcel): StoreTimings {
            return StoreTimings(parcel)
        }

        override fun newArray(size: Int): Array<StoreTimings?> {
            return arrayOfNulls(size)
        }
    }
}
