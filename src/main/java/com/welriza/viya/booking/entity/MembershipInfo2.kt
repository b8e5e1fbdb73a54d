/*
 * Gson-mapped membership status reply with renewal, discontinuation and popup flags, the joining
 * date, and the member's name, number and category. The booleans and numbers are nullable, so a
 * key absent from JSON stays null and callers must tell that apart from false or 0. Its parcel
 * form is only the int marker.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MembershipInfo2 : Parcelable {

    @SerializedName("isCategoryChange")
    @Expose
    private var isCategoryChange: Boolean? = null

    @SerializedName("isDiscontinue")
    @Expose
    var isDiscontinue: Boolean? = null
        private set

    @SerializedName("isPopup")
    @Expose
    var isPopup: Boolean? = null
        private set

    @SerializedName("isRenewalInProgress")
    @Expose
    var isRenewalInProgress: Boolean? = null
        private set

    @SerializedName("isRenewed")
    @Expose
    var isRenewed: Boolean? = null
        private set

    @SerializedName("joiningDate")
    @Expose
    var joiningDate: String? = null
        private set

    @SerializedName("memberName")
    @Expose
    var memberName: String? = null
        private set

    /**
     * This is an Int, so a JSON number outside Int range makes Gson's parse fail instead of being
     * truncated.
     */
    @SerializedName("memberShipNo")
    @Expose
    var memberShipNo: Int? = null
        private set

    /**
     * The property name membershipCategory is filled from the JSON key "memberCategory".
     */
    @SerializedName("memberCategory")
    @Expose
    var membershipCategory: String? = null
        private set

    @SerializedName("membershipStatus")
    @Expose
    private var membershipStatus: String? = null

    @SerializedName("message")
    @Expose
    var message: String? = null
        private set

    @SerializedName("statusCode")
    @Expose
    private var statusCode: Int? = null

    override fun describeContents() = 0

    // Only a presence marker is parceled; the fields are not written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class MembershipInfoCreator : Parcelable.Creator<MembershipInfo2> {
        /**
         * A zero marker yields null. Any other value yields a new instance with all fields null.
         */
        override fun createFromParcel(source: Parcel): MembershipInfo2? =
            if (source.readInt() != 0) MembershipInfo2() else null

        override fun newArray(size: Int): Array<MembershipInfo2?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipInfo2> = MembershipInfoCreator()
    }
}
