package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class CustomerCoupon() : Parcelable {
    @Transient
    private var readingParcel = false

    /**
     * Every Kotlin assignment stores AppUtils.decrypt of the given value, except the one in the
     * parcel constructor, which stores the parcelled value as written. Gson sets the backing field
     * by reflection and bypasses this setter.
     */
    @Expose
    @SerializedName("couponId")
    var couponId: String? = null
        set(value) {
            field = if (readingParcel) value else AppUtils.decrypt(value)
        }

    @Expose
    @SerializedName("customerType")
    private var customerType: String? = null

    /**
     * Read order matches writeToParcel: couponId, then customerType.
     */
    protected constructor(parcel: Parcel) : this() {
        readingParcel = true
        couponId = parcel.readString()
        readingParcel = false
        customerType = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponId)
        parcel.writeString(customerType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerCoupon> {
        override fun createFromParcel(parcel: Parcel): CustomerCoupon {
            return CustomerCoupon(parcel)
        }

        override fun newArray(size: Int): Array<CustomerCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
