/*
 * Describes one news update, carrying category and section fields alongside the Gson-mapped news
 * fields through a Parcel. Each nullable Long id is written as a flag byte, followed by the Long
 * only when the id is present, because Parcel has no nullable Long. The Parcel constructor mirrors
 * writeToParcel step by step: category and subcategory id flags, three names, the newsUpdateId
 * flag, then six strings. A change on one side must be made at the same position on the other.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class NewsItem : Parcelable {

    /**
     * These five fields have no Gson annotations, unlike the fields below, but they are parceled
     * the same way.
     */
    var categoryId: Long? = null
    var subcategoryId: Long? = null
    var categoryName: String? = null
    var subcategoryName: String? = null
    var sectionName: String? = null


    @Expose
    @SerializedName("newsUpdateId")
    var newsUpdateId: Long? = null

    @Expose
    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @Expose
    @SerializedName("newsTitle")
    var newsTitle: String? = null

    @Expose
    @SerializedName("newsContent")
    var newsContent: String? = null

    @Expose
    @SerializedName("videoUrl")
    var videoUrl: String? = null

    @Expose
    @SerializedName("publishFromDate")
    var publishFromDate: String? = null

    @Expose
    @SerializedName("publishToDate")
    var publishToDate: String? = null

    constructor()

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: with categoryId null and subcategoryId 42, this writes byte 0, then byte 1 and
        // Long 42. The reader sees 0 and skips the Long, then sees 1 and reads 42.
        if (categoryId == null) {
            out.writeByte(0x00.toByte())   // indicate null
            // nothing else to write
        } else {
            out.writeByte(0x01.toByte())   // indicate "not null"
            out.writeLong(categoryId!!)      // write actual Long
        }

        if (subcategoryId == null) {
            out.writeByte(0x00.toByte())   // indicate null
            // nothing else to write
        } else {
            out.writeByte(0x01.toByte())   // indicate "not null"
            out.writeLong(subcategoryId!!)      // write actual Long
        }

        out.writeString(categoryName)
        out.writeString(subcategoryName)
        out.writeString(sectionName)

        if (newsUpdateId == null) {
            out.writeByte(0x00.toByte())   // indicate null
            // nothing else to write
        } else {
            out.writeByte(0x01.toByte())   // indicate "not null"
            out.writeLong(newsUpdateId!!)      // write actual Long
        }
        out.writeString(imageUrl)
        out.writeString(newsTitle)
        out.writeString(newsContent)
        out.writeString(videoUrl)
        out.writeString(publishFromDate)
        out.writeString(publishToDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(inParcel: Parcel) {

        // Each flag must be read immediately before its Long. A nonzero byte means the Long is
        // present.
        val maskCatId = inParcel.readByte()
        categoryId = if (maskCatId.toInt() != 0) {
            inParcel.readLong()
        } else
            null

        val maskSubCatId = inParcel.readByte()
        subcategoryId = if (maskSubCatId.toInt() != 0) {
            inParcel.readLong()
        } else
            null

        categoryName = inParcel.readString()
        subcategoryName = inParcel.readString()
        sectionName = inParcel.readString()

        // The newsUpdateId flag comes after the three names, matching its position in
        // writeToParcel rather than its declaration order.
        val maskId = inParcel.readByte()
        newsUpdateId = if (maskId.toInt() != 0) {
            inParcel.readLong()
        } else
            null

        imageUrl = inParcel.readString()
        newsTitle = inParcel.readString()
        newsContent = inParcel.readString()
        videoUrl = inParcel.readString()
        publishFromDate = inParcel.readString()
        publishToDate = inParcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<NewsItem> {
        override fun createFromParcel(inParcel: Parcel): NewsItem {
            return NewsItem(inParcel)
        }

        override fun newArray(size: Int): Array<NewsItem?> {
            return arrayOfNulls(size)
        }
    }
}
