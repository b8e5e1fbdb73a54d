/*
 * Holds a list of cancellation reason titles that Gson fills from the "reasonTitle" key and that
 * moves between Android components as a Parcelable. The parcel carries only that string list.
 * writeToParcel writes it, and the Parcel constructor reads it back from the same slot, so a null
 * list comes back as null.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CancellationReasons() : Parcelable {
    @Expose
    @SerializedName("reasonTitle")
    var reasonTitle: List<String>? = null
        private set

    constructor(parcel: Parcel) : this() {
        reasonTitle = parcel.createStringArrayList()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(reasonTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class CancellationReasonsCreator : Parcelable.Creator<CancellationReasons> {


        override fun createFromParcel(parcel: Parcel): CancellationReasons {
            return CancellationReasons(parcel)
        }

        override fun newArray(size: Int): Array<CancellationReasons?> {
            return arrayOfNulls(size)
        }
    }


    companion object {
        @JvmField
        val CREATOR = CancellationReasonsCreator()
    }
}
