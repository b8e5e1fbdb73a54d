/*
 * Holds one coupon line for Gson serialization. Most setters pass the incoming text through
 * AppUtils.decrypt before storing it, so the fields keep whatever decrypt returns. couponName and
 * the pass-shared flag are stored as given. Only grossPrice has a getter, and it returns the
 * stored value without going back through AppUtils.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class CouponItem : Parcelable {
    @SerializedName("couponId")
    @Expose private var couponId: String? = null

    @SerializedName("couponItemNumber")
    @Expose private var couponItemNumber: String? = null

    @SerializedName("grossPrice")
    @Expose private var grossPrice: String? = null

    @SerializedName("perUnitPrice")
    @Expose private var perUnitPrice: String? = null

    /**
     * Defaults to false and is always serialized, even if never set, because it is a primitive
     * Boolean rather than a nullable field that Gson would omit when null.
     */
    @SerializedName("isPassShared")
    @Expose private var isPassShared: Boolean = false

    @SerializedName("quantity")
    @Expose private var quantity: String? = null

    @SerializedName("purchaseMode")
    @Expose private var purchaseMode: String? = null

    @SerializedName("couponName")
    @Expose private var couponName: String? = null

    /**
     * The argument is the form the caller holds; the field keeps AppUtils.decrypt's result, which
     * is what Gson later writes under couponId.
     */
    fun setCouponId(couponId: String?) {
        this.couponId = AppUtils.decrypt(couponId)
    }
    fun setCouponItemNumber(couponItemNumber: String?) {
        this.couponItemNumber = AppUtils.decrypt(couponItemNumber)
    }
    fun setPurchaseMode(purchaseMode: String?) {
        this.purchaseMode = AppUtils.decrypt(purchaseMode)
    }

    fun setQuantity(quantity: String?) {
        this.quantity = AppUtils.decrypt(quantity)
    }

    fun setPassShared(passShared: Boolean) {
        isPassShared = passShared
    }
    fun setGrossPrice(grossPrice: String?) {
        this.grossPrice = AppUtils.decrypt(grossPrice)
    }
    fun setPerUnitPrice(perUnitPrice: String?) {
        this.perUnitPrice = AppUtils.decrypt(perUnitPrice)
    }

    fun getGrossPrice(): String? {
       return  this.grossPrice
    }
    /**
     * Stored unchanged, unlike the other string setters in this class.
     */
    fun setCouponName(couponName: String?) {
        this.couponName = couponName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * A leading zero int yields null; any other value yields a fresh CouponItem with default
     * fields, and nothing more is read from the parcel.
     */
    companion object CREATOR : Parcelable.Creator<CouponItem?> {
        override fun createFromParcel(parcel: Parcel): CouponItem? {
            return if (parcel.readInt() != 0) CouponItem() else null
        }

        override fun newArray(size: Int): Array<CouponItem?> {
            return arrayOfNulls(size)
        }
    }
}
