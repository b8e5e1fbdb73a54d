/*
 * Holds an image path and an optional integer timestamp, which Gson or a parcel fills. The
 * imagePath getter returns AppUtils.encrypt of the stored path unless rawForParcel is set, and
 * only writeToParcel sets it, just around its own read of the path. The timestamp is private and
 * has no accessor, so it moves only through Gson and the parcel.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class ImageRecord protected constructor(parcel: Parcel) : Parcelable {
    @Transient
    private var rawForParcel = false

    @Expose
    @SerializedName("imagePath")
    var imagePath: String? = null
        get() = if (rawForParcel) field else AppUtils.encrypt(field)

    @Expose
    @SerializedName("timestamp")
    private var timestamp: Int? = null

    init {
        // A presence byte of 0 stands for a null timestamp; any other byte means an int follows.
        // This must mirror the branch in writeToParcel.
        timestamp = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        imagePath = parcel.readString()
    }

    /**
     * Layout example: a null timestamp gives [0, path], and 7 gives [1, 7, path]. The path is
     * written through the getter in raw mode, so the parcel holds the stored path.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (timestamp == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(timestamp!!)
        }
        rawForParcel = true
        val rawPath = imagePath
        rawForParcel = false
        dest.writeString(rawPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ImageRecordCreator : Parcelable.Creator<ImageRecord?> {
        override fun createFromParcel(parcel: Parcel): ImageRecord? {
            return ImageRecord(parcel)
        }

        override fun newArray(size: Int): Array<ImageRecord?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ImageRecordCreator()
    }
}
