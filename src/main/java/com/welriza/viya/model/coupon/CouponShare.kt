/*
 * Describes sharing a coupon with a mobile number. Setters pass couponId and mobileNumber through
 * AppUtils.decrypt, while the two flags are stored directly. The same fields go to Gson under
 * their annotated keys and into a Parcel in a fixed order of string, byte, byte, string, which the
 * Parcel constructor reads back in that order.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class CouponShare() : Parcelable {
    @Expose @SerializedName("couponId")
    private var couponId: String? = null

    @Expose @SerializedName("mobileNumber")
    private var mobileNumber: String? = null

    @Expose @SerializedName("isPassShared")
    private var isPassShared: Boolean = false

    @Expose @SerializedName("isMember")
    private var isMember: Boolean = false

    fun setCouponId(couponId: String?) {
        this.couponId = AppUtils.decrypt(couponId)
    }

    fun setMobileNumber(mobileNumber: String?) {
        this.mobileNumber = AppUtils.decrypt(mobileNumber)
    }
    fun setMember(member: Boolean) {
        isMember = member
    }
    fun setPassShared(passShared: Boolean) {
        isPassShared = passShared
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponId)
        // Each boolean is written as one byte, 1 for true and 0 for false; the constructor treats
        // any nonzero byte as true.
        parcel.writeByte(if (isPassShared) 1 else 0)
        parcel.writeByte(if (isMember) 1 else 0)
        parcel.writeString(mobileNumber)
    }
    companion object CREATOR : Parcelable.Creator<CouponShare?> {
        override fun createFromParcel(source: Parcel): CouponShare {
            return CouponShare(source)
        }

        override fun newArray(size: Int): Array<CouponShare?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Strings are assigned directly, since the values written to the Parcel were already
     * decrypted.
     */
    constructor(parcel: Parcel) : this() {
        // Read order must match writeToParcel exactly; swapping the two byte reads would exchange
        // isPassShared and isMember.
        couponId = parcel.readString()
        isPassShared = parcel.readByte() != 0.toByte()
        isMember = parcel.readByte() != 0.toByte()
        mobileNumber = parcel.readString()
    }
}
