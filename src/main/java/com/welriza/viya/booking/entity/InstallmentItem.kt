package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InstallmentItem : Parcelable {

    /**
     * Gson accepts the capitalised or the camel-case key. If both appear in one object, the value
     * Gson reads last wins.
     */
    @SerializedName(value = "Amount", alternate = ["amount"])
    @Expose
    val amount: Double = 0.0

    @SerializedName(value = "DueDate", alternate = ["dueDate"])
    @Expose
    val dueDate: String? = null

    @SerializedName(value = "ModeofPayment", alternate = ["modeofPayment"])
    @Expose
    val modeOfPayment: String? = null

    @SerializedName(value = "Status", alternate = ["status"])
    @Expose
    val status: String? = null

    @SerializedName(value = "Total", alternate = ["total"])
    @Expose
    val total: Double = 0.0

    @SerializedName(value = "VAT", alternate = ["vat"])
    @Expose
    val vat: Double = 0.0

    override fun describeContents() = 0

    // Only a presence marker is parceled; the fields are not written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class InstallmentCreator : Parcelable.Creator<InstallmentItem> {
        /**
         * A non-zero marker yields a fresh instance with default values: amounts 0.0 and strings
         * null. A zero marker yields null.
         */
        override fun createFromParcel(source: Parcel): InstallmentItem? =
            if (source.readInt() != 0) InstallmentItem() else null

        override fun newArray(size: Int): Array<InstallmentItem?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentItem> = InstallmentCreator()
    }
}
