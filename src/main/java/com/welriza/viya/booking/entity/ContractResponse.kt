/*
 * Gson-mapped contract reply holding the contract number, year, total value, member data and a
 * list of ContractLineItem rows. Its parcel form is a single int marker. ContractCreator reads
 * that marker and builds a new instance, with every field at its declared null default, when the
 * marker is non-zero. It returns null when the marker is zero.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContractResponse : Parcelable {

    @SerializedName("Contract")
    @Expose
    private var Contract: String? = null

    @SerializedName("EndDate")
    @Expose
    private var EndDate: String? = null

    /**
     * Gson sets the backing field directly from the "GetSapContractList" key. The private setter
     * leaves this class as the only other code that can replace the list.
     */
    @SerializedName("GetSapContractList")
    @Expose
    var getSapContractList: List<ContractLineItem>? = null
        private set

    @SerializedName("TotalContractValue")
    @Expose
    var totalContractValue: Double? = null
        private set

    @SerializedName("Year")
    @Expose
    var year: String? = null
        private set

    @SerializedName("btnRenewVisible")
    @Expose
    private var btnRenewVisible: String? = null

    @SerializedName("contractNo")
    @Expose
    var contractNo: String? = null
        private set

    @SerializedName("description")
    @Expose
    var description: String? = null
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

    override fun describeContents() = 0

    // Only a presence marker is parceled; the fields are not written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    /**
     * It reads exactly the one int that writeToParcel wrote. Any field added to the write side
     * must be read here after the marker, in the same order.
     */
    class ContractCreator : Parcelable.Creator<ContractResponse> {
        override fun createFromParcel(source: Parcel): ContractResponse? =
            if (source.readInt() != 0) ContractResponse() else null

        override fun newArray(size: Int): Array<ContractResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractResponse> = ContractCreator()
    }
}
