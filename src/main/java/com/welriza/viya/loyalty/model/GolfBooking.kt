/*
 * Models one golf booking record that Gson parses from JSON keys such as bookTime, courseName and
 * earnPoint, and that is passed between Android components as a Parcelable. Most fields can be
 * read from outside but are assigned only inside the class. The booking date, book time and earn
 * point are kept in raw fields and are read through getters that return AppUtils.encrypt of the
 * stored string. writeToParcel and the Parcel constructor move the same eleven strings in the same
 * order, raw values included, so a parcelled copy keeps the stored strings rather than the getter
 * output.
 */
package com.welriza.viya.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class GolfBooking : Parcelable {
    @SerializedName("bookTime")
    @Expose
    private var rawBookTime: String? = null
    @SerializedName("bookingDate")
    @Expose
    private var rawBookingDate: String? = null
    @SerializedName("bookingId")
    @Expose
    private var bookingId: String? = null
    @SerializedName("brandName")
    @Expose
    var brandName: String? = null
        /**
         * The setter is private, so only Gson, which assigns fields by reflection, or the Parcel
         * constructor sets this value.
         */
        private set
    @SerializedName("courseId")
    @Expose
    private var courseId: String? = null
    @SerializedName("courseName")
    @Expose
    var courseName: String? = null
        private set
    @SerializedName("earnPoint")
    @Expose
    private var rawEarnPoint: String? = null
    @SerializedName("golfBookingId")
    @Expose
    private var golfBookingId: String? = null
    @SerializedName("pgOutletRefId")
    @Expose
    private var pgOutletRefId: String? = null
    @SerializedName("tournamentName")
    @Expose
    var tournamentName: String? = null
        private set

    // Getters pass the stored value through AppUtils.encrypt; setters store it as given.
    val earnPoint: String
        get() = AppUtils.encrypt(rawEarnPoint)

    /**
     * The getter and setter are asymmetric: reading returns AppUtils.encrypt(rawBookTime), while
     * writing stores the given string in rawBookTime unchanged.
     */
    var bookTime: String?
        get() = AppUtils.encrypt(rawBookTime)
        set(bookTime) {
            this.rawBookTime = bookTime
        }

    var bookingDate: String?
        get() = AppUtils.encrypt(rawBookingDate)
        set(bookingDate) {
            this.rawBookingDate = bookingDate
        }
    @SerializedName("bookingStatus")
    @Expose
    var bookingStatus: String? = null
        private set

    /**
     * Reads the eleven strings in exactly the order writeToParcel writes them. A mismatch shifts
     * every later value into the wrong field.
     */
    protected constructor(`in`: Parcel) {
        this.courseName = `in`.readString()
        this.brandName = `in`.readString()
        this.bookingId = `in`.readString()
        // Assigning through the bookingDate and bookTime setters puts the parcel string straight
        // into rawBookingDate and rawBookTime, which matches what writeToParcel wrote.
        this.bookingDate = `in`.readString()
        this.bookTime = `in`.readString()
        this.tournamentName = `in`.readString()
        this.bookingStatus = `in`.readString()
        this.courseId = `in`.readString()
        this.golfBookingId = `in`.readString()
        this.pgOutletRefId = `in`.readString()
        // earnPoint has no setter, so the constructor assigns rawEarnPoint directly.
        this.rawEarnPoint = `in`.readString()
    }

    /**
     * Writes the raw fields, not the getter results. This keeps a value from passing through
     * AppUtils.encrypt again when it is read back and then read through the getter.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(courseName)
        dest.writeString(brandName)
        dest.writeString(bookingId)
        dest.writeString(rawBookingDate)
        dest.writeString(rawBookTime)
        dest.writeString(tournamentName)
        dest.writeString(bookingStatus)
        dest.writeString(courseId)
        dest.writeString(golfBookingId)
        dest.writeString(pgOutletRefId)
        dest.writeString(rawEarnPoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GolfBooking> {
        override fun createFromParcel(`in`: Parcel): GolfBooking {
            return GolfBooking(`in`)
        }

        override fun newArray(size: Int): Array<GolfBooking?> {
            return arrayOfNulls(size)
        }
    }
}
