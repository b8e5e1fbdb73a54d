/*
 * Holds a result status, data, error and extra payloads and an integer code for API callers, and
 * is Parcelable so instances can be passed through a Parcel.
 */
package com.welriza.viya.core.common

import android.os.Parcel
import android.os.Parcelable

/**
 * Common class used by API responses.
 */
class ApiResponse : Parcelable {
    var status: ResultStatus? = null
    var data: Any? = null
    var errorData: Any? = null
    var extraData: Any? = null
    var code: Int

    constructor() {
        code = 0
    }

    protected constructor(`in`: Parcel) {
        code = `in`.readInt()
    }

    /**
     * Only code is written here and read back by the Parcel constructor, so the other fields are
     * null after unparceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApiResponse> {
        override fun createFromParcel(`in`: Parcel): ApiResponse {
            return ApiResponse(`in`)
        }

        override fun newArray(size: Int): Array<ApiResponse?> {
            return arrayOfNulls(size)
        }
    }
}
