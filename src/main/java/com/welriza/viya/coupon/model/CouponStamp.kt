/*
 * Holds an optional integer timestamp and a coupon code, and carries them across a Parcel. The
 * couponCode getter normally returns AppUtils.encrypt of the stored field. writeToParcel briefly
 * sets readRaw so the stored value is written unchanged, and the init block reads the parcel back
 * in the same order.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class CouponStamp protected constructor(parcel: Parcel) : Parcelable {
    @Expose
    @SerializedName("timestamp")
    private var timestamp: Int?

    @Transient
    private var readRaw = false

    @Expose
    @SerializedName("couponCode")
    var couponCode: String? = null
        get() = if (readRaw) field else AppUtils.encrypt(field)

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // A leading flag byte marks whether a timestamp follows
        if (timestamp == null) {
            parcel.writeByte(0.toByte())
        } else {
            parcel.writeByte(1.toByte())
            parcel.writeInt(timestamp!!)
        }
        // try/finally resets readRaw even if writeString throws, so later reads keep applying
        // encrypt.
        readRaw = true
        try {
            parcel.writeString(couponCode)
        } finally {
            readRaw = false
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponStamp> {
        override fun createFromParcel(parcel: Parcel): CouponStamp {
            return CouponStamp(parcel)
        }

        override fun newArray(size: Int): Array<CouponStamp?> {
            return arrayOfNulls(size)
        }
    }

    init {
        // The init block runs after couponCode's default initializer, so this assignment is the
        // one that stays. There is no custom setter, so the stored code is kept as parcelled.
        timestamp = if (parcel.readByte().toInt() == 0) null else parcel.readInt()
        couponCode = parcel.readString()
    }
}
