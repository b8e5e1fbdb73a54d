/*
 * Describes a restaurant's identity, location, contact details and tags. Gson populates it from
 * JSON, and it is passed between components as a Parcelable. writeToParcel flattens the fields in
 * a fixed order, nesting Option, Address2, City and Country as their own parcels, and the init
 * block reads them back in that same order. Nullable numbers carry a presence byte before the
 * value, while strings and lists encode their own null.
 */
package com.welriza.viya.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Restaurant protected constructor(parcel: Parcel) : Parcelable {
    @SerializedName("id")
    @Expose
    private var id: Int?

    @SerializedName("name")
    @Expose
    var name: String?

    @SerializedName("neighborhood")
    @Expose
    private var neighborhood: Option?

    @SerializedName("status")
    @Expose
    private var status: String?

    @SerializedName("description")
    @Expose
    private var description: String?

    @SerializedName("address")
    @Expose
    private var address: Address2?

    @SerializedName("city")
    @Expose
    private var city: City?

    @SerializedName("country")
    @Expose
    private var country: Country?

    @SerializedName("operatingHours")
    @Expose
    private var operatingHours: String?

    @SerializedName("latitude")
    @Expose
    private var latitude: Double?

    @SerializedName("longitude")
    @Expose
    private var longitude: Double?

    @SerializedName("imageUrl")
    @Expose
    private var imageUrl: String?

    @SerializedName("priceRange")
    @Expose
    private var priceRange: String?

    @SerializedName("phone")
    @Expose
    private var phone: String?

    @SerializedName("styles")
    @Expose
    private var styles: List<String>?

    @SerializedName("cuisines")
    @Expose
    private var cuisines: List<String>?

    @SerializedName("features")
    @Expose
    private var features: List<String>?
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in init. Moving or inserting one call without the
     * matching change desynchronizes every field after it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id uses a presence byte: an id of 12 writes 1 and then int 12, while a null id
        // writes only 0. The reader uses that byte to decide whether an int follows.
        if (id == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(id!!)
        }
        dest.writeString(name)
        // writeParcelable stores the nested object's class name before its contents, or a null
        // marker when the field is null. For this reason readParcelable in init is given the class
        // loader of each nested type.
        dest.writeParcelable(neighborhood, flags)
        dest.writeString(status)
        dest.writeString(description)
        dest.writeParcelable(address, flags)
        dest.writeParcelable(city, flags)
        dest.writeParcelable(country, flags)
        dest.writeString(operatingHours)
        // Latitude and longitude each get their own flag byte, so one can be null while the other
        // is set. A known pair such as 25.2 and 55.3 is written as 1, double, 1, double.
        if (latitude == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeDouble(latitude!!)
        }
        if (longitude == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeDouble(longitude!!)
        }
        dest.writeString(imageUrl)
        dest.writeString(priceRange)
        dest.writeString(phone)
        // writeStringList records a -1 length for a null list, and createStringArrayList in init
        // turns that back into null rather than an empty list.
        dest.writeStringList(styles)
        dest.writeStringList(cuisines)
        dest.writeStringList(features)
    }

    companion object CREATOR : Parcelable.Creator<Restaurant> {
        override fun createFromParcel(parcel: Parcel): Restaurant {
            return Restaurant(parcel)
        }

        override fun newArray(size: Int): Array<Restaurant?> {
            return arrayOfNulls(size)
        }
    }

    init {
        id = if (parcel.readByte().toInt() == 0) {
            null
        } else {
            parcel.readInt()
        }
        name = parcel.readString()
        neighborhood = parcel.readParcelable(Option::class.java.classLoader)
        status = parcel.readString()
        description = parcel.readString()
        address = parcel.readParcelable(Address2::class.java.classLoader)
        city = parcel.readParcelable(City::class.java.classLoader)
        country = parcel.readParcelable(Country::class.java.classLoader)
        operatingHours = parcel.readString()
        latitude = if (parcel.readByte().toInt() == 0) {
            null
        } else {
            parcel.readDouble()
        }
        longitude = if (parcel.readByte().toInt() == 0) {
            null
        } else {
            parcel.readDouble()
        }
        imageUrl = parcel.readString()
        priceRange = parcel.readString()
        phone = parcel.readString()
        styles = parcel.createStringArrayList()
        cuisines = parcel.createStringArrayList()
        features = parcel.createStringArrayList()
    }
}
