/*
 * Wraps a single coupon id for Gson and for Parcel transfer. writeToParcel and the Parcel
 * constructor must keep the same single-string order.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponReference() : Parcelable {

    @Expose @SerializedName("couponId")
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

    companion object CREATOR : Parcelable.Creator<CouponReference> {
        override fun createFromParcel(parcel: Parcel): CouponReference {
            return CouponReference(parcel)
        }

        override fun newArray(size: Int): Array<CouponReference?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Used by CREATOR to rebuild the object; it reads the one string that writeToParcel wrote, so
     * a null couponId comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        this.couponId = parcel.readString()

    }
}
