/*
 * A Parcelable request body carrying one FAQ category id, which Gson reads and writes directly
 * through the backing field _faqCategoryId under the JSON name faqCategoryId. The public property
 * converts on every access: reading returns AppUtils.encrypt of the stored value, and assigning
 * stores AppUtils.decrypt of the given one.
 */
package com.welriza.viya.support.faq.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class FaqCategoryId : Parcelable {
    @SerializedName("faqCategoryId")
     @Expose
    private var _faqCategoryId: String? = null

    var faqCategoryId: String?
        get() = AppUtils.encrypt(_faqCategoryId)
        set(v) {
            _faqCategoryId = AppUtils.decrypt(v)
        }

    constructor()

    constructor(parcel: Parcel) : this() {
        // This goes through the setter, so the encrypted string written by writeToParcel is
        // decrypted before it is stored.
        faqCategoryId = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(faqCategoryId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FaqCategoryId> =
            object : Parcelable.Creator<FaqCategoryId> {
                override fun createFromParcel(parcel: Parcel): FaqCategoryId {
                    return FaqCategoryId(parcel)
                }

                override fun newArray(size: Int): Array<FaqCategoryId?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
