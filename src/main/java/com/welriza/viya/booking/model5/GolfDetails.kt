/*
 * Describes one golf booking entry in BookingDetails.golfDetailsList: course, time, holes, player
 * count and players. The player type is reused from BookingSummary in model4. Gson fills each
 * field by its key and leaves missing ones null.
 */
package com.welriza.viya.booking.model5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.booking.model4.BookingSummary

class GolfDetails {
    @SerializedName("bookingDate")
    @Expose
    val bookingDate: String? = null

    @SerializedName("bookTime")
    @Expose
    val bookTime: String? = null

    @SerializedName("brandName")
    @Expose
    val brandName: String? = null

    @SerializedName("courseName")
    @Expose
    val courseName: String? = null

    @SerializedName("golfStatus")
    @Expose
    val golfStatus: String? = null

    @SerializedName("holes")
    @Expose
    val holes: Int? = null

    @SerializedName("noOfPlayers")
    @Expose
    val noOfPlayers: Int? = null

    /**
     * The elements are BookingSummary.BookingPlayer, so any change to that class's fields changes
     * how this list deserialises.
     */
    @SerializedName("playerList")
    @Expose
    val playerList: List<BookingSummary.BookingPlayer>? = null

    @SerializedName("clubID")
    @Expose
    private val clubID: Int? = null

    @SerializedName("courseCode")
    @Expose
    private val courseCode: String? = null

    @SerializedName("courseId")
    @Expose
    private val courseId: Int? = null

    /**
     * This field and the two below are Any?, so their runtime type follows the JSON value; for
     * example, Gson's default object adapter turns a number into a Double.
     */
    @SerializedName("golfBookingId")
    @Expose
    private val golfBookingId: Any? = null

    @SerializedName("shotgun")
    @Expose
    private val shotgun: Any? = null

    @SerializedName("teeTimePrice")
    @Expose
    private val teeTimePrice: Any? = null

}
