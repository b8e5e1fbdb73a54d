/*
 * Carries the OTP verification request, with otp, contactType and emailId serialized by Gson under
 * the shown keys, and can travel between Android components as a Parcelable. The otp field is
 * private and is set only through setOtp, which stores what AppUtils.decrypt returns for the
 * value.
 */
package com.welriza.viya.profile.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class OtpRequest() : Parcelable {
    @SerializedName("otp")
    @Expose
    private var otp: String? = null

    fun setOtp(value: String?) {
        otp = AppUtils.decrypt(value)
    }

    @SerializedName("contactType")
    @Expose
    var contactType: String? = null

    @SerializedName("emailId")
    @Expose
    var emailId: String? = null

    /**
     * Reads in the same order writeToParcel writes (otp, contactType, emailId); otp is assigned to
     * the field directly, so a restored value does not pass through setOtp again.
     */
    protected constructor(parcel: Parcel) : this() {
        otp = parcel.readString()
        contactType = parcel.readString()
        emailId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(otp)
        parcel.writeString(contactType)
        parcel.writeString(emailId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtpRequest> {
        override fun createFromParcel(parcel: Parcel): OtpRequest {
            return OtpRequest(parcel)
        }

        override fun newArray(size: Int): Array<OtpRequest?> {
            return arrayOfNulls(size)
        }
    }


}
