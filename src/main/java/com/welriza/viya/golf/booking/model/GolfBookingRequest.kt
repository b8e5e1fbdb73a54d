/*
 * A Gson-serialised booking request for a golf tee time. Every setter stores the result of
 * AppUtils.decrypt on the value it is given, not the value itself. It also implements Parcelable
 * with an empty payload, so a parcelled request comes back with every field null.
 */
package com.welriza.viya.golf.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class GolfBookingRequest() : Parcelable {

    /**
     * SerializedName gives the JSON key. Expose only has an effect when Gson is built to exclude
     * unannotated fields.
     */
    @Expose
    @SerializedName("clubID")
    private var clubID: String? = null

    @Expose
    @SerializedName("courseID")
    private var courseID: String? = null

    @Expose
    @SerializedName("bookingDate")
    private var bookingDate: String? = null

    @Expose
    @SerializedName("bookingTime")
    private var bookingTime: String? = null

    @Expose
    @SerializedName("holes")
    private var holes: String? = null

    @Expose
    @SerializedName("chargeablePlayers")
    private var chargeablePlayers: String? = null

    @Expose
    @SerializedName("freePlayers")
    private var freePlayers: String? = null

    @Expose
    @SerializedName("couponID")
    private var couponID: String? = null



    /**
     * The fields are private and have no getters, so the stored values are read back only through
     * Gson serialisation.
     */
    fun setClubID(clubID: String?) {
        this.clubID = AppUtils.decrypt(clubID)
    }

    fun setCourseID(courseID: String?) {
        this.courseID = AppUtils.decrypt(courseID)
    }

    fun setBookingDate(bookingDate: String?) {
        this.bookingDate = AppUtils.decrypt(bookingDate)
    }

    fun setBookingTime(bookingTime: String?) {
        this.bookingTime = AppUtils.decrypt(bookingTime)
    }

    fun setHoles(holes: String?) {
        this.holes = AppUtils.decrypt(holes)
    }

    fun setChargeablePlayers(chargeablePlayers: String?) {
        this.chargeablePlayers = AppUtils.decrypt(chargeablePlayers)
    }

    fun setFreePlayers(freePlayers: String?) {
        this.freePlayers = AppUtils.decrypt(freePlayers)
    }

    fun setCouponID(couponID: String?) {
        this.couponID = AppUtils.decrypt(couponID)
    }


    // Nothing is read from the parcel; fields keep their defaults.
    constructor(parcel: Parcel) : this()


    /**
     * JvmField makes CREATOR a static Java field, which is where Android's parceling looks for it.
     */
    companion object {
        @JvmField
        val CREATOR = GolfBookingCreator()
    }


    class GolfBookingCreator : Parcelable.Creator<GolfBookingRequest> {
        override fun createFromParcel(parcel: Parcel): GolfBookingRequest {
            return GolfBookingRequest(parcel)
        }

        override fun newArray(size: Int): Array<GolfBookingRequest?> {
            // Array slots stay null until the framework fills them.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes nothing, which matches the parcel constructor reading nothing.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {

    }
}
