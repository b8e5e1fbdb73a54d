/*
 * Mutable installment payload with public setters. Every field uses a lower-case key except
 * modeOfPayment, which takes "ModeofPayment" or "modeofPayment". Unset doubles serialize as 0.0
 * instead of being omitted.
 */
package com.welriza.viya.booking.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class InstallmentUpdate {

    @SerializedName("amount")
    @Expose
    var amount: Double = 0.0

    @SerializedName("dueDate")
    @Expose
    var dueDate: String? = null

    @SerializedName(value = "ModeofPayment", alternate = ["modeofPayment"])
    @Expose
    var modeOfPayment: String? = null

    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("total")
    @Expose
    var total: Double = 0.0

    @SerializedName("vat")
    @Expose
    var vat: Double = 0.0
}
