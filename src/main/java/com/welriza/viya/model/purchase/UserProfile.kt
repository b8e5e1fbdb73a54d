/*
 * Holds a user's phone number, user oid, names and membership flag read by Gson, keeping the
 * strings in raw private fields and exposing them through getters that pass each through
 * AppUtils.encrypt when read. Unlike the marker-only models, it writes a real payload to the
 * parcel.
 */
package com.welriza.viya.model.purchase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class UserProfile() : Parcelable {

    @Expose
    @SerializedName("phoneNumber")
    private var rawPhoneNumber: String? = null

    @Expose
    @SerializedName("userOid")
    private var rawUserOid: String? = null

    @Expose
    @SerializedName("firstName")
    private var rawFirstName: String? = null

    @Expose
    @SerializedName("lastName")
    private var rawLastName: String? = null

    @Expose
    @SerializedName("isMember")
    var isMember: Boolean = false
        private set

    val firstName: String? get() = AppUtils.encrypt(rawFirstName)
    val lastName: String? get() = AppUtils.encrypt(rawLastName)
    val phoneNumber: String? get() = AppUtils.encrypt(rawPhoneNumber)
    val userOid: String? get() = AppUtils.encrypt(rawUserOid)

    override fun describeContents(): Int = 0

    /**
     * Writes the getter results, not the raw fields, in the order phone number, user oid, first
     * name, last name, membership byte.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(userOid)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeByte(if (isMember) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile =
            UserProfile(parcel)

        override fun newArray(size: Int): Array<UserProfile?> = arrayOfNulls(size)
    }

    /**
     * Reads the four strings into the raw fields in write order, then the membership byte, where
     * any nonzero value means true.
     */
    constructor(parcel: Parcel) : this() {
        rawPhoneNumber = parcel.readString()
        rawUserOid = parcel.readString()
        rawFirstName = parcel.readString()
        rawLastName = parcel.readString()
        isMember = parcel.readByte() != 0.toByte()
    }
}
