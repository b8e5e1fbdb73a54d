/*
 * Bundles a timestamp and an app version string into a request body that Gson serializes under the
 * given keys and that can also pass between Android components as a Parcelable. Callers use the
 * no-arg constructor and then the two setters. The timestamp stays 0 and the version stays null if
 * their setter is never called.
 */
package com.welriza.viya.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AppVersionRequest : Parcelable {
    @Expose
    @SerializedName("timestamp")
    private var timestamp: Long = 0

    @Expose
    @SerializedName("appVersion")
    private var appVersion: String? = null

    constructor()

    /**
     * Reads the Long before the String, the same order writeToParcel writes them; swapping either
     * side would misread the parcel.
     */
    protected constructor(parcel: Parcel) {
        timestamp = parcel.readLong()
        appVersion = parcel.readString()
    }

    fun setAppVersion(appVersion: String?) {
        this.appVersion = appVersion
    }

    fun setTimestamp(timestamp: Long) {
        this.timestamp = timestamp
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(timestamp)
        dest.writeString(appVersion)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds parcelled instances through a static field named CREATOR, which this
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<AppVersionRequest> {
        override fun createFromParcel(parcel: Parcel): AppVersionRequest {
            return AppVersionRequest(parcel)
        }

        override fun newArray(size: Int): Array<AppVersionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
