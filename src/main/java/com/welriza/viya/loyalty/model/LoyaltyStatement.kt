/*
 * Models a loyalty statement that Gson parses from JSON: a timestamp, a rewards balance, a
 * currency code, points-expiry entries, past transactions and store redemptions. As a Parcelable,
 * it writes the nullable timestamp behind a presence byte, followed by the nested parcelables and
 * typed lists. The Parcel constructor reads them back in the same order. Each nested type is
 * rebuilt by its own CREATOR or class loader.
 */
package com.welriza.viya.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LoyaltyStatement : Parcelable {
    @SerializedName("timeStamp")
    @Expose
    private var timeStamp: Int? = null

    @SerializedName("rewards")
    @Expose
    var rewards: RewardsBalance? = null
        private set

    @SerializedName("currencyCode")
    @Expose
    var currencyCode: String? = null
        private set

    @SerializedName("expiry")
    @Expose
    var expiry: List<PointsExpiry>? = null
        private set

    @SerializedName("pastTransactions")
    @Expose
    var pastTransactions: PastTransactions? = null
        private set

    @SerializedName("redeemList")
    @Expose
    var redeemList: List<StoreRedemption>? = null
        private set

    protected constructor(`in`: Parcel) {
        // A leading byte records whether timeStamp is present. A 0 means null. Any other value
        // means an int follows; for example, a stored 42 is written as byte 1 and then int 42.
        this.timeStamp = if (`in`.readByte().toInt() == 0) null else `in`.readInt()
        // readParcelable needs the nested class's loader to find that type's CREATOR.
        this.rewards = `in`.readParcelable(RewardsBalance::class.java.classLoader)
        this.currencyCode = `in`.readString()
        this.expiry = `in`.createTypedArrayList(PointsExpiry.CREATOR)
        pastTransactions = `in`.readParcelable(PastTransactions::class.java.classLoader)
        this.redeemList = `in`.createTypedArrayList(StoreRedemption.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (timeStamp == null) {
            dest.writeByte(0
                .toByte())
        } else {
            dest.writeByte(1.toByte())
            dest.writeInt(timeStamp!!)
        }

        // After the timestamp, the order is rewards, currencyCode, expiry, pastTransactions,
        // redeemList, matching the constructor. Reordering either side shifts every later read
        // onto the wrong type.
        dest.writeParcelable(rewards, flags)
        dest.writeString(currencyCode)
        dest.writeTypedList(expiry)
        dest.writeParcelable(pastTransactions, flags)
        dest.writeTypedList(redeemList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyStatement> {
        override fun createFromParcel(`in`: Parcel): LoyaltyStatement {
            return LoyaltyStatement(`in`)
        }

        override fun newArray(size: Int): Array<LoyaltyStatement?> {
            return arrayOfNulls(size)
        }
    }
}
