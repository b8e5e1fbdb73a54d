/*
 * Holds a timestamp and a list of NewsItem entries from JSON and copies them through a Parcel. The
 * timestamp goes first behind a presence byte; the list is written by writeTypedList and rebuilt
 * with NewsItem.CREATOR in the init block.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewsUpdatesResponse protected  constructor(`in`: Parcel) : Parcelable {
    @SerializedName("timestamp")
    @Expose
    var timestamp: Long? = null
    @SerializedName("newsUpdates")
    @Expose
    var newsUpdates: List<NewsItem>? = null


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The byte records whether a long follows, so a null timestamp survives the round trip;
        // the init block checks this byte before it reads the long.
        if (timestamp == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeLong(timestamp!!)
        }
        // A null list is read back as null by createTypedArrayList, not as an empty list.
        dest.writeTypedList(newsUpdates)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewsUpdatesResponse> {
        override fun createFromParcel(parcel: Parcel): NewsUpdatesResponse {
            return NewsUpdatesResponse(parcel)
        }

        override fun newArray(size: Int): Array<NewsUpdatesResponse?> {
            return arrayOfNulls(size)
        }
    }

    init {
        if (`in`.readByte().toInt() == 0) {
            timestamp = null
        } else {
            timestamp = `in`.readLong()
        }
        newsUpdates = `in`.createTypedArrayList(NewsItem.CREATOR)
    }
}
