/*
 * Holds one golf course entry that Gson fills from JSON and that can travel between Android
 * components in a Parcel. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them: hole string, hole count, return time, nested list, course id. The
 * nested dummyHolesList holds GolfCourse items, so parceling recurses through this same CREATOR.
 * getNoOfGolfHoles checks the current PreferenceStore session on every call to decide how the
 * stored value is returned.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.core.database.PreferenceStore

class GolfCourse : Parcelable {
    @Expose
    @SerializedName("hole")
    private var noOfGolfHoles: String? = null

    @Expose
    @SerializedName("noOfHoles")
    private var noOfHoles = 0

    @Expose
    @SerializedName("returnTime")
    private var returnTime: String? = null

    @Expose
    @SerializedName("courseId")
    var courseId: String? = null

    @Expose
    @SerializedName("dummyHolesList")
    var dummyHolesList: List<GolfCourse>? = null

    /**
     * Returns the hole value passed through AppUtils.encrypt when the session reports encryption
     * enabled, otherwise returns the stored string unchanged.
     */
    fun getNoOfGolfHoles(): String? {
        val session = PreferenceStore.getSession()
        return if (session.isEncryptionEnabled()) {
           AppUtils.encrypt(noOfGolfHoles!!)
        } else {
            noOfGolfHoles!!
        }
    }

    constructor()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(noOfGolfHoles)
        dest.writeInt(noOfHoles)
        dest.writeString(returnTime)
        dest.writeTypedList(dummyHolesList)
        dest.writeString(courseId)
    }

    override fun describeContents(): Int {
        return 0
    }


    protected constructor(source: Parcel) {
        noOfGolfHoles = source.readString()
        noOfHoles = source.readInt()
        returnTime = source.readString()
        dummyHolesList = source.createTypedArrayList(CREATOR)
        courseId = source.readString()
    }

    companion object CREATOR : Parcelable.Creator<GolfCourse> {
        override fun createFromParcel(parcel: Parcel): GolfCourse {
            return GolfCourse(parcel)
        }

        override fun newArray(size: Int): Array<GolfCourse?> {
            return arrayOfNulls(size)
        }
    }


}
