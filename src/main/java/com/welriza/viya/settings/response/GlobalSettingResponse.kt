/*
 * Holds the reply to a global-setting update: an optional numeric timestamp and a message. There
 * is no public constructor, so in this code instances come only from Gson in SettingsUseCase or
 * from the Parcel constructor. The Parcel constructor and writeToParcel must keep the same field
 * order.
 */
package com.welriza.viya.settings.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GlobalSettingResponse : Parcelable {
    @SerializedName("timestamp")
    @Expose
    private var timestamp: Int? = null

    @SerializedName("message")
    @Expose
    private var message: String? = null
    protected constructor(`in`: Parcel) {
        // A presence byte comes before the int because Parcel has no nullable int. A 0 means null
        // and no int follows, so the reads must match writeToParcel step for step.
        timestamp = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        message = `in`.readString()
    }

    /**
     * Example: timestamp 42 writes byte 1 then int 42, while null writes only byte 0; in both
     * cases the message string follows.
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
        val CREATOR: Parcelable.Creator<GlobalSettingResponse> =
            object : Parcelable.Creator<GlobalSettingResponse> {
                override fun createFromParcel(`in`: Parcel): GlobalSettingResponse {
                    return GlobalSettingResponse(`in`)
                }

                override fun newArray(size: Int): Array<GlobalSettingResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
