/*
 * A Parcelable FAQ entry with status, question and answer text, plus an integer category id and an
 * integer FAQ id, which Gson fills from the matching JSON names. The two ids are private and have
 * no getter in this class, so they move only through Gson and the parcel. The text fields are
 * readable, but only Gson or the parcel constructor sets them.
 */
package com.welriza.viya.support.faq.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FaqItem : Parcelable {
    @SerializedName("categoryId")
    @Expose
    private var categoryId: Int? = null

    @SerializedName("faqId")
    @Expose
    private var faqId: Int? = null

    @SerializedName("status")
    @Expose
     var status: String? = null
        private set

    @SerializedName("question")
    @Expose
    var question: String? = null
        private set

    @SerializedName("answer")
    @Expose
    var answer: String? = null
        private set

    protected constructor(parcel: Parcel) {
        // Each nullable Int is read as a presence byte, followed by an int only when that byte is
        // nonzero. Reordering any read here or any write in writeToParcel shifts every later
        // field.
        categoryId = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        faqId = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        status = parcel.readString()
        question = parcel.readString()
        answer = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For a categoryId of 7 this writes byte 1 and then int 7. For null it writes only byte 0,
        // which the constructor reads back as null.
        if (categoryId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(categoryId!!)
        }

        if (faqId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(faqId!!)
        }

        // The three strings follow the two id blocks in the same order in which the constructor
        // reads them.
        dest.writeString(status)
        dest.writeString(question)
        dest.writeString(answer)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqItem> = object : Parcelable.Creator<FaqItem> {
            override fun createFromParcel(parcel: Parcel): FaqItem {
                return FaqItem(parcel)
            }

            override fun newArray(size: Int): Array<FaqItem?> {
                return arrayOfNulls(size)
            }

        }
    }
}
