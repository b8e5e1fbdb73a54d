/*
 * Pairs a mobile number with a country code for Gson serialization and Parcel transfer. Only the
 * mobile number goes through AppUtils.decrypt, via the private setter that the public constructor
 * calls; the country code is stored as passed. No public setter exists, so the values are fixed
 * once the object is constructed.
 */
package com.welriza.viya.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class MobileNumberRequest : Parcelable {
    @Expose
    @SerializedName("mobileNumber")
    private var mobileNumber: String? = null

    @Expose
    @SerializedName("countryCode")
    private var countryCode: String? = null

    constructor(mobileNumber: String?, countryCode: String?) {
        this.countryCode = countryCode
        setMobileNumber(mobileNumber)
    }

    private fun setMobileNumber(mobileNumber: String?) {
        this.mobileNumber = AppUtils.decrypt(mobileNumber)
    }

    /**
     * countryCode is written before mobileNumber, the reverse of the declaration order, and the
     * Parcel constructor reads them in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(countryCode)
        dest.writeString(mobileNumber)
    }

    /**
     * Stores the parcelled number as read, so it does not go through decrypt a second time.
     */
    protected constructor(parcel: Parcel) {
        countryCode = parcel.readString()
        mobileNumber = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MobileNumberRequest> {
        override fun createFromParcel(parcel: Parcel): MobileNumberRequest {
            return MobileNumberRequest(parcel)
        }

        override fun newArray(size: Int): Array<MobileNumberRequest?> {
            return arrayOfNulls(size)
        }
    }
}
