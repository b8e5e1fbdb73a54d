/*
 * Holds the values for a PIN change call for Gson serialization and Parcel transfer: the new PIN,
 * its confirmation, the old PIN, a reference id and a device token. Every setter except
 * setDeviceToken passes its argument through AppUtils.decrypt before storing it, so the object
 * keeps the transformed values and parcelling copies them as they are. The no-arg constructor
 * leaves all five fields null, and any field the caller never sets stays null.
 */
package com.welriza.viya.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class ChangePinRequest : Parcelable {
    @Expose
    @SerializedName("pin")
    private var pin: String? = null

    @Expose
    @SerializedName("confirmPin")
    private var confirmPin: String? = null

    @Expose
    @SerializedName("oldPin")
    private var oldPin: String? = null

    @Expose
    @SerializedName("referenceId")
    private var referenceId: String? = null

    @Expose
    @SerializedName("deviceToken")
    private var deviceToken: String? = null

    constructor()

    /**
     * Reads in the same order writeToParcel writes: pin, confirmPin, oldPin, referenceId,
     * deviceToken. The parcelled values are stored as given, since they were already decrypted
     * when first set.
     */
    protected constructor(parcel: Parcel) {
        pin = parcel.readString()
        confirmPin = parcel.readString()
        oldPin = parcel.readString()
        referenceId = parcel.readString()
        deviceToken = parcel.readString()
    }

    fun setConfirmPin(confirmPin: String?)
    {
        this.confirmPin = AppUtils.decrypt(confirmPin)
    }

    fun setDeviceToken(deviceToken: String?)
    {
        // Stored unchanged, unlike the four other fields, which go through decrypt.
        this.deviceToken = deviceToken
    }

    fun setOldPin(oldPin: String?) {
        this.oldPin = AppUtils.decrypt(oldPin)
    }

    fun setPin(pin: String?)
    {
        this.pin = AppUtils.decrypt(pin)
    }

    fun setReferenceId(referenceId: String?)
    {
        this.referenceId = AppUtils.decrypt(referenceId)
    }


    /**
     * Any new field must be written at the same position here as it is read in the Parcel
     * constructor, or every later value shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pin)
        parcel.writeString(confirmPin)
        parcel.writeString(oldPin)
        parcel.writeString(referenceId)
        parcel.writeString(deviceToken)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this static CREATOR to recreate the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ChangePinRequest> {
        override fun createFromParcel(parcel: Parcel): ChangePinRequest {
            return ChangePinRequest(parcel)
        }

        override fun newArray(size: Int): Array<ChangePinRequest?> {
            return arrayOfNulls(size)
        }
    }
}
