/*
 * Builds a SavedCardPaymentUseCase from the PaymentRepo.PaymentRemoteData in the scope, supplied
 * by PaymentRemoteDataFactory as a PaymentRemoteDataSource, and a Gson from createGson(); each
 * invocation creates a new use case.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.payment.usecase.SavedCardPaymentUseCase
import com.welriza.viya.payment.data.repository.PaymentRepo
import org.koin.core.scope.Scope

internal object PaymentRepoFactory :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, SavedCardPaymentUseCase> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): SavedCardPaymentUseCase {
        return SavedCardPaymentUseCase(
            scope.get<PaymentRepo.PaymentRemoteData>(),
            createGson()
        )
    }

}
