/*
 * Names one access pass and its ItemPrice purchase details, both filled by Gson from JSON.
 * getPassName returns the name passed through AppUtils.encrypt, while getPurchaseDetails returns
 * the nested object itself, whose own getters encrypt its values.
 */
package com.welriza.viya.model.coupon

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class PassInfo : Parcelable {
    @SerializedName("passName")
    @Expose private var passName: String = ""

    @SerializedName("purchaseDetails")
    @Expose
    private var purchaseDetails: ItemPrice? = null

    fun getPurchaseDetails(): ItemPrice? {
        return purchaseDetails
    }

    fun getPassName(): String? {
        return AppUtils.encrypt(passName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<PassInfo?> {
        override fun createFromParcel(parcel: Parcel): PassInfo? {
            // A zero int returns null; any other value gives a PassInfo with an empty name and no
            // purchase details.
            return if (parcel.readInt() != 0) PassInfo() else null
        }

        override fun newArray(size: Int): Array<PassInfo?> {
            return arrayOfNulls(size)
        }
    }
}
