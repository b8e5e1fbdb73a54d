/*
 * Adapts the payment endpoint to the repository's remote-data contract. Each call builds a new
 * Authorization header from the stored session token and forwards the order reference unchanged.
 */
package com.welriza.viya.payment.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.card.model.OrderReference
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.payment.data.repository.PaymentRepo
import io.reactivex.Single
import retrofit2.Response

class PaymentRemoteDataSource(private val paymentRemoteApi: PaymentRemoteApi) :
    PaymentRepo.PaymentRemoteData {
    override fun getSavedCardStatus(orderReference: OrderReference?): Single<Response<JsonObject>> {
        val header = HashMap<String, String>()
        // The !! throws a NullPointerException here, before any Single is returned, when the
        // session holds no token.
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return paymentRemoteApi.getSavedCardPaymentStatus(
            headers = header,
            orderReference = orderReference
        )
    }
}
