/*
 * Carries one member ID for a Gson-mapped request and as a Parcelable. The field holds the result
 * of AppUtils.decrypt from setMemberId, and getMemberId returns AppUtils.encrypt of it.
 * writeToParcel writes the getter's output, and the parcel constructor feeds it back through
 * setMemberId. On each parcel round trip the field therefore goes through encrypt and then
 * decrypt.
 */
package com.welriza.viya.profile.data.model.request

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class MemberIdReq() : Parcelable {
    @Expose
    @SerializedName("memberId")
    private var memberId: String? = null

    fun getMemberId() = AppUtils.encrypt(memberId)

    fun setMemberId(id: String?) {
        this.memberId = AppUtils.decrypt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.getMemberId())
    }

    constructor(`in`: Parcel) : this() {
        this.setMemberId(`in`.readString())
    }

    companion object {
        @JvmField
        val CREATOR: Creator<MemberIdReq?> = object : Creator<MemberIdReq?> {
            override fun createFromParcel(source: Parcel): MemberIdReq {
                return MemberIdReq(source)
            }

            override fun newArray(size: Int): Array<MemberIdReq?> {
                return arrayOfNulls(size)
            }
        }
    }
}
