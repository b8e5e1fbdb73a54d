/*
 * Builds a PaymentRequest carrying the given transaction id and type; a null type is handed to
 * setType as given.
 */
package com.welriza.viya.usecase.transaction

import com.welriza.viya.payment.request.PaymentRequest
import com.welriza.viya.core.application.koin.BaseUseCase

class CreateTransactionUseCase : BaseUseCase {
    fun createRequest(txnOid: String, type: String?): PaymentRequest {
        return PaymentRequest().apply {
            setTxnOid(txnOid)
            setType(type)
        }
    }
}
