/*
 * Holds one home-screen banner that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle imageId,
 * imageUrl, heading and text in the same order.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HomeBannerModel : Parcelable {
    @Expose
    @SerializedName("object")
    var homeImage: Any? = null

    @Expose
    @SerializedName("imageId")
    var imageId = 0
        private set

    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @Expose
    @SerializedName("heading")
    var heading: String? = null
        private set

    @Expose
    @SerializedName("text")
    var text: String? = null
        private set

    constructor()

    /**
     * The parameters come in the order imageId, heading, text, imageUrl, which is not the parcel
     * order, so callers must match by position here.
     */
    constructor(imageId: Int, heading: String?, text: String?, imageUrl: String?) {
        this.imageId = imageId
        this.heading = heading
        this.text = text
        this.imageUrl = imageUrl
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any mismatch would shift
     * strings into the wrong properties.
     */
    protected constructor(parcel: Parcel) {
        imageId = parcel.readInt()
        imageUrl = parcel.readString()
        heading = parcel.readString()
        text = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(imageId)
        dest.writeString(imageUrl)
        dest.writeString(heading)
        dest.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeBannerModel> {
        override fun createFromParcel(parcel: Parcel): HomeBannerModel {
            return HomeBannerModel(parcel)
        }

        override fun newArray(size: Int): Array<HomeBannerModel?> {
            return arrayOfNulls(size)
        }
    }
}
