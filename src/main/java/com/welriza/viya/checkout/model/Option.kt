/*
 * Holds a selectable option's id, short name, display name and an untyped custom title for Gson,
 * and parcels everything except the custom title. The nullable id goes out behind a presence byte,
 * and the constructor reads the same layout back. The custom title is therefore always null after
 * a parcel round trip.
 */
package com.welriza.viya.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Option : Parcelable
{
    @Expose
    @SerializedName("customTitle")
    private var customTitle: Any? = null

    @Expose
    @SerializedName("id")
    private var id: Int? = null

    @Expose
    @SerializedName("shortName")
    private var shortName: String? = null

    @Expose
    @SerializedName("displayName")
    private var displayName: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For id 3 the parcel holds byte 1 then 3; for null it holds byte 0, and the strings
        // follow immediately.
        if (id == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(id!!)
        }
        dest.writeString(shortName)
        dest.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(parcel: Parcel) {
        id = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        shortName = parcel.readString()
        displayName = parcel.readString()
    }

    class OptionCreator : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option {
            return Option(parcel)
        }

        override fun newArray(size: Int): Array<Option?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = OptionCreator()
    }
}
