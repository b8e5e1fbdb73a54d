/*
 * Carries a token reply (access, refresh and token type, expiry, scope, message, count and a
 * customer flag) from JSON into the app and across Parcels. Every public property has a private
 * setter, so outside Gson and the parcel constructor the instance is read-only. The init block
 * reads ten values in exactly the order writeToParcel writes them. Adding a field means inserting
 * it at the same position in both, or every later read shifts.
 */
package com.welriza.viya.net.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AuthTokenResponse protected constructor(parcel: Parcel) :
    Parcelable {

    @Expose
    @SerializedName("timestamp")
    private var timestamp: Int? = null

    @Expose
    @SerializedName("status")
    private var status: String? = null

    @Expose
    @SerializedName("access_token")
    var accessToken: String? = null
        private set

    @Expose
    @SerializedName("token_type")
    var tokenType: String? = null
        private set

    @Expose
    @SerializedName("refresh_token")
    var refreshToken: String? = null
        private set

    @Expose
    @SerializedName("expires_in")
    private var expiresIn: Int? = null

    @Expose
    @SerializedName("scope")
    private var scope: String? = null

    @Expose
    @SerializedName("message")
    var message: String? = null
        private set

    @Expose
    @SerializedName("count")
    var count: Int = 0
        private set

    @SerializedName("customerStatus")
    var isCustomerStatus: Boolean = false
        private set


    init {
        // Nullable ints use a presence byte. A null timestamp is written as byte 0 alone, while
        // 300 is written as byte 1 followed by 300, so the reader must check the byte before
        // calling readInt.
        timestamp = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        status = parcel.readString()
        accessToken = parcel.readString()
        tokenType = parcel.readString()
        refreshToken = parcel.readString()
        expiresIn = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        scope = parcel.readString()
        message = parcel.readString()
        // count is non-nullable and written as a bare int, so it has no presence byte before it.
        count = parcel.readInt()
        // Any nonzero byte reads back as true; writeToParcel only ever writes 1 or 0.
        isCustomerStatus = parcel.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (timestamp == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(timestamp!!)
        }
        dest.writeString(status)
        dest.writeString(accessToken)
        dest.writeString(tokenType)
        dest.writeString(refreshToken)
        if (expiresIn == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(expiresIn!!)
        }
        dest.writeString(scope)
        dest.writeString(message)
        dest.writeInt(count)
        dest.writeByte((if (isCustomerStatus) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    class AuthTokenResponseCreator : Parcelable.Creator<AuthTokenResponse> {
        override fun createFromParcel(parcel: Parcel): AuthTokenResponse {
            return AuthTokenResponse(parcel)
        }

        override fun newArray(size: Int): Array<AuthTokenResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = AuthTokenResponseCreator()
    }
}
