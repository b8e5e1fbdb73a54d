/*
 * Groups what a banner can link to (a Banner, coupons, an outlet and a course) as Gson-mapped
 * fields that also travel through a Parcel. writeToParcel writes the four values and the Parcel
 * constructor reads them back in the same order, so a new field must be added to both at the same
 * position.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.outlet.model.Course
import com.welriza.viya.outlet.model.OutletInfo

class BannerLink() : Parcelable {

    /**
     * The JSON key spelling differs from the property name; Gson matches on the key, so renaming
     * the property is harmless but changing the key is not.
     */
    @SerializedName("viayWorld")
    @Expose
    var viyaWorld: Banner? = null
        private set

    @SerializedName("couponList")
    @Expose
    var couponList: List<CouponDetails>? = null
        private set

    @SerializedName("outlet")
    @Expose
    var outlet: OutletInfo? = null
        private set

    @SerializedName("course")
    @Expose
    var course: Course? = null
        private set

    /**
     * Reads viyaWorld, couponList, outlet and course in the order writeToParcel writes them. readParcelable
     * returns null where null was written.
     */
    protected constructor(parcel: Parcel) : this() {
        // readValue reads the type tag that writeValue wrote first, so the object's class comes
        // from the stream and a null value round-trips.
        viyaWorld = parcel.readValue(Banner::class.java.classLoader) as Banner?
        couponList = parcel.createTypedArrayList(CouponDetails)
        outlet = parcel.readParcelable(OutletInfo::class.java.classLoader) as OutletInfo?
        course = parcel.readParcelable(Course::class.java.classLoader) as Course?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(viyaWorld)
        dest.writeTypedList(couponList)
        // writeParcelable records the class name before the content, which is what lets
        // readParcelable pick the matching creator.
        dest.writeParcelable(outlet, flags)
        dest.writeParcelable(course, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BannerLink> {
        override fun createFromParcel(parcel: Parcel): BannerLink {
            return BannerLink(parcel)
        }

        override fun newArray(size: Int): Array<BannerLink?> {
            return arrayOfNulls(size)
        }
    }

}
