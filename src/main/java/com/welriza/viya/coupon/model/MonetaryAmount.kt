/*
 * Keeps an amount, a currency and a type from JSON, whose getters return AppUtils.encrypt of the
 * stored text except while writeToParcel runs. The rawRead flag switches the getters to the raw
 * field for the length of a write, so the parcel carries stored values and the init block stores
 * them back unchanged.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class MonetaryAmount protected constructor(parcel: Parcel) : Parcelable {

    /**
     * Left out of Gson's JSON, since Gson skips transient fields by default; when false, the
     * getters apply AppUtils.encrypt.
     */
    @Transient
    private var rawRead = false

    @SerializedName("amount")
    @Expose
    var amount: String? = null
        get() = if (rawRead) field else AppUtils.encrypt(field)

    @SerializedName("currency")
    @Expose
    var currency: String? = null
        get() = if (rawRead) field else AppUtils.encrypt(field)

    @SerializedName("type")
    @Expose
    var type: String? = null
        get() = if (rawRead) field else AppUtils.encrypt(field)

    init {
        type = parcel.readString()
        amount = parcel.readString()
        currency = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Set before the three writes and reset after them, so the getters hand back the stored
        // fields only during this call.
        rawRead = true
        dest.writeString(type)
        dest.writeString(amount)
        dest.writeString(currency)
        rawRead = false
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MonetaryAmount> {
        override fun createFromParcel(parcel: Parcel): MonetaryAmount {
            return MonetaryAmount(parcel)
        }

        override fun newArray(size: Int): Array<MonetaryAmount?> {
            return arrayOfNulls(size)
        }
    }

}
