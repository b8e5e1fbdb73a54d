/*
 * Pairs a phone number, passed through AppUtils.decrypt on set, with a list of coupon ids stored
 * as given, for Gson under the phoneNumber and couponIds keys. The Parcel form carries only the
 * coupon id list, written with writeStringList and rebuilt with createStringArrayList.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class PhoneCoupons() : Parcelable {

    @SerializedName("phoneNumber")
    @Expose private var phoneNumber: String? = null

    @SerializedName("couponIds")
    @Expose private var couponIds: List<String?>? = null

    fun setCouponIds(couponIds: List<String?>?) {
        this.couponIds = couponIds
    }

    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = AppUtils.decrypt(phoneNumber)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(couponIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneCoupons> {
        override fun createFromParcel(parcel: Parcel): PhoneCoupons {
            return PhoneCoupons(parcel)
        }

        override fun newArray(size: Int): Array<PhoneCoupons?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        // A null list written by writeStringList reads back as null here.
        this.couponIds = parcel.createStringArrayList()

    }
}
