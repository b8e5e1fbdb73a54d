/*
 * Profile reply holding a timestamp, a message and a list of UserProfile entries. Gson can build
 * it, and so can ProfileCreator through the parcel constructor. The init block reads the fields in
 * the order writeToParcel writes them.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ProfileResponse protected constructor(parcel: Parcel) : Parcelable {
    @SerializedName("timestamp")
    @Expose
    private val timestamp: Int?

    @SerializedName("message")
    @Expose
    private val message: String?

    @SerializedName("profileDetails")
    @Expose
    var profileDetails: List<UserProfile>?
        private set

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The nullable Int is framed by a flag byte. A null writes only 0, while a value such as
        // 42 writes 1 and then the int 42.
        if (timestamp == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
            parcel.writeInt(timestamp)
        }
        parcel.writeString(message)
        // writeTypedList writes a null list as length -1, and createTypedArrayList in init turns
        // that back into null.
        parcel.writeTypedList(profileDetails)
    }

    class ProfileCreator : Parcelable.Creator<ProfileResponse> {
        override fun createFromParcel(parcel: Parcel): ProfileResponse {
            return ProfileResponse(parcel)
        }

        override fun newArray(i: Int): Array<ProfileResponse?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: ProfileCreator = ProfileCreator()
    }

    /**
     * The vals have no initializers, so this block is where the parcel constructor assigns them.
     */
    init {
        timestamp = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        message = parcel.readString()
        profileDetails = parcel.createTypedArrayList(UserProfile.CREATOR)
    }
}
