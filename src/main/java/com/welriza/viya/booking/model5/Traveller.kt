/*
 * A traveller or guest as Gson reads it, used by ExperienceDetails.travellerDetailList and
 * HotelDetails.primaryGuest. Every field except middleName is stored raw in a private field. Each
 * has a getter that returns AppUtils.encrypt of that raw value, recomputed on each call.
 */
package com.welriza.viya.booking.model5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class Traveller {
    @SerializedName("countryCode")
    @Expose
    private val rawCountryCode: String? = null
    val countryCode: String?
        get() = AppUtils.encrypt(rawCountryCode)

    @SerializedName("emailId")
    @Expose
    private val rawEmailId: String? = null
    val emailId: String?
        get() = AppUtils.encrypt(rawEmailId)

    @SerializedName("firstName")
    @Expose
    private val rawFirstName: String? = null
    val firstName: String?
        get() = AppUtils.encrypt(rawFirstName)

    @SerializedName("lastName")
    @Expose
    private val rawLastName: String? = null
    val lastName: String?
        get() = AppUtils.encrypt(rawLastName)

    @SerializedName("mobileNo")
    @Expose
    private val rawMobileNo: String? = null
    /**
     * mobileNo and mobileNumber read two separate JSON keys, and either may be null while the
     * other is set, so callers must choose between them.
     */
    val mobileNo: String?
        get() = AppUtils.encrypt(rawMobileNo)

    @SerializedName("mobileNumber")
    @Expose
    private val rawMobileNumber: String? = null
    val mobileNumber: String?
        get() = AppUtils.encrypt(rawMobileNumber)

    @SerializedName("title")
    @Expose
    private val rawTitle: String? = null
    val title: String?
        get() = AppUtils.encrypt(rawTitle)

    @SerializedName("dateOfBirth")
    @Expose
    private val rawDateOfBirth: String? = null
    val dateOfBirth: String?
        get() = AppUtils.encrypt(rawDateOfBirth)

    @SerializedName("middleName")
    @Expose
    private val middleName: String? = null
}
