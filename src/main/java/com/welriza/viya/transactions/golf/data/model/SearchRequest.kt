/*
 * Carries a nullable search field and filter that Gson maps to the "searchField" and "filter" JSON
 * keys, and that can be written to and restored from a Parcel.
 */
package com.welriza.viya.transactions.golf.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SearchRequest() : Parcelable {
    @SerializedName("searchField")
    @Expose
    var searchField: String? = null

    @SerializedName("filter")
    @Expose
    var filter: String? = null

    constructor(parcel: Parcel) : this() {
        // The read order must match writeToParcel (searchField, then filter), or the two values
        // would come back swapped. A null string written there reads back as null.
        searchField = parcel.readString()
        filter = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchField)
        parcel.writeString(filter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchRequest> = object : Parcelable.Creator<SearchRequest> {
            override fun createFromParcel(parcel: Parcel): SearchRequest {
                return SearchRequest(parcel)
            }

            override fun newArray(size: Int): Array<SearchRequest?> {
                return arrayOfNulls(size)
            }
        }
    }


}
