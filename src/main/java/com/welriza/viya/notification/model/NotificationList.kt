/*
 * Wraps the notifications array from a JSON response and parcels it as a typed list, with each
 * element going through Notification's CREATOR.
 */
package com.welriza.viya.notification.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class NotificationList(
    @SerializedName("notifications")
    @Expose
    val notifications: List<Notification>?
):Parcelable {
    /**
     * createTypedArrayList gives null when writeTypedList was handed a null list, so a missing
     * list survives the round trip as null.
     */
    protected constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Notification)
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeTypedList(notifications)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationList> {
        override fun createFromParcel(parcel: Parcel): NotificationList {
            return NotificationList(parcel)
        }

        override fun newArray(size: Int): Array<NotificationList?> {
            return arrayOfNulls(size)
        }
    }

}
