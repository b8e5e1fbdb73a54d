/*
 * Gathers the details of a payment against a contract into Gson-mapped fields filled through
 * setters: amounts, card and order references, payment mode and status, renewal values,
 * transaction IDs and two lists of InstallmentUpdate. Numeric fields default to 0 or 0.0 and
 * strings to null. Both installment lists start as empty ArrayLists rather than null. Parcelling
 * carries only a presence marker, so an unparcelled object comes back with these defaults rather
 * than the values that were set.
 */
package com.welriza.viya.profile.data.model.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.welriza.viya.booking.entity.InstallmentUpdate

class PaymentTransaction : Parcelable{

    @Expose
    @SerializedName("amount")
    private var amount: Double = 0.0

    @Expose
    @SerializedName("cardAmount")
    private var cardAmount: Double= 0.0

    @Expose
    @SerializedName("cardSaved")
    private var cardSaved: String? = null

    /**
     * contractNo is a Long here, while renewcontractNo below is a String, so values cannot move
     * between the two without conversion.
     */
    @Expose
    @SerializedName("contractNo")
    private var contractNo: Long = 0

    @Expose
    @SerializedName("installment")
    private var installment: Long = 0

    @Expose
    @SerializedName("orderReference")
    private var orderReference: String? = null

    @Expose
    @SerializedName("outlet")
    private var outlet: String? = null

    @Expose
    @SerializedName("paymentMode")
    private var paymentMode: String? = null


    @Expose
    @SerializedName("paymentStatus")
    private var paymentStatus: String? = null

    @Expose
    @SerializedName("renewEndDate")
    private var renewEndDate: String? = null

    /**
     * renewTotalContractValue and totalContractValue are separate doubles; nothing here derives
     * either one from the other or from amount and cardAmount.
     */
    @Expose
    @SerializedName("renewTotalContractValue")
    private var renewTotalContractValue: Double = 0.0

    @Expose
    @SerializedName("renewYear")
    private var renewYear: String? = null

    @Expose
    @SerializedName("renewcontractNo")
    private var renewcontractNo: String? = null

    @Expose
    @SerializedName("totalContractValue")
    private var totalContractValue: Double = 0.0

    @Expose
    @SerializedName("txnId")
    private var txnId: String? = null

    @Expose
    @SerializedName("txnOid")
    private var txnOid: Long = 0

    @Expose
    @SerializedName("getInstallments2List")
    private var getInstallments2List: List<InstallmentUpdate?> = ArrayList()


    @Expose
    @SerializedName("getInstallmentsList")
    private var getInstallmentsList: List<InstallmentUpdate?> = ArrayList()


    fun setAmount(amount: Double) {
        this.amount = amount
    }

    fun setCardAmount(cardAmount: Double) {
        this.cardAmount = cardAmount
    }

    fun setCardSaved(cardSaved: String?) {
        this.cardSaved = cardSaved
    }

    fun setContractNo(contractNo: Long) {
        this.contractNo = contractNo
    }

    /**
     * Stores the caller's list reference itself, so later changes to a mutable list passed in show
     * up in this request.
     */
    fun setGetInstallments2List(getInstallments2List: List<InstallmentUpdate?>) {
        this.getInstallments2List = getInstallments2List
    }

    fun setGetInstallmentsList(getInstallmentsList: List<InstallmentUpdate?>) {
        this.getInstallmentsList = getInstallmentsList
    }

    fun setInstallment(installment: Long) {
        this.installment = installment
    }

    fun setOrderReference(orderReference: String?) {
        this.orderReference = orderReference
    }

    fun setOutlet(outlet: String?) {
        this.outlet = outlet
    }

    fun setPaymentMode(paymentMode: String?) {
        this.paymentMode = paymentMode
    }

    fun setPaymentStatus(paymentStatus: String?) {
        this.paymentStatus = paymentStatus
    }

    fun setRenewEndDate(renewEndDate: String?) {
        this.renewEndDate = renewEndDate
    }

    fun setRenewTotalContractValue(renewTotalContractValue: Double) {
        this.renewTotalContractValue = renewTotalContractValue
    }

    fun setRenewYear(renewYear: String?) {
        this.renewYear = renewYear
    }

    fun setRenewcontractNo(renewcontractNo: String?) {
        this.renewcontractNo = renewcontractNo
    }

    fun setTotalContractValue(totalContractValue: Double) {
        this.totalContractValue = totalContractValue
    }

    fun setTxnId(txnId: String?) {
        this.txnId = txnId
    }

    fun setTxnOid(txnOid: Long) {
        this.txnOid = txnOid
    }


    /**
     * Returns 0 because the parcelled form holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Only a presence marker is written; the fields are not parcelled.
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentTransaction?> =
            object : Parcelable.Creator<PaymentTransaction?> {
                // Returns null only when the marker read is 0; the 1 written by writeToParcel
                // yields PaymentTransaction() with default field values.
                override fun createFromParcel(parcel: Parcel): PaymentTransaction? {
                    return if (parcel.readInt() != 0) PaymentTransaction() else null
                }

                override fun newArray(i: Int): Array<PaymentTransaction?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
