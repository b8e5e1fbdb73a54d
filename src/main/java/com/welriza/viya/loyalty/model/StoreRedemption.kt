/*
 * Pairs a list of store ids with a store count kept as a string. Gson parses it, and
 * LoyaltyStatement nests it as items of the typed list redeemList.
 */
package com.welriza.viya.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StoreRedemption : Parcelable {
    @SerializedName("storeIds")
    @Expose
    var storeIds: List<String>? = null
        private set
    @SerializedName("storeCount")
    @Expose
    var storeCount: String? = null
        private set

    protected constructor(`in`: Parcel) {
        // storeIds comes first as a string list and storeCount second, as in writeToParcel. A list
        // written as null comes back from createStringArrayList as null.
        this.storeIds = `in`.createStringArrayList()
        this.storeCount = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(storeIds)
        dest.writeString(storeCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreRedemption> {
        override fun createFromParcel(`in`: Parcel): StoreRedemption {
            return StoreRedemption(`in`)
        }

        override fun newArray(size: Int): Array<StoreRedemption?> {
            return arrayOfNulls(size)
        }
    }
}
