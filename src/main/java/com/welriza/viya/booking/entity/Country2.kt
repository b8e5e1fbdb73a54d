/*
 * Country entry filled by Gson. Each getter consults PreferenceStore.getSession() on every read,
 * so the same object can return different values as the session changes. rawAccess is the only
 * switch that bypasses that check, and only writeToParcel sets it. The parcel constructor then
 * stores the read values through the default setters in the same id, name, countryCode order.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.helpers.AppUtils

// While the session flag is set, values are passed through AppUtils.encrypt on read.
class Country2() : Parcelable {
    @Transient
    private var rawAccess = false

    @SerializedName("countryCode")
    @Expose
    var countryCode: String? = null
        get() {
            val _country_code = field
            return if (!rawAccess && PreferenceStore.getSession().isEncrypted) AppUtils.encrypt(_country_code) else _country_code
        }

    @SerializedName("id")
    @Expose
    var id: String? = null
        get() {
            val _id = field
            return if (!rawAccess && PreferenceStore.getSession().isEncrypted) AppUtils.encrypt(_id) else _id
        }

    @SerializedName("name")
    @Expose
    var name: String? = null
        get() {
            val _name = field
            return if (!rawAccess && PreferenceStore.getSession().isEncrypted) AppUtils.encrypt(_name) else _name
        }

    /**
     * The default setters store each read value unchanged, so the fields end up exactly as they
     * were written.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        countryCode = parcel.readString()
    }

    /**
     * The writes take the stored fields, not AppUtils.encrypt results, so the parcel holds
     * the same values the constructor stores back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        rawAccess = true
        try {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(countryCode)
        } finally {
            // finally resets the flag even if a write throws, so later getter calls go back to the
            // session check.
            rawAccess = false
        }
    }

    override fun describeContents() = 0

    class CountryCreator : Parcelable.Creator<Country2> {
        override fun createFromParcel(parcel: Parcel) = Country2(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Country2>(size)
    }

    companion object {
        @JvmField
        val CREATOR: CountryCreator = CountryCreator()
    }
}
