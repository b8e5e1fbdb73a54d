/*
 * Holds a points balance parsed by Gson: current balance points, points earned, reward worth, two
 * currency values and a programOid. Except for programOid, each value sits in a raw field. It is
 * exposed through a property whose getter returns AppUtils.encrypt of the field and whose setter
 * stores the given string unchanged. The Parcel constructor assigns through those setters, and
 * writeToParcel writes the raw fields in the same five-value order. Parcelling therefore keeps the
 * stored strings rather than the getter output.
 */
package com.welriza.viya.loyalty.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class RewardsBalance : Parcelable {
    @SerializedName("currentBalancePoints")
    @Expose
    private var rawCurrentBalancePoints: String? = null

    @SerializedName("pointsEarned")
    @Expose
    private var rawPointsEarned: String? = null

    @SerializedName("pointsEarnedCurrency")
    @Expose
    private var rawPointsEarnedCurrency: String? = null

    @SerializedName("pointsSavedCurrency")
    @Expose
    private var rawPointsSavedCurrency: String? = null

    /**
     * Only Gson assigns programOid, by reflection; no property exposes it.
     */
    @SerializedName("programOid")
    @Expose
    private var programOid: String? = null
        private set

    @SerializedName("rewardWorth")
    @Expose
    private var rawRewardWorth: String? = null

    // Getters pass the stored value through AppUtils.encrypt; setters store it as given.
    var currentBalancePoints: String?
        get() = AppUtils.encrypt(rawCurrentBalancePoints)
        set(currentBalancePoints) {
            this.rawCurrentBalancePoints = currentBalancePoints
        }

    var rewardWorth: String?
        get() = AppUtils.encrypt(rawRewardWorth)
        set(rewardWorth) {
            this.rawRewardWorth = rewardWorth
        }

    var pointsEarned: String?
        get() = AppUtils.encrypt(rawPointsEarned)
        set(pointsEarned) {
            this.rawPointsEarned = pointsEarned
        }

    var pointsSavedCurrency: String?
        get() = AppUtils.encrypt(rawPointsSavedCurrency)
        set(pointsSavedCurrency) {
            this.rawPointsSavedCurrency = pointsSavedCurrency
        }

    var pointsEarnedCurrency: String?
        get() = AppUtils.encrypt(rawPointsEarnedCurrency)
        set(pointsEarnedCurrency) {
            this.rawPointsEarnedCurrency = pointsEarnedCurrency
        }

    protected constructor(`in`: Parcel) {
        // The order must match writeToParcel: balance, worth, earned, saved currency, earned
        // currency. All five are strings, so swapping two lines silently swaps their values
        // instead of failing.
        this.currentBalancePoints = `in`.readString()
        this.rewardWorth = `in`.readString()
        this.pointsEarned = `in`.readString()
        this.pointsSavedCurrency = `in`.readString()
        this.pointsEarnedCurrency = `in`.readString()
    }

    /**
     * Raw fields are written rather than the getters, so the setters in the constructor restore
     * exactly what was stored.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawCurrentBalancePoints)
        dest.writeString(rawRewardWorth)
        dest.writeString(rawPointsEarned)
        dest.writeString(rawPointsSavedCurrency)
        dest.writeString(rawPointsEarnedCurrency)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardsBalance> {
        override fun createFromParcel(`in`: Parcel): RewardsBalance {
            return RewardsBalance(`in`)
        }

        override fun newArray(size: Int): Array<RewardsBalance?> {
            return arrayOfNulls(size)
        }
    }
}
