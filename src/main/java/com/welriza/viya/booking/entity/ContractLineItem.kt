/*
 * Gson model for one contract line: description, quantity, amount, VAT and total, all kept as
 * strings and read from either the capitalised or the lowercase JSON key. Its Parcelable side
 * carries only a presence marker, so an instance sent through a Parcel comes back as a new object
 * with every field null.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContractLineItem : Parcelable {

    @SerializedName(alternate = ["description"], value = "Description")
    @Expose
    var description: String? = null


    @SerializedName(alternate = ["qty"], value = "Qty")
    @Expose
    var qty: String? = null


    @SerializedName(alternate = ["amount"], value = "Amount")
    @Expose
    var amount: String? = null


    @SerializedName(alternate = ["vat"], value = "VAT")
    @Expose
    var vat: String? = null


    @SerializedName(alternate = ["total"], value = "Total")
    @Expose
    var total: String? = null


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence marker checked by CREATOR
        dest.writeInt(1)
    }

    constructor() {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractLineItem?> = object : Parcelable.Creator<ContractLineItem?> {
            override fun createFromParcel(parcel: Parcel): ContractLineItem? {
                // A nonzero marker yields a fresh instance with all five fields null, and a zero
                // marker yields null.
                return (if (0 !== parcel.readInt()) ContractLineItem() else null)
            }

            override fun newArray(i: Int): Array<ContractLineItem?> {
                return arrayOfNulls<ContractLineItem>(i)
            }
        }
    }
}
