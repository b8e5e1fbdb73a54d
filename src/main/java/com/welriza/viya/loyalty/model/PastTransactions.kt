/*
 * Wraps the list of LoyaltyTransaction entries that Gson parses under transactionList.
 * LoyaltyStatement nests it as its pastTransactions Parcelable.
 */
package com.welriza.viya.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PastTransactions : Parcelable {
    @SerializedName("transactionList")
    @Expose
    var transactionList: List<LoyaltyTransaction>? = null
        private set

    protected constructor(`in`: Parcel?) {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each entry is written by LoyaltyTransaction.writeToParcel after a length prefix, and a
        // null list is written as a -1 length.
        dest.writeTypedList(transactionList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PastTransactions> {
        override fun createFromParcel(`in`: Parcel): PastTransactions {
            return PastTransactions(`in`)
        }

        override fun newArray(size: Int): Array<PastTransactions?> {
            return arrayOfNulls(size)
        }
    }
}
