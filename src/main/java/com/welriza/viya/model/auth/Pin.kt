/*
 * Wraps a PIN string for JSON and parcels; a value set from code passes through AppUtils.decrypt
 * before it is kept, while Gson fills the private field directly by reflection.
 */
package com.welriza.viya.model.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class Pin() : Parcelable {

    @SerializedName("pin")
    @Expose
    private var pin: String? = null

    /**
     * Keeps the result of AppUtils.decrypt rather than the argument itself, so Gson later
     * serialises whatever AppUtils.decrypt returned.
     */
    fun setPin(value: String?) {
        pin = AppUtils.decrypt(value)
    }

    // The parcelled value is stored as it is, without going through setPin
    protected constructor(parcel: Parcel) : this() {
        pin = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pin)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Pin> {
        override fun createFromParcel(parcel: Parcel): Pin {
            return Pin(parcel)
        }

        override fun newArray(size: Int): Array<Pin?> {
            return arrayOfNulls(size)
        }
    }
}
