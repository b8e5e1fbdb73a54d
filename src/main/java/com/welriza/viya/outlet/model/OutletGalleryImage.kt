/*
 * Holds one gallery image of an outlet: an optional numeric id and an image path. The id is
 * parceled as a flag byte followed by an Int only when present, then the path. The Parcel
 * constructor reads them in that same order.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutletGalleryImage : Parcelable {


    @Expose
    @SerializedName("outletGalleryId")
    var outletGalleryId: Int? = null

    @Expose
    @SerializedName("galleryImagePath")
    var galleryImagePath: String? = null

    constructor()

    override fun writeToParcel(out: Parcel, flags: Int) {

        // Example: id 12 writes byte 1 and Int 12. A null id writes byte 0 alone, and the reader
        // then goes straight to the path.
        if (outletGalleryId == null) {
            out.writeByte(0x00.toByte())   // indicate null
            // nothing else to write
        } else {
            out.writeByte(0x01.toByte())   // indicate "not null"
            out.writeInt(outletGalleryId!!)      // write actual Int
        }
        out.writeString(galleryImagePath)

    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(inParcel: Parcel) {

        val maskCatId = inParcel.readByte()
        // A nonzero flag means an Int follows. Reading the values out of this order would shift
        // galleryImagePath.
        outletGalleryId = if (maskCatId.toInt() != 0) {
            inParcel.readInt()
        } else
            null

        galleryImagePath = inParcel.readString()

    }

    companion object CREATOR : Parcelable.Creator<OutletGalleryImage> {
        override fun createFromParcel(inParcel: Parcel): OutletGalleryImage {
            return OutletGalleryImage(inParcel)
        }

        override fun newArray(size: Int): Array<OutletGalleryImage?> {
            return arrayOfNulls(size)
        }
    }
}
