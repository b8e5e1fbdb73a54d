/*
 * Carries a coupon id and a customer type, filled by Gson from JSON or by the setters, and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the two strings in the same order, and CREATOR is the entry point the platform uses to rebuild
 * instances.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponCustomer : Parcelable {

    @SerializedName("couponId")
    @Expose
    private var couponId: String? = null

    @SerializedName("customerType")
    @Expose
    private var customerType: String? = null

    constructor()
    /**
     * Reads the fields in the order writeToParcel wrote them; swapping the two reads would mix up
     * the values.
     */
    protected constructor(`in`: Parcel) {
        couponId = `in`.readString()
        customerType = `in`.readString()
    }

    fun setCouponId(couponId: String?) {
        this.couponId = couponId
    }

    fun setCustomerType(customerType: String?) {
        this.customerType = customerType
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(couponId)
        dest.writeString(customerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<CouponCustomer> {
        override fun createFromParcel(`in`: Parcel): CouponCustomer {
            return CouponCustomer(`in`)
        }

        override fun newArray(size: Int): Array<CouponCustomer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponCustomer> = ParcelCreator()
    }
}
