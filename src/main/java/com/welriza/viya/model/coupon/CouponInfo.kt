/*
 * Carries one coupon's sharing state (coupon and shared-user ids, pass acceptance, user and pass
 * names, selection) for Gson mapping and Parcelable transfer. writeToParcel and the Parcel
 * constructor must handle the six fields in the same order, since a parcel is read by position.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponInfo() : Parcelable {
    @Expose
    @SerializedName("couponId")
    var couponId: String? = null

    @Expose
    @SerializedName("sharedUserId")
    var sharedUserId: String? = null

    @Expose
    @SerializedName("isPassAccepted")
    var isPassAccepted: Boolean = false

    @Expose
    @SerializedName("userName")
    var userName: String? = null

    @Expose
    @SerializedName("passName")
    var passName: String? = null

    /**
     * Nullable so an unset selection stays distinct from false; writeValue and readValue carry the
     * null through a parcel.
     */
    @Expose
    @SerializedName("isSelected")
    var isSelected: Boolean? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponId)
        parcel.writeString(sharedUserId)
        // Stored as byte 1 or 0; the reader treats any nonzero byte as true.
        parcel.writeByte(if (isPassAccepted) 1 else 0)
        parcel.writeString(userName)
        parcel.writeString(passName)
        parcel.writeValue(isSelected)
    }

    override fun describeContents(): Int = 0

    constructor(parcel: Parcel) : this() {
        couponId = parcel.readString()
        sharedUserId = parcel.readString()
        isPassAccepted = parcel.readByte() != 0.toByte()
        userName = parcel.readString()
        passName = parcel.readString()
        // The safe cast turns a null or non-Boolean value into null rather than throwing.
        isSelected = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    companion object CREATOR : Parcelable.Creator<CouponInfo> {
        override fun createFromParcel(parcel: Parcel): CouponInfo {
            return CouponInfo(parcel)
        }

        override fun newArray(size: Int): Array<CouponInfo?> {
            return arrayOfNulls(size)
        }
    }
}
