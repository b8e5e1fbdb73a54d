/*
 * Holds two private nullable strings that are only moved through a Parcel. Its only constructor
 * takes a Parcel, so instances are built through CREATOR.
 */
package com.welriza.viya.coupon.model

import android.os.Parcel
import android.os.Parcelable

class StringPairModel : Parcelable {
    private var primary: String?
    private var secondary: String?

    protected constructor(parcel: Parcel) {
        primary = parcel.readString()
        secondary = parcel.readString()
    }

    /**
     * Writes primary before secondary, the order the constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(primary)
        parcel.writeString(secondary)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StringPairModel> {
        override fun createFromParcel(parcel: Parcel): StringPairModel {
            return StringPairModel(parcel)
        }

        override fun newArray(size: Int): Array<StringPairModel?> {
            return arrayOfNulls(size)
        }
    }
}
