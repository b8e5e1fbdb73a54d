/*
 * Wraps a service reply made of a Reservation result, a success flag and an elapsed count, mapped
 * by Gson and passed through a Parcel. writeToParcel and the Parcel constructor both use the order
 * success, result, elapsed. The two boxed values are written with writeValue so that null
 * survives, and the Reservation is nested as a Parcelable. Only result and success have getters.
 */
package com.welriza.viya.checkout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ApiResponse : Parcelable
{
    @Expose
    @SerializedName("result")
    private var result: Reservation? = null

    @Expose
    @SerializedName("success")
    private var success: Boolean? = null

    @Expose
    @SerializedName("elapsed")
    private var elapsed: Int? = null


    fun getResult(): Reservation?
    {
        return result
    }

    fun getSuccess(): Boolean?
    {
        return success
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeValue(success)
        // The incoming flags are passed on to the nested Reservation's own writeToParcel.
        parcel.writeParcelable(result, flags)
        parcel.writeValue(elapsed)
    }

    override fun describeContents(): Int
    {
        return 0
    }

    // Read back in the same order and form writeToParcel uses
    protected constructor(parcel: Parcel)
    {
        // as? leaves null when the value was absent or of another type, so callers must treat
        // getSuccess as possibly null.
        success = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        result = parcel.readParcelable(Reservation::class.java.classLoader)
        elapsed = parcel.readValue(Int::class.java.classLoader) as? Int
    }

     class ApiResponseCreator : Parcelable.Creator<ApiResponse>
    {
        override fun createFromParcel(parcel: Parcel): ApiResponse
        {
            return ApiResponse(parcel)
        }

        override fun newArray(size: Int): Array<ApiResponse?>
        {
            return arrayOfNulls(size)
        }
    }

    companion object
    {
        @JvmField
        val CREATOR = ApiResponseCreator()
    }
}
