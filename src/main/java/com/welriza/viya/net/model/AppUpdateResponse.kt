/*
 * Holds an app-update reply that Gson maps from JSON by the serialized names, and lets it pass
 * between Android components as a Parcelable; callers can read only versionAvailablity and
 * otaLink. A Parcel carries no field names, so writeToParcel and the parcel constructor must
 * handle the five values in the same order. The nullable timestamp travels behind a presence byte.
 * The nested creator, exposed as the static CREATOR field, is what the platform calls to rebuild
 * instances.
 */
package com.welriza.viya.net.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppUpdateResponse protected constructor(parcel: Parcel) :
    Parcelable {

    @Expose
    @SerializedName("timestamp")
    private var timestamp: Int? = null

    @Expose
    @SerializedName("marketPlace")
    private var marketPlace: String? = null

    @Expose
    @SerializedName("status")
    private var status: String? = null

    @Expose
    @SerializedName("versionAvailablity")
    var versionAvailablity: String? = null
        private set

    @Expose
    @SerializedName("otaLink")
    var otaLink: String? = null
        private set

    init {
        // A 0 byte means timestamp was null and no int follows. Any other byte means the int comes
        // next, matching the way writeToParcel writes it.
        timestamp = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        marketPlace = parcel.readString()
        status = parcel.readString()
        versionAvailablity = parcel.readString()
        otaLink = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (timestamp == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(timestamp!!)
        }
        dest.writeString(marketPlace)
        dest.writeString(status)
        dest.writeString(versionAvailablity)
        dest.writeString(otaLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    class AppUpdateResponseCreator : Parcelable.Creator<AppUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): AppUpdateResponse {
            return AppUpdateResponse(parcel)
        }

        override fun newArray(size: Int): Array<AppUpdateResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = AppUpdateResponseCreator()
    }

}
