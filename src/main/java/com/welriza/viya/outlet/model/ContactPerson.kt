/*
 * Holds a contact's name, phone number and email, filled from JSON through Gson field annotations
 * and passed between components as a Parcelable. The phone number and email keep a raw backing
 * field. Their public property reads that field through AppUtils.encrypt whenever the session from
 * PreferenceStore has encryption enabled, and returns it as stored otherwise. Writes always store
 * the value as given.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.helpers.AppUtils

class ContactPerson : Parcelable {
    @Expose
    @SerializedName(value = "adminName")
    private var adminName: String? = null

    @Expose
    @SerializedName(value = "phoneNumber")
    private var rawPhoneNumber: String? = null
    /**
     * There is no backing field here, so Gson maps the JSON "phoneNumber" key to rawPhoneNumber.
     * The encryption check runs on every read, so the result follows the session flag at that
     * moment.
     */
    var phoneNumber: String?
        get() = if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(rawPhoneNumber) else rawPhoneNumber
        set(phoneNumber) {
            rawPhoneNumber = phoneNumber
        }

    @Expose
    @SerializedName(value = "emailId")
    private var rawEmailId: String? = null
    var emailId: String?
        get() = if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(rawEmailId) else rawEmailId
        set(emailId) {
            rawEmailId = emailId
        }

    constructor() {}

    /**
     * Writes the raw fields, so the parcel carries the plain phone and email and the getters
     * apply encryption after reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adminName)
        dest.writeString(rawPhoneNumber)
        dest.writeString(rawEmailId)
    }

    protected constructor(parcel: Parcel) {
        adminName = parcel.readString()
        // Going through the setter stores the parcelled raw value unchanged, so no encryption is
        // applied while unparcelling.
        phoneNumber = parcel.readString()
        emailId = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactPerson> {
        override fun createFromParcel(parcel: Parcel): ContactPerson {
            return ContactPerson(parcel)
        }

        override fun newArray(size: Int): Array<ContactPerson?> {
            return arrayOfNulls(size)
        }
    }
}
