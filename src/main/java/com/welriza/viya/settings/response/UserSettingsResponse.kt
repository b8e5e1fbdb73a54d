/*
 * Models the user's settings as the server returns them: an offer-notification value, a list of
 * per-setting notification entries and a timestamp. Gson fills the fields directly, while outside
 * code can only read offerNotification and notification because their setters are private.
 * Parcelling writes the three fields with writeValue and writeList and reads them back in the same
 * order. Entries are nested through UserNotificationSetting and its own CREATOR. Each entry's id
 * and name pass through AppUtils.encrypt whenever they are read.
 */
package com.welriza.viya.settings.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class UserSettingsResponse : Parcelable {
    @SerializedName("offerNotification")
    @Expose
    var offerNotification: String? = null
        private set

    @SerializedName("notification")
    @Expose
    var notification: MutableList<UserNotificationSetting?>? = null
        private set

    @SerializedName("timestamp")
    @Expose
    private var timestamp: Int? = null

    /**
     * A no-argument constructor that Gson can use to create an instance before it sets the fields.
     */
    constructor()
    protected constructor(`in`: Parcel) {
        // writeValue stores a type tag ahead of the value, so readValue can return null without a
        // separate presence flag.
        offerNotification = `in`.readValue(String::class.java.classLoader) as String?
        val notificationList = ArrayList<UserNotificationSetting?>()
        // The list is filled in place, so after unparceling notification is always a non-null
        // list, even when no entries were read.
        `in`.readList(
            notificationList,
            UserNotificationSetting::class.java.classLoader
        )
        notification = notificationList
        // Read last, to match the order used in writeToParcel.
        timestamp = `in`.readValue(Int::class.java.classLoader) as Int?
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(offerNotification)
        dest.writeList(notification)
        dest.writeValue(timestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserSettingsResponse> =
            object : Parcelable.Creator<UserSettingsResponse> {
                override fun createFromParcel(`in`: Parcel): UserSettingsResponse {
                    return UserSettingsResponse(`in`)
                }

                override fun newArray(size: Int): Array<UserSettingsResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }

    class UserNotificationSetting : Parcelable {
        @SerializedName("settingId")
        @Expose
        var settingId: String? = null
            get() {
                // Every read returns the encrypted form of the stored value, so callers and
                // writeToParcel never see the raw field.
                return AppUtils.encrypt(field)
            }
            set(value) {
                // Stores the value unchanged; only the getter transforms it.
                field = value
            }

        @SerializedName("settingName")
        @Expose
        var settingName: String? = null
            get() {
                // Like settingId, the name is encrypted on every read.
                return AppUtils.encrypt(field)
            }
            set(value) {
                field = value
            }

        @SerializedName("selectNotification")
        @Expose
        var selectNotification: Boolean? = null

        constructor()
        protected constructor(`in`: Parcel) {
            settingId = `in`.readValue(String::class.java.classLoader) as String?
            settingName = `in`.readValue(String::class.java.classLoader) as String?
            selectNotification = `in`.readValue(Boolean::class.java.classLoader) as Boolean?
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes the getter results, that is, the encrypted id and name, followed by the raw
            // flag.
            dest.writeValue(settingId)
            dest.writeValue(settingName)
            dest.writeValue(selectNotification)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserNotificationSetting> =
                object : Parcelable.Creator<UserNotificationSetting> {
                    override fun createFromParcel(`in`: Parcel): UserNotificationSetting {
                        return UserNotificationSetting(`in`)
                    }

                    override fun newArray(size: Int): Array<UserNotificationSetting?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
