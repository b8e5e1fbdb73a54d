/*
 * Builds the profile update body that Gson serializes under the @SerializedName keys and that can
 * be passed between Android components as a Parcelable. Every string property except profileImage
 * and dateOfBirth has a custom setter that stores what AppUtils.decrypt returns rather than the
 * raw value. dateOfBirth is private and set only through setDateOfBirth, which reformats it first.
 * The parcel constructor assigns through the same setters, and fields must be written and read in
 * one fixed order so each value lands in the right property.
 */
package com.welriza.viya.profile.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2

class ProfileUpdateRequest() : Parcelable {
    @SerializedName("memberId")
    @Expose
    var memberId: String? = null
        set(value) {
            field = AppUtils.decrypt(value)
        }

    @SerializedName("firstName")
    @Expose
    var firstName: String? = null
        set(value) {
            field = AppUtils.decrypt(value)
        }
    @SerializedName("lastName")
    @Expose
    var lastName: String? = null
        set(value) {
            field = AppUtils.decrypt(value)
        }
    @SerializedName("mobileNumber")
    @Expose
    var mobileNumber: String? = null
        set(value) {
            field = AppUtils.decrypt(value)
        }
    @SerializedName("emailId")
    @Expose
    var emailId: String? = null
        set(value) {
            field = AppUtils.decrypt(value)
        }
    /**
     * The only public property without a decrypt setter, so the image value is stored and
     * serialized exactly as given.
     */
    @SerializedName("profileImage")
    @Expose
    var profileImage: String? = null
    @SerializedName("gender")
    @Expose
    var gender: String? = null
        set(value) {
            field = AppUtils.decrypt(value)
        }
    @SerializedName("dateOfBirth")
    @Expose
    private var dateOfBirth: String? = null

    // Reformats the date from dd-MM-yyyy to dd MMM yyyy, keeping the input when it cannot be converted
    fun setDateOfBirth(value: String?) {
        val formattedDate = DateUtils2.convertDate("dd-MM-yyyy", "dd MMM yyyy", value)
        dateOfBirth = AppUtils.decrypt(formattedDate ?: value)
    }
    /**
     * Named countryId in Kotlin but written to JSON as countryOfResidence.
     */
    @SerializedName("countryOfResidence")
    @Expose
    var countryId: String? = null
        set(value) {
            field = AppUtils.decrypt(value)
        }
    @SerializedName("cityName")
    @Expose
    var cityName: String? = null
        set(value) {
            field = AppUtils.decrypt(value)
        }
    @SerializedName("nationalityId")
    @Expose
    var nationalityId: String? = null
        set(value) {
            field = AppUtils.decrypt(value)
        }
    @SerializedName("address")
    @Expose
    var address: String? = null
        set(value) {
            field = AppUtils.decrypt(value)
        }
    @SerializedName("selectProfile")
    @Expose
    var isSelectProfile: String = AppUtils.decrypt("false")
        set(value) {
            field = AppUtils.decrypt(value!!)
        }

    /**
     * Each property assignment here goes through its custom setter, so values that already passed
     * AppUtils.decrypt before writeToParcel are passed through it a second time on restore;
     * dateOfBirth is set on the field directly and skips both reformatting and decrypt.
     */
    constructor(parcel: Parcel) : this() {
        memberId = parcel.readString()
        firstName = parcel.readString()
        lastName = parcel.readString()
        mobileNumber = parcel.readString()
        emailId = parcel.readString()
        profileImage = parcel.readString()
        gender = parcel.readString()
        dateOfBirth = parcel.readString()
        countryId = parcel.readString()
        cityName = parcel.readString()
        nationalityId = parcel.readString()
        address = parcel.readString()
        // readString can return null; Kotlin's toString on a null String? gives the text null,
        // which is what the setter then receives.
        isSelectProfile = parcel.readString().toString()
    }

    /**
     * Write order must match the read order in the Parcel constructor field for field; adding a
     * field in only one of the two places shifts every later value into the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(mobileNumber)
        parcel.writeString(emailId)
        parcel.writeString(profileImage)
        parcel.writeString(gender)
        parcel.writeString(dateOfBirth)
        parcel.writeString(countryId)
        parcel.writeString(cityName)
        parcel.writeString(nationalityId)
        parcel.writeString(address)
        parcel.writeString(isSelectProfile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileUpdateRequest> {
        override fun createFromParcel(parcel: Parcel): ProfileUpdateRequest {
            return ProfileUpdateRequest(parcel)
        }

        override fun newArray(size: Int): Array<ProfileUpdateRequest?> {
            return arrayOfNulls(size)
        }
    }


}
