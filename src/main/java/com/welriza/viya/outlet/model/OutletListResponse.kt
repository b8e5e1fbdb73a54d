/*
 * Wraps a timestamp, a list of outlets and a list of courses from JSON, and copies them through a
 * Parcel. The fixed order is revision, timestamp, outletList, courseList.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OutletListResponse() : Parcelable {

    @SerializedName("timestamp")
    @Expose
    var timestamp: Long = 0

    @SerializedName("outletList")
    @Expose
    var outletList: List<OutletInfo?>? = null

    @SerializedName("courseList")
    @Expose
    var courseList: List<Course?>? = null

    /**
     * This field is private and assigned only in the parcel constructor, so it stays 0 unless the
     * object was rebuilt from a parcel. It still leads the parcel, ahead of timestamp.
     */
    private var revision: Long = 0

    protected constructor(`in`: Parcel) : this() {
        revision = `in`.readLong()
        timestamp = `in`.readLong()
        outletList = `in`.createTypedArrayList(OutletInfo.CREATOR)
        courseList = `in`.createTypedArrayList(Course.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(revision)
        dest.writeLong(timestamp)
        // writeTypedList marks each null element on its own, and those elements come back as
        // nulls, which the nullable element types allow.
        dest.writeTypedList(outletList)
        dest.writeTypedList(courseList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutletListResponse?> {
        override fun createFromParcel(parcel: Parcel): OutletListResponse {
            return OutletListResponse(parcel)
        }

        override fun newArray(size: Int): Array<OutletListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
