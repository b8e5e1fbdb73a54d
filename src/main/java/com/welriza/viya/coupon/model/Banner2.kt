/*
 * Carries one banner entry that Gson fills from the JSON keys named in SerializedName, and moves
 * it between Android components as a Parcelable. A Parcel holds no field names, so writeToParcel
 * and the init block must handle the same seven fields in the same order. CREATOR rebuilds
 * instances from that stream, and the nested link list goes through BannerLink's CREATOR.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The only constructor takes a Parcel, so the init block below fills every instance built through
 * it.
 */
class Banner2 protected constructor(parcel: Parcel) : Parcelable {

    @SerializedName("sequenceNo")
    @Expose
    private var sequenceNo: Int? = null

    @SerializedName("bannerName")
    @Expose
    var bannerName: String? = null
        private set

    @SerializedName("clickThrough")
    @Expose
    var clickThrough: String? = null
        private set

    @SerializedName("startDate")
    @Expose
    private var startDate: String? = null

    @SerializedName("endDate")
    @Expose
    private var endDate: String? = null

    @SerializedName("linkToDetails")
    @Expose
    var linkToDetails: List<BannerLink>? = null
        private set

    @SerializedName("bannerImage")
    @Expose
    var bannerImage: String? = null
        private set

    init {
        // A leading byte flags presence: 0 means null and no int follows, any other value means an
        // int comes next, matching the byte writeToParcel writes.
        sequenceNo = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        bannerName = parcel.readString()
        clickThrough = parcel.readString()
        startDate = parcel.readString()
        endDate = parcel.readString()
        // BannerLink's CREATOR builds each element; a list written as null comes back null and an
        // empty list comes back empty.
        linkToDetails = parcel.createTypedArrayList(BannerLink)
        bannerImage = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (sequenceNo == null) {
            dest.writeByte(0)
        } else {
            dest.writeByte(1)
            dest.writeInt(sequenceNo!!)
        }
        dest.writeString(bannerName)
        dest.writeString(clickThrough)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeTypedList(linkToDetails)
        dest.writeString(bannerImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Banner2> {
        override fun createFromParcel(parcel: Parcel): Banner2 {
            return Banner2(parcel)
        }

        override fun newArray(size: Int): Array<Banner2?> {
            return arrayOfNulls(size)
        }
    }

}
