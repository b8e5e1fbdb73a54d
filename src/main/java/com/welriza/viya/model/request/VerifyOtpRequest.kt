/*
 * Holds an OTP and a mobile number for Gson serialization and Parcel transfer. The public
 * constructor leaves both fields null, and no setter is declared, so within this class only the
 * Parcel constructor assigns them.
 */
package com.welriza.viya.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VerifyOtpRequest : Parcelable {

    @Expose
    @SerializedName("otp")
    private var otp: String? = null

    @Expose
    @SerializedName("mobileNumber")
    private var mobileNumber: String? = null

    constructor()

    /**
     * Reads otp and then mobileNumber, matching the order writeToParcel writes them.
     */
    protected constructor(parcel: Parcel) {
        otp = parcel.readString()
        mobileNumber = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(otp)
        dest.writeString(mobileNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to recreate the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VerifyOtpRequest> {
        override fun createFromParcel(parcel: Parcel): VerifyOtpRequest {
            return VerifyOtpRequest(parcel)
        }

        override fun newArray(size: Int): Array<VerifyOtpRequest?> {
            return arrayOfNulls(size)
        }
    }
}
