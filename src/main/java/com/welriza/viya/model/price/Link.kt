/*
 * Holds a single href string and parcels it as one string, which the parcel constructor reads in
 * the property initializer.
 */
package com.welriza.viya.model.price

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Link protected constructor(parcel: Parcel) : Parcelable {

    @field:Expose @field:SerializedName("href")
    val href: String? = parcel.readString()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the only value written, so it must match the single readString in the initializer,
     * and null round-trips as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(href)
    }

    class ParcelCreator : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            return Link(parcel)
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }
}
