/*
 * Describes an outlet as received from JSON and as passed between Android components through a
 * Parcel, with the constructor reading fields in exactly the order writeToParcel writes them.
 * outletId and outletOid come only from JSON, so a copy rebuilt from a parcel loses them. The
 * outlet oid and phone number are stored raw and only passed through AppUtils.encrypt when read
 * through their getters, so the parcel carries the raw phone number. The three Boolean flags are
 * packed as single bytes.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.outlet.model.Amenity
import com.welriza.viya.outlet.model.Cuisine
import com.welriza.viya.outlet.model.OutletGalleryImage
import com.welriza.viya.helpers.AppUtils

class Outlet protected constructor(parcel: Parcel) : Parcelable {
    @SerializedName("outletName")
    @Expose
    val outletName: String?

    @SerializedName("outletId")
    @Expose
    private var outletId: String? = null

    @SerializedName("outletOid")
    @Expose
    private var outletOid: String? = null

    @SerializedName("outletAddress")
    @Expose
    val outletAddress: String?

    @SerializedName("city")
    @Expose
    val city: String?

    @SerializedName("country")
    @Expose
    val country: String?

    @SerializedName("cuisines")
    @Expose
    val cuisines: List<Cuisine>?

    @SerializedName("latitude")
    @Expose
    val latitude: String?

    @SerializedName("longitude")
    @Expose
    val longitude: String?

    @SerializedName("outletImage")
    @Expose
    val outletImage: String?

    @SerializedName("phoneNumber")
    @Expose
    private var phoneNumber: String? = null

    /**
     * Private with no getter here; it is parcelled as a byte, 1 for true and 0 for false.
     */
    @SerializedName("bookingAllowed")
    @Expose
    private val isBookingAllowed: Boolean

    @SerializedName("calendarCount")
    @Expose
    private val calendarCount: Int

    @SerializedName("isPointRedeemAllowed")
    @Expose
    private val isPointRedeemAllowed: Boolean

    @SerializedName("applicableTiming")
    @Expose
    val applicableTiming: List<ApplicableTiming>?

    @SerializedName("applicableDays")
    @Expose
    val applicableDays: List<String>?

    @SerializedName("amenities")
    @Expose
    val amenities: List<Amenity>?

    @SerializedName("usedBy")
    @Expose
    private val usedBy: String?

    @SerializedName("outletDescription")
    @Expose
    val outletDescription: String?

    @SerializedName("termsAndConditions")
    @Expose
    val termsAndConditions: String?

    @SerializedName("outletGalleryList")
    @Expose
    val outletGalleryList: List<OutletGalleryImage>?

    @SerializedName("outletGetUpdateFlag")
    @Expose
    val isOutletGetUpdateFlag: Boolean

    init {
        // outletId and outletOid are not part of the parcel
        outletName = parcel.readString()
        outletAddress = parcel.readString()
        city = parcel.readString()
        country = parcel.readString()
        cuisines = parcel.createTypedArrayList(Cuisine.CREATOR)
        latitude = parcel.readString()
        longitude = parcel.readString()
        outletImage = parcel.readString()
        // Stores the raw value through the setter; encryption happens only in getPhoneNumber, so a
        // round trip through the parcel never encrypts the stored number.
        setPhoneNumber(parcel.readString())
        // Any nonzero byte reads as true, so the 1 or 0 written in writeToParcel round-trips: true
        // writes 1 and reads back true.
        isBookingAllowed = parcel.readByte().toInt() != 0
        calendarCount = parcel.readInt()
        isPointRedeemAllowed = parcel.readByte().toInt() != 0
        // Each list is rebuilt with its element class's CREATOR; a list written as null is read
        // back as null, not empty.
        applicableTiming = parcel.createTypedArrayList(ApplicableTiming.CREATOR)
        applicableDays = parcel.createStringArrayList()
        amenities = parcel.createTypedArrayList(Amenity.CREATOR)
        usedBy = parcel.readString()
        outletDescription = parcel.readString()
        termsAndConditions = parcel.readString()
        outletGalleryList = parcel.createTypedArrayList(OutletGalleryImage.CREATOR)
        isOutletGetUpdateFlag = parcel.readByte().toInt() != 0
    }

    fun getOutletOid(): String {
        // Encrypts on every call rather than caching; after unparcelling, outletOid is null
        // because the constructor never sets it, and that null is what goes to AppUtils.encrypt.
        return AppUtils.encrypt(outletOid)
    }

    fun getPhoneNumber(): String? {
        // Returns the encrypted form, while the field and the parcel keep the raw number.
        return AppUtils.encrypt(phoneNumber)
    }

    fun setPhoneNumber(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
    }

    /**
     * Adding, removing or reordering a write here needs the same change in the init block, or
     * every later field reads misaligned data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(outletName)
        parcel.writeString(outletAddress)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeTypedList(cuisines)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(outletImage)
        parcel.writeString(phoneNumber)
        parcel.writeByte((if (isBookingAllowed) 1 else 0).toByte())
        parcel.writeInt(calendarCount)
        parcel.writeByte((if (isPointRedeemAllowed) 1 else 0).toByte())
        parcel.writeTypedList(applicableTiming)
        parcel.writeStringList(applicableDays)
        parcel.writeTypedList(amenities)
        parcel.writeString(usedBy)
        parcel.writeString(outletDescription)
        parcel.writeString(termsAndConditions)
        parcel.writeTypedList(outletGalleryList)
        parcel.writeByte((if (isOutletGetUpdateFlag) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Outlet> {
        override fun createFromParcel(parcel: Parcel): Outlet {
            return Outlet(parcel)
        }

        override fun newArray(size: Int): Array<Outlet?> {
            return arrayOfNulls(size)
        }
    }
}
