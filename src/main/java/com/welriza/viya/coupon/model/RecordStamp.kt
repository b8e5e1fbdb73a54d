/*
 * Holds a timestamp with label, note and code strings, and carries them across Android components
 * as a Parcelable; it has no Gson annotations. writeToParcel and the Parcel constructor must keep
 * the order timestamp, label, note, code.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable

class RecordStamp() : Parcelable {
    /**
     * Has a getter but no setter, so it stays null on a freshly built instance and is filled only
     * from a Parcel.
     */
    private var timestamp: Long? = null
    private var label: String? = null
    private var note: String? = null
    private var code: String? = null

    fun getCode(): String? {
        return code
    }

    fun getNote(): String? {
        return note
    }

    fun getTimestamp(): Long? {
        return timestamp
    }

    fun getLabel(): String? {
        return label
    }

    fun setCode(code: String?) {
        this.code = code
    }

    fun setNote(note: String?) {
        this.note = note
    }

    fun setLabel(label: String?) {
        this.label = label
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nullable Long goes through writeValue so that a null timestamp is preserved.
        parcel.writeValue(timestamp)
        parcel.writeString(label)
        parcel.writeString(note)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    protected constructor(parcel: Parcel) : this() {
        // Read back with readValue to match writeValue in writeToParcel
        timestamp = parcel.readValue(Long::class.java.classLoader) as? Long
        label = parcel.readString()
        note = parcel.readString()
        code = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<RecordStamp> {
        override fun createFromParcel(parcel: Parcel): RecordStamp {
            return RecordStamp(parcel)
        }

        override fun newArray(i: Int): Array<RecordStamp?> {
            return arrayOfNulls(i)
        }
    }
}
