/*
 * Gson-mapped membership reply that combines customer and category data, the installment plan,
 * next-year contract lines and the renewal contract figures. Only message has a public getter. The
 * other fields are private vals, which Gson sets reflectively even though they are read-only in
 * Kotlin. Parceling carries only the marker.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MembershipDetails : Parcelable {

    @SerializedName("customerName")
    @Expose
    private val customerName: String? = null

    @SerializedName(value = "GetInstallmentsList", alternate = ["getInstallmentsList"])
    @Expose
    private val getInstallmentsList: List<InstallmentItem>? = null

    /**
     * The property name differs from its key. Gson fills it from "GetNextYearSapContractList", not
     * "GetSapContractList".
     */
    @SerializedName("GetNextYearSapContractList")
    @Expose
    private val getSapContractList: List<ContractLineItem>? = null

    @SerializedName("installment")
    @Expose
    private val installment: String? = null

    @SerializedName("membershipCategory")
    @Expose
    private val membershipCategory: String? = null

    /**
     * The default of 0L survives Gson construction, so a missing "membershipNo" reads as 0 rather
     * than null.
     */
    @SerializedName("membershipNo")
    @Expose
    private val membershipNo: Long = 0L

    @SerializedName("message")
    @Expose
    val message: String? = null

    @SerializedName("RenewContract")
    @Expose
    private val renewContract: String? = null

    @SerializedName("RenewEndDate")
    @Expose
    private val renewEndDate: String? = null

    @SerializedName("RenewTotalContractValue")
    @Expose
    private val renewTotalContractValue: Double = 0.0

    @SerializedName("RenewYear")
    @Expose
    private val renewYear: String? = null

    @SerializedName("RenewcontractNo")
    @Expose
    private val renewcontractNo: String? = null

    @SerializedName("statusCode")
    @Expose
    private val statusCode: Long = 0L

    override fun describeContents() = 0

    // Only a presence marker is parceled; the fields are not written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class MembershipDetailsCreator : Parcelable.Creator<MembershipDetails> {
        /**
         * A non-zero marker yields a new instance whose vals hold their declared defaults: null,
         * 0L or 0.0. A zero marker yields null.
         */
        override fun createFromParcel(source: Parcel): MembershipDetails? =
            if (source.readInt() != 0) MembershipDetails() else null

        override fun newArray(size: Int): Array<MembershipDetails?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MembershipDetails> = MembershipDetailsCreator()
    }
}
