/*
 * Nationality entry whose only constructor reads from a Parcel. Gson therefore builds it without
 * running that constructor and sets rawNationalityId and nationalityName directly. Parceling
 * writes and reads both strings in the same order.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class Nationality protected constructor(parcel: Parcel) : Parcelable {
    /**
     * Property initializers run in declaration order, so this string is read before
     * nationalityName, matching writeToParcel.
     */
    @SerializedName("nationalityId")
    @Expose
    private val rawNationalityId = parcel.readString()

    /**
     * It is computed on every access by passing the stored id to AppUtils.encrypt, with no session
     * check. The parcel carries rawNationalityId, so a round trip keeps the stored value.
     */
    val nationalityId
        get() = AppUtils.encrypt(rawNationalityId)

    @SerializedName("nationalityName")
    @Expose
    val nationalityName = parcel.readString()

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(rawNationalityId)
        parcel.writeString(nationalityName)
    }

    class NationalityCreator : Parcelable.Creator<Nationality> {
        override fun createFromParcel(parcel: Parcel): Nationality {
            return Nationality(parcel)
        }

        override fun newArray(i: Int): Array<Nationality?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: NationalityCreator = NationalityCreator()
    }
}
