/*
 * Describes one contact entry (type, detail and country code) as Gson-mapped fields and as a
 * Parcelable. Only setContactDetail transforms its input, passing it through AppUtils.decrypt. The
 * other setters and the parcel path store values as given, so a detail read from a parcel is not
 * decrypted again. writeToParcel and the parcel constructor must keep the same three-string order.
 */
package com.welriza.viya.profile.data.model.request

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class ContactInfo() : Parcelable{
    @Expose
    @SerializedName("contactType")
    private var contactType: String? = null

    @Expose
    @SerializedName("contactDetail")
    private var contactDetail: String? = null

    @Expose
    @SerializedName("countryCode")
    private var countryCode: String? = null

    /**
     * Returns the stored detail as it is, with no AppUtils call.
     */
    public fun getContactDetail(): String?{
        return contactDetail
    }

    fun setContactDetail(contactDetail: String?) {
        this.contactDetail = AppUtils.decrypt(contactDetail)
    }

    fun setContactType(contactType: String?) {
        this.contactType = contactType
    }

    fun setCountryCode(countryCode: String?) {
        this.countryCode = countryCode
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.contactType)
        dest.writeString(this.contactDetail)
        dest.writeString(this.countryCode)
    }

    protected constructor(`in`: Parcel) : this() {
        this.contactType = `in`.readString()
        this.contactDetail = `in`.readString()
        this.countryCode = `in`.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Creator<ContactInfo?> = object : Creator<ContactInfo?> {
            override fun createFromParcel(source: Parcel): ContactInfo {
                return ContactInfo(source)
            }

            override fun newArray(size: Int): Array<ContactInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
