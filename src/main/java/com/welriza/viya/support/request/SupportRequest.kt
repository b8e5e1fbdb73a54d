/*
 * Support request with name, contact details, category and description, sent as JSON through Gson
 * and passed between components as a Parcelable. Email and phone number live in fields that hold
 * AppUtils.decrypt of whatever is set, while their public getters return AppUtils.encrypt of the
 * stored value. Both constructors set these two through the setters, and writeToParcel writes them
 * from the getters.
 */
package com.welriza.viya.support.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class SupportRequest : Parcelable {
    @SerializedName("name")
    @Expose
    private var name: String? = null

    /**
     * Gson reads this field directly, so the "email" JSON key carries the stored value, not the
     * getter's output; the phone number field works the same way.
     */
    @SerializedName("email")
    @Expose
    private var rawEmail: String? = null
    /**
     * Computed on each read with no backing field, so Gson never sees it.
     */
    val email: String?
        get() = AppUtils.encrypt(rawEmail)

    fun setEmail(email: String?) {
        rawEmail = AppUtils.decrypt(email)
    }

    @SerializedName("phoneNumber")
    @Expose
    private var rawPhoneNumber: String? = null
    val phoneNumber: String?
        get() = AppUtils.encrypt(rawPhoneNumber)

    fun setPhoneNumber(phoneNumber: String?) {
        rawPhoneNumber = AppUtils.decrypt(phoneNumber)
    }

    @SerializedName("categoryId")
    @Expose
    private var categoryId: String? = null

    @SerializedName("description")
    @Expose
    private var description: String? = null

    constructor(
        name: String?,
        email: String?,
        phoneNumber: String?,
        categoryId: String?,
        description: String?
    ) {
        this.name = name
        setEmail(email)
        setPhoneNumber(phoneNumber)
        this.categoryId = categoryId
        this.description = description
    }

    /**
     * Reads in the same order writeToParcel writes; email and phone arrive in getter form and pass
     * back through the setters' decrypt.
     */
    protected constructor(`in`: Parcel) {
        name = `in`.readString()
        setEmail(`in`.readString())
        setPhoneNumber(`in`.readString())
        categoryId = `in`.readString()
        description = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(phoneNumber)
        dest.writeString(categoryId)
        dest.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupportRequest> {
        override fun createFromParcel(`in`: Parcel): SupportRequest {
            return SupportRequest(`in`)
        }

        override fun newArray(size: Int): Array<SupportRequest?> {
            return arrayOfNulls(size)
        }
    }
}
