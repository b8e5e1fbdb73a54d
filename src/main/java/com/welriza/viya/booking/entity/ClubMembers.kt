/*
 * Gson-mapped club record that can also be parceled. The parcel constructor reads totalCars,
 * clubID and clubName in exactly the order writeToParcel writes them. CREATOR hands both paths to
 * the Android framework.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.profile.data.model.request.CarPlate

class ClubMembers() : Parcelable {

    @SerializedName("memberCarDetailsList")
    @Expose
    var memberCarDetailsList: List<CarPlate>? = null

    @SerializedName("clubID")
    @Expose
    private var clubID: String? = ""

    @SerializedName("totalCars")
    @Expose
    var totalCars: Int? = null
        private set

    @SerializedName("clubName")
    @Expose
    var clubName: List<String>? = null
        private set

    constructor(parcel: Parcel) : this() {
        // It is read with readValue to match writeValue, which tags the value so a null totalCars
        // comes back as null rather than 0. The as? cast also yields null for any value that is
        // not an Int.
        totalCars = parcel.readValue(Int::class.java.classLoader) as? Int
        clubID = parcel.readString()
        clubName = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(totalCars)
        parcel.writeString(clubID)
        parcel.writeStringList(clubName)
    }

    override fun describeContents() = 0

    class ClubMembersCreator : Parcelable.Creator<ClubMembers> {

        override fun createFromParcel(parcel: Parcel) = ClubMembers(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ClubMembers>(size)
    }

    companion object {
        @JvmField
        val CREATOR: ClubMembersCreator = ClubMembersCreator()
    }
}
