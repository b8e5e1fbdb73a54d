/*
 * Holds one optional offer-notification value as a request body. Gson serializes it under the key
 * spelled offerNotifcation, and it is parcelled as a single string so it can be passed between
 * Android components.
 */
package com.welriza.viya.settings.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GlobalSettingRequest : Parcelable {
    /**
     * Gson emits this annotated name rather than the field name, so renaming the field leaves the
     * JSON key unchanged.
     */
    @SerializedName("offerNotifcation")
    @Expose
    private var offerNotifcation: String? = null

    constructor(offerNotifcation: String?) {
        this.offerNotifcation = offerNotifcation
    }

    /**
     * Reads back the one string that writeToParcel wrote; a null written there returns as null.
     */
    protected constructor(`in`: Parcel) {
        offerNotifcation = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(offerNotifcation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GlobalSettingRequest> =
            object : Parcelable.Creator<GlobalSettingRequest> {
                override fun createFromParcel(`in`: Parcel): GlobalSettingRequest {
                    return GlobalSettingRequest(`in`)
                }

                override fun newArray(size: Int): Array<GlobalSettingRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
