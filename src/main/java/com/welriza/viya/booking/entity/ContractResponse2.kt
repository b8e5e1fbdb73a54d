/*
 * Gson model of a contract response: contract and renewal numbers, years, end dates and values,
 * installment options, SAP line items for this and next year, stored cards, and the server
 * message, status code and timestamp. Most fields accept both a capitalised and a lowercase JSON
 * key. The vals have no setters, so in the shown code their values come only from deserialization.
 * As in ContractLineItem, parcelling keeps only a presence marker, and an unparcelled copy has
 * every field at its default.
 */
package com.welriza.viya.booking.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.card.model.CardDetails

class ContractResponse2 : Parcelable {

    @SerializedName("merchantId")
    @Expose
    val merchantId: String? = null


    @SerializedName("merchantName")
    @Expose
    val merchantName: String? = null

    @SerializedName("memberName")
    @Expose
    val memberName: String? = null

    @SerializedName("contractNo")
    @Expose
    val contractNo: String? = null

    @SerializedName(alternate = ["renewcontractNo"], value = "RenewcontractNo")
    @Expose
    val renewContractNo: String? = null

    @SerializedName("Year")
    @Expose
    val year: String? = null

    @SerializedName(alternate = ["renewYear"], value = "RenewYear")
    @Expose
    val renewYear: String? = null

    /**
     * Stays 0.0 when the key is absent, because the no-argument constructor runs this initializer;
     * the other numeric fields keep their 0 in the same way.
     */
    @SerializedName(alternate = ["totalContractValue"], value = "TotalContractValue")
    @Expose
    val totalContractValue: Double = 0.0


    @SerializedName(alternate = ["renewTotalContractValue"], value = "RenewTotalContractValue")
    @Expose
    val renewTotalContractValue: Double = 0.0


    @SerializedName("installment2")
    @Expose
    val installment2: String? = null


    @SerializedName("installment4")
    @Expose
    val installment4: String? = null

    @SerializedName("outletId")
    @Expose
    val outletId: String? = null

    @SerializedName("message")
    @Expose
    val message: String? = null

    @SerializedName("statusCode")
    @Expose
    val statusCode: Long = 0

    @SerializedName(alternate = ["contract"], value = "Contract")
    @Expose
    val contract: String? = null

    @SerializedName(alternate = ["renewContract"], value = "RenewContract")
    @Expose
    val renewContract: String? = null

    @SerializedName("tnc")
    @Expose
    val tnc: String? = null

    @SerializedName("timestamp")
    @Expose
    val timestamp: Long = 0


    /**
     * Unlike the renewal end date, this field accepts three key spellings, including the
     * all-lowercase one.
     */
    @SerializedName(alternate = ["endDate", "enddate"], value = "EndDate")
    @Expose
    var endDate: String? = null


    @SerializedName(alternate = ["renewEndDate"], value = "RenewEndDate")
    @Expose
    var renewEndDate: String? = null

    @SerializedName(alternate = ["getInstallmentsList"], value = "GetInstallmentsList")
    @Expose
    var installmentsList: List<InstallmentItem>? = null

    @SerializedName(alternate = ["getInstallments2List"], value = "GetInstallments2List")
    @Expose
    val installments2List: List<InstallmentItem>? = null

    /**
     * The property name keeps the get prefix of its JSON key, so Kotlin code reads it as
     * getSapContractList and its JVM getter is getGetSapContractList.
     */
    @SerializedName(alternate = ["getSapContractList"], value = "GetSapContractList")
    @Expose
    val getSapContractList: List<ContractLineItem>? = null

    @SerializedName(alternate = ["getNextYearSapContractList"], value = "GetNextYearSapContractList")
    @Expose
    val nextYearSapContractList: List<ContractLineItem>? = null


    @SerializedName("cards")
    @Expose
    var cards: List<CardDetails>? = null


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The installment lists, line items and cards are not written either, so none of them survive
     * a Parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // presence marker checked by CREATOR
        dest.writeInt(1)
    }

    constructor() {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractResponse2?> = object : Parcelable.Creator<ContractResponse2?> {
            override fun createFromParcel(parcel: Parcel): ContractResponse2? {
                return (if (0 !== parcel.readInt()) ContractResponse2() else null)
            }

            override fun newArray(i: Int): Array<ContractResponse2?> {
                return arrayOfNulls<ContractResponse2>(i)
            }
        }
    }
}
