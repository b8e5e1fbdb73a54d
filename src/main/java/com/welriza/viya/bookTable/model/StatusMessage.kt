/*
 * Holds a timestamp and message pair read from JSON by Gson and makes it Parcelable. Both fields
 * are private and have no accessors, so only Gson and parceling set them. writeToParcel and the
 * Parcel constructor move the timestamp first, then the message.
 */
package com.welriza.viya.bookTable.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StatusMessage : Parcelable {
    /**
     * @return The timestamp
     */
    @SerializedName("timestamp")
    @Expose
    private var timestamp: String? = null

    /**
     * @return The message
     */    /**
     * @param message The message
     */
    @SerializedName("message")
    @Expose
    private var message: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.timestamp)
        dest.writeString(this.message)
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(`in`: Parcel) {
        this.timestamp = `in`.readString()
        this.message = `in`.readString()
    }

    /**
     * This no-argument constructor leaves both fields null until Gson or a caller's code fills
     * them.
     */
    constructor()

    private object StatusMessageCreator : Parcelable.Creator<StatusMessage> {
        override fun createFromParcel(parcel: Parcel): StatusMessage {
            return StatusMessage(parcel)
        }

        override fun newArray(i: Int): Array<StatusMessage?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusMessage> =
            StatusMessageCreator
    }
}
