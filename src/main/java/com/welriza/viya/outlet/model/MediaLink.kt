/*
 * MediaLink holds a media type and a url read from JSON through the Gson-annotated fields, and can
 * be written to and rebuilt from a Parcel.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MediaLink(
    @field:Expose
    @field:SerializedName("type")
    val type: String?,
    @field:Expose
    @field:SerializedName("url")
    val url: String?
) : Parcelable {

    /**
     * Reads the two strings in the order that writeToParcel writes them, type then url. Changing
     * one order without the other would swap the fields.
     */
    protected constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MediaLink> =
            object : Parcelable.Creator<MediaLink> {
                override fun createFromParcel(parcel: Parcel): MediaLink {
                    return MediaLink(
                        parcel
                    )
                }

                override fun newArray(size: Int): Array<MediaLink?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
