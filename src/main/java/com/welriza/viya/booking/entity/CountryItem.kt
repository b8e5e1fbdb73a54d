package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.helpers.AppUtils

/**
 * Each getter passes the stored value through AppUtils.encrypt while session encryption is
 * enabled. The check runs on every read, so the same field can return different values after the
 * setting changes.
 */
class CountryItem() : Parcelable {
    @Expose
    @SerializedName("id")
    var id: String? = null
        get() = if (PreferenceStore.getSession().isEncryptionEnabled()) {
            AppUtils.encrypt(field)
        } else field

    @Expose
    @SerializedName("name")
    var name: String? = null
        get() = if (PreferenceStore.getSession().isEncryptionEnabled()) {
            AppUtils.encrypt(field)
        } else field

    @Expose
    @SerializedName("countryCode")
    var countryCode: String? = null
        get() = if (PreferenceStore.getSession().isEncryptionEnabled()) {
            AppUtils.encrypt(field)
        } else field


    /**
     * Read order is id, name, countryCode, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        countryCode = parcel.readString()
    }


    /**
     * Writes go through the getters, so the parcel holds the AppUtils.encrypt output whenever
     * encryption is on at write time.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(countryCode)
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
