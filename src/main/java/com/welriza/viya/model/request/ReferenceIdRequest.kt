/*
 * Wraps a single reference id as a Gson request body that can also be passed as a Parcelable.
 * Because the setter is private, construction is the only way to set the value.
 */
package com.welriza.viya.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

/**
 * referenceId is stored as AppUtils.decrypt of what the public constructor receives; the parcelled
 * value is stored as read.
 */
class ReferenceIdRequest : Parcelable {
    @Expose
    @SerializedName("referenceId")
    private var referenceId: String? = null


    constructor(referenceId: String?) {
        setReferenceId(referenceId)
    }

    /**
     * Only the public constructor calls this, so each instance built that way applies decrypt
     * exactly once.
     */
    private fun setReferenceId(referenceId: String?) {
        this.referenceId = AppUtils.decrypt(referenceId)
    }

    /**
     * Writes the single field that the Parcel constructor reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(referenceId)
    }

    protected constructor(parcel: Parcel) {
        referenceId = parcel.readString()
    }

    /**
     * Returns 0 because the parcel holds only a string and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferenceIdRequest> {
        override fun createFromParcel(parcel: Parcel): ReferenceIdRequest {
            return ReferenceIdRequest(parcel)
        }

        override fun newArray(size: Int): Array<ReferenceIdRequest?> {
            return arrayOfNulls(size)
        }
    }
}
