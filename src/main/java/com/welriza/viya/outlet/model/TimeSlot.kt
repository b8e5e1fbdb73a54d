/*
 * Holds an opening time and a closing time as strings from JSON and copies them through a Parcel.
 * openTime is written before closeTime, and the init block reads them back in that order.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimeSlot protected constructor(`in`: Parcel) : Parcelable {

    @SerializedName("openTime")
    @Expose
    var openTime: String? = null

    @SerializedName("closeTime")
    @Expose
    var closeTime: String? = null


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(openTime)
        dest.writeString(closeTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeSlot> {
        override fun createFromParcel(parcel: Parcel): TimeSlot {
            return TimeSlot(parcel)
        }

        override fun newArray(size: Int): Array<TimeSlot?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This block sits below the property declarations, so their null initializers run first and
     * the values read here are kept.
     */
    init {
        openTime = `in`.readString()
        closeTime = `in`.readString()
    }
}
