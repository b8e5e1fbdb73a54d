/*
 * Represents one selectable month, with a display name, a month code, a year label and a checked
 * flag that callers toggle through the public isChecked setter. Gson maps these fields from JSON,
 * and the public constructor builds entries directly. The Parcelable methods carry the name, code
 * and flag between components.
 */
package com.welriza.viya.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MonthSelection : Parcelable {
    /**
     * The yearOfMonth argument is stored in yearName, which Gson reads and writes under the key
     * yearName.
     */
    constructor(monthName: String?, monthCode: String?, isChecked: Boolean, yearOfMonth: String) {
        this.monthName = monthName
        this.monthCode = monthCode
        this.isChecked = isChecked
        this.yearName = yearOfMonth
    }

    @SerializedName("monthName")
    @Expose
    var monthName: String? = null
        private set

    @SerializedName("monthCode")
    @Expose
    var monthCode: String? = null
        private set

    /**
     * Serialized under the JSON key checked; the property name isChecked does not appear in the
     * JSON.
     */
    @SerializedName("checked")
    @Expose
    var isChecked = false

    @SerializedName("yearName")
    @Expose
    var yearName: String? = null
        private set

    protected constructor(`in`: Parcel) {
        this.monthName = `in`.readString()
        this.monthCode = `in`.readString()
        // Any non-zero byte reads back as true, so the 1 written for a checked month becomes true
        // again and 0 becomes false.
        this.isChecked = `in`.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(monthName)
        dest.writeString(monthCode)
        // The flag takes a single byte because it is written here with writeByte and read back
        // with readByte.
        dest.writeByte(if (isChecked) 1.toByte() else 0.toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MonthSelection> {
        override fun createFromParcel(`in`: Parcel): MonthSelection {
            return MonthSelection(`in`)
        }

        override fun newArray(size: Int): Array<MonthSelection?> {
            return arrayOfNulls(size)
        }
    }
}
