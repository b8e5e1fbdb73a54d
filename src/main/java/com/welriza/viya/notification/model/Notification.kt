/*
 * Models one notification entry that Gson fills from JSON and that is parcelled with its
 * NotificationContent nested between the status and the creation time. The constructor must read
 * fields in the order writeToParcel writes them.
 */
package com.welriza.viya.notification.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.TextHelper

class Notification : Parcelable {
    /**
     * Only contentId passes through TextHelper.trimOrEmpty. The status field and the vals return
     * what was stored.
     */
    @SerializedName("contentId")
    @Expose
    var contentId: String? = null
        get() = TextHelper.trimOrEmpty(field)

    @SerializedName("activityType")
    @Expose
    val activityType: String?

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("notificationContent")
    @Expose
    val notificationContent: NotificationContent?

    @SerializedName("createdTime")
    @Expose
    val createdTime: String?

    protected constructor(parcel: Parcel) {
        // The default setter stores the raw parcel string, and trimming happens only on read.
        contentId = parcel.readString()
        activityType = parcel.readString()
        status = parcel.readString()
        // The class loader lets readParcelable find NotificationContent's CREATOR, and a null
        // written at this slot reads back as null.
        notificationContent = parcel.readParcelable(NotificationContent::class.java.classLoader)
        createdTime = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This value is written through its getter, so the parcel carries the trimOrEmpty result,
        // not the raw field.
        dest.writeString(contentId)
        dest.writeString(activityType)
        dest.writeString(status)
        dest.writeParcelable(notificationContent, flags)
        dest.writeString(createdTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return Notification(parcel)
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }

}
