package com.welriza.viya.payment.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson serialises txnOid and type by key, but they do not survive a Parcel round trip.
 */
class PaymentRequest()  : Parcelable {

    @SerializedName("txnOid")
    @Expose
    private var txnOid: String? = null

    @SerializedName("type")
    @Expose
    private var type: String? = null



    fun setTxnOid(txnOid: String?) {
        this.txnOid = txnOid
    }

    fun setType(type: String?) {
        this.type = type
    }

    // Only a presence marker is written; the fields are not parcelled.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    class PaymentRequestCreator : Parcelable.Creator<PaymentRequest> {
        override fun createFromParcel(parcel: Parcel): PaymentRequest? {
            // A leading 0 yields null. writeToParcel always writes 1, so this returns a fresh
            // instance with txnOid and type both null.
            return if (parcel.readInt() == 0) null else PaymentRequest()
        }

        override fun newArray(size: Int): Array<PaymentRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<PaymentRequest> = PaymentRequestCreator()
    }
}
