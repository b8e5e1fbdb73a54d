/*
 * Wraps a single data string, mapped from JSON under the key data and carried through a Parcel as
 * one string entry.
 */
package com.welriza.viya.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The public no-argument primary constructor leaves data null; the Parcel constructor delegates to
 * it before reading.
 */
public class PaymentData() : Parcelable
{

    @Expose
    @SerializedName("data")
    private var data: String? = null

    public fun getData(): String?
    {
        return data
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(data)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    constructor(parcel: Parcel) : this()
    {
        data = parcel.readString()
    }

      class PaymentDataCreator : Parcelable.Creator<PaymentData>
    {
        override fun createFromParcel(parcel: Parcel): PaymentData
        {
            return PaymentData(parcel)
        }

        override fun newArray(size: Int): Array<PaymentData?>
        {
            return arrayOfNulls(size)
        }
    }

    public companion object
    {
        // Declared nullable but always assigned a creator instance; @JvmField makes it the static
        // CREATOR field that Parcel lookup needs.
        @JvmField
        public val CREATOR: PaymentDataCreator? = PaymentDataCreator()
    }
}
