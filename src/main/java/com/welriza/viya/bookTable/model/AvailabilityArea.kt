/*
 * Holds one area of an availability result: its id and name, three slot groups called previous,
 * current and next, a list of selectable slots, and an active flag. Gson fills the annotated
 * fields from JSON. The Parcelable members let the object pass between Android components. The
 * flag active has no JSON annotations, so it is set in code or carried through a parcel.
 */
package com.welriza.viya.bookTable.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AvailabilityArea(

        @SerializedName("areaId")
        @Expose
        var areaId: String? = null,
        @SerializedName("areaName")
        @Expose
        var areaName: String? = null,
        @SerializedName("previous")
        @Expose
        var previous: AvailabilitySlots? = null,


        @SerializedName("current")
        @Expose
        var current: AvailabilitySlots? = null,


        @SerializedName("next")
        @Expose
        var next: AvailabilitySlots? = null,
        var active: Boolean = false,
        @SerializedName("AvailableSlots")
        @Expose
        var availableSlotsList: List<SlotSelection>? = null
) : Parcelable {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. The Boolean comes back
         * from a byte, where any non-zero value means true, and a slot list written as null comes
         * back null.
         */
        protected constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(AvailabilitySlots::class.java.classLoader),
                parcel.readParcelable(AvailabilitySlots::class.java.classLoader),
                parcel.readParcelable(AvailabilitySlots::class.java.classLoader),
                parcel.readByte() != 0.toByte(),
                parcel.createTypedArrayList(SlotSelection.CREATOR)) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(areaId)
                parcel.writeString(areaName)
                parcel.writeParcelable(previous, flags)
                parcel.writeParcelable(current, flags)
                parcel.writeParcelable(next, flags)
                // Parcel has no Boolean writer here, so active is stored as the byte 1 or 0.
                parcel.writeByte(if (active) 1 else 0)
                parcel.writeTypedList(availableSlotsList)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<AvailabilityArea> {
                override fun createFromParcel(parcel: Parcel): AvailabilityArea {
                        return AvailabilityArea(parcel)
                }

                override fun newArray(size: Int): Array<AvailabilityArea?> {
                        return arrayOfNulls(size)
                }
        }
}
