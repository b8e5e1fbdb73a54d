/*
 * Holds a coupon amount and code mapped by Gson; its setters pass each incoming string through
 * AppUtils.decrypt before storing it. As a Parcelable it carries only a marker int, so field
 * values do not cross a parcel.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class CouponAmount : Parcelable {

    @Expose
    @SerializedName("amount")
    private var amount: String? = null

    @Expose
    @SerializedName("code")
    private var code: String? = null

    /**
     * Gson sets fields by reflection, so values read from JSON bypass this setter and
     * AppUtils.decrypt.
     */
    fun setAmount(data: String?) {
        amount = AppUtils.decrypt(data)
    }

    fun setCode(data: String?) {
        code = AppUtils.decrypt(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Only a non-null marker is written; field values are not parcelled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<CouponAmount> {
        /**
         * A nonzero marker yields a new instance with null fields; a zero yields null.
         */
        override fun createFromParcel(parcel: Parcel): CouponAmount? {
            parcel.readInt().let {
                if (it != 0) {
                    return CouponAmount()
                }
            }
            return null
        }

        override fun newArray(size: Int): Array<CouponAmount?> {
            return arrayOfNulls(size)
        }

    }

}
