package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

/**
 * The data getter always returns AppUtils.encrypt of the stored value, with no session check.
 */
class SecureData : Parcelable {
    @Expose
    @SerializedName("data")
    var data: String? = null
        private set
        get() = if (plain) field else AppUtils.encrypt(field)

    @Transient
    private var plain = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A marker int goes into the parcel, followed by the stored data.
        dest.writeInt(1)
        plain = true
        try {
            dest.writeString(data)
        } finally {
            plain = false
        }
    }

    class SecureDataCreator : Parcelable.Creator<SecureData> {
        override fun createFromParcel(into: Parcel): SecureData? {
            // A 0 marker reads back as null. Any other value gives an instance with the stored data.
            return if (into.readInt() == 0) null else SecureData().apply { data = into.readString() }
        }

        override fun newArray(size: Int): Array<SecureData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecureData> = SecureDataCreator()
    }
}
