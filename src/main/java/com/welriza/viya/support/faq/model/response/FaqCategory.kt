/*
 * A Parcelable FAQ category response with an id and a title, which Gson fills from faqCategoryId
 * and faqCategoryTitle. Setting the id stores it unchanged, while getFaqCategoryId returns
 * AppUtils.encrypt of the stored value, so callers only ever read the encrypted form. Parceling
 * bypasses both accessors.
 */
package com.welriza.viya.support.faq.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class FaqCategory : Parcelable {
    @SerializedName("faqCategoryId")
    @Expose
    private var _faqCategoryId: String? = null

   fun setFaqCategoryId(id:String?){
        _faqCategoryId = id
    }

    fun getFaqCategoryId(): String? {
        return AppUtils.encrypt(_faqCategoryId)
    }

    @SerializedName("faqCategoryTitle")
    @Expose
     var faqCategoryTitle: String? = null
         private set

    constructor()

    protected constructor(parcel: Parcel) {
        // This must mirror writeToParcel: first the presence byte, then the id string only when
        // that byte is nonzero, then the title.
        _faqCategoryId = if (parcel.readByte() == 0.toByte()) null else parcel.readString()
        faqCategoryTitle = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcelled id is the stored form, and the presence byte is 0 when
        // the stored id is null.
        if (_faqCategoryId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeString(_faqCategoryId)
        }
        dest.writeString(faqCategoryTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqCategory> = object : Parcelable.Creator<FaqCategory> {
            override fun createFromParcel(parcel: Parcel): FaqCategory {
                return FaqCategory(parcel)
            }

            override fun newArray(size: Int): Array<FaqCategory?> {
                return arrayOfNulls(size)
            }

        }
    }
}
