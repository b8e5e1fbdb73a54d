/*
 * Holds a list of barcode value strings with a numeric timeStamp, parsed by Gson and passed
 * through a Parcel; timeStamp has no accessor here but still travels in the parcel.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BarCodeInfo protected constructor(parcel: Parcel) : Parcelable {
    @SerializedName("timeStamp")
    @Expose
    private val timeStamp: Long

    @SerializedName("barCodeValues")
    @Expose
    val barCodeValues: List<String>?

    init {
        // The long must be read before the string list because writeToParcel writes it first; a
        // null list comes back null.
        timeStamp = parcel.readLong()
        barCodeValues = parcel.createStringArrayList()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timeStamp)
        dest.writeStringList(barCodeValues)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BarCodeInfo> {
        override fun createFromParcel(parcel: Parcel): BarCodeInfo {
            return BarCodeInfo(parcel)
        }

        override fun newArray(size: Int): Array<BarCodeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
