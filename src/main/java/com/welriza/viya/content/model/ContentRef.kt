/*
 * Holds an optional integer content id that Gson maps from the contentId key and that Android can
 * pass between components as a Parcelable.
 */
package com.welriza.viya.content.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContentRef() : Parcelable {
    @SerializedName("contentId")
    @Expose
    internal var contentId: Int? = null

    protected constructor(parcel: Parcel) : this() {
        // Mirrors writeToParcel: a zero presence byte yields null and no int is read, while any
        // other byte means an int follows.
        contentId = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading byte marks whether a value follows
        when (contentId) {
            null -> dest.writeByte(0)
            else -> {dest.writeByte(1)
                // contentId is a mutable property, so the compiler cannot smart-cast it after the
                // null branch.
                dest.writeInt(contentId!!)}
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentRef> {
        override fun createFromParcel(parcel: Parcel): ContentRef {
            return ContentRef(parcel)
        }

        override fun newArray(size: Int): Array<ContentRef?> {
            return arrayOfNulls(size)
        }
    }

}
