/*
 * Holds course details from JSON and parcels them while keeping the stored courseId and courseCode
 * separate from what their getters return. Both getters pass the backing field through
 * AppUtils.encrypt, so writeToParcel fetches those two fields by reflection instead of calling the
 * getters. The init block assigns the parcel values straight into the fields, so stored values
 * make the round trip as written, and the read and write order must match.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class CourseInfo protected constructor(parcel: Parcel) : Parcelable {

    /**
     * Every read returns AppUtils.encrypt applied to the stored value; the stored value itself
     * changes only through the setter.
     */
    @SerializedName("courseCode")
    @Expose
    var courseCode: String? = null
        get() = AppUtils.encrypt(field)

    @SerializedName("courseId")
    @Expose
    var courseId: String? = null
        get() = AppUtils.encrypt(field)

    @SerializedName("courseName")
    @Expose
    private var courseName: String? = null

    @SerializedName("brandName")
    @Expose
    private var brandName: String? = null

    @SerializedName("latitude")
    @Expose
    private var latitude: String? = null

    @SerializedName("longitude")
    @Expose
    private var longitude: String? = null

    @SerializedName("phoneNumber")
    @Expose
    private var phoneNumber: String? = null

    @SerializedName("courseImage")
    @Expose
    private var courseImage: String? = null

    /**
     * Reads courseId before courseCode, the same order in which writeToParcel writes them.
     */
    init {
        courseId = parcel.readString()
        courseCode = parcel.readString()
        courseName = parcel.readString()
        brandName = parcel.readString()
        latitude = parcel.readString()
        longitude = parcel.readString()
        phoneNumber = parcel.readString()
        courseImage = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Uses storedValue rather than the getter, so the parcel receives the field as stored and
        // not the result of AppUtils.encrypt.
        parcel.writeString(storedValue("courseId"))
        parcel.writeString(storedValue("courseCode"))
        parcel.writeString(courseName)
        parcel.writeString(brandName)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        parcel.writeString(phoneNumber)
        parcel.writeString(courseImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Finds the declared Java field whose SerializedName value equals key, makes it accessible and
     * returns its content without going through the Kotlin getter. first throws
     * NoSuchElementException when no field carries that name, so key must match an annotation
     * exactly, for example "courseId".
     */
    private fun storedValue(key: String): String? {
        val f = javaClass.declaredFields.first { it.getAnnotation(SerializedName::class.java)?.value == key }
        f.isAccessible = true
        return f.get(this) as String?
    }

    companion object CREATOR : Parcelable.Creator<CourseInfo> {
        override fun createFromParcel(parcel: Parcel): CourseInfo {
            return CourseInfo(parcel)
        }

        override fun newArray(size: Int): Array<CourseInfo?> {
            return arrayOfNulls(size)
        }
    }

}
