/*
 * Holds a price breakdown of price, quantity and unit price as strings that Gson fills from the
 * JSON keys. Each getter returns the stored value passed through AppUtils.encrypt, so callers
 * never receive the raw field. The Parcel form is a nonzero marker followed by the three raw
 * strings, which CREATOR reads back in the same order.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class ItemPrice : Parcelable {
    @SerializedName("price")
    @Expose
    private var price: String? = null

    @SerializedName("quantity")
    @Expose
    private var quantity: String? = null

    @SerializedName("unitPrice")
    @Expose
    private var unitPrice: String? = null

    fun getPrice(): String? {
        return AppUtils.encrypt(price)
    }

    fun getQuantity(): String? {
        return AppUtils.encrypt(quantity)
    }

    fun getUnitPrice(): String? {
        return  AppUtils.encrypt(unitPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes a marker followed by price, quantity and unitPrice as stored.
        dest.writeInt(1)
        dest.writeString(price)
        dest.writeString(quantity)
        dest.writeString(unitPrice)
    }

    companion object CREATOR : Parcelable.Creator<ItemPrice?> {
        override fun createFromParcel(parcel: Parcel): ItemPrice? {
            // A zero marker means no object and returns null; otherwise the three strings are read
            // in the order writeToParcel wrote them.
            return if (parcel.readInt() != 0) ItemPrice().apply {
                price = parcel.readString()
                quantity = parcel.readString()
                unitPrice = parcel.readString()
            } else null
        }

        override fun newArray(size: Int): Array<ItemPrice?> {
            return arrayOfNulls(size)
        }
    }
}
