/*
 * Models a coupon order (prices, coupon count, shared user, currency, coupon list, membership,
 * coupon type) mapped by Gson. Its setters store the list, currency code and membership flag as
 * given, but pass the five other string values through AppUtils.decrypt. No getters are declared
 * here, and as a Parcelable only a marker int is written, so an instance unparcelled through
 * CREATOR has every field null.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class CouponOrder : Parcelable {
    @Expose
    @SerializedName("totalPrice")
    private var totalPrice: String? = null

    @Expose
    @SerializedName("paidAmount")
    private var paidAmount: String? = null

    @Expose
    @SerializedName("numberOfCoupon")
    private var numberOfCoupon: String? = null

    @Expose
    @SerializedName("sharedUser")
    private var sharedUser: String? = null

    @Expose
    @SerializedName("currencyCode")
    private var currencyCode: String? = null

    /**
     * Items may themselves be null, and the list holds whatever reference the setter receives.
     */
    @Expose
    @SerializedName("accessCouponList")
    private var accessCouponList: List<CouponItem?>? = null

    @Expose
    @SerializedName("isMember")
    private var isMember: Boolean? = null

    @Expose
    @SerializedName("couponType")
    private var couponType: String? = null

    /**
     * Stores the caller's list reference itself, so later changes to that list show through here.
     */
    fun setAccessCouponList(accessCouponList: List<CouponItem?>?) {
        this.accessCouponList = accessCouponList
    }

    fun setCouponType(couponType: String?) {
        this.couponType = AppUtils.decrypt(couponType)
    }

    /**
     * Unlike the amount and count setters, the currency code is kept exactly as passed.
     */
    fun setCurrencyCode(currencyCode: String?) {
        this.currencyCode = currencyCode
    }

    fun setIsMember(member: Boolean?) {
        isMember = member
    }

    fun setNumberOfCoupon(numberOfCoupon: String?) {
        this.numberOfCoupon = AppUtils.decrypt(numberOfCoupon)
    }

    fun setPaidAmount(paidAmount: String?) {
        this.paidAmount = AppUtils.decrypt(paidAmount)
    }

    fun setSharedUser(sharedUser: String?) {
        this.sharedUser = AppUtils.decrypt(sharedUser)
    }

    fun setTotalPrice(totalPrice: String?) {
        this.totalPrice = AppUtils.decrypt(totalPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a non-null marker is written; field values are not parcelled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<CouponOrder> {
        override fun createFromParcel(parcel: Parcel): CouponOrder? {
            // A nonzero marker gives an empty CouponOrder; zero gives null, matching the 1 that
            // writeToParcel writes.
            parcel.readInt().let {
                if (it != 0) {
                    return CouponOrder()
                }
            }
            return null
        }

        override fun newArray(size: Int): Array<CouponOrder?> {
            return arrayOfNulls(size)
        }

    }
}
