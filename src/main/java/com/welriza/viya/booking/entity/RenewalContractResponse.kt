/*
 * Gson-mapped renewal reply. It holds the renewed contract number, year, end date and total value,
 * the member and installment data, the next-year contract lines and the installment rows. Each key
 * is fixed by @SerializedName, so renaming a Kotlin property does not change what JSON it reads.
 * Its parcel form is only the int marker.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RenewalContractResponse : Parcelable {

    @SerializedName("RenewContract")
    @Expose
    private var RenewContract: String? = null

    @SerializedName("RenewEndDate")
    @Expose
    var renewEndDate: String? = null
        private set

    @SerializedName("RenewTotalContractValue")
    @Expose
    var renewTotalContractValue: Double? = null
        private set

    @SerializedName("RenewYear")
    @Expose
    var renewYear: String? = null
        private set

    @SerializedName("RenewcontractNo")
    @Expose
    var renewcontractNo: String? = null
        private set

    @SerializedName("description")
    @Expose
    private var description: String? = null

    @SerializedName("installment")
    @Expose
    var installment: String? = null
        private set

    @SerializedName("memberCategory")
    @Expose
    var memberCategory: String? = null
        private set

    @SerializedName("memberName")
    @Expose
    var memberName: String? = null
        private set

    @SerializedName("memberShipNo")
    @Expose
    var memberShipNo: String? = null
        private set

    @SerializedName("message")
    @Expose
    private var message: String? = null

    @SerializedName("statusCode")
    @Expose
    private var statusCode: Int? = null

    @SerializedName("timestamp")
    @Expose
    private var timestamp: Long? = null

    @SerializedName("GetNextYearSapContractList")
    @Expose
    var getNextYearSapContractList: List<ContractLineItem>? = null
        private set

    /**
     * It has no alternate name, unlike the field in MembershipDetails, so only the capitalised
     * "GetInstallmentsList" key fills this list.
     */
    @SerializedName("GetInstallmentsList")
    @Expose
    var getInstallmentsList: List<InstallmentItem>? = null
        private set

    override fun describeContents() = 0

    // Only a presence marker is parceled; the fields are not written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class RenewalCreator : Parcelable.Creator<RenewalContractResponse> {
        /**
         * A zero marker yields null. Any other value yields a new instance with every field null.
         */
        override fun createFromParcel(source: Parcel): RenewalContractResponse? =
            if (source.readInt() != 0) RenewalContractResponse() else null

        override fun newArray(size: Int): Array<RenewalContractResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenewalContractResponse> = RenewalCreator()
    }
}
