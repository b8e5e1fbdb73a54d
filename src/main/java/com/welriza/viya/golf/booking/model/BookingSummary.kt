/*
 * Gson model for a booking summary: date, time, shotgun time and the nested SlotAvailability and
 * GolfOffersBundle objects. It is not Parcelable.
 */
package com.welriza.viya.golf.booking.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BookingSummary {

    var rowId: Long = 0

    @SerializedName("bookingDate")
    @Expose
    var bookingDate: String? = null

    @SerializedName("bookingTime")
    @Expose
    var bookingTime: String? = null

    @SerializedName("confirmTimeNonMemSelectModel")
    @Expose
    var confirmTimeNonMemSelectModel: SlotAvailability? = null

    @SerializedName("offerSlotMap")
    @Expose
    var offerSlotMap: GolfOffersBundle? = null

    @SerializedName("shotgunTime")
    @Expose
    var shotgunTime: String? = null

    /**
     * Gson fills this private field from the JSON key itemExpired.
     */
    @SerializedName("itemExpired")
    @Expose
    private var futureTeeTime: Boolean = false

}
