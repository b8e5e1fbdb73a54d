/*
 * Holds a comment's id, text, creation timestamp list and creator, but only the id and text travel
 * through a Parcel. The timestamp list and creator come only from Gson and are null in a copy
 * rebuilt from a parcel.
 */
package com.welriza.viya.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Comment : Parcelable
{
    // Mapped from JSON as a list of Longs; writeToParcel skips it.
    @Expose
    @SerializedName("createTimestamp")
    private var createTimestamp: List<Long>? = null

    @Expose
    @SerializedName("createdBy")
    private var createdBy: Any? = null

    @Expose
    @SerializedName("id")
    private var id: Int? = null

    @Expose
    @SerializedName("comment")
    private var comment: String? = null



    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A flag byte of 0 marks a null id and is followed by nothing. A flag of 1 is followed by
        // the id, which is the form the constructor reads back.
        if (id == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(id!!)
        }
        dest.writeString(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(parcel: Parcel) {
        id = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        comment = parcel.readString()
    }

    class CommentCreator : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CommentCreator()
    }
}
