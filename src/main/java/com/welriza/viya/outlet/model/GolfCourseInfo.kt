/*
 * Carries the same course fields as GolfCourse, but the hole value is a nullable Int. The fields
 * are parceled in this order: flag, hole, count, return time, nested GolfCourse list, course id.
 * Parcel has no nullable Int, so a one-byte flag comes before the hole value and tells the reader
 * whether an Int follows.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GolfCourseInfo : Parcelable {

    @Expose
    @SerializedName("hole")
    private var noOfGolfHoles: Int? = null

    @Expose
    @SerializedName("noOfHoles")
    private var noOfHoles: Int = 0

    @Expose
    @SerializedName("returnTime")
    private var returnTime: String? = null

    @Expose
    @SerializedName("dummyHolesList")
    var dummyHolesList: List<GolfCourse>? = null

    @Expose
    @SerializedName("courseId")
    var courseId: String? = null

    constructor() {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Example: a null hole writes only byte 0. A hole of 18 writes byte 1 and then Int 18.
        if (noOfGolfHoles == null) {
            out.writeByte(0x00.toByte())   // indicate null
            // nothing else to write
        } else {
            out.writeByte(0x01.toByte())   // indicate "not null"
            out.writeInt(noOfGolfHoles!!)   // write actual Int
        }

        out.writeInt(noOfHoles)
        out.writeString(returnTime)
        out.writeTypedList(dummyHolesList)
        out.writeString(courseId)
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(inParcel: Parcel) {
        val mask = inParcel.readByte()
        // Any nonzero flag means an Int follows. Reading an Int after a 0 flag would shift every
        // later field by four bytes.
        if (mask.toInt() != 0) {
            noOfGolfHoles = inParcel.readInt()
        } else
            noOfGolfHoles = null

        noOfHoles = inParcel.readInt()
        returnTime = inParcel.readString()
        // List elements are rebuilt with GolfCourse.CREATOR, which matches the writeTypedList of
        // GolfCourse items in writeToParcel.
        dummyHolesList = inParcel.createTypedArrayList(GolfCourse.CREATOR)
        courseId = inParcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<GolfCourseInfo> {
        override fun createFromParcel(inParcel: Parcel): GolfCourseInfo {
            return GolfCourseInfo(inParcel)
        }

        override fun newArray(size: Int): Array<GolfCourseInfo?> {
            return arrayOfNulls(size)
        }
    }


}
