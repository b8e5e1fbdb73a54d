/*
 * Wraps the list found under the "bannerList" JSON key so it can be passed through a Parcel as one
 * object.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BannerList protected constructor(parcel: Parcel) : Parcelable {
    @SerializedName("bannerList")
    @Expose
    val bannerList: List<Banner2>?

    init {
        // Each element is rebuilt by Banner2.CREATOR; a null list written by writeTypedList reads
        // back as null rather than empty.
        bannerList = parcel.createTypedArrayList(Banner2.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(bannerList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerList> {
        override fun createFromParcel(parcel: Parcel): BannerList {
            return BannerList(parcel)
        }

        override fun newArray(size: Int): Array<BannerList?> {
            return arrayOfNulls(size)
        }
    }
}
