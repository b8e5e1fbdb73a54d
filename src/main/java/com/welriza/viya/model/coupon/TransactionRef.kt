/*
 * Holds one transaction id, set through AppUtils.decrypt and sent by Gson under txnOid.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class TransactionRef :
    Parcelable {
    @SerializedName("txnOid")
    @Expose private var txnOid: String? = null

    fun setTxnOid(txnOid: String?) {
        this.txnOid = AppUtils.decrypt(txnOid)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<TransactionRef?> {
        override fun createFromParcel(parcel: Parcel): TransactionRef? {
            // A zero int returns null; any other value returns a new TransactionRef with txnOid
            // null.
            return if (parcel.readInt() != 0) TransactionRef() else null
        }

        override fun newArray(size: Int): Array<TransactionRef?> {
            return arrayOfNulls(size)
        }
    }
}
