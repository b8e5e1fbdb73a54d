package com.welriza.viya.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

/**
 * The public constructor sets both fields through the private setters, which store AppUtils.decrypt of the input.
 */
class OtpReferenceRequest : Parcelable {
    @Expose
    @SerializedName("otp")
    private var otp: String? = null

    @Expose
    @SerializedName("referenceId")
    private var referenceId: String? = null


    constructor(otp: String?, referenceId: String?) {
        setOtp(otp)
        setReferenceId(referenceId)
    }

    private fun setOtp(otp: String?) {
        this.otp = AppUtils.decrypt(otp)
    }

    private fun setReferenceId(referenceId: String?) {
        this.referenceId = AppUtils.decrypt(referenceId)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(otp)
        dest.writeString(referenceId)
    }

    /**
     * Reads otp, then referenceId, matching writeToParcel. The values are already decrypted,
     * so they are stored as read.
     */
    protected constructor(parcel: Parcel) {
        otp = parcel.readString()
        referenceId = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtpReferenceRequest> {
        override fun createFromParcel(parcel: Parcel): OtpReferenceRequest {
            return OtpReferenceRequest(parcel)
        }

        override fun newArray(size: Int): Array<OtpReferenceRequest?> {
            return arrayOfNulls(size)
        }
    }
}
