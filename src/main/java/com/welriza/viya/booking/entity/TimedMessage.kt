/*
 * Holds a message and an optional integer timestamp, which Gson maps and a parcel carries. The
 * timestamp is private and has no accessor, so it passes only through Gson and the parcel.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimedMessage() : Parcelable {
    @Expose
    @SerializedName("timestamp")
    private var timestamp: Int? = null

    @Expose
    @SerializedName("message")
    var message: String? = null
        private set

    constructor(parcel: Parcel) : this() {
        // writeValue tags the value's type in the parcel, so readValue restores the boxed Int or
        // null; the safe cast yields null if anything else comes back.
        timestamp = parcel.readValue(Int::class.java.classLoader) as? Int
        message = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(timestamp)
        dest.writeString(message)
    }

    class TimedMessageCreator : Parcelable.Creator<TimedMessage> {


        override fun createFromParcel(parcel: Parcel): TimedMessage {
            return TimedMessage(parcel)
        }

        override fun newArray(size: Int): Array<TimedMessage?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR = TimedMessageCreator()
    }
}
