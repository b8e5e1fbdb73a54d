/*
 * Represents an offer with an optional numeric id, a name and an image reference, filled by Gson
 * and passed through a Parcel. The id goes first as a flag byte, plus an Int when present,
 * followed by the two strings. The Parcel constructor reads them in that same order.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Offer : Parcelable {


    @Expose
    @SerializedName("offerId")
    var offerId: Int? = null

    @Expose
    @SerializedName("offerName")
    var offerName: String? = null

    @Expose
    @SerializedName("offerImage")
    var offerImage: String? = null

    override fun writeToParcel(out: Parcel, flags: Int) {

        // Example: offerId 7 writes byte 1 and then Int 7. A null id writes only byte 0, so the
        // next value the reader takes is offerName.
        if (offerId == null) {
            out.writeByte(0x00.toByte())   // indicate null
            // nothing else to write
        } else {
            out.writeByte(0x01.toByte())   // indicate "not null"
            out.writeInt(offerId!!)      // write actual Int
        }
        out.writeString(offerName)
        out.writeString(offerImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(inParcel: Parcel) {

        val maskCatId = inParcel.readByte()
        // Any nonzero flag is treated as meaning an Int follows.
        offerId = if (maskCatId.toInt() != 0) {
            inParcel.readInt()
        } else
            null

        offerName = inParcel.readString()
        offerImage = inParcel.readString()

    }

    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(inParcel: Parcel): Offer {
            return Offer(inParcel)
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }
}
