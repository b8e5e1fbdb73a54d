/*
 * Describes a course with booking settings, media, location, holes, contact person and gallery
 * images, filled from JSON through Gson field annotations and passed between Android components as
 * a Parcelable. Four identifiers (courseId, courseCode, cityOid and countryOid) keep a raw backing
 * field. Each exposes a getter that returns AppUtils.encrypt of the raw value whenever the
 * PreferenceStore session has encryption enabled. Their setters store values as given. Nested
 * ContactPerson, GolfCourse and CourseGalleryImage values are parcelled through their own
 * CREATORs.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.helpers.AppUtils

class Course : Parcelable {

    /**
     * These five fields have no Gson annotations, unlike the fields below. They are still the
     * first values written to and read from the parcel.
     */
    var updatedAt: Long = 0
    var courseKey: String? = null
    var holeCount = 0
    var rating = 0f
    var distance: Long = 0

    @Expose
    @SerializedName(value = "courseId")
    private var rawCourseId: String? = null
    /**
     * Gson maps the JSON "courseId" key to rawCourseId, because this property has no backing
     * field. The encryption check is made on each read rather than stored.
     */
    var courseId: String?
        get() = if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(rawCourseId) else rawCourseId
        set(courseId) {
            rawCourseId = courseId
        }


    @Expose
    @SerializedName(value = "courseName")
    var courseName: String? = null

    @Expose
    @SerializedName(value = "courseStartTime")
    var courseStartTime: String? = null

    @Expose
    @SerializedName(value = "courseEndTime")
    var courseEndTime: String? = null

    @Expose
    @SerializedName(value = "courseIntervalTime")
    var courseIntervalTime: Int? = null

    @Expose
    @SerializedName(value = "bookingDays")
    var bookingDays: Int? = null

    @Expose
    @SerializedName(value = "clubID")
    var clubId: Int? = null

    @Expose
    @SerializedName(value = "clubName")
    var clubName: String? = null

    @Expose
    @SerializedName(value = "content")
    var content: String? = null

    @Expose
    @SerializedName(value = "courseImage")
    var courseImage: String? = null

    @Expose
    @SerializedName(value = "course360ImagePath")
    var image360: String? = null

    @Expose
    @SerializedName(value = "videoUrl")
    var videoUrl: String? = null

    @Expose
    @SerializedName(value = "websiteUrl")
    var websiteUrl: String? = null

    @Expose
    @SerializedName(value = "phoneNumber")
    var phoneNumber: String? = null

    @Expose
    @SerializedName(value = "latitude")
    var latitude: String? = null

    @Expose
    @SerializedName(value = "longitude")
    var longitude: String? = null

    @Expose
    @SerializedName(value = "galleryImages")
    var galleryImages: List<String>? = null

    /**
     * Each element is parcelled through GolfCourse.CREATOR, so GolfCourse must stay Parcelable.
     */
    @Expose
    @SerializedName(value = "holes")
    var holes: List<GolfCourse>? = null

    /**
     * The nested contact applies its own session-dependent encryption to phone and email when they
     * are read.
     */
    @Expose
    @SerializedName(value = "courseContactPerson")
    var contactPerson: ContactPerson? = null

    @Expose
    @SerializedName(value = "courseImagepath")
    var courseImagePath: String? = null

    @Expose
    @SerializedName(value = "courseGalleryimages")
    var courseGalleryImages: List<CourseGalleryImage>? = null

    @SerializedName(value = "address")
    var address: String? = null

    @Expose
    @SerializedName(value = "courseConent")
    var courseContent: String? = null

    @Expose
    @SerializedName(value = "courseCode")
    private var rawCourseCode: String? = null
    /**
     * This property follows the same raw and encrypted split as courseId, with rawCourseId
     * replaced by rawCourseCode.
     */
    var courseCode: String?
        get() = if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(rawCourseCode) else rawCourseCode
        set(courseCode) {
            rawCourseCode = courseCode
        }


    @Expose
    @SerializedName(value = "brandName")
    var brandName: String? = null

    @Expose
    @SerializedName(value = "language")
    var language: String? = null

    @Expose
    @SerializedName(value = "courseGetupdates")
    var isCourseGetupdates = false

    @Expose
    @SerializedName(value = "cityName")
    var cityName: String? = null

    @Expose
    @SerializedName(value = "countryName")
    var countryName: String? = null

    @Expose
    @SerializedName(value = "cityOid")
    private var rawCityOid: String? = null
    /**
     * This property follows the same split as courseId. countryOid below does the same.
     */
    var cityOid: String?
        get() = if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(rawCityOid) else rawCityOid
        set(cityOid) {
            rawCityOid = cityOid
        }

    @Expose
    @SerializedName(value = "countryOid")
    private var rawCountryOid: String? = null
    var countryOid: String?
        get() = if (PreferenceStore.getSession().isEncryptionEnabled()) AppUtils.encrypt(rawCountryOid) else rawCountryOid
        set(countryOid) {
            rawCountryOid = countryOid
        }

    /**
     * This field is written last and read last, so a new field added after it must be added at the
     * end on both sides.
     */
    @Expose
    @SerializedName(value = "selectedPosition")
    var selectedPosition = 0

    constructor() {}

    /**
     * Every write here has a read at the same position in the parcel constructor; adding, removing
     * or reordering a field on one side only shifts every later read. Raw backing values are
     * written, so courseId, courseCode, cityOid and countryOid travel as stored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(updatedAt)
        dest.writeString(courseKey)
        dest.writeInt(holeCount)
        dest.writeFloat(rating)
        dest.writeLong(distance)
        dest.writeString(rawCourseId)
        dest.writeString(courseName)
        dest.writeString(courseStartTime)
        dest.writeString(courseEndTime)
        // Each nullable Int uses a presence byte. For example, a clubId of 12 writes byte 1 then
        // int 12, and a null clubId writes byte 0 only. The three blocks must stay in the order
        // courseIntervalTime, bookingDays, clubId.
        if (courseIntervalTime == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(courseIntervalTime!!)
        }
        if (bookingDays == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(bookingDays!!)
        }

        if (clubId == null) {
            dest.writeByte(0.toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(clubId!!)
        }
        dest.writeString(clubName)
        dest.writeString(content)
        dest.writeString(courseImage)
        dest.writeString(image360)
        dest.writeString(videoUrl)
        dest.writeString(websiteUrl)
        dest.writeString(phoneNumber)
        dest.writeString(latitude)
        dest.writeString(longitude)
        // Android writes a null list as a length of -1. The matching create call reads that back
        // as null, so null and empty lists stay distinct.
        dest.writeStringList(galleryImages)
        dest.writeTypedList(holes)
        // writeParcelable records the object's class name before its contents, and null is written
        // as a null marker.
        dest.writeParcelable(contactPerson, flags)
        dest.writeString(courseImagePath)
        dest.writeTypedList(courseGalleryImages)
        dest.writeString(address)
        dest.writeString(courseContent)
        dest.writeString(rawCourseCode)
        dest.writeString(brandName)
        dest.writeString(language)
        // The Boolean is sent as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte((if (isCourseGetupdates) 1 else 0).toByte())
        dest.writeString(cityName)
        dest.writeString(countryName)
        dest.writeString(rawCityOid)
        dest.writeString(rawCountryOid)
        dest.writeInt(selectedPosition)
    }

    /**
     * Reads must follow writeToParcel position for position. A read of the wrong type or at the
     * wrong position misreads every value after it.
     */
    protected constructor(`in`: Parcel) {
        updatedAt = `in`.readLong()
        courseKey = `in`.readString()
        holeCount = `in`.readInt()
        rating = `in`.readFloat()
        distance = `in`.readLong()
        // The setter stores the value as read, which is the raw value written by
        // writeToParcel.
        courseId = `in`.readString()
        courseName = `in`.readString()
        courseStartTime = `in`.readString()
        courseEndTime = `in`.readString()
        // The presence byte is read first, and readInt is called only when that byte is not 0.
        courseIntervalTime =
            if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        bookingDays = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        clubId = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        clubName = `in`.readString()
        content = `in`.readString()
        courseImage = `in`.readString()
        image360 = `in`.readString()
        videoUrl = `in`.readString()
        websiteUrl = `in`.readString()
        phoneNumber = `in`.readString()
        latitude = `in`.readString()
        longitude = `in`.readString()
        galleryImages = `in`.createStringArrayList()
        holes = `in`.createTypedArrayList(GolfCourse.CREATOR)
        // The class loader lets the recorded class name resolve to ContactPerson's CREATOR. A null
        // marker yields null.
        contactPerson =
            `in`.readParcelable(ContactPerson::class.java.classLoader)
        courseImagePath = `in`.readString()
        courseGalleryImages = `in`.createTypedArrayList(CourseGalleryImage.CREATOR)
        address = `in`.readString()
        courseContent = `in`.readString()
        courseCode = `in`.readString()
        brandName = `in`.readString()
        language = `in`.readString()
        isCourseGetupdates = `in`.readByte().toInt() != 0
        cityName = `in`.readString()
        countryName = `in`.readString()
        cityOid = `in`.readString()
        countryOid = `in`.readString()
        selectedPosition = `in`.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Course> {
        override fun createFromParcel(parcel: Parcel): Course {
            return Course(parcel)
        }

        override fun newArray(size: Int): Array<Course?> {
            return arrayOfNulls(size)
        }
    }
}
