/*
 * Carries user profile details and a timestamp from JSON and parcels them with an explicit
 * presence byte before each value. writeToParcel writes the timestamp first and then the list, and
 * the init block reads them in that order.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.booking.entity.UserProfile

class ProfileResponse protected constructor(parcel: Parcel) : Parcelable {

    @SerializedName("profileDetails")
    @Expose
    var profileDetails: List<UserProfile>? = null
        private set

    @SerializedName("timestamp")
    @Expose
    private var timestamp: Int? = null

    init {
        // Byte 0 means null with no int following; byte 1 means an int follows.
        timestamp = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        // When the presence byte is 1, readList fills a new ArrayList with the elements writeList
        // wrote, loading their classes with UserProfile's class loader; byte 0 leaves the list
        // null.
        profileDetails = if (parcel.readByte() == 0.toByte()) null else ArrayList<UserProfile>().also {
            parcel.readList(it, UserProfile::class.java.classLoader)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (timestamp == null) {
            dest.writeByte(0)
        } else {
            dest.writeByte(1)
            dest.writeInt(timestamp!!)
        }
        if (profileDetails == null) {
            dest.writeByte(0)
        } else {
            dest.writeByte(1)
            dest.writeList(profileDetails)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileResponse> {
        override fun createFromParcel(parcel: Parcel): ProfileResponse {
            return ProfileResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProfileResponse?> {
            return arrayOfNulls(size)
        }
    }

}
