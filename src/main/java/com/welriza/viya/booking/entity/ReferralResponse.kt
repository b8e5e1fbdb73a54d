/*
 * Gson model holding a list of referral entries, each with a communication type, title and
 * content. Its Parcelable side carries nothing: writeToParcel writes no data and the Parcel
 * constructor reads none, so an instance from CREATOR has referralContent null.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ReferralResponse protected constructor(parcel: Parcel) : Parcelable {

    @Expose
    @SerializedName("referralContent")
    val referralContent: List<ReferralContent>? = null

    /**
     * Declared inner, so each entry keeps a reference to its enclosing ReferralResponse.
     */
    inner class ReferralContent {
        @Expose
        @SerializedName("communicationType")
        var communicationType: String? = null

        @Expose
        @SerializedName("title")
        var title: String? = null

        @Expose
        @SerializedName("content")
        var content: String? = null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralResponse> = object : Parcelable.Creator<ReferralResponse> {
            override fun createFromParcel(parcel: Parcel): ReferralResponse {
                return ReferralResponse(parcel)
            }

            override fun newArray(size: Int): Array<ReferralResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {}
}
