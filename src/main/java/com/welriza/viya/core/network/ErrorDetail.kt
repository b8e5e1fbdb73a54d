/*
 * Holds one error item that Gson parses from a JSON error body and that Android components can
 * pass around as a Parcelable. Gson fills the six fields from the keys named in @SerializedName,
 * including the capitalised "Status". The Parcel constructor and writeToParcel must read and write
 * the same six strings in the same order, and CREATOR rebuilds instances from a Parcel.
 */
package com.welriza.viya.core.network

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ErrorDetail : Parcelable {
    @SerializedName("field")
    @Expose
    val field: String?

    @SerializedName("description")
    @Expose
    val description: String?

    @SerializedName("couponId")
    @Expose
    private val couponId: String?

    @SerializedName("errorMessage")
    @Expose
    private val errorMessage: String?

    @SerializedName("Status")
    @Expose
    val status: String?

    @SerializedName("orderStatus")
    @Expose
    val orderStatus: String?

    protected constructor(`in`: Parcel) {
        // Reads in exactly the order writeToParcel writes. Swapping two lines would put one
        // field's text into another.
        field = `in`.readString()
        description = `in`.readString()
        couponId = `in`.readString()
        errorMessage = `in`.readString()
        status = `in`.readString()
        orderStatus = `in`.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(field)
        dest.writeString(description)
        dest.writeString(couponId)
        dest.writeString(errorMessage)
        dest.writeString(status)
        dest.writeString(orderStatus)
    }

    companion object CREATOR : Parcelable.Creator<ErrorDetail> {
        override fun createFromParcel(parcel: Parcel): ErrorDetail {
            return ErrorDetail(parcel)
        }

        override fun newArray(size: Int): Array<ErrorDetail?> {
            return arrayOfNulls(size)
        }
    }

}
