/*
 * Holds a country's id, name and code, which Gson or a parcel fills. While the session's
 * encryption flag is on, each getter returns AppUtils.encrypt of the stored value; otherwise it
 * returns the stored value. The rawRead flag switches this off for the span of writeToParcel. The
 * Parcel constructor assigns through the plain setters, so an unparcelled copy holds the same
 * stored values and encrypts them on read just as the original did.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.helpers.AppUtils

class CountryItem() : Parcelable {
    @Transient
    private var rawRead = false

    @Expose
    @SerializedName("id")
    var id: String? = null
        get() = if (!rawRead && PreferenceStore.getSession().isEncryptionEnabled()) {
            AppUtils.encrypt(field)
        } else field

    @Expose
    @SerializedName("name")
    var name: String? = null
        get() = if (!rawRead && PreferenceStore.getSession().isEncryptionEnabled()) {
            AppUtils.encrypt(field)
        } else field

    @Expose
    @SerializedName("countryCode")
    var countryCode: String? = null
        get() = if (!rawRead && PreferenceStore.getSession().isEncryptionEnabled()) {
            AppUtils.encrypt(field)
        } else field


    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        // The read order id, name, countryCode must match the write order in writeToParcel;
        // otherwise values land in the wrong fields without any error.
        countryCode = parcel.readString()
    }


    /**
     * Writes bypass the getters' encryption, so the parcel holds the stored values as they are.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        rawRead = true
        try {
            parcel.writeString(id)
            parcel.writeString(name)
            parcel.writeString(countryCode)
        } finally {
            // Resetting in finally keeps later getter calls encrypting even if a write throws.
            rawRead = false
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class CountryItemCreator : Parcelable.Creator<CountryItem?> {
        override fun createFromParcel(parcel: Parcel): CountryItem? {
            return CountryItem(parcel)
        }

        override fun newArray(size: Int): Array<CountryItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CountryItemCreator()
    }
}
