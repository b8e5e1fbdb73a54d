/*
 * Holds a city's numeric id, name and short name for Gson, and passes all three through a Parcel,
 * using a presence byte so that a null id survives the trip.
 */
package com.welriza.viya.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

 class City : Parcelable
{
    @Expose
    @SerializedName("cityId")
    private var cityId: Int? = null

    @Expose
    @SerializedName("name")
    private var name: String? = null

    @Expose
    @SerializedName("shortName")
    private var shortName: String? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The presence byte comes first. For cityId 42 the parcel gets 1 then 42; for null it gets
        // only 0 and no int, and the constructor mirrors this.
        if (cityId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(cityId!!)
        }
        dest.writeString(name)
        dest.writeString(shortName)
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(parcel: Parcel) {
        // Reads the int only after a non-zero flag, so any byte other than 0 counts as present.
        cityId = if (parcel.readByte() == 0.toByte()) null else parcel.readInt()
        name = parcel.readString()
        shortName = parcel.readString()
    }

    class CityCreator : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(parcel)
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CityCreator()
    }
}
