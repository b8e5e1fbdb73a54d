/*
 * Describes one filter choice with an id, a name, a type and an API URL, mapped from JSON and
 * parcelled field by field. The Parcel constructor must read the four values in the order
 * writeToParcel writes them, with the nullable id first.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterOption() : Parcelable {

    @SerializedName("filterOid")
    @Expose
    private var filterOid: Int? = null

    @SerializedName("filterName")
    @Expose
    var filterName: String? = null
        private set

    @SerializedName("filterType")
    @Expose
    private var filterType: String? = null

    @SerializedName("apiUrl")
    @Expose
    var apiUrl: String? = null
        private set

    constructor(parcel: Parcel) : this() {
        // writeValue stores a type tag before the number, so a null id comes back null; as? Int
        // turns a value of any other type into null instead of throwing.
        filterOid = parcel.readValue(Int::class.java.classLoader) as? Int
        filterName = parcel.readString()
        filterType = parcel.readString()
        apiUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(filterOid)
        parcel.writeString(filterName)
        parcel.writeString(filterType)
        parcel.writeString(apiUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterOption> {
        override fun createFromParcel(parcel: Parcel): FilterOption {
            return FilterOption(parcel)
        }

        override fun newArray(size: Int): Array<FilterOption?> {
            return arrayOfNulls(size)
        }
    }

}
