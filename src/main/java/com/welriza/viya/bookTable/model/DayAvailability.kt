/*
 * Models one day's booking availability as Gson fields and lets it cross parcels, and it also
 * supplies a comparator that orders entries by people count. writeToParcel and the Parcel
 * constructor handle the same eight fields in the same order, and that includes the TeeTimeSlot
 * list written as a typed list. A field added to one of them must go into the other at the same
 * position. The three-argument constructor builds an entry with only numberOfPeople, the checked
 * state and the view type set.
 */
package com.welriza.viya.bookTable.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.booking.model2.TeeTimeSlot
import com.welriza.viya.helpers.FormatUtils

class DayAvailability : Parcelable {
    /**
     * @return The day
     */
    @Expose
    @SerializedName("day")
    var day: String? = null

    /**
     * @return The dayName
     */
    @Expose
    @SerializedName("dayName")
    var dayName: String? = null

    /**
     * @return The numberOfPeople
     */
    /**
     * @param numberOfPeople The numberOfPeople
     */
    @Expose
    @SerializedName("numberOfPeople")
    var numberOfPeople: String? = null

    /**
     * @return The viewType
     */
    /**
     * @param viewType The viewType
     */
    @Expose
    @SerializedName("viewType")
    private var viewType = 0

    /**
     * @return The position
     */
    /**
     * @param position The position
     */
    @Expose
    @SerializedName("position")
    private var position = 0

    /**
     * @return The monthCode
     */
    /**
     * @param monthCode The month code
     */
    @Expose
    @SerializedName("monthCode")
    private var monthCode: String? = null

    /**
     * @return The checked
     */
    /**
     * @param checked The checked
     */
    @Expose
    @SerializedName("checked")
    var isChecked = false

    /**
     * @return The confirmTimeMemberResList
     */
    /**
     * @param confirmTimeMemberResList The confirmTimeMemberResList
     */
    @Expose
    @SerializedName("confirmTimeMemberResList")
    private var confirmTimeMemberResList: List<TeeTimeSlot>? = null

    constructor() {}

    constructor(numberOfPeople: String?, checked: Boolean, viewType: Int) {
        this.numberOfPeople = numberOfPeople
        isChecked = checked
        this.viewType = viewType
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(day)
        dest.writeString(dayName)
        dest.writeString(numberOfPeople)
        dest.writeInt(viewType)
        dest.writeInt(position)
        dest.writeString(monthCode)
        // The boolean is stored as one byte, 1 for true and 0 for false, and the constructor reads
        // any non-zero byte as true.
        dest.writeByte((if (isChecked) 1 else 0).toByte())
        dest.writeTypedList(confirmTimeMemberResList)
    }

    protected constructor(`in`: Parcel) {
        day = `in`.readString()
        dayName = `in`.readString()
        numberOfPeople = `in`.readString()
        viewType = `in`.readInt()
        position = `in`.readInt()
        monthCode = `in`.readString()
        isChecked = `in`.readByte().toInt() != 0
        // createTypedArrayList pairs with the writeTypedList call in writeToParcel and rebuilds
        // each item through TeeTimeSlot.CREATOR.
        confirmTimeMemberResList = `in`.createTypedArrayList(TeeTimeSlot.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Sorts in ascending order of numberOfPeople, with each value turned into an Int by
     * FormatUtils.parseInt. For "2" and "6" it returns 2 - 6 = -4, so the two-person entry sorts
     * first.
     */
    private object PeopleCountComparator : Comparator<DayAvailability> {
        override fun compare(o1: DayAvailability, o2: DayAvailability): Int {
            val first = FormatUtils.parseInt(o1.numberOfPeople)
            val second = FormatUtils.parseInt(o2.numberOfPeople)
            return first - second
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DayAvailability> = object : Parcelable.Creator<DayAvailability> {
            override fun createFromParcel(`in`: Parcel): DayAvailability {
                return DayAvailability(`in`)
            }

            override fun newArray(size: Int): Array<DayAvailability?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * This is declared as a var, so callers can replace it. It starts out as
         * PeopleCountComparator.
         */
        @JvmField
        var PEOPLE_COUNT_COMPARATOR: Comparator<DayAvailability> = PeopleCountComparator
    }
}
