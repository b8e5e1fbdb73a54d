/*
 * Holds a country's id, ISO codes, name, calling code and an untyped cities value for Gson, and
 * parcels everything except cities. The two nullable Ints each go out behind a presence byte, and
 * the Parcel constructor reads fields in the same order. The layout is therefore flag, id, iso2,
 * iso3, name, flag, calling code.
 */
package com.welriza.viya.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class Country : Parcelable
{
    // Untyped and not parcelled, so it is null in a copy rebuilt from a parcel.
    @Expose
    @SerializedName("cities")
    private var cities: Any? = null

    @Expose
    @SerializedName("countryId")
    private var countryId: Int? = null

    @Expose
    @SerializedName("iso2")
    private var iso2: String? = null

    @Expose
    @SerializedName("iso3")
    private var iso3: String? = null

    @Expose
    @SerializedName("name")
    private var name: String? = null

    @Expose
    @SerializedName("callingCode")
    private var callingCode: Int? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (countryId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(countryId!!)
        }
        dest.writeString(iso2)
        dest.writeString(iso3)
        dest.writeString(name)
        // Second presence flag. For a calling code of 7 with a null id, the parcel holds 0, the
        // three strings, then 1 and 7.
        if (callingCode == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(callingCode!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(parcel: Parcel) {
        countryId = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        iso2 = parcel.readString()
        iso3 = parcel.readString()
        name = parcel.readString()
        // Must stay last to match the write side; reading it earlier would consume string data as
        // a flag.
        callingCode = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
    }

    class CountryCreator : Parcelable.Creator<Country> {
        override fun createFromParcel(parcel: Parcel): Country {
            return Country(parcel)
        }

        override fun newArray(size: Int): Array<Country?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CountryCreator()
    }
}
