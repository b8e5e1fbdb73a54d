/*
 * Holds one golf booking's details, which Gson fills from JSON by the @SerializedName keys and
 * Android passes between components as a Parcelable. The Parcel constructor and writeToParcel copy
 * all 22 fields in one fixed order. CREATOR lets the framework rebuild an instance from a Parcel
 * through that constructor.
 */
package com.welriza.viya.golf.booking.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class BookingDetails() : Parcelable {

    var rowId: Long = 0

    /**
     * Private, so only Gson's reflection and the Parcel code set it; private fields here are still
     * parceled like public ones.
     */
    @SerializedName("oldBookingId")
    @Expose
    private var oldBookingId: String? = null

    @SerializedName("bookingDate")
    @Expose
    var bookingDate: String? = null

    @SerializedName("holes")
    @Expose
    var holes: String? = null

    @SerializedName("courseID")
    @Expose
    var courseID: String? = null

    @SerializedName("courseName")
    @Expose
    var courseName: String? = null

    @SerializedName("clubID")
    @Expose
    var clubID: String? = null

    @SerializedName("clubName")
    @Expose
    var clubName: String? = null

    @SerializedName("bookingTime")
    @Expose
    var bookingTime: String? = null

    @SerializedName("chargeablePlayers")
    @Expose
    private var chargeablePlayers: String? = null

    @SerializedName("freePlayers")
    @Expose
    private var freePlayers: String? = null

    /**
     * Player count and price are kept as Strings, so any arithmetic must parse them first.
     */
    @SerializedName("pax")
    @Expose
    var pax: String? = null

    @SerializedName("price")
    @Expose
    var price: String? = null

    @SerializedName("modify")
    @Expose
    var modify: String? = null

    @SerializedName("cancel")
    @Expose
    var cancel: String? = null

    @SerializedName("offerSlotMap")
    @Expose
    private var offerSlotMap: String? = null

    /**
     * Stays 0 when the JSON has no defaultPlayerId key, because Gson keeps the no-arg
     * constructor's defaults. Parceled with writeInt/readInt.
     */
    @SerializedName("defaultPlayerId")
    @Expose
    private var defaultPlayerId: Int = 0

    @SerializedName("defaultPlayerTypeName")
    @Expose
    private var defaultPlayerTypeName: String? = null

    @SerializedName("couponSelectedName")
    @Expose
    var couponSelectedName: String? = null

    /**
     * Parceled as one byte: true becomes 1 and false becomes 0; on reading, any nonzero byte gives
     * true.
     */
    @SerializedName("shotgun")
    @Expose
    var shotgun: Boolean = false

    @SerializedName("couponType")
    @Expose
    var couponType: String? = null

    /**
     * Defaults to 0.0 and is written last with writeDouble, so it must also be read last.
     */
    @SerializedName("couponPrice")
    @Expose
    var couponPrice: Double = 0.0


    /**
     * A Parcel carries no field names, so the reads must follow writeToParcel exactly. If one
     * field is inserted on only one side, every later read shifts. For example, readInt would then
     * consume the bytes written for a String.
     */
    constructor(parcel: Parcel) : this() {
        rowId = parcel.readLong()
        oldBookingId = parcel.readString()
        bookingDate = parcel.readString()
        holes = parcel.readString()
        courseID = parcel.readString()
        courseName = parcel.readString()
        clubID = parcel.readString()
        clubName = parcel.readString()
        bookingTime = parcel.readString()
        chargeablePlayers = parcel.readString()
        freePlayers = parcel.readString()
        pax = parcel.readString()
        price = parcel.readString()
        modify = parcel.readString()
        cancel = parcel.readString()
        offerSlotMap = parcel.readString()
        defaultPlayerId = parcel.readInt()
        defaultPlayerTypeName = parcel.readString()
        couponSelectedName = parcel.readString()
        shotgun = parcel.readByte() != 0.toByte()
        couponType = parcel.readString()
        couponPrice = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(rowId)
        parcel.writeString(oldBookingId)
        parcel.writeString(bookingDate)
        parcel.writeString(holes)
        parcel.writeString(courseID)
        parcel.writeString(courseName)
        parcel.writeString(clubID)
        parcel.writeString(clubName)
        parcel.writeString(bookingTime)
        parcel.writeString(chargeablePlayers)
        parcel.writeString(freePlayers)
        parcel.writeString(pax)
        parcel.writeString(price)
        parcel.writeString(modify)
        parcel.writeString(cancel)
        parcel.writeString(offerSlotMap)
        parcel.writeInt(defaultPlayerId)
        parcel.writeString(defaultPlayerTypeName)
        parcel.writeString(couponSelectedName)
        parcel.writeByte(if (shotgun) 1 else 0)
        parcel.writeString(couponType)
        parcel.writeDouble(couponPrice)
    }

    /**
     * Returns 0 because no file descriptors are flattened into the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = BookingDetailsCreator()
    }

    class BookingDetailsCreator : Parcelable.Creator<BookingDetails> {
        override fun createFromParcel(parcel: Parcel): BookingDetails {
            return BookingDetails(parcel)
        }

        /**
         * Returns a null-filled array of the requested length; size 3 gives three null slots.
         */
        override fun newArray(size: Int): Array<BookingDetails?> {
            return arrayOfNulls(size)
        }
    }
}
