/*
 * Holds one coupon identifier that Gson fills from the couponId key and that moves between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor each handle only that one
 * nullable string.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Coupon() : Parcelable {

    @SerializedName("couponId")
    @Expose
    private var couponId: String? = null

    fun setCouponId(couponId: String?) {
        this.couponId = couponId
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponId)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        couponId = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            return Coupon(parcel)
        }

        override fun newArray(i: Int): Array<Coupon?> {
            return arrayOfNulls(i)
        }
    }
}
