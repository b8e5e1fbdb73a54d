/*
 * Builds the request body for switching one setting on or off, with a setting id and a nullable
 * selection flag that Gson serializes and Parcel round-trips. Only the public constructor runs the
 * id through AppUtils.decrypt. A parcelled copy keeps the value exactly as it was stored.
 */
package com.welriza.viya.settings.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

/**
 * Request body for one setting toggle. The public constructor passes the id through setSettingId;
 * the Parcel constructor stores it as read.
 */
class SettingItemRequest : Parcelable {
    @SerializedName("settingId")
    @Expose
    private var settingId: String? = null

    @SerializedName("isSelected")
    @Expose
    private var isSelected: Boolean? = null

    constructor(settingId: String?, isSelected: Boolean?) {
        setSettingId(settingId)
        this.isSelected = isSelected
    }

    private fun getSettingId(): String? {
        return settingId
    }

    // The id is always stored in its decrypted form
    private fun setSettingId(settingId: String?) {
        this.settingId = AppUtils.decrypt(settingId)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the id exactly as stored, and the Parcel constructor assigns it back unchanged
        // without going through setSettingId.
        dest.writeString(getSettingId())
        // Packs the three states of the nullable flag into one byte: null as 0, true as 1, false
        // as 2.
        dest.writeByte((if (isSelected == null) 0 else if (isSelected!!) 1 else 2).toByte())
    }

    protected constructor(`in`: Parcel) {
        // Assigns the field directly, so decrypt is not applied a second time when the object is
        // rebuilt from a Parcel.
        settingId = `in`.readString()
        val tmpIsSelected = `in`.readByte()
        // Decoding is looser than encoding: 0 gives null, 1 gives true, and any other byte, such
        // as 2, gives false.
        isSelected =
            if (tmpIsSelected.toInt() == 0) null else tmpIsSelected.toInt() == 1
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingItemRequest> =
            object : Parcelable.Creator<SettingItemRequest> {
                override fun createFromParcel(`in`: Parcel): SettingItemRequest {
                    return SettingItemRequest(`in`)
                }

                override fun newArray(size: Int): Array<SettingItemRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
