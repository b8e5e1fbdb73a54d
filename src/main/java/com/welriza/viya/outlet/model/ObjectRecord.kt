/*
 * Wraps a record with an oid, a type and a modification time. The oid is stored as
 * AppUtils.decrypt of whatever is set and handed out as AppUtils.encrypt of what is stored.
 * Parceling writes and reads type and then modifiedTime, in that order.
 */
package com.welriza.viya.outlet.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class ObjectRecord : Parcelable {

    @Expose
    @SerializedName("oid")
    private var oid: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("modifiedTime")
    private var modifiedTime: String? = null

    /**
     * Each call runs AppUtils.encrypt on the stored value, so callers receive the transformed form
     * rather than the field itself.
     */
    fun getOid(): String? {
        return AppUtils.encrypt(oid)
    }

    fun setOid(oid: String?) {
        this.oid = AppUtils.decrypt(oid)
    }

    constructor() {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(modifiedTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Runs the empty constructor first, then reads fields in the order writeToParcel writes them.
     */
    protected constructor(inParcel: Parcel) : this() {
        type = inParcel.readString()
        modifiedTime = inParcel.readString()

    }

    companion object CREATOR : Parcelable.Creator<ObjectRecord> {
        override fun createFromParcel(inParcel: Parcel): ObjectRecord {
            return ObjectRecord(inParcel)
        }

        override fun newArray(size: Int): Array<ObjectRecord?> {
            return arrayOfNulls(size)
        }
    }


}
