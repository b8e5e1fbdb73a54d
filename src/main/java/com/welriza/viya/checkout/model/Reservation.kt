/*
 * Models a table reservation with its restaurant, area, guest details and comments. Gson maps it
 * from JSON, and it moves between components as a Parcelable. writeToParcel and the init block
 * walk the same sequence of fields, nest Restaurant, Locality and Comment parcels, and encode each
 * nullable Int as a flag byte followed by the value. A field added to one side must be added to
 * the other at the same position.
 */
package com.welriza.viya.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Reservation protected constructor(parcel: Parcel) : Parcelable {
    @SerializedName("visitId")
    @Expose
    var visitId: String?

    @SerializedName("code")
    @Expose
    private var code: String?

    @SerializedName("restaurant")
    @Expose
    var restaurant: Restaurant?

    @SerializedName("area")
    @Expose
    var area: Locality?

    @SerializedName("status")
    @Expose
    var status: String?

    @SerializedName("covers")
    @Expose
    var covers: Int?

    @SerializedName("arrival")
    @Expose
    private var arrival: List<Int?>? = null

    /**
     * Like arrival above, promotionId is only ever set by Gson. Neither writeToParcel nor the init
     * block touches these two fields, so a copy rebuilt from a parcel holds null in both.
     */
    @SerializedName("promotionId")
    @Expose
    private var promotionId: Any? = null

    /**
     * This list is read back through Comment.CREATOR. A null list written by writeTypedList comes
     * back as null, not as an empty list.
     */
    @SerializedName("comments")
    @Expose
    private  var comments: List<Comment>?

    @SerializedName("guestName")
    @Expose
    var guestName: String?

    @SerializedName("guestPhone")
    @Expose
    var guestPhone: String?

    @SerializedName("guestPhoneCountryId")
    @Expose
    private var guestPhoneCountryId: Int?

    @SerializedName("guestEmail")
    @Expose
    var guestEmail: String?
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(visitId)
        dest.writeString(code)
        dest.writeParcelable(restaurant, flags)
        dest.writeParcelable(area, flags)
        dest.writeString(status)
        // A nullable Int is written as a flag byte and then the value. If covers is 4, the parcel
        // gets byte 1 and then int 4; if covers is null, it gets a single 0 byte and no int. The
        // init block mirrors this when reading.
        if (covers == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(covers!!)
        }
        dest.writeTypedList(comments)
        dest.writeString(guestName)
        dest.writeString(guestPhone)
        if (guestPhoneCountryId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(guestPhoneCountryId!!)
        }
        dest.writeString(guestEmail)
    }

    companion object CREATOR : Parcelable.Creator<Reservation> {
        override fun createFromParcel(parcel: Parcel): Reservation {
            return Reservation(parcel)
        }

        override fun newArray(size: Int): Array<Reservation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads follow the writeToParcel order exactly. Reading a flag byte where an int was written
     * would shift every later field.
     */
    init {
        visitId = parcel.readString()
        code = parcel.readString()
        restaurant = parcel.readParcelable(Restaurant::class.java.classLoader)
        area = parcel.readParcelable(Locality::class.java.classLoader)
        status = parcel.readString()
        covers = if (parcel.readByte().toInt() == 0) {
            null
        } else {
            parcel.readInt()
        }
        comments = parcel.createTypedArrayList(Comment.CREATOR)
        guestName = parcel.readString()
        guestPhone = parcel.readString()
        guestPhoneCountryId = if (parcel.readByte().toInt() == 0) {
            null
        } else {
            parcel.readInt()
        }
        guestEmail = parcel.readString()
    }
}
