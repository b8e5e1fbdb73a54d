package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

/**
 * The countryId getter applies AppUtils.encrypt, with no session check, except while the class
 * writes itself to a parcel. countryName is returned as stored.
 */
class Country protected constructor(parcel: Parcel) : Parcelable {
    @Transient
    private var rawForParcel = false

    @Expose
    @SerializedName("countryId")
    var countryId: String? = null
        private set
        get() = if (rawForParcel) field else AppUtils.encrypt(field)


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
        // Written through the getter in raw mode, so the parcel holds the stored countryId.
        rawForParcel = true
        val rawId = countryId
        rawForParcel = false
        dest.writeString(rawId)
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
