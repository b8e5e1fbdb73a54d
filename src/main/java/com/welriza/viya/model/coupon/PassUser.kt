/*
 * Describes a pass shared with a user, with counts kept as strings, plus a selection flag that
 * callers can toggle. All values are stored and returned unchanged, with no AppUtils step. The
 * Parcel form is seven strings followed by one byte for isSelected, and the Parcel constructor
 * reads them back in the same order, so adding a field means changing writeToParcel and that
 * constructor together.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PassUser() : Parcelable {
    @Expose @SerializedName("passId")
    private var passId: String? = null

    @Expose @SerializedName("passName")
    private var passName: String? = null

    @Expose @SerializedName("userId")
    private var userId: String? = null

    @Expose @SerializedName("userName")
    private var userName: String? = null

    /**
     * quantityShared has no getter but still goes through Gson and the Parcel.
     */
    @Expose @SerializedName("quantityShared")
    private var quantityShared: String? = null

    @Expose @SerializedName("monthlyCount")
    private var monthlyCount: String? = null

    /**
     * Gson matches this exact key spelling, so changing it would stop the value being read from
     * the JSON.
     */
    @Expose @SerializedName("weeeklyCount")
    private var weeeklyCount: String? = null

    /**
     * Gson serializes this flag under its key as well, so local selection state goes out with any
     * JSON built from this object.
     */
    @Expose @SerializedName("isSelected")
    private var isSelected: Boolean = false

    fun getMonthlyCount(): String? {
        return monthlyCount
    }

    fun getPassId(): String? {
        return passId
    }

    fun getPassName(): String? {
        return passName
    }

    fun getUserId(): String? {
        return userId
    }

    fun getUserName(): String? {
        return userName
    }

    fun getWeeeklyCount(): String? {
        return weeeklyCount
    }

    fun isSelected(): Boolean {
        return isSelected
    }

    fun setSelected(isSelected: Boolean) {
        this.isSelected = isSelected
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(passId)
        parcel.writeString(passName)
        parcel.writeString(userId)
        parcel.writeString(userName)
        parcel.writeString(quantityShared)
        parcel.writeString(monthlyCount)
        parcel.writeString(weeeklyCount)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassUser> {
        override fun createFromParcel(parcel: Parcel): PassUser {
            return PassUser(parcel)
        }

        override fun newArray(size: Int): Array<PassUser?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        this.passId = parcel.readString()
        this.passName = parcel.readString()
        this.userId = parcel.readString()
        this.userName = parcel.readString()
        this.quantityShared = parcel.readString()
        this.monthlyCount = parcel.readString()
        this.weeeklyCount = parcel.readString()
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        this.isSelected = parcel.readByte() != 0.toByte()
    }
}
