/*
 * Models one add-on item that Gson fills from JSON and that travels inside a BookingPlayer's
 * addOnItems as a Parcelable. Id, quantity and price are kept raw and shown through getters that
 * apply AppUtils.encrypt, while the parcel copies the raw values in a fixed order.
 */
package com.welriza.viya.booking.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class CartItem() : Parcelable {

    @Expose
    @SerializedName("itemID")
    private var rawItemId: String? = null

    @Expose
    @SerializedName("itemName")
    var itemName: String? = null
        private set

    @Expose
    @SerializedName("isSelected")
    private var isSelected: Boolean = false

    @Expose
    @SerializedName("itemQty")
    private var rawItemQty: String? = null

    /**
     * Gson matches names case-sensitively, so "itemId" fills this field while "itemID" fills
     * rawItemId.
     */
    @Expose
    @SerializedName("itemId")
    var modifyItemId: String? = null
        private set

    @Expose
    @SerializedName("itemPrice")
    private var rawItemPrice: String? = null

    val itemId: String? get() = AppUtils.encrypt(rawItemId)
    val itemPrice: String? get() = AppUtils.encrypt(rawItemPrice)
    val itemQty: String? get() = AppUtils.encrypt(rawItemQty)

    /**
     * Reads five values in the order writeToParcel writes them; the selection byte is true for any
     * non-zero value.
     */
    protected constructor(parcel: Parcel) : this() {
        rawItemId = parcel.readString()
        itemName = parcel.readString()
        isSelected = parcel.readByte().toInt() != 0
        rawItemQty = parcel.readString()
        rawItemPrice = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawItemId)
        dest.writeString(itemName)
        dest.writeByte(if (isSelected) 1 else 0)
        dest.writeString(rawItemQty)
        dest.writeString(rawItemPrice)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartItem> {
        override fun createFromParcel(parcel: Parcel): CartItem {
            return CartItem(parcel)
        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }

    }
}
