/*
 * Wraps the list of about-us entries from a JSON response and parcels it as a typed list of
 * AboutUs.
 */
package com.welriza.viya.model.content

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AboutUsResponse : Parcelable {

    @SerializedName("aboutUs")
    @Expose
    var aboutUs: List<AboutUs>? = null
        private set

    protected constructor(parcel: Parcel) {
        // Rebuilds the list through the AboutUs CREATOR to mirror writeTypedList; a list written
        // out as null comes back as null.
        aboutUs = parcel.createTypedArrayList(AboutUs)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(aboutUs)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AboutUsResponse> {
        override fun createFromParcel(parcel: Parcel): AboutUsResponse {
            return AboutUsResponse(parcel)
        }

        override fun newArray(size: Int): Array<AboutUsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
