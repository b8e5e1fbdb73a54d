/*
 * Holds a JSON reply that Gson parses into an AvailabilityResponse result, a success flag and an
 * elapsed count, and lets it cross Android parcels. The parcel form holds success and elapsed
 * only, and the constructor reads them back in the order writeToParcel writes them.
 */
package com.welriza.viya.bookTable.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResult : Parcelable {
    @SerializedName("result")
    @Expose
    var result: AvailabilityResponse? = null
        private set

    @SerializedName("success")
    @Expose
    private var success: Boolean = false

    @SerializedName("elapsed")
    @Expose
    private var elapsed: Int? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeByte((if (success) 1 else 0).toByte())
        // elapsed is nullable, so a marker byte goes first: 0 means null and nothing follows, and
        // 1 means an Int follows. For elapsed 120 the parcel gets the byte 1, then the Int 120.
        if (elapsed == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(elapsed!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(input: Parcel) {
        success = input.readByte().toInt() != 0
        elapsed = if (input.readByte().toInt() == 0) null else input.readInt()
    }

    private class ApiResultCreator : Parcelable.Creator<ApiResult> {
        override fun createFromParcel(parcel: Parcel): ApiResult {
            return ApiResult(parcel)
        }

        override fun newArray(i: Int): Array<ApiResult?> {
            return arrayOfNulls(i)
        }
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ApiResult> =
            ApiResultCreator()
    }


}
