/*
 * Pairs a category name with its list of item strings, filled from JSON by Gson or read from a
 * Parcel in the order writeToParcel writes them.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterCategory() : Parcelable {

    @SerializedName("name")
    @Expose
    var name: String? = null

    @SerializedName("filterItem")
    @Expose
    var filterItem: List<String>? = null

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        // The name is read first, then the string list; writeStringList writes a length of -1 for
        // a null list, so a null list comes back null here.
        filterItem = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeStringList(filterItem)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterCategory> {
        override fun createFromParcel(parcel: Parcel): FilterCategory {
            return FilterCategory(parcel)
        }

        override fun newArray(size: Int): Array<FilterCategory?> {
            return arrayOfNulls(size)
        }
    }

}
