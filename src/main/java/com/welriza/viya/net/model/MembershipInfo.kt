/*
 * Membership reply model whose five membership values pass through AppUtils on the way in and out,
 * while timestamp and message are stored as given. The setter of each such property stores
 * AppUtils.decrypt of the incoming value, and its getter returns AppUtils.encrypt of the stored
 * one. Parceling goes through these accessors: writeToParcel writes the getter output, and the
 * init block feeds each read back through the setter.
 */
package com.welriza.viya.net.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class MembershipInfo protected constructor(parcel: Parcel) : Parcelable {

    @Expose
    @SerializedName("timestamp")
    private var timestamp: String? = null

    @Expose
    @SerializedName("message")
    private var message: String? = null

    // The membership values below are transformed by AppUtils on every read and write.
    @Expose
    @SerializedName("memberType")
    var memberType: String? = null
        get() = AppUtils.encrypt(field)
        set(memberType) {
            // Gson writes the backing field by reflection and so bypasses this setter and the
            // getter. Only parcel reads and calls from code go through decrypt.
            field = AppUtils.decrypt(memberType)
        }

    @Expose
    @SerializedName("referenceId")
    var referenceId: String? = null
        get() = AppUtils.encrypt(field)
        set(referenceId) {
            field = AppUtils.decrypt(referenceId)
        }

    @Expose
    @SerializedName("is_employee")
    var isEmployee: String? = null
        get() = AppUtils.encrypt(field)
        set(isEmployee) {
            field = AppUtils.decrypt(isEmployee)
        }

    @Expose
    @SerializedName("is_tenant")
    var isTenant: String? = null
        get() = AppUtils.encrypt(field)
        set(isTenant) {
            field = AppUtils.decrypt(isTenant)
        }

    @Expose
    @SerializedName("is_member")
    var isMember: String? = null
        get() = AppUtils.encrypt(field)
        set(isMember) {
            field = AppUtils.decrypt(isMember)
        }

    init {
        timestamp = parcel.readString()
        message = parcel.readString()
        // Runs the setter, so each value stored here is AppUtils.decrypt of the string that
        // writeToParcel produced with AppUtils.encrypt. The round trip restores the field only if
        // decrypt undoes encrypt.
        memberType = parcel.readString()
        referenceId = parcel.readString()
        isEmployee = parcel.readString()
        isTenant = parcel.readString()
        isMember = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(timestamp)
        dest.writeString(message)
        // Calls the getter, so the parcel holds AppUtils.encrypt of the field rather than the raw
        // stored value.
        dest.writeString(memberType)
        dest.writeString(referenceId)
        dest.writeString(isEmployee)
        dest.writeString(isTenant)
        dest.writeString(isMember)
    }

    override fun describeContents(): Int {
        return 0
    }

    class MembershipInfoCreator : Parcelable.Creator<MembershipInfo> {
        override fun createFromParcel(parcel: Parcel): MembershipInfo {
            return MembershipInfo(parcel)
        }

        override fun newArray(size: Int): Array<MembershipInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR = MembershipInfoCreator()
    }
}
