/*
 * Wraps Gson-mapped lists of countries and nationalities. Only the countries list goes into the
 * parcel, as a typed list that Country.CREATOR rebuilds on read, so nationality is null after
 * unparcelling.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegionInfo protected constructor(parcel: Parcel) : Parcelable {
    @Expose
    @SerializedName("countries")
    var countries: List<Country>? = null
        private set

    @Expose
    @SerializedName("nationality")
    var nationality: List<Nationality>? = null
        private set

    init {
        // This must read with the creator of the same type that writeTypedList wrote; a null list
        // written there reads back as null.
        countries = parcel.createTypedArrayList(Country.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(countries)
    }

    override fun describeContents(): Int {
        return 0
    }

    class RegionInfoCreator : Parcelable.Creator<RegionInfo?> {
        override fun createFromParcel(parcel: Parcel): RegionInfo? {
            return RegionInfo(parcel)
        }

        override fun newArray(size: Int): Array<RegionInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = RegionInfoCreator()
    }
}
