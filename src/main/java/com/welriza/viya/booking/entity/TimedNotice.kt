/*
 * Holds a message and an optional integer timestamp, which Gson maps and a parcel carries; the
 * timestamp is preceded by a presence byte.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TimedNotice protected constructor(parcel: Parcel) : Parcelable {
    @Expose
    @SerializedName("timestamp")
    private var timestamp: Int? = null

    @Expose
    @SerializedName("message")
    var message: String? = null
        private set

    init {
        // Byte 0 means the timestamp is null; byte 1 is followed by the int. Example: timestamp 5
        // with message "hi" is written as [1, 5, "hi"], and a null timestamp as [0, "hi"].
        timestamp = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        message = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The branch must mirror the read in init, byte first and then the optional int.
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

    class TimedNoticeCreator : Parcelable.Creator<TimedNotice?> {
        override fun createFromParcel(parcel: Parcel): TimedNotice? {
            return TimedNotice(parcel)
        }

        override fun newArray(size: Int): Array<TimedNotice?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = TimedNoticeCreator()
    }
}
