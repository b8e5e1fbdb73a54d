/*
 * Describes one outlet as it arrives in JSON and as it is passed between Android components in a
 * Parcel. Seven id properties (outletOid, outletId, merchantOid, cityOid, countryOid,
 * reserveCountryId and posId) store their value as given. While rawAccess is false and
 * PreferenceStore's session reports isEncrypted, they return that value through AppUtils.encrypt.
 * Nested lists and the contact person are rebuilt through their own CREATORs.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.helpers.AppUtils

class OutletInfo() : Parcelable {
    var createdTime: Long = 0
    var updatedTime: Long = 0
    var subtitle: String? = null
    var reference: String? = null

    @Transient
    private var rawAccess = false

    // Id getters return the encrypted value while the session is encrypted
    @SerializedName("outletOid")
    @Expose
    var outletOid: String? = null
        get() {
            // The session is checked on every get, so one object can return plain ids at one
            // moment and encrypted ids later. The setter is the default one, so the field always
            // holds exactly what was assigned.
            if (!rawAccess && PreferenceStore.getSession().isEncrypted) {
                return AppUtils.encrypt(field)
            }
            return field
        }
    @SerializedName("outletId")
    @Expose
    var outletId: String? = null
        get() {
            // This follows the same rule as outletOid.
            if (!rawAccess && PreferenceStore.getSession().isEncrypted) {
                return AppUtils.encrypt(field)
            }
            return field
        }
    @SerializedName("outletName")
    @Expose
    var outletName: String? = null

    @SerializedName("latitude")
    @Expose
    var latitude: String? = null

    @SerializedName("longitude")
    @Expose
    var longitude: String? = null

    @SerializedName("outletAddress")
    @Expose
    var outletAddress: String? = null

    @SerializedName("outletImagePath")
    @Expose
    var outletImagePath: String? = null

    @SerializedName("outletDetailImagePath")
    @Expose
    var outletDetailImagePath: String? = null

    @SerializedName("description")
    @Expose
    var description: String? = null

    @SerializedName("amenities")
    @Expose
    var amenities: List<Amenity>? = null

    @SerializedName("cuisines")
    @Expose
    var cuisines: List<Cuisine>? = null

    @SerializedName("isBookingAllowed")
    @Expose
    var isBookingAllowed: Boolean? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    /**
     * This flag is non-null and starts as false. It is parcelled as a single byte: 1 for true, 0
     * for false.
     */
    @SerializedName("outletGetUpdateFlag")
    @Expose
    var outletGetUpdateFlag = false

    @SerializedName("contactPerson")
    @Expose
    var contactPerson: ContactPerson? = null

    @SerializedName("businessHours")
    @Expose
    var businessHours: List<StoreTimings>? = null

    @SerializedName("deliveryHours")
    @Expose
    var deliveryHours: List<StoreDay>? = null

    @SerializedName("offerList")
    @Expose
    var offerList: List<Offer>? = null

    @SerializedName("outletGalleryList")
    @Expose
    var outletGalleryList: List<OutletGalleryImage>? = null

    @SerializedName("videoUrl")
    @Expose
    var videoUrl: String? = null

    @SerializedName("store360ImagePath")
    @Expose
    var store360ImagePath: String? = null

    @SerializedName("websiteUrl")
    @Expose
    var websiteUrl: String? = null

    @SerializedName("merchantOid")
    @Expose
    var merchantOid: String? = null
        get() {
            // merchantOid, cityOid, countryOid, reserveCountryId and posId follow the same rule as
            // outletOid.
            if (!rawAccess && PreferenceStore.getSession().isEncrypted) {
                return AppUtils.encrypt(field)
            }
            return field
        }

    @SerializedName("merchantName")
    @Expose
    var merchantName: String? = null

    @SerializedName("cityOid")
    @Expose
    var cityOid: String? = null
        get() {
            if (!rawAccess && PreferenceStore.getSession().isEncrypted) {
                return AppUtils.encrypt(field)
            }
            return field
        }

    @SerializedName("cityName")
    @Expose
    var cityName: String? = null

    @SerializedName("countryOid")
    @Expose
    var countryOid: String? = null
        get() {
            if (!rawAccess && PreferenceStore.getSession().isEncrypted) {
                return AppUtils.encrypt(field)
            }
            return field
        }

    @SerializedName("countryName")
    @Expose
    var countryName: String? = null

    @SerializedName("reserveOutId")
    @Expose
    var reserveOutId: String? = null

    @SerializedName("pgOutletId")
    @Expose
    var pgOutletId: String? = null

    @SerializedName("reserveCountryId")
    @Expose
    var reserveCountryId: String? = null
        get() {
            if (!rawAccess && PreferenceStore.getSession().isEncrypted) {
                return AppUtils.encrypt(field)
            }
            return field
        }

    @SerializedName("posId")
    @Expose
    var posId: String? = null
        get() {
            if (!rawAccess && PreferenceStore.getSession().isEncrypted) {
                return AppUtils.encrypt(field)
            }
            return field
        }

    @SerializedName("storeKeywords")
    @Expose
    var storeKeywords: String? = null

    @SerializedName("outletMenuURL")
    @Expose
    var outletMenuURL: String? = null

    @SerializedName("brandName")
    @Expose
    var  brandName: String? = null

    @SerializedName("bookingStartTime")
    @Expose
    var bookingStartTime: String? = null

    @SerializedName("bookingEndTime")
    @Expose
    var bookingEndTime: String? = null

    /**
     * Each id property is assigned through its default setter, so the id read from the parcel is
     * stored unchanged, neither encrypted nor decrypted.
     */
    protected constructor(`in`: Parcel) : this() {
        createdTime = `in`.readLong()
        updatedTime = `in`.readLong()
        subtitle = `in`.readString()
        reference = `in`.readString()
        outletOid = `in`.readString()
        outletId = `in`.readString()
        outletName = `in`.readString()
        latitude = `in`.readString()
        longitude = `in`.readString()
        outletAddress = `in`.readString()
        outletImagePath = `in`.readString()
        outletDetailImagePath = `in`.readString()
        description = `in`.readString()
        // Each typed list is rebuilt with its element's CREATOR; a list written as null comes back
        // as null, not as an empty list.
        amenities = `in`.createTypedArrayList(Amenity.CREATOR)
        cuisines = `in`.createTypedArrayList(Cuisine.CREATOR)
        val tmpIsBookingAllowed = `in`.readByte()
        // Reads the three-state byte: 0 gives null, 1 gives true, and any other byte gives false.
        isBookingAllowed = if (tmpIsBookingAllowed.toInt() == 0) null else tmpIsBookingAllowed.toInt() == 1
        status = `in`.readString()
        val tmpOutletGetUpdateFlag = `in`.readByte()
        // Only a byte of 1 gives true; 0 and every other value give false, which matches the 1 or
        // 0 that writeToParcel writes.
        outletGetUpdateFlag = tmpOutletGetUpdateFlag.toInt() != 0 && tmpOutletGetUpdateFlag.toInt() == 1
        // ContactPerson's class loader lets readParcelable find its CREATOR; a contactPerson
        // written as null reads back as null.
        contactPerson = `in`.readParcelable(ContactPerson::class.java.classLoader)
        businessHours = `in`.createTypedArrayList(StoreTimings.CREATOR)
        deliveryHours = `in`.createTypedArrayList(StoreDay.CREATOR)
        offerList = `in`.createTypedArrayList(Offer.CREATOR)
        outletGalleryList = `in`.createTypedArrayList(OutletGalleryImage.CREATOR)
        videoUrl = `in`.readString()
        store360ImagePath = `in`.readString()
        websiteUrl = `in`.readString()
        merchantOid = `in`.readString()
        merchantName = `in`.readString()
        cityOid = `in`.readString()
        cityName = `in`.readString()
        countryOid = `in`.readString()
        countryName = `in`.readString()
        reserveOutId = `in`.readString()
        pgOutletId = `in`.readString()
        reserveCountryId = `in`.readString()
        posId = `in`.readString()
        storeKeywords = `in`.readString()
        outletMenuURL = `in`.readString()
        brandName = `in`.readString()
        bookingStartTime = `in`.readString()
        bookingEndTime = `in`.readString()

    }

    /**
     * Fields are written in the exact order the parcel constructor reads them, so a new field must
     * go at the same position in both. The id properties are read with rawAccess set, so the
     * parcel holds the stored ids, which the constructor stores back unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Suppose outletOid holds abc in an encrypted session and rawAccess were not set. The
        // getter would then write the AppUtils.encrypt result, the constructor would store that
        // result as the field, and the next get would encrypt it again.
        rawAccess = true
        dest.writeLong(createdTime)
        dest.writeLong(updatedTime)
        dest.writeString(subtitle)
        dest.writeString(reference)
        dest.writeString(outletOid)
        dest.writeString(outletId)
        dest.writeString(outletName)
        dest.writeString(latitude)
        dest.writeString(longitude)
        dest.writeString(outletAddress)
        dest.writeString(outletImagePath)
        dest.writeString(outletDetailImagePath)
        dest.writeString(description)
        dest.writeTypedList(amenities)
        dest.writeTypedList(cuisines)
        // 0 = null, 1 = true, 2 = false, as read back in the parcel constructor
        dest.writeByte((if (isBookingAllowed == null) 0 else if (isBookingAllowed == true) 1 else 2).toByte())
        dest.writeString(status)
        // This is written as 1 or 0 and never as 2, unlike isBookingAllowed, because this flag
        // cannot be null.
        dest.writeByte((if (outletGetUpdateFlag) 1 else 0).toByte())
        // writeParcelable also writes the class name, so readParcelable can locate the CREATOR;
        // flags are passed through to the nested object.
        dest.writeParcelable(contactPerson, flags)
        dest.writeTypedList(businessHours)
        dest.writeTypedList(deliveryHours)
        dest.writeTypedList(offerList)
        dest.writeTypedList(outletGalleryList)
        dest.writeString(videoUrl)
        dest.writeString(store360ImagePath)
        dest.writeString(websiteUrl)
        dest.writeString(merchantOid)
        dest.writeString(merchantName)
        dest.writeString(cityOid)
        dest.writeString(cityName)
        dest.writeString(countryOid)
        dest.writeString(countryName)
        dest.writeString(reserveOutId)
        dest.writeString(pgOutletId)
        dest.writeString(reserveCountryId)
        dest.writeString(posId)
        dest.writeString(storeKeywords)
        dest.writeString(outletMenuURL)
        dest.writeString(brandName)
        dest.writeString(bookingStartTime)
        dest.writeString(bookingEndTime)
        // Restored here so that later reads of the id getters follow the session setting again.
        rawAccess = false
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutletInfo> {
        override fun createFromParcel(parcel: Parcel): OutletInfo {
            return OutletInfo(parcel)
        }

        override fun newArray(size: Int): Array<OutletInfo?> {
            return arrayOfNulls(size)
        }
    }
}
