/*
 * Carries one device token string, which Gson maps from the deviceToken key and which can be
 * passed between Android components as a Parcelable.
 */
package com.welriza.viya.model.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class DeviceToken() : Parcelable {

    @SerializedName("deviceToken")
    @Expose

    var deviceToken: String? = null

    /**
     * Reads back the single string that writeToParcel wrote; if fields are added, both methods
     * must keep the same order.
     */
    protected constructor(parcel: Parcel) : this() {
        deviceToken = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceToken> {
        override fun createFromParcel(parcel: Parcel): DeviceToken {
            return DeviceToken(parcel)
        }

        override fun newArray(size: Int): Array<DeviceToken?> {
            return arrayOfNulls(size)
        }
    }
}
