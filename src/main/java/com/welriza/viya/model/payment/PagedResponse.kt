/*
 * Holds a nullable page number that Gson maps to the "pageNo" JSON key and that can be written to
 * and restored from a Parcel.
 */
package com.welriza.viya.model.payment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PagedResponse() : Parcelable {

    @SerializedName("pageNo")
    @Expose
    var pageNo: Int? = null

    constructor(parcel: Parcel) : this() {
        // Reads the value written by writeToParcel, so a null pageNo comes back as null instead of
        // 0.
        pageNo = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue also records null, which keeps an unset page distinct from page 0.
        parcel.writeValue(pageNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PagedResponse> = object : Parcelable.Creator<PagedResponse> {
            override fun createFromParcel(parcel: Parcel): PagedResponse {
                return PagedResponse(parcel)
            }

            override fun newArray(size: Int): Array<PagedResponse?> {
                return arrayOfNulls(size)
            }
        }
    }



}
