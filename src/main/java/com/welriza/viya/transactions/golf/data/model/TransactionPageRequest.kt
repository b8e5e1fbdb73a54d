/*
 * Carries a nullable page number and type for a paged transaction request, mapped by Gson to
 * "pageNo" and "type" and able to pass through a Parcel.
 */
package com.welriza.viya.transactions.golf.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionPageRequest() : Parcelable {
    @SerializedName("pageNo")
    @Expose
    var pageNo: Int? = null

    @SerializedName("type")
    @Expose
    var type: String? = null

    constructor(parcel: Parcel) : this() {
        // Reads in the same order writeToParcel writes, pageNo and then type. The safe cast leaves
        // pageNo null when null was written.
        pageNo = parcel.readValue(Int::class.java.classLoader) as? Int
        type = parcel.readString()
    }

    /**
     * writeValue also stores a null pageNo, so an unset page is restored as null and not as 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(pageNo)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionPageRequest> = object : Parcelable.Creator<TransactionPageRequest> {
            override fun createFromParcel(parcel: Parcel): TransactionPageRequest {
                return TransactionPageRequest(parcel)
            }

            override fun newArray(size: Int): Array<TransactionPageRequest?> {
                return arrayOfNulls(size)
            }
        }
    }


}
