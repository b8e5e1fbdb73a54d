/*
 * Holds the establishment part of a booking, reached through BookingDetails.establismentDetails:
 * name, address, coordinates as strings, stay dates, nights, rooms, inclusions and the primary
 * guest. Gson maps each field by its key, and anything missing stays null.
 */
package com.welriza.viya.booking.model5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class HotelDetails {
    @SerializedName("address")
    @Expose
    val address: String? = null

    @SerializedName("checkInDate")
    @Expose
    val checkInDate: String? = null

    @SerializedName("checkOutDate")
    @Expose
    val checkOutDate: String? = null

    @SerializedName("establishmentName")
    @Expose
    val establishmentName: String? = null

    @SerializedName("inclusionList")
    @Expose
    val inclusionList: List<Inclusion>? = null

    /**
     * The annotation's key, not the property name, selects the JSON value, so the key must stay
     * lattitude even if the property is renamed.
     */
    @SerializedName("lattitude")
    @Expose
    val lattitude: String? = null

    @SerializedName("longitude")
    @Expose
    val longitude: String? = null

    @SerializedName("mobileNumber")
    @Expose
    val mobileNumber: String? = null

    @SerializedName("noOfNights")
    @Expose
    val noOfNights: Int? = null

    /**
     * The key rooms fills noOfRooms, which is a count; the room entries themselves come from
     * roomDetails.
     */
    @SerializedName("rooms")
    @Expose
    val noOfRooms: Int? = null

    @SerializedName("roomDetails")
    @Expose
    val roomDetailsList: List<Room>? = null

    @SerializedName("rating")
    @Expose
    val rating: Int? = null

    /**
     * primaryTraveller arrives as a single Traveller. Its personal fields therefore go through the
     * same AppUtils.encrypt getters as the travellers in ExperienceDetails.
     */
    @SerializedName("primaryTraveller")
    @Expose
    val primaryGuest: Traveller? = null

    @SerializedName("adult")
    @Expose
    private val adult: Int? = null

    @SerializedName("child")
    @Expose
    private val child: Int? = null

    @SerializedName("hotelStatus")
    @Expose
    private val hotelStatus: Any? = null

    @SerializedName("location")
    @Expose
    private val location: String? = null

    @SerializedName("country")
    @Expose
    private val country: String? = null

    @SerializedName("mapUrl")
    @Expose
    private val mapUrl: String? = null

    @SerializedName("postalCode")
    @Expose
    private val postalCode: String? = null

    @SerializedName("province")
    @Expose
    private val province: String? = null

}
