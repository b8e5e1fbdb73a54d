package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class EntityRecord() : Parcelable {
    @SerializedName("id")
    @Expose
    private var id: String? = null

    @SerializedName("type")
    @Expose
    private var type: String? = null

    @SerializedName("modifiedTime")
    @Expose
    private var modifiedTime: String? = null

    protected constructor(`in`: Parcel) : this() {
        // Assigns the field directly, so the id read from the parcel is not decrypted again.
        // writeToParcel writes id as stored, which is already decrypted.
        id = `in`.readString()
        type = `in`.readString()
        modifiedTime = `in`.readString()
    }

     /**
      * Gson fills the field directly and does not call this setter. Only callers of this setter
      * store a decrypted id; the parcel constructor restores the id as it was written.
      */
     fun setId(id: String?) {
        this.id = AppUtils.decrypt(id)
    }

     fun setType(type: String?) {
        this.type = type
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(modifiedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EntityRecord> {
        override fun createFromParcel(parcel: Parcel): EntityRecord {
            return EntityRecord(parcel)
        }

        override fun newArray(size: Int): Array<EntityRecord?> {
            return arrayOfNulls(size)
        }
    }
}
