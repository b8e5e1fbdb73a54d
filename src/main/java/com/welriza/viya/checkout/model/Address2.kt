/*
 * Holds one address record as Gson-mapped fields and passes part of it through a Parcel. Only the
 * id, street name, default flag, confirmed flag and neighborhood id are written and read. The five
 * untyped fields are mapped from JSON but never parcelled, so a copy rebuilt from a parcel holds
 * null in them. The companion object is itself the Parcelable.Creator named CREATOR, and its only
 * route to an instance is the protected Parcel constructor.
 */
package com.welriza.viya.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Address2 : Parcelable
{


    // Read back in the same form writeToParcel uses (writeValue)
    protected constructor(parcel: Parcel)
    {
        id = parcel.readString()
        streetName = parcel.readString()
        // readValue returns null when writeValue was given null, and as? Boolean turns a value of
        // any other type into null instead of throwing.
        defaultAddress = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        confirmed = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        neighborhoodId = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeString(id)
        parcel.writeString(streetName)
        // writeValue tags each value with its type, so null Booleans and Ints pass through without
        // the separate flag byte that City and Country use.
        parcel.writeValue(defaultAddress)
        parcel.writeValue(confirmed)
        parcel.writeValue(neighborhoodId)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    // Typed Any? and left out of writeToParcel, so only Gson fills this field and the four untyped
    // fields after it.
    @Expose
    @SerializedName("additionalDirections")
    private var additionalDirections: Any? = null

    @Expose
    @SerializedName("addressName")
    private var addressName: Any? = null

    @Expose
    @SerializedName("buildingNumber")
    private var buildingNumber: Any? = null

    @Expose
    @SerializedName("type")
    private var type: Any? = null

    @Expose
    @SerializedName("unit")
    private var unit: Any? = null

    @Expose
    @SerializedName("id")
    private var id: String? = null

    @Expose
    @SerializedName("streetName")
    private var streetName: String? = null

    @Expose
    @SerializedName("defaultAddress")
    private var defaultAddress: Boolean? = null

    @Expose
    @SerializedName("confirmed")
    private var confirmed: Boolean? = null

    @Expose
    @SerializedName("neighborhoodId")
    private var neighborhoodId: Int? = null

    // Naming the companion CREATOR makes it the static CREATOR field the Parcelable framework
    // looks for, without needing @JvmField.
    public companion object CREATOR : Parcelable.Creator<Address2>
    {
        override fun createFromParcel(parcel: Parcel): Address2
        {
            return Address2(parcel)
        }

        override fun newArray(size: Int): Array<Address2?>
        {
            return arrayOfNulls(size)
        }
    }
}
