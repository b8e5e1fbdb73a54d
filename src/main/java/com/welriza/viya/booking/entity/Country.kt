package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

/**
 * The countryId getter always applies AppUtils.encrypt, with no session check. countryName is
 * returned as stored.
 */
class Country protected constructor(parcel: Parcel) : Parcelable {
    @Expose
    @SerializedName("countryId")
    var countryId: String? = null
        private set
        get() = AppUtils.encrypt(field)


    @Expose
    @SerializedName("countryName")
    var countryName: String? = null
        private set

    init {
        // Read order is countryId then countryName, matching writeToParcel.
        countryId = parcel.readString()
        countryName = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written through the getter, so the parcel holds the AppUtils.encrypt output for
        // countryId.
        dest.writeString(countryId)
        dest.writeString(countryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class CountryCreator : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CountryCreator()
    }
}
