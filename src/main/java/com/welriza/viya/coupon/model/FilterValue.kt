/*
 * Carries one filter value with an oid, an id and a display name, which Gson takes from JSON and
 * which pass through a Parcel as three strings.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterValue() : Parcelable {

    @SerializedName("oid")
    @Expose
    var Oid: String? = null
        private set

    @SerializedName("id")
    @Expose
    private var id: String? = null

    @SerializedName("name")
    @Expose
    var name: String? = null
        private set

    constructor(parcel: Parcel) : this() {
        // The order is Oid, id, name, matching writeToParcel; all three are strings, so swapping
        // two lines would fail silently and mix up the values.
        Oid = parcel.readString()
        id = parcel.readString()
        name = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Oid)
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterValue> {
        override fun createFromParcel(parcel: Parcel): FilterValue {
            return FilterValue(parcel)
        }

        override fun newArray(size: Int): Array<FilterValue?> {
            return arrayOfNulls(size)
        }
    }

}
