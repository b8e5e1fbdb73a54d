/*
 * A Parcelable response holding a list of FaqCategory entries under the JSON name faqList, plus a
 * timestamp. Gson fills it, or it is rebuilt from a parcel through the protected constructor.
 */
package com.welriza.viya.support.faq.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FaqCategoryList : Parcelable {
    @SerializedName("faqList")
    @Expose
     var faqCategory: List<FaqCategory>? = null
        private set

    @SerializedName("timestamp")
    @Expose
    private var timeStamp: Long? = null

    protected constructor(parcel: Parcel) {
        // The read order must match writeToParcel: first the typed list, then the timestamp's
        // presence byte and value.
        faqCategory = parcel.createTypedArrayList(
           FaqCategory.CREATOR
        )
        // A zero presence byte means the timestamp was null, and no long follows it.
        timeStamp = if (parcel.readByte() == 0.toByte()) null else parcel.readLong()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeTypedList writes each FaqCategory through that class's own writeToParcel, so its
        // ids are copied in their stored form and never pass through the encrypting getter.
        dest.writeTypedList(faqCategory)
        if (timeStamp == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeLong(timeStamp!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqCategoryList> =
            object : Parcelable.Creator<FaqCategoryList> {
                override fun createFromParcel(parcel: Parcel): FaqCategoryList {
                    return FaqCategoryList(parcel)
                }

                override fun newArray(size: Int): Array<FaqCategoryList?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
