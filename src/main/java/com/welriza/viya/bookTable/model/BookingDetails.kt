package com.welriza.viya.bookTable.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

/**
 * Gson reads and writes the backing fields directly, so the encrypting getters change only Kotlin
 * reads, not JSON.
 */
class BookingDetails : Parcelable {
    /**
     * @return The txnId
     */
    /**
     * @param txnId The txnId
     */
    @Expose
    @SerializedName("txnId")
    var txnId: String? = null
        get() = if (parcelRaw) field else AppUtils.encrypt((field))

    /**
     * @return The outletOid
     */
    /**
     * @param outletOid The outletOid
     */
    @Expose
    @SerializedName("outletOid")
    var outletOid: String? = null
        get() = if (parcelRaw) field else AppUtils.encrypt((field))

    /**
     * @return The outletName
     */
    /**
     * @param outletName The outletName
     */
    @Expose
    @SerializedName("outletName")
    var outletName: String? = null

    /**
     * @return The preferredDate
     */
    /**
     * @param preferredDate The preferredDate
     */
    @Expose
    @SerializedName("preferredDate")
    var preferredDate: String? = null

    /**
     * @return The preferredTimeSlot
     */
    /**
     * @param preferredTimeSlot The preferredTimeSlot
     */
    @Expose
    @SerializedName("preferredTimeSlot")
    var preferredTimeSlot: String? = null

    /**
     * @return The bookingName
     */
    /**
     * @param bookingName The bookingName
     */
    @Expose
    @SerializedName("bookingName")
    var bookingName: String? = null
        get() = if (parcelRaw) field else AppUtils.encrypt((field))

    /**
     * @return The emailId
     */
    /**
     * @param emailId The emailId
     */
    @Expose
    @SerializedName("emailId")
    var emailId: String? = null
        get() = if (parcelRaw) field else AppUtils.encrypt((field))

    /**
     * @return The phoneNumber
     */
    /**
     * @param phoneNumber The phoneNumber
     */
    @Expose
    @SerializedName("phoneNumber")
    var phoneNumber: String? = null
        get() = if (parcelRaw) field else AppUtils.encrypt((field))

    /**
     * @return The comments
     */
    /**
     * @param comments The comments
     */
    @Expose
    @SerializedName("comments")
    var comments: String? = null

    /**
     * @return The smoking
     */
    /**
     * @param smoking The smoking
     */
    @Expose
    @SerializedName("smoking")
    var smoking: String? = null

    /**
     * @return The noOfPeople
     */
    /**
     * @param noOfPeople The noOfPeople
     */
    @Expose
    @SerializedName("noOfPeople")
    var noOfPeople: String? = null
        get() = if (parcelRaw) field else AppUtils.encrypt((field))

    /**
     * @return The bookingStatus
     */
    /**
     * @param bookingStatus The bookingStatus
     */
    @Expose
    @SerializedName("bookingStatus")
    var bookingStatus: String? = null

    /**
     * @return The area
     */
    /**
     * @param area The area
     */
    @Expose
    @SerializedName("area")
    var area: String? = null
        get() = if (parcelRaw) field else AppUtils.encrypt((field))

    /**
     * Like the other encrypted fields, reading bookingType returns AppUtils.encrypt of the stored
     * value, while the setter stores the value as given.
     */
    @Expose
    @SerializedName("bookingType")
    var bookingType: String? = null

        get() = if (parcelRaw) field else AppUtils.encrypt((field))

    @Transient
    private var parcelRaw = false

    constructor()

    /**
     * Values go in as stored, so txnId, outletOid, bookingName, emailId, phoneNumber,
     * noOfPeople, area and bookingType are written without AppUtils.encrypt. Order must match
     * the Parcel constructor field for field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        parcelRaw = true
        dest.writeString(this.txnId)
        dest.writeString(this.outletOid)
        dest.writeString(this.outletName)
        dest.writeString(this.preferredDate)
        dest.writeString(this.preferredTimeSlot)
        dest.writeString(this.bookingName)
        dest.writeString(this.emailId)
        dest.writeString(this.phoneNumber)
        dest.writeString(this.comments)
        dest.writeString(this.smoking)
        dest.writeString(this.noOfPeople)
        dest.writeString(this.bookingStatus)
        dest.writeString(this.area)
        dest.writeString(this.bookingType)
        parcelRaw = false
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Values are stored into the backing fields as read. Reading one back through its getter
     * applies AppUtils.encrypt to what was parceled.
     */
    protected constructor(`in`: Parcel) {
        this.txnId = `in`.readString()
        this.outletOid = `in`.readString()
        this.outletName = `in`.readString()
        this.preferredDate = `in`.readString()
        this.preferredTimeSlot = `in`.readString()
        this.bookingName = `in`.readString()
        this.emailId = `in`.readString()
        this.phoneNumber = `in`.readString()
        this.comments = `in`.readString()
        this.smoking = `in`.readString()
        this.noOfPeople = `in`.readString()
        this.bookingStatus = `in`.readString()
        this.area = `in`.readString()
        this.bookingType = `in`.readString()
    }

    private class BookingDetailsCreator :
        Parcelable.Creator<BookingDetails> {
        override fun createFromParcel(parcel: Parcel): BookingDetails {
            return BookingDetails(parcel)
        }

        override fun newArray(i: Int): Array<BookingDetails?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingDetails> =
            BookingDetailsCreator()
    }
}
