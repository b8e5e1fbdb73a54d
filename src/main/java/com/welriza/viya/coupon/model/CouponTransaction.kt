/*
 * Describes one coupon purchase transaction as nine nullable strings, including quantity and
 * dates, mapped from JSON keys by Gson and sent between Android components as a Parcelable. Values
 * are kept exactly as received, with no parsing or validation. writeToParcel writes each field as
 * a string, and the platform rebuilds the object through CREATOR, which calls the Parcel
 * constructor.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CouponTransaction : Parcelable {

    @SerializedName("totalQuantity")
    @Expose
    private var totalQuantity: String? = null

    @SerializedName("txnOid")
    @Expose
    private var txnOid: String? = null

    @SerializedName("userOid")
    @Expose
    private var userOid: String? = null

    @SerializedName("couponOid")
    @Expose
    private var couponOid: String? = null

    @SerializedName("purchaseDate")
    @Expose
    private var purchaseDate: String? = null

    @SerializedName("couponExpiryDate")
    @Expose
    private var couponExpiryDate: String? = null

    @SerializedName("couponStatus")
    @Expose
    private var couponStatus: String? = null

    /**
     * The JSON key keeps this exact spelling; renaming it would stop Gson from matching the field.
     */
    @SerializedName("couponApplicablityDate")
    @Expose
    private var couponApplicablityDate: String? = null

    @SerializedName("voucherType")
    @Expose
    private var voucherType: String? = null

    constructor()

    /**
     * Must read the nine strings in exactly the order writeToParcel writes them, because a Parcel
     * carries no field names.
     */
    constructor(`in`: Parcel) {
        totalQuantity = `in`.readString()
        txnOid = `in`.readString()
        userOid = `in`.readString()
        couponOid = `in`.readString()
        purchaseDate = `in`.readString()
        couponExpiryDate = `in`.readString()
        couponStatus = `in`.readString()
        couponApplicablityDate = `in`.readString()
        voucherType = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(totalQuantity)
        dest.writeString(txnOid)
        dest.writeString(userOid)
        dest.writeString(couponOid)
        dest.writeString(purchaseDate)
        dest.writeString(couponExpiryDate)
        dest.writeString(couponStatus)
        dest.writeString(couponApplicablityDate)
        dest.writeString(voucherType)
    }

    /**
     * Zero means there are no file descriptors among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    class ParcelCreator : Parcelable.Creator<CouponTransaction> {
        override fun createFromParcel(`in`: Parcel): CouponTransaction {
            return CouponTransaction(`in`)
        }

        /**
         * Returns an array of nulls for the caller to fill.
         */
        override fun newArray(size: Int): Array<CouponTransaction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponTransaction> = ParcelCreator()
    }
}
