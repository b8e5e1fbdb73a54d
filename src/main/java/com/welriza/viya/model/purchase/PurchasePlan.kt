/*
 * Describes a purchase plan (type, start and end dates, motnhly and weekly values, quantity,
 * amount, currency) filled by Gson and passed between components as a Parcelable. Public
 * properties are read-only outside the class; motnhly and weekly are private and have no accessor
 * here.
 */
package com.welriza.viya.model.purchase

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PurchasePlan() : Parcelable {
    @Expose
    @SerializedName("purchaseType")
    var purchaseType: String? = null
        private set

    @Expose
    @SerializedName("motnhly")
    private var motnhly = 0

    @Expose
    @SerializedName("weekly")
    private var weekly = 0

    @Expose
    @SerializedName("startDate")
    var startDate: String? = null
        private set

    @Expose
    @SerializedName("endDate")
    var endDate: String? = null
        private set

    /**
     * Int fields start at 0, so a key missing from the JSON leaves 0 in place.
     */
    @Expose
    @SerializedName("quantity")
    var quantity = 0
        private set

    @Expose
    @SerializedName("amount")
    var amount = 0
        private set

    @Expose
    @SerializedName("currencyCode")
    var currencyCode: String? = null
        private set

    /**
     * Parcel order is purchaseType, startDate, endDate as strings, then motnhly, weekly, quantity,
     * amount as ints, then currencyCode; it differs from declaration order and the Parcel
     * constructor must mirror it exactly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(purchaseType)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeInt(motnhly)
        dest.writeInt(weekly)
        dest.writeInt(quantity)
        dest.writeInt(amount)
        dest.writeString(currencyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        purchaseType = parcel.readString()
        startDate = parcel.readString()
        endDate = parcel.readString()
        motnhly = parcel.readInt()
        weekly = parcel.readInt()
        quantity = parcel.readInt()
        amount = parcel.readInt()
        currencyCode = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<PurchasePlan> {
        override fun createFromParcel(parcel: Parcel): PurchasePlan {
            return PurchasePlan(parcel)
        }

        override fun newArray(size: Int): Array<PurchasePlan?> {
            return arrayOfNulls(size)
        }
    }
}
