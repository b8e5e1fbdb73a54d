/*
 * Carries the details of one reservation visit, mapped from JSON by Gson and passed between
 * Android components as a Parcelable. The details are the visit, promotion and place ids, the
 * covers, the date and time, an access token and a smoking value. writeToParcel and the Parcel
 * constructor handle all eight strings in one fixed order, so a field added to one must be added
 * to the other at the same place.
 */
package com.welriza.viya.bookTable.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReservationVisit : Parcelable {
    /**
     * @return The visitId
     */
    @SerializedName("visitId")
    @Expose
    var visitId: String? = null

    /**
     * @return The promotionId
     */
    @SerializedName("promotionId")
    @Expose
    var promotionId: String? = null
        /**
         * Only code inside the class can set promotionId, through Gson or the Parcel constructor.
         * Callers can read it but cannot change it.
         */
        private set

    /**
     * @return The placeId
     */
    @SerializedName("placeId")
    @Expose
    var placeId: String? = null

    /**
     * @return The covers
     */
    @SerializedName("covers")
    @Expose
    var covers: String? = null

    /**
     * @return The date
     */
    @SerializedName("date")
    @Expose
    var date: String? = null

    /**
     * @return The time
     */
    @SerializedName("time")
    @Expose
    var time: String? = null

    /**
     * @return The reserveoutAccessToken
     */
    @SerializedName("accessToken")
    @Expose
    var reserveoutAccessToken: String? = null

    /**
     * @return The smoking
     */
    @SerializedName("accessmokingsToken")
    @Expose
    var smoking: String? = null

    constructor()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.visitId)
        dest.writeString(this.promotionId)
        dest.writeString(this.placeId)
        dest.writeString(this.covers)
        dest.writeString(this.date)
        dest.writeString(this.time)
        dest.writeString(this.reserveoutAccessToken)
        dest.writeString(this.smoking)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads the fields back in the exact order they were written. readString can return null,
     * which is how a null field survives the round trip.
     */
    protected constructor(`in`: Parcel) {
        this.visitId = `in`.readString()
        this.promotionId = `in`.readString()
        this.placeId = `in`.readString()
        this.covers = `in`.readString()
        this.date = `in`.readString()
        this.time = `in`.readString()
        this.reserveoutAccessToken = `in`.readString()
        this.smoking = `in`.readString()
    }

    private object ReservationVisitCreator : Parcelable.Creator<ReservationVisit> {
        override fun createFromParcel(parcel: Parcel): ReservationVisit {
            return ReservationVisit(parcel)
        }

        override fun newArray(i: Int): Array<ReservationVisit?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationVisit> =
            ReservationVisitCreator
    }
}
