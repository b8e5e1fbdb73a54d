/*
 * Holds one points-expiry entry parsed by Gson: an expiry date, the points due to expire, a
 * transaction id under the key txn_Oid, and a worth value. The date, points and worth are read
 * only through getters that return AppUtils.encrypt of the raw JSON string. The transaction id has
 * no accessor.
 */
package com.welriza.viya.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class PointsExpiry() : Parcelable {
    @SerializedName("expiryDate")
    @Expose
    private var rawExpiryDate: String? = null
    @SerializedName("expiryPoints")
    @Expose
    private var rawExpiryPoints: String? = null
    @SerializedName("txn_Oid")
    @Expose
    private var txnOid: String? = null
    @SerializedName("worth")
    @Expose
    private var rawWorth :String?=null
    val expiryDate: String
        get() = AppUtils.encrypt(rawExpiryDate)

    val expiryPoints: String
        get() = AppUtils.encrypt(rawExpiryPoints)
    val worth: String
        get() = AppUtils.encrypt(rawWorth)

    constructor(`in`: Parcel) : this() {}

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    override fun describeContents(): Int {
        return 0
    }

    /**
     * LoyaltyStatement rebuilds each item of its expiry list through this CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<PointsExpiry> {
        override fun createFromParcel(`in`: Parcel): PointsExpiry {
            return PointsExpiry(`in`)
        }

        override fun newArray(size: Int): Array<PointsExpiry?> {
            return arrayOfNulls(size)
        }
    }
}
