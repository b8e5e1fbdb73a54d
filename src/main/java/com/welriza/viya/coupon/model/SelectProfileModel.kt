/*
 * Carries a nullable timestamp and a nullable status string that Gson fills from JSON, and can be
 * passed between components as a Parcelable.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SelectProfileModel : Parcelable {
    @Expose
    @SerializedName("timestamp")
    var timestamp: Double? = null

    @Expose
    @SerializedName("status")
    var status: String? = null

    constructor()

    protected constructor(parcel: Parcel) {
        timestamp = parcel.readValue(Int::class.java.classLoader) as Double?
        status = parcel.readValue(String::class.java.classLoader) as String?
    }

    override fun toString(): String {
        return "SelectProfileModel{" +
                "timestamp=" + timestamp +
                ", status='" + status + '\'' +
                '}'
    }

    /**
     * writeValue stores a type tag before each value, so a null timestamp or status is written and
     * read back as null. The order is timestamp, then status.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(timestamp)
        dest.writeValue(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectProfileModel> {
        override fun createFromParcel(parcel: Parcel): SelectProfileModel {
            return SelectProfileModel(parcel)
        }

        override fun newArray(size: Int): Array<SelectProfileModel?> {
            return arrayOfNulls(size)
        }
    }
}
