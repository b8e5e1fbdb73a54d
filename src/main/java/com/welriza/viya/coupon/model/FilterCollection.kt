/*
 * Holds filter categories from JSON and parcels them as one typed list, which is read back through
 * FilterCategory's CREATOR.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterCollection() : Parcelable {

    @SerializedName("filterList")
    @Expose
    var filterList: List<FilterCategory>? = mutableListOf()

    constructor(parcel: Parcel) : this() {
        filterList = parcel.createTypedArrayList(FilterCategory)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(filterList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterCollection> {
        override fun createFromParcel(parcel: Parcel): FilterCollection {
            return FilterCollection(parcel)
        }

        override fun newArray(size: Int): Array<FilterCollection?> {
            return arrayOfNulls(size)
        }
    }

}
