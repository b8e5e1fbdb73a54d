/*
 * Token reply carrying the access and refresh tokens, a message, a timestamp and a status. Gson
 * can fill it, and so can the anonymous CREATOR through the init block. writeToParcel and init
 * must handle the five values in the same order: three strings, the flagged timestamp, then
 * status.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TokenResponse protected constructor(parcel: Parcel) : Parcelable {
    @SerializedName("accesstoken")
    @Expose
    val accesstoken: String?

    @SerializedName("message")
    @Expose
    val message: String?

    @SerializedName("refreshToken")
    @Expose
    val refreshToken: String?

    @SerializedName("timestamp")
    @Expose
    private val timestamp: Int?

    @SerializedName("status")
    @Expose
    private val status: String?

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accesstoken)
        dest.writeString(message)
        dest.writeString(refreshToken)
        // A null timestamp writes only the byte 0. A value such as 42 writes 1 and then the int
        // 42.
        if (timestamp == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(timestamp)
        }
        dest.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenResponse> = object : Parcelable.Creator<TokenResponse> {
            // The parameter name is backtick-quoted because in is a Kotlin keyword.
            override fun createFromParcel(`in`: Parcel): TokenResponse {
                return TokenResponse(`in`)
            }

            override fun newArray(size: Int): Array<TokenResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    init {
        accesstoken = parcel.readString()
        message = parcel.readString()
        refreshToken = parcel.readString()
        // The flag byte is checked before any int is read, which keeps the read position in step
        // with the writer when no int was written.
        timestamp = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        status = parcel.readString()
    }
}
