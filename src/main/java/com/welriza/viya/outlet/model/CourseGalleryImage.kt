/*
 * Holds one gallery image id and path, filled from JSON through Gson field annotations and passed
 * as a Parcelable. writeToParcel and the parcel constructor handle the id first, then the path.
 * Both properties can be set only inside the class, so callers read them and do not replace them.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CourseGalleryImage : Parcelable {
    @Expose
    @SerializedName(value = "courseGalleryImageId")
    var courseGalleryImageId: Int? = null
        private set

    @Expose
    @SerializedName(value = "imagePath")
    var imagePath: String? = null
        private set

    protected constructor(parcel: Parcel) {
        courseGalleryImageId = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        imagePath = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null id writes only byte 0. Otherwise byte 1 is followed by the id, which the
        // constructor mirrors before it reads the path.
        if (courseGalleryImageId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(courseGalleryImageId!!)
        }
        dest.writeString(imagePath)
    }

    constructor() {}

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseGalleryImage> {
        override fun createFromParcel(parcel: Parcel): CourseGalleryImage {
            return CourseGalleryImage(parcel)
        }

        override fun newArray(size: Int): Array<CourseGalleryImage?> {
            return arrayOfNulls(size)
        }
    }
}
