/*
 * Models one about-us entry made of Gson-mapped text and media URLs; other code can read these,
 * but only Gson or the parcel constructor can set them.
 */
package com.welriza.viya.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AboutUs() : Parcelable {

    /**
     * The private set limits assignment to this class and to Gson, which writes fields by
     * reflection.
     */
    @SerializedName("aboutUsFor")
    @Expose
    var aboutUsFor: String? = null
        private set

    /**
     * imageUrl and aboutUsForSort are private and have no accessor here, so in this class they
     * only travel through JSON and parcels.
     */
    @SerializedName("imageUrl")
    @Expose
    private var imageUrl: String? = null

    @SerializedName("detailImageUrl")
    @Expose
    var detailImageUrl: String? = null
        private set

    @SerializedName("videoUrl")
    @Expose
    var videoUrl: String? = null
        private set

    @SerializedName("description")
    @Expose
    var description: String? = null
        private set

    @SerializedName("aboutUsForSort")
    @Expose
    private var aboutUsForSort: String? = null

    /**
     * Reads the six strings in the order that writeToParcel writes them; a parcel stores no field
     * names, so reordering one side without the other moves values into the wrong fields.
     */
    protected constructor(parcel: Parcel) : this() {
        aboutUsFor = parcel.readString()
        imageUrl = parcel.readString()
        detailImageUrl = parcel.readString()
        videoUrl = parcel.readString()
        description = parcel.readString()
        aboutUsForSort = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aboutUsFor)
        dest.writeString(imageUrl)
        dest.writeString(detailImageUrl)
        dest.writeString(videoUrl)
        dest.writeString(description)
        dest.writeString(aboutUsForSort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AboutUs> {
        override fun createFromParcel(parcel: Parcel): AboutUs {
            return AboutUs(parcel)
        }

        override fun newArray(size: Int): Array<AboutUs?> {
            return arrayOfNulls(size)
        }
    }
}
