/*
 * Wraps the JSON filter list and parcels it as one typed list of FilterOption items, with no other
 * fields before or after it in the stream.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterResponse() : Parcelable {

    @SerializedName("filterList")
    @Expose
    var filterList: List<FilterOption>? = null
        private set

    constructor(parcel: Parcel) : this() {
        // FilterOption's CREATOR builds each element; a null list written by writeTypedList reads
        // back as null, and an empty list reads back as empty.
        filterList = parcel.createTypedArrayList(FilterOption)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(filterList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterResponse> {
        override fun createFromParcel(parcel: Parcel): FilterResponse {
            return FilterResponse(parcel)
        }

        override fun newArray(size: Int): Array<FilterResponse?> {
            return arrayOfNulls(size)
        }
    }

}
