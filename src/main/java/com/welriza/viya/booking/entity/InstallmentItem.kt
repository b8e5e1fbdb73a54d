/*
 * One installment row: amount, due date, payment mode, status, total and VAT. Gson accepts it
 * under either the capitalised or the lower-camel keys. Its parcel form is an int marker followed
 * by all six fields, and InstallmentCreator reads them back in the identical order.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InstallmentItem : Parcelable {

    /**
     * The alternate name lets the same class parse both "Amount" and "amount". If one JSON object
     * holds both, Gson keeps whichever comes last.
     */
    @SerializedName(value = "Amount", alternate = ["amount"])
    @Expose
    var amount: Double = 0.0
        private set

    @SerializedName(value = "DueDate", alternate = ["dueDate"])
    @Expose
    var dueDate: String? = null
        private set

    @SerializedName(value = "ModeofPayment", alternate = ["modeofPayment"])
    @Expose
    var modeOfPayment: String? = null
        private set

    @SerializedName(value = "Status", alternate = ["status"])
    @Expose
    var status: String? = null
        private set

    /**
     * Doubles start at 0.0, and the class has a no-arg constructor, so a key missing from JSON
     * leaves 0.0 rather than null.
     */
    @SerializedName(value = "Total", alternate = ["total"])
    @Expose
    var total: Double = 0.0
        private set

    @SerializedName(value = "VAT", alternate = ["vat"])
    @Expose
    var vat: Double = 0.0
        private set

    override fun describeContents() = 0

    // A presence marker is parceled, followed by the fields.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeDouble(amount)
        dest.writeString(dueDate)
        dest.writeString(modeOfPayment)
        dest.writeString(status)
        dest.writeDouble(total)
        dest.writeDouble(vat)
    }

    class InstallmentCreator : Parcelable.Creator<InstallmentItem> {
        /**
         * A non-zero marker yields an instance with the parceled field values. A zero marker
         * yields null.
         */
        override fun createFromParcel(source: Parcel): InstallmentItem? =
            if (source.readInt() != 0) InstallmentItem().apply {
                // The nested creator can call the outer class's private setters. The reads follow
                // writeToParcel's layout: one double, three strings, then two doubles.
                amount = source.readDouble()
                dueDate = source.readString()
                modeOfPayment = source.readString()
                status = source.readString()
                total = source.readDouble()
                vat = source.readDouble()
            } else null

        override fun newArray(size: Int): Array<InstallmentItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentItem> = InstallmentCreator()
    }
}
