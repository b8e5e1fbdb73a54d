/*
 * Pairs a coupon id with a user id, storing both exactly as passed to the setters, for Gson
 * serialization and for Parcel transfer. writeToParcel writes couponId then userId, and the Parcel
 * constructor reads them in the same order, so the two must change together.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponUserRequest() : Parcelable {

    @SerializedName("couponId")
    @Expose private var couponId: String? = null

    @SerializedName("userId")
    @Expose private var userId: String? = null

    fun setCouponId(couponId: String?) {
        this.couponId = couponId
    }

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponId)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponUserRequest> {
        override fun createFromParcel(parcel: Parcel): CouponUserRequest {
            return CouponUserRequest(parcel)
        }

        override fun newArray(size: Int): Array<CouponUserRequest?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reached through CREATOR.createFromParcel; a null written for either id reads back as null.
     */
    constructor(parcel: Parcel) : this() {
        this.couponId = parcel.readString()
        this.userId = parcel.readString()
    }
}
