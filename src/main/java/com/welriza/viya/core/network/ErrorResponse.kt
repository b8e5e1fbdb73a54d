/*
 * Wraps a whole error body from Gson, made Parcelable so components can pass it around. The body
 * holds a message, an error type, a timestamp and a list of ErrorDetail items. The Parcel
 * constructor reads back exactly what writeToParcel wrote. A leading flag byte marks whether the
 * nullable timestamp is present.
 */
package com.welriza.viya.core.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorResponse : Parcelable {
    @SerializedName("errorDetails")
    @Expose
    val errorDetails: List<ErrorDetail>?

    @SerializedName("timestamp")
    @Expose
    private val timestamp: Long?
    @SerializedName("message")
    @Expose
    val message: String?

    @SerializedName("errorType")
    @Expose
    private val errorType: String?

    protected constructor(`in`: Parcel) {
        // Flag 0 means no timestamp was written, so no long follows. Flag 1 means the next eight
        // bytes are the timestamp.
        if (`in`.readByte().toInt() == 0) {
            timestamp = null
        } else {
            timestamp = `in`.readLong()
        }
        message = `in`.readString()
        errorType = `in`.readString()
        // Rebuilds each item through ErrorDetail's companion CREATOR. A null list written by
        // writeTypedList comes back as null.
        errorDetails = `in`.createTypedArrayList(ErrorDetail)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must mirror the constructor: flag byte, optional long, message, errorType, errorDetails.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (timestamp == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeLong(timestamp)
        }
        dest.writeString(message)
        dest.writeString(errorType)
        dest.writeTypedList(errorDetails)
    }

    companion object CREATOR : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            return ErrorResponse(parcel)
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }

}
