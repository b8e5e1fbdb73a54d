/*
 * Holds transaction identifiers (txn oid, outlet, merchant, transaction) as raw Gson-filled fields
 * and exposes each through a getter that passes the raw value through AppUtils.encrypt on every
 * read.
 */
package com.welriza.viya.model.purchase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class TransactionInfo : Parcelable {
    /**
     * Raw fields hold values exactly as Gson read them from JSON.
     */
    @Expose
    @SerializedName("txnOid")
    private var rawTxnOid: String? = null

    @Expose
    @SerializedName("outletId")
    private var rawOutletId: String? = null

    @Expose
    @SerializedName("merchantId")
    private var rawMerchantId: String? = null

    @Expose
    @SerializedName("transactionId")
    private var rawTransactionId: String? = null

    /**
     * Computed on each access with nothing cached; with no setters, only Gson can fill the raw
     * fields.
     */
    val txnOid: String? get() = AppUtils.encrypt(rawTxnOid)
    val outletId: String? get() = AppUtils.encrypt(rawOutletId)
    val merchantId: String? get() = AppUtils.encrypt(rawMerchantId)
    val transactionId: String? get() = AppUtils.encrypt(rawTransactionId)

    override fun describeContents(): Int = 0

    // Only a non-null marker is written; field values are not parcelled
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<TransactionInfo> {
        override fun createFromParcel(parcel: Parcel): TransactionInfo? {
            // A nonzero marker returns a new instance whose raw fields are all null.
            return if (parcel.readInt() != 0) TransactionInfo() else null
        }

        override fun newArray(size: Int): Array<TransactionInfo?> {
            return arrayOfNulls(size)
        }
    }
}
