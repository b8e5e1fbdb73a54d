/*
 * Login reply model that Gson fills from JSON, including the token fields and a list of user
 * profiles, and that can be passed between components as a Parcelable. It has no timestamp, so its
 * parcel layout starts directly with the access token. writeToParcel and the init block must walk
 * the same nine values in the same order, because a mismatch shifts every later read.
 */
package com.welriza.viya.net.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.booking.entity.UserProfile

class LoginResponse protected constructor(parcel: Parcel) : Parcelable {

    @Expose
    @SerializedName("profileDetails")
    private var profiles: ArrayList<UserProfile>? = null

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
    @SerializedName("status")
    private var status: String? = null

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
        accessToken = parcel.readString()
        tokenType = parcel.readString()
        refreshToken = parcel.readString()
        // Compares the presence byte as a Byte rather than converting it to Int as the other
        // models do, with the same outcome: 0 means a null expiry, and otherwise the int follows.
        expiresIn = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        scope = parcel.readString()
        status = parcel.readString()
        message = parcel.readString()
        count = parcel.readInt()
        // Any nonzero byte is read as true; writeToParcel only writes 1 or 0.
        isCustomerStatus = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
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
        dest.writeString(status)
        dest.writeString(message)
        dest.writeInt(count)
        dest.writeByte((if (isCustomerStatus) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    class LoginResponseCreator : Parcelable.Creator<LoginResponse> {
        override fun createFromParcel(parcel: Parcel): LoginResponse {
            return LoginResponse(parcel)
        }

        override fun newArray(size: Int): Array<LoginResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = LoginResponseCreator()
    }

}
