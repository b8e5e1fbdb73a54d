/*
 * Holds one amenity's id, title and image path, filled from JSON through Gson field annotations,
 * and moves it between Android components as a Parcelable. The parcel constructor must read fields
 * in the order writeToParcel writes them: id, title, image path. CREATOR rebuilds instances
 * through that constructor.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Amenity: Parcelable {
    @Expose
    @SerializedName(value = "amenityId")
    private var amenityId: Int? = null

    @Expose
    @SerializedName(value = "amenityTitle")
    var amenityTitle: String? = null
        private set

    @Expose
    @SerializedName(value = "imagePath")
    var imagePath: String? = null
        private set

    protected constructor(parcel: Parcel) {
        amenityId = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        amenityTitle = parcel.readString()
        imagePath = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable Int travels as a presence byte and then the value. For example, 7 becomes
        // byte 1 and int 7, while null becomes byte 0 alone. The constructor therefore checks the
        // byte before it calls readInt.
        if (amenityId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(amenityId!!)
        }
        dest.writeString(amenityTitle)
        dest.writeString(imagePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Amenity> {
        override fun createFromParcel(parcel: Parcel): Amenity {
            return Amenity(parcel)
        }

        override fun newArray(size: Int): Array<Amenity?> {
            return arrayOfNulls(size)
        }
    }
}
