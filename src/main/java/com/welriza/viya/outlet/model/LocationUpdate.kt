/*
 * Holds a position report with current coordinates, previous coordinates and a timestamp, all as
 * strings. The five strings are parceled in the fixed order latitude, longitude, timestamp, old
 * latitude, old longitude, and the Parcel constructor reads them back in that same order. A new
 * field must go in at the same position on both sides.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LocationUpdate : Parcelable {

    @Expose
    @SerializedName("latitude")
    var latitude: String? = null

    @Expose
    @SerializedName("longitude")
    var longitude: String? = null

    @Expose
    @SerializedName("timestamp")
    var timestamp: String? = null

    @Expose
    @SerializedName("oldLatitude")
    private var oldLatitude: String? = null

    @Expose
    @SerializedName("oldLongitude")
    private var oldLongitude: String? = null

    constructor()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so unset values round-trip as null without a flag byte.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(timestamp)
        out.writeString(oldLatitude)
        out.writeString(oldLongitude)
    }

    protected constructor(inParcel: Parcel) {
        latitude = inParcel.readString()
        longitude = inParcel.readString()
        timestamp = inParcel.readString()
        oldLatitude = inParcel.readString()
        oldLongitude = inParcel.readString()
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it as the static factory for this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<LocationUpdate> {
        override fun createFromParcel(inParcel: Parcel): LocationUpdate {
            return LocationUpdate(inParcel)
        }

        override fun newArray(size: Int): Array<LocationUpdate?> {
            return arrayOfNulls(size)
        }
    }


}
