/*
 * One room in HotelDetails.roomDetailsList, with its occupancy counts, description and price.
 */
package com.welriza.viya.booking.model5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class Room {
    @SerializedName("adult")
    @Expose
    val adult: Int? = null

    @SerializedName("child")
    @Expose
    val child: Int? = null

    @SerializedName("roomDesc")
    @Expose
    val roomDesc: String? = null

    @SerializedName("roomPrice")
    @Expose
    private val rawRoomPrice: String? = null
    /**
     * roomPrice runs the private raw value through AppUtils.encrypt each time it is read, in the
     * same way as the amounts in BookingDetails.
     */
    val roomPrice: String?
        get() = AppUtils.encrypt(rawRoomPrice)

    @SerializedName("roomNo")
    @Expose
    private val roomNo: String? = null
}
