/*
 * Holds one banner's text and media links, parsed by Gson from the annotated keys and passed
 * between components as a Parcel; the protected constructor and writeToParcel must keep the same
 * five-field order.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Banner : Parcelable {
    /**
     * Filled from the JSON key spelled "tittle", so a payload that sends "title" leaves this null.
     */
    @SerializedName("tittle")
    @Expose
    var title: String? = null

    @SerializedName("content")
    @Expose
    var content: String? = null

    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String? = null

    @SerializedName("videoUrl")
    @Expose
    var videoUrl: String? = null

    /**
     * Private with no accessor here, yet it still travels in the parcel as the last string.
     */
    @SerializedName("detailImgPath")
    @Expose
    private var detailImgPath: String? = null

    protected constructor(parcel: Parcel) {
        title = parcel.readString()
        content = parcel.readString()
        imageUrl = parcel.readString()
        videoUrl = parcel.readString()
        detailImgPath = parcel.readString()
    }

    /**
     * Leaves every field null, for building a banner in code before setting the public vars.
     */
    constructor()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(imageUrl)
        dest.writeString(videoUrl)
        dest.writeString(detailImgPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner> {
        override fun createFromParcel(parcel: Parcel): Banner {
            return Banner(parcel)
        }

        override fun newArray(size: Int): Array<Banner?> {
            return arrayOfNulls(size)
        }
    }
}
