/*
 * Carries a PIN, a reference id and a device token as a Gson request body that is also Parcelable.
 * setPin and setReferenceId store AppUtils.decrypt of their input, while setDeviceToken stores its
 * argument unchanged. The no-arg constructor leaves all three fields null until the setters run.
 */
package com.welriza.viya.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class DevicePinRequest : Parcelable {
    @Expose
    @SerializedName("pin")
    private var pin: String? = null

    @Expose
    @SerializedName("referenceId")
    private var referenceId: String? = null

    @Expose
    @SerializedName("deviceToken")
    private var deviceToken: String? = null

    constructor()

    fun setDeviceToken(deviceToken: String?) {
        this.deviceToken = deviceToken
    }

    fun setPin(pin: String?) {
        this.pin = AppUtils.decrypt(pin)
    }

    fun setReferenceId(referenceId: String?) {
        this.referenceId = AppUtils.decrypt(referenceId)
    }

    /**
     * The write order must match the read order in the Parcel constructor below; reordering only
     * one side would swap pin and referenceId on the receiving end.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pin)
        dest.writeString(referenceId)
        dest.writeString(deviceToken)
    }

    /**
     * Same order as writeToParcel: pin, referenceId, deviceToken. Values are assigned as
     * written, without applying decrypt again.
     */
    protected constructor(parcel: Parcel) {
        pin = parcel.readString()
        referenceId = parcel.readString()
        deviceToken = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild instances when they are unparcelled.
     */
    companion object CREATOR : Parcelable.Creator<DevicePinRequest> {
        override fun createFromParcel(parcel: Parcel): DevicePinRequest {
            return DevicePinRequest(parcel)
        }

        override fun newArray(size: Int): Array<DevicePinRequest?> {
            return arrayOfNulls(size)
        }
    }
}
