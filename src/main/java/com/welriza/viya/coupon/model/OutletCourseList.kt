/*
 * Holds lists of outlets and courses from JSON and parcels them as two typed lists, outlets first.
 * The OutletInfo and Course companions serve as the element creators, and the init block must read
 * the lists in the order writeToParcel writes them.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.outlet.model.Course
import com.welriza.viya.outlet.model.OutletInfo

class OutletCourseList protected constructor(parcel: Parcel) : Parcelable {

    @SerializedName("outletList")
    @Expose
    var outletList: List<OutletInfo>? = null
        private set

    @SerializedName("courseList")
    @Expose
    var courseList: List<Course>? = null
        private set

    init {
        // Each list comes back null if null was written and empty if an empty list was written.
        outletList = parcel.createTypedArrayList(OutletInfo)
        courseList = parcel.createTypedArrayList(Course)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(outletList)
        dest.writeTypedList(courseList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OutletCourseList> {
        override fun createFromParcel(parcel: Parcel): OutletCourseList {
            return OutletCourseList(parcel)
        }

        override fun newArray(size: Int): Array<OutletCourseList?> {
            return arrayOfNulls(size)
        }
    }

}
