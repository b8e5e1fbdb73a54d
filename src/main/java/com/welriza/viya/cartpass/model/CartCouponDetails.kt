/*
 * Holds one coupon line of a cart as a mutable Gson model that can also pass between Android
 * components as a Parcelable.
 */
package com.welriza.viya.cartpass.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CartCouponDetails() : Parcelable {
    @Expose
    @SerializedName("couponId")
    var couponId: Int = 0
    @Expose
    @SerializedName("couponTitle")
    var couponTitle: String? = null
    @Expose
    @SerializedName("type")
    var type: String? = null
    @Expose
    @SerializedName("amount")
    var amount: Double = 0.0
    @Expose
    @SerializedName("currency")
    var currency: String? = null
    @Expose
    @SerializedName("quantity")
    var quantity: Int = 0
    @Expose
    @SerializedName("isTick")
    var isTick: Boolean = false

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a change to one side must
     * be mirrored in the other, or every later field is read from the wrong bytes.
     */
    constructor(parcel: Parcel) : this() {
        couponId = parcel.readInt()
        couponTitle = parcel.readString()
        type = parcel.readString()
        amount = parcel.readDouble()
        currency = parcel.readString()
        quantity = parcel.readInt()
        // isTick travels as one byte, written as 1 or 0, and any non-zero byte reads back as true.
        isTick = parcel.readByte() != 0.toByte()
    }

    /**
     * Runs the no-argument constructor first for the defaults and then sets every field from its
     * argument.
     */
    constructor(
        couponId: Int,
        couponTitle: String?,
        type: String?,
        amount: Double,
        currency: String?,
        quantity: Int,
        isTick: Boolean
    ) : this() {
        this.couponId = couponId
        this.couponTitle = couponTitle
        this.type = type
        this.amount = amount
        this.currency = currency
        this.quantity = quantity
        this.isTick = isTick
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(couponId)
        parcel.writeString(couponTitle)
        parcel.writeString(type)
        parcel.writeDouble(amount)
        parcel.writeString(currency)
        parcel.writeInt(quantity)
        parcel.writeByte(if (isTick) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding instances from a parcel;
     * newArray returns an all-null array for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<CartCouponDetails> {
        override fun createFromParcel(parcel: Parcel): CartCouponDetails {
            return CartCouponDetails(parcel)
        }

        override fun newArray(size: Int): Array<CartCouponDetails?> {
            return arrayOfNulls(size)
        }
    }
}
