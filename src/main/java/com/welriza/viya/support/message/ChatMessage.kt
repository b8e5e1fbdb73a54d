/*
 * Gson model for one chat message, a text and a numeric timestamp, that can also travel through a
 * Parcel; the parcel holds the timestamp first and the message second, and the reading constructor
 * must keep that order.
 */
package com.welriza.viya.support.message

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ChatMessage : Parcelable {
    @SerializedName("message")
    @Expose
    private var message: String? = null

    @SerializedName("timestamp")
    @Expose
    private var timestamp: Double? = null

    protected constructor(`in`: Parcel) {
        timestamp = `in`.readValue(Int::class.java.classLoader) as Double?
        message = `in`.readValue(String::class.java.classLoader) as String?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue stores a type tag with each value, so a null timestamp or message is written
        // as null.
        dest.writeValue(timestamp)
        dest.writeValue(message)
    }

    /**
     * Lets Gson or callers create an empty instance.
     */
    constructor()

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChatMessage> {
        override fun createFromParcel(`in`: Parcel): ChatMessage {
            return ChatMessage(`in`)
        }

        override fun newArray(size: Int): Array<ChatMessage?> {
            return arrayOfNulls(size)
        }
    }
}
