package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped transaction details. Setters are private, so only Gson reflection and the parcel creator fill the fields.
 */
class TransactionInfo : Parcelable {
    @Expose
    @SerializedName("bussinessType")
    var bussinessType: String? = null
        private set

    @Expose
    @SerializedName("outletId")
    var outletId: String? = null
        private set

    @Expose
    @SerializedName("transactionId")
    var transactionId: String? = null
        private set

    @Expose
    @SerializedName("txnOid")
    var txnOid: Long = 0
        private set

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A marker int goes into the parcel, followed by the field values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeString(bussinessType)
        dest.writeString(outletId)
        dest.writeString(transactionId)
        dest.writeLong(txnOid)
    }

    class TransactionInfoCreator : Parcelable.Creator<TransactionInfo> {
        override fun createFromParcel(into: Parcel): TransactionInfo? {
            // A 0 marker reads back as null. Any other value gives a new instance with the
            // fields read from the parcel.
            if (into.readInt() == 0) return null
            val info = TransactionInfo()
            info.bussinessType = into.readString()
            info.outletId = into.readString()
            info.transactionId = into.readString()
            info.txnOid = into.readLong()
            return info
        }

        override fun newArray(size: Int): Array<TransactionInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionInfo> = TransactionInfoCreator()
    }
}
