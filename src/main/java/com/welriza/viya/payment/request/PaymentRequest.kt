package com.welriza.viya.payment.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson serialises txnOid and type by key, and both are also written to a Parcel.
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

    // A presence marker is written, followed by the fields.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
        parcel.writeString(txnOid)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    class PaymentRequestCreator : Parcelable.Creator<PaymentRequest> {
        override fun createFromParcel(parcel: Parcel): PaymentRequest? {
            // A leading 0 yields null; otherwise txnOid and type are read back in the
            // order writeToParcel wrote them.
            if (parcel.readInt() == 0) return null
            val request = PaymentRequest()
            request.setTxnOid(parcel.readString())
            request.setType(parcel.readString())
            return request
        }

        override fun newArray(size: Int): Array<PaymentRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR : Parcelable.Creator<PaymentRequest> = PaymentRequestCreator()
    }
}
