/*
 * Wraps the dine filter values that the JSON returns under one key and parcels them as a single
 * typed list.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DineFilterResponse() : Parcelable {

    @SerializedName("dineFilterList")
    @Expose
    var dineFilterList: List<FilterValue>? = null
        private set

    /**
     * FilterValue's CREATOR rebuilds each element; a list written as null reads back as null, and
     * an empty one reads back as an empty list.
     */
    constructor(parcel: Parcel) : this() {
        dineFilterList = parcel.createTypedArrayList(FilterValue)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(dineFilterList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DineFilterResponse> {
        override fun createFromParcel(parcel: Parcel): DineFilterResponse {
            return DineFilterResponse(parcel)
        }

        override fun newArray(size: Int): Array<DineFilterResponse?> {
            return arrayOfNulls(size)
        }
    }
}
