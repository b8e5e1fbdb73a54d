/*
 * Notification-count reply model that Gson reads from JSON and that is passed between components
 * as a Parcelable; callers can read only message and notificationCount. writeToParcel and the init
 * block handle timestamp, message, status and notificationCount in that order and must stay in
 * step.
 */
package com.welriza.viya.net.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NotificationResponse protected constructor(parcel: Parcel) :
    Parcelable {

    @Expose
    @SerializedName("timestamp")
    private var timestamp: Int? = null

    @Expose
    @SerializedName("message")
    var message: String? = null
        private set

    @Expose
    @SerializedName("status")
    private var status: String? = null

    @Expose
    @SerializedName("notificationCount")
    var notificationCount: Int = 0
        private set


    init {
        // A 0 byte marks a null timestamp with no int after it; a 1 byte is followed by the value.
        timestamp = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        message = parcel.readString()
        status = parcel.readString()
        // Read as a bare int with no presence byte, so it is never null and defaults to 0.
        notificationCount = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (timestamp == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(timestamp!!)
        }
        dest.writeString(message)
        dest.writeString(status)
        dest.writeInt(notificationCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class NotificationResponseCreator : Parcelable.Creator<NotificationResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationResponse {
            return NotificationResponse(parcel)
        }

        override fun newArray(size: Int): Array<NotificationResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = NotificationResponseCreator()
    }

}
