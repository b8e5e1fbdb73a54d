/*
 * Holds a cuisine's two numeric identifiers and its name, filled from JSON through Gson field
 * annotations and passed between components as a Parcelable. Only the name is readable outside the
 * class. The parcel order is cuisineOid, cuisineId, cuisineName, on both the writing and reading
 * side.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Cuisine: Parcelable {

    @Expose
    @SerializedName(value = "cuisineOid")
    private var cuisineOid: Int? = null

    @Expose
    @SerializedName(value = "cuisineId")
    private var cuisineId: Int? = null

    @Expose
    @SerializedName(value = "cuisineName")
    var cuisineName: String? = null
        private set

    protected constructor(parcel: Parcel) {
        cuisineOid = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        cuisineId = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        cuisineName = parcel.readString()
    }

    /**
     * Each id gets its own presence byte. For example, cuisineOid null and cuisineId 5 write byte
     * 0, then byte 1 and int 5, then the name. Dropping one byte here shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cuisineOid == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(cuisineOid!!)
        }
        if (cuisineId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(cuisineId!!)
        }
        dest.writeString(cuisineName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Cuisine> {
        override fun createFromParcel(parcel: Parcel): Cuisine {
            return Cuisine(parcel)
        }

        override fun newArray(size: Int): Array<Cuisine?> {
            return arrayOfNulls(size)
        }
    }
}
