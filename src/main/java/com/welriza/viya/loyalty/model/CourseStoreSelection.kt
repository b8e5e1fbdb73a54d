/*
 * Holds two optional lists of string ids, read by Gson from the JSON keys courseIds and storeIds.
 * It implements Parcelable so Android components can pass it in bundles and intents.
 */
package com.welriza.viya.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CourseStoreSelection() : Parcelable {
    @SerializedName("courseIds")
    @Expose
    var courseIds: List<String>? = null
    @SerializedName("storeIds")
    @Expose
    var storeIds: List<String>? = null

    protected constructor(`in`: Parcel?) : this() {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    /**
     * Android finds this companion by the name CREATOR when it rebuilds this type from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CourseStoreSelection> {
        override fun createFromParcel(`in`: Parcel): CourseStoreSelection {
            return CourseStoreSelection(`in`)
        }

        override fun newArray(size: Int): Array<CourseStoreSelection?> {
            return arrayOfNulls(size)
        }
    }
}
