/*
 * Describes a store outlet with names, location text, keywords, a rating and map coordinates, and
 * can be passed between Android components as a Parcel. writeToParcel sends six strings, the float
 * rating and the LatLng, and the Parcel constructor reads them back in the same order. payload and
 * status are not written, so an Outlet rebuilt from a Parcel has them null.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.core.common.ResultStatus

class Outlet : Parcelable {

    var payload: Any? = null

    var status: ResultStatus? = null

    @Expose
    @SerializedName("outletName")
    var outletName: String? = null

    @Expose
    @SerializedName("merchantName")
    var merchantName: String? = null

    @Expose
    @SerializedName("brandName")
    var brandName: String? = null

    @Expose
    @SerializedName("cityName")
    var cityName: String? = null

    @Expose
    @SerializedName("countryName")
    var countryName: String? = null

    @Expose
    @SerializedName("storeKeywords")
    var storeKeywords: String? = null

    /**
     * The rating is written as a raw float. An unset rating therefore stays at its 0f default and
     * reads back as 0f.
     */
    var rating = 0f

    var location: LatLng? = null

    constructor() {

    }

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeString(outletName)
        out.writeString(merchantName)
        out.writeString(brandName)
        out.writeString(cityName)
        out.writeString(countryName)
        out.writeString(storeKeywords)
        out.writeFloat(rating)
        // writeParcelable records the LatLng's class along with its data, so a null location
        // round-trips as null.
        out.writeParcelable(location, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(inParcel: Parcel) {

        outletName = inParcel.readString()
        merchantName = inParcel.readString()
        brandName = inParcel.readString()
        cityName = inParcel.readString()
        countryName = inParcel.readString()
        storeKeywords = inParcel.readString()
        rating = inParcel.readFloat()
        // The LatLng class loader lets the framework find that class when it rebuilds the
        // location.
        location = inParcel.readParcelable(LatLng::class.java.classLoader)

    }

    companion object CREATOR : Parcelable.Creator<Outlet> {
        override fun createFromParcel(inParcel: Parcel): Outlet {
            return Outlet(inParcel)
        }

        override fun newArray(size: Int): Array<Outlet?> {
            return arrayOfNulls(size)
        }
    }


}
