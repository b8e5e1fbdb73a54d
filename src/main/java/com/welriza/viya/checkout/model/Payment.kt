/*
 * Holds a payment's outlet, amount, order reference and status, which Gson fills from JSON and
 * which travels between Android components as a Parcelable. The init block reads the four strings
 * in the same order that writeToParcel writes them.
 */
package com.welriza.viya.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Payment protected constructor(parcel: Parcel) : Parcelable {
    @SerializedName("outlet")
    @Expose
    private var outlet: String?

    @SerializedName("amount")
    @Expose
    private var amount: String?

    @SerializedName("orderReference")
    @Expose
    private var orderReference: String?

    @SerializedName("paymentStatus")
    @Expose
    var paymentStatus: String?
    override fun describeContents(): Int {
        return 0
    }

    /**
     * These four writes must stay in the order the init block reads them. Swapping two of them
     * would, for example, load the amount into outlet after a round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(outlet)
        dest.writeString(amount)
        dest.writeString(orderReference)
        dest.writeString(paymentStatus)
    }

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            return Payment(parcel)
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
    }

    init {
        outlet = parcel.readString()
        amount = parcel.readString()
        orderReference = parcel.readString()
        paymentStatus = parcel.readString()
    }
}
