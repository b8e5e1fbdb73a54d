/*
 * Wraps the voucherList array from a JSON response and passes it between Android components as a
 * Parcelable. Each element uses Voucher's own Parcel format through writeTypedList and
 * Voucher.CREATOR.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class VoucherList : Parcelable {


    @SerializedName("voucherList")
    @Expose
    private var voucherList: List<Voucher>? = null

    fun getVoucherList(): List<Voucher>? {
        return voucherList
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(voucherList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The only constructor is protected and takes a Parcel; a list written as null comes back as
     * null through the -1 length marker.
     */
    protected constructor(parcel: Parcel) {
        voucherList = parcel.createTypedArrayList(Voucher.CREATOR)
    }

    companion object CREATOR : Parcelable.Creator<VoucherList> {
        override fun createFromParcel(parcel: Parcel): VoucherList {
            return VoucherList(parcel)
        }

        override fun newArray(i: Int): Array<VoucherList?> {
            return arrayOfNulls(i)
        }
    }
}
