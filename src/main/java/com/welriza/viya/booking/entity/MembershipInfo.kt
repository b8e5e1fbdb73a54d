/*
 * Holds membership details mapped by Gson. Every getter returns AppUtils.encrypt of the stored
 * value while the session's encryption flag is on. For number, renewal date, amount and currency,
 * writingParcel suspends that during writeToParcel, and the Parcel constructor restores them
 * through the plain setters. membershipType and membershipCategory have private setters and are
 * neither written to nor read from the parcel, so an unparcelled instance holds null for them.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.helpers.AppUtils

class MembershipInfo() : Parcelable {
    @Transient
    private var writingParcel = false

    @Expose
    @SerializedName("membershipNumber")
    var membershipNumber: String? = null
        get() = if (PreferenceStore.getSession().isEncryptionEnabled() && !writingParcel) {
            AppUtils.encrypt(field)
        } else field

    @Expose
    @SerializedName("renewalDate")
    var renewalDate: String? = null
        get() = if (PreferenceStore.getSession().isEncryptionEnabled() && !writingParcel) {
            AppUtils.encrypt(field)
        } else field

    @Expose
    @SerializedName("membershipAmount")
    var membershipAmount: String? = null
        get() = if (PreferenceStore.getSession().isEncryptionEnabled() && !writingParcel) {
            AppUtils.encrypt(field)
        } else field

    @Expose
    @SerializedName("currency")
    var currency: String? = null
        get() = if (PreferenceStore.getSession().isEncryptionEnabled() && !writingParcel) {
            AppUtils.encrypt(field)
        } else field

    @Expose
    @SerializedName("membershipType")
    var membershipType: String? = null
        private set
        get() = if (PreferenceStore.getSession().isEncryptionEnabled()) {
            AppUtils.encrypt(field)
        } else field

    @Expose
    @SerializedName("membershipCategory")
    var membershipCategory: String? = null
        private set
        get() = if (PreferenceStore.getSession().isEncryptionEnabled()) {
            AppUtils.encrypt(field)
        } else field

    protected constructor(parcel: Parcel) : this() {
        // The order renewalDate, membershipAmount, membershipNumber, currency matches
        // writeToParcel; changing one side alone moves values into the wrong fields.
        renewalDate = parcel.readString()
        membershipAmount = parcel.readString()
        membershipNumber = parcel.readString()
        currency = parcel.readString()
    }


    /**
     * Values are written as stored, without AppUtils.encrypt, so the getters apply it once
     * after unparcelling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writingParcel = true
        try {
            parcel.writeString(renewalDate)
            parcel.writeString(membershipAmount)
            parcel.writeString(membershipNumber)
            parcel.writeString(currency)
        } finally {
            // The finally block turns encryption back on for the getters even when a write throws.
            writingParcel = false
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class MembershipInfoCreator : Parcelable.Creator<MembershipInfo?> {
        override fun createFromParcel(parcel: Parcel): MembershipInfo? {
            return MembershipInfo(parcel)
        }

        override fun newArray(size: Int): Array<MembershipInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = MembershipInfoCreator()
    }
}
