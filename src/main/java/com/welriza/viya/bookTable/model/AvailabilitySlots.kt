/*
 * Describes one availability slot as parsed by Gson: date and time as integer lists, plus area id
 * and availability as strings. Only areaId and available pass through a parcel, and the init block
 * reads them in the order writeToParcel writes them, so date and time are null after unparceling.
 */
package com.welriza.viya.bookTable.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AvailabilitySlots protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("date")
    @Expose
    var date: List<Int>? = null
        private set

    @SerializedName("time")
    @Expose
    var time: List<Int>? = null
        private set

    @SerializedName("areaId")
    @Expose
    var areaId: String? = null
        private set

    @SerializedName("available")
    @Expose
    var available: String? = null
        private set

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.areaId)
        dest.writeString(this.available)
    }

    override fun describeContents(): Int {
        return 0
    }

    private class AvailabilitySlotsCreator : Parcelable.Creator<AvailabilitySlots> {
        override fun createFromParcel(parcel: Parcel): AvailabilitySlots {
            return AvailabilitySlots(parcel)
        }

        override fun newArray(i: Int): Array<AvailabilitySlots?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvailabilitySlots> =
            AvailabilitySlotsCreator()
    }

    /**
     * Runs as the body of the Parcel constructor, so these reads must stay in step with
     * writeToParcel, with areaId read first.
     */
    init {
        this.areaId = `in`.readString()
        this.available = `in`.readString()
    }
}
