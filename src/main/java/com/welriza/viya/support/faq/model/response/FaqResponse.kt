/*
 * A Parcelable wrapper for the FAQ list response: a nullable list of FaqItem under the JSON name
 * faq, plus an Int timestamp. Gson fills the fields. The parcel holds the timestamp first, as a
 * presence byte and an int, and then the list, which is the reverse of FaqCategoryList's order.
 */
package com.welriza.viya.support.faq.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FaqResponse : Parcelable {
    @SerializedName("faq")
    @Expose
    private var faq: List<FaqItem?>? = null

    @SerializedName("timestamp")
    @Expose
    private var timestamp: Int? = null

    protected constructor(parcel: Parcel) {
        // The timestamp is read before the list so that it matches the order used by
        // writeToParcel.
        timestamp = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        faq = parcel.createTypedArrayList(FaqItem.CREATOR)
    }


    /**
     * JvmName renames the JVM method to getFaq1, so Java callers use getFaq1() while Kotlin
     * callers use getFaq(). The list is returned as stored.
     */
    @JvmName("getFaq1")
    fun getFaq(): List<FaqItem?>? {
        return faq
    }



    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (timestamp == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(timestamp!!)
        }

        // Each list entry is written through FaqItem's writeToParcel, so its layout must stay in
        // step with FaqItem's parcel constructor.
        dest.writeTypedList(faq)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqResponse> =
            object : Parcelable.Creator<FaqResponse> {
                override fun createFromParcel(parcel: Parcel): FaqResponse {
                    return FaqResponse(parcel)
                }

                override fun newArray(size: Int): Array<FaqResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
