/*
 * Holds one API reply (a success flag, an AuthToken result, an elapsed count and an error text)
 * read from JSON and copied through an Android Parcel. The parcel order is the success byte, then
 * result, then the elapsed presence byte and value, then error.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResponse protected constructor(`in`: Parcel) : Parcelable {
    @SerializedName("success")
    @Expose
    private var success: Boolean? = null

    @SerializedName("result")
    @Expose
    var result: AuthToken? = null

    @SerializedName("elapsed")
    @Expose
    private var elapsed: Int? = null

    @SerializedName("error")
    @Expose
    var error: String? = null


    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 0 = null, 1 = true, 2 = false, as read back in init
        dest.writeByte((if (success == null) 0 else if (success == true) 1 else 2).toByte())
        dest.writeParcelable(result, flags)
        // A presence byte comes before elapsed so that null is told apart from every real value:
        // 250 is written as 1 then 250, and null is written as 0 alone.
        if (elapsed == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(elapsed!!)
        }
        dest.writeString(error)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiResponse> {
        override fun createFromParcel(parcel: Parcel): ApiResponse {
            return ApiResponse(parcel)
        }

        override fun newArray(size: Int): Array<ApiResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This block runs after the property initializers above have set each field to null, so the
     * values read here are kept. Placed above them, it would have its values overwritten with
     * null.
     */
    init {
        val tmpSuccess = `in`.readByte()
        success = if (tmpSuccess.toInt() == 0) null else tmpSuccess.toInt() == 1
        result = `in`.readParcelable(AuthToken::class.java.classLoader)
        elapsed = if (`in`.readByte().toInt() == 0) {
            null
        } else {
            `in`.readInt()
        }
        error = `in`.readString()
    }
}
