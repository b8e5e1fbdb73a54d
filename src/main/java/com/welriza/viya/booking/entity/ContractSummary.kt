/*
 * Gson model of a contract summary whose renewal date, amount and currency getters return
 * AppUtils.encrypt of the stored value when the session has encryption enabled. The writingParcel
 * flag turns that off while writeToParcel runs, so the Parcel holds the stored values and the
 * Parcel constructor reads them back in the same order.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.helpers.AppUtils

class ContractSummary() : Parcelable {
    /**
     * Marked transient so Gson neither writes nor reads it; it is true only while writeToParcel
     * runs.
     */
    @Transient
    private var writingParcel = false

    @SerializedName("renewalDate")
    @Expose
    var renewalDate: String? = null
        get() {
            // The session setting is read on every access, so the same object returns plain or
            // encrypted text depending on that setting at the time of the call.
            if (PreferenceStore.getSession().isEncryptionEnabled() && !writingParcel) {
                return AppUtils.encrypt(field)
            } else return field
        }

    @SerializedName("contractAmount")
    @Expose
    var contractAmount: String? = null
        get() {
            if (PreferenceStore.getSession().isEncryptionEnabled() && !writingParcel) {
                return AppUtils.encrypt(field)
            } else return field
        }

    @SerializedName("currency")
    @Expose
    var currency: String? = null
        get() {
            if (PreferenceStore.getSession().isEncryptionEnabled() && !writingParcel) {
                return AppUtils.encrypt(field)
            } else return field
        }

    /**
     * Read order must match the write order in writeToParcel: renewal date, amount, then currency.
     */
    constructor(parcel: Parcel) : this() {
        renewalDate = parcel.readString()
        contractAmount = parcel.readString()
        currency = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values are written as stored, without AppUtils.encrypt, so the getters apply it once
     * after unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writingParcel = true
        try {
            parcel.writeString(renewalDate)
            parcel.writeString(contractAmount)
            parcel.writeString(currency)
        } finally {
            // Reset in finally so a failed write cannot leave the getters returning stored values
            // from then on.
            writingParcel = false
        }
    }

    companion object CREATOR : Parcelable.Creator<ContractSummary> {
        override fun createFromParcel(parcel: Parcel): ContractSummary {
            return ContractSummary(parcel)
        }

        override fun newArray(size: Int): Array<ContractSummary?> {
            return arrayOfNulls(size)
        }
    }
}
