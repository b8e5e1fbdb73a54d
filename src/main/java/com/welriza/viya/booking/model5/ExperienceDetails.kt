/*
 * Holds the experience part of a booking as Gson maps it: place, contact, travel date and times,
 * head counts and the traveller list. The head counts are Int?, and Gson accepts JSON numbers or
 * numeric strings for them. noOfPax, however, is a String. Fields absent from the JSON stay null.
 */
package com.welriza.viya.booking.model5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExperienceDetails {
    @SerializedName("address")
    @Expose
    val address: String? = null

    @SerializedName("experienceName")
    @Expose
    val experienceName: String? = null

    @SerializedName("latitude")
    @Expose
    val latitude: String? = null

    @SerializedName("longitude")
    @Expose
    val longitude: String? = null

    @SerializedName("mobileNumber")
    @Expose
    val mobileNumber: String? = null

    /**
     * A count is null, not 0, when its key is missing, so any sum over noOfAdult, noOfChild,
     * noOfInfant and noOfYoung must handle null explicitly.
     */
    @SerializedName("noOfAdult")
    @Expose
    val noOfAdult: Int? = null

    @SerializedName("noOfChild")
    @Expose
    val noOfChild: Int? = null

    @SerializedName("noOfInfant")
    @Expose
    val noOfInfant: Int? = null

    @SerializedName("noOfYoung")
    @Expose
    val noOfYoung: Int? = null

    @SerializedName("travelFromDate")
    @Expose
    val travelFromDate: String? = null

    @SerializedName("travelFromTime")
    @Expose
    val travelFromTime: String? = null

    @SerializedName("travelToTime")
    @Expose
    val travelToTime: String? = null

    /**
     * The JSON key is travelerDetails, and each of its elements becomes a Traveller.
     */
    @SerializedName("travelerDetails")
    @Expose
    val travellerDetailList: List<Traveller>? = null

    @SerializedName("bookingStatus")
    @Expose
    private val bookingStatus: String? = null

    @SerializedName("country")
    @Expose
    private val country: String? = null

    /**
     * This field is typed Any?, so Gson's object adapter fills it with whatever shape arrives: a
     * map, list, string, number or boolean.
     */
    @SerializedName("locationDetails")
    @Expose
    private val locationDetails: Any? = null

    @SerializedName("mapUrl")
    @Expose
    private val mapUrl: String? = null

    @SerializedName("noOfPax")
    @Expose
    private val noOfPax: String? = null

    @SerializedName("noOfSenior")
    @Expose
    private val noOfSenior: Int? = null

    @SerializedName("province")
    @Expose
    private val province: String? = null

    @SerializedName("travelToDate")
    @Expose
    private val travelToDate: String? = null

}
