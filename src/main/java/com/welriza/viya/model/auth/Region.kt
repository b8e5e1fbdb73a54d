/*
 * Holds a region string that passes through AppUtils.decrypt on each assignment in code and
 * through AppUtils.encrypt on each read; Gson reads and writes the backing field directly and
 * skips both.
 */
package com.welriza.viya.model.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class Region() :Parcelable{

    @SerializedName("region")
    @Expose
    var region: String? = null
        set(value) {
            field = AppUtils.decrypt(value)
        }
        get() {
            return AppUtils.encrypt(field)
        }

    constructor(parcel: Parcel) : this() {
        region = parcel.readString()
    }

    /**
     * Writes the getter's output, so the parcel holds the result of AppUtils.encrypt, and the
     * constructor's assignment passes it back through AppUtils.decrypt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(region)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Region> {
        override fun createFromParcel(parcel: Parcel): Region {
            return Region(parcel)
        }

        override fun newArray(size: Int): Array<Region?> {
            return arrayOfNulls(size)
        }
    }
}
