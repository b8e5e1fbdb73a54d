/*
 * Defines the contract a remote payment source must meet: return the saved-card payment status for
 * an order reference as a Single.
 */
package com.welriza.viya.payment.data.repository

import com.google.gson.JsonObject
import com.welriza.viya.card.model.OrderReference
import io.reactivex.Single
import retrofit2.Response

interface PaymentRepo {
    interface PaymentRemoteData {
        fun getSavedCardStatus(orderReference: OrderReference?): Single<Response<JsonObject>>

    }
}
