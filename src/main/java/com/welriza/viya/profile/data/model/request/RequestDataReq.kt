/*
 * Carries one requestData string for a Gson-mapped request; setRequestData stores AppUtils.decrypt
 * of its argument, and there is no getter. As a Parcelable it keeps only presence.
 * createFromParcel returns a new RequestDataReq with requestData null when the marker is non-zero,
 * or null when it is 0.
 */
package com.welriza.viya.profile.data.model.request

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class RequestDataReq : Parcelable {

    @Expose
    @SerializedName("requestData")
    private var requestData: String? = null

    fun setRequestData(requestData: String?) {
        this.requestData = AppUtils.decrypt(requestData)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a presence marker is written; the field is not parcelled.
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<RequestDataReq?> = object : Creator<RequestDataReq?> {
            // A non-zero marker gives an instance on which setRequestData has not yet been called.
            override fun createFromParcel(parcel: Parcel): RequestDataReq? {
                return if (parcel.readInt() != 0) RequestDataReq() else null
            }

            override fun newArray(i: Int): Array<RequestDataReq?> {
                return arrayOfNulls(i)
            }
        }
    }
}
