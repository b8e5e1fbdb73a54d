/*
 * Describes one order line with a number, name, quantity, price and unit price, mapped by Gson and
 * parcelled field by field.
 */
package com.welriza.viya.notification.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderLine(

    @SerializedName("lineNo")
    @Expose
    private val lineNo: Int?,

    @SerializedName("name")
    @Expose
    val name: String?,

    @SerializedName("quantity")
    @Expose
    val quantity: Int?,

    @SerializedName("price")
    @Expose
    val price: Double,

    @SerializedName("unitPrice")
    @Expose
    val unitPrice: Double

) : Parcelable {
    /**
     * Reads in write order: a presence byte and int for lineNo, then name, then a presence byte
     * and int for quantity, then the two doubles.
     */
    protected constructor(parcel: Parcel) : this(
        if (parcel.readByte().toInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readByte().toInt() == 0) null else parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // lineNo is a val, so the null check smart-casts it and writeInt needs no assertion.
        if (lineNo == null) {
            dest.writeByte(0)
        } else {
            dest.writeByte(1)
            dest.writeInt(lineNo)
        }
        dest.writeString(name)
        if (quantity == null) {
            dest.writeByte(0)
        } else {
            dest.writeByte(1)
            dest.writeInt(quantity)
        }
        // price and unitPrice are non-null Doubles, so they are written with no presence byte.
        dest.writeDouble(price)
        dest.writeDouble(unitPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderLine> {
        override fun createFromParcel(parcel: Parcel): OrderLine {
            return OrderLine(parcel)
        }

        override fun newArray(size: Int): Array<OrderLine?> {
            return arrayOfNulls(size)
        }
    }

}
