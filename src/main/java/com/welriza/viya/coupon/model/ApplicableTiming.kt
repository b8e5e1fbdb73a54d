/*
 * Carries one pair of opening and closing time strings, filled by Gson under the "openTime" and
 * "closeTime" keys and rebuilt from a Parcel through CREATOR when Outlet unparcels its
 * applicableTiming list.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApplicableTiming protected constructor(parcel: Parcel) : Parcelable {
    @SerializedName("openTime")
    @Expose
    val openTime: String?

    @SerializedName("closeTime")
    @Expose
    val closeTime: String?

    init {
        // Reads in the same order writeToParcel writes, so swapping either pair swaps the two
        // times without any error.
        openTime = parcel.readString()
        closeTime = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(openTime)
        parcel.writeString(closeTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplicableTiming> {
        override fun createFromParcel(parcel: Parcel): ApplicableTiming {
            return ApplicableTiming(parcel)
        }

        override fun newArray(size: Int): Array<ApplicableTiming?> {
            return arrayOfNulls(size)
        }
    }
}
