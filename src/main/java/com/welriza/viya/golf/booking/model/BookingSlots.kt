/*
 * Bundles a list of GolfBookingRequest slots with an old booking id. The id goes through
 * AppUtils.encrypt whenever Kotlin code assigns it.
 */
package com.welriza.viya.golf.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils
import java.util.ArrayList

class BookingSlots() : Parcelable {

    @SerializedName("oldBookingId")
    @Expose
    var oldBookingId: String? = null
    set(value) {
        // Runs only on property assignment. Gson sets the backing field by reflection, so an id
        // read from JSON is stored as received and not passed through encrypt.
        field = AppUtils.encrypt(value)
    }

    @SerializedName("slots")
    @Expose
    var slots: ArrayList<GolfBookingRequest>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    constructor(parcel: Parcel) : this() {

    }

    companion object {
        @JvmField
        val CREATOR = BookingSlotsCreator()
    }

    class BookingSlotsCreator : Parcelable.Creator<BookingSlots> {
        override fun createFromParcel(parcel: Parcel): BookingSlots {
            return BookingSlots(parcel)
        }

        override fun newArray(size: Int): Array<BookingSlots?> {
            return arrayOfNulls(size)
        }
    }

}
