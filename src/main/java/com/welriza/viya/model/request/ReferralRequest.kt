/*
 * Gathers a PIN, a reference id, a referral code, a device token and a referral time into a
 * request body for Gson and a Parcelable. setPin, setReferenceId and setReferralCode store
 * AppUtils.decrypt of their argument; setDeviceToken and setReferralTime store theirs unchanged.
 * The Parcel constructor can call those last two setters safely because they apply no
 * transformation, while it assigns the decrypted fields directly.
 */
package com.welriza.viya.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.helpers.AppUtils

class ReferralRequest : Parcelable {

    @Expose
    @SerializedName("pin")
    private var pin: String? = null

    @Expose
    @SerializedName("referenceId")
    private var referenceId: String? = null

    @Expose
    @SerializedName("referralCode")
    private var referralCode: String? = null

    @Expose
    @SerializedName("deviceToken")
    private var deviceToken: String? = null

    /**
     * A plain String that is sent exactly as given; nothing here checks its format.
     */
    @Expose
    @SerializedName("referralTime")
    private var referralTime: String? = null

    constructor()

    /**
     * Parcel order is pin, referenceId, deviceToken, referralCode, referralTime, which is not the
     * declaration order; keep it identical to writeToParcel. Decrypted fields are read back as
     * written, without decrypting again.
     */
    protected constructor(parcel: Parcel) {
        pin = parcel.readString()
        referenceId = parcel.readString()
        // Going through this setter is the same as direct assignment; changing it to a decrypting
        // setter would transform the value again on every parcel round trip.
        setDeviceToken(parcel.readString())
        referralCode = parcel.readString()
        // This also works only because setReferralTime stores its argument unchanged.
        setReferralTime(parcel.readString())
    }

    fun setDeviceToken(deviceToken: String?) {
        this.deviceToken = deviceToken
    }

    fun setPin(pin: String?) {
        this.pin = AppUtils.decrypt(pin)
    }

    fun setReferenceId(referenceId: String?) {
        this.referenceId = AppUtils.decrypt(referenceId)
    }

    fun setReferralCode(referralCode: String?) {
        this.referralCode = AppUtils.decrypt(referralCode)
    }

    fun setReferralTime(referralTime: String?) {
        this.referralTime = referralTime
    }

    /**
     * Each write pairs with the read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pin)
        dest.writeString(referenceId)
        dest.writeString(deviceToken)
        dest.writeString(referralCode)
        dest.writeString(referralTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReferralRequest> {
        override fun createFromParcel(parcel: Parcel): ReferralRequest {
            return ReferralRequest(parcel)
        }

        override fun newArray(size: Int): Array<ReferralRequest?> {
            return arrayOfNulls(size)
        }
    }
}
