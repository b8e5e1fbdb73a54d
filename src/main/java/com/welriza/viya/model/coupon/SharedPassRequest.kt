/*
 * Wraps a list of CouponInfo entries that Gson sends under sharedPassList and that a Parcel
 * carries as a typed list.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SharedPassRequest() : Parcelable {

    @SerializedName("sharedPassList")
    @Expose
    private var list: List<CouponInfo>? = null

    fun setList(list: List<CouponInfo>?) {
        this.list = list
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeTypedList uses each element's own writeToParcel, and the constructor rebuilds the
        // elements through CouponInfo.CREATOR; a null list reads back as null.
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SharedPassRequest> {
        override fun createFromParcel(parcel: Parcel): SharedPassRequest {
            return SharedPassRequest(parcel)
        }

        override fun newArray(size: Int): Array<SharedPassRequest?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this() {
        list = parcel.createTypedArrayList(CouponInfo.CREATOR)
    }
}
