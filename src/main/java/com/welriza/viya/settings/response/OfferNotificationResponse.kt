/*
 * Carries the server's reply to an offer-notification update in the same shape as the
 * global-setting reply: an optional timestamp and a message. Gson fills it in SettingsUseCase.
 * Parcelling depends on the constructor below reading fields in exactly the order writeToParcel
 * writes them.
 */
package com.welriza.viya.settings.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OfferNotificationResponse : Parcelable {
    @SerializedName("timestamp")
    @Expose
    private var timestamp: Int? = null

    @SerializedName("message")
    @Expose
    private var message: String? = null
    protected constructor(`in`: Parcel) {
        // The byte tells whether an int follows; reading an int after a 0 flag would consume the
        // message's bytes instead.
        timestamp = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        message = `in`.readString()
    }

    /**
     * For a present timestamp it writes flag 1 and the value, and for null it writes flag 0 alone,
     * then the message in both cases.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (timestamp == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(timestamp!!)
        }
        dest.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferNotificationResponse> =
            object : Parcelable.Creator<OfferNotificationResponse> {
                override fun createFromParcel(`in`: Parcel): OfferNotificationResponse {
                    return OfferNotificationResponse(`in`)
                }

                override fun newArray(size: Int): Array<OfferNotificationResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
