/*
 * Exposes PaymentRepo.PaymentRemoteData as a PaymentRemoteDataSource wrapping the result of
 * KoinModules.paymentApi, which receives the Retrofit resolved from the scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.payment.data.datasource.remote.PaymentRemoteDataSource
import com.welriza.viya.payment.data.repository.PaymentRepo
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object PaymentRemoteDataFactory :
    Function2<Scope, org.koin.core.parameter.DefinitionParameters, PaymentRepo.PaymentRemoteData> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): PaymentRepo.PaymentRemoteData {
        // PaymentRepoFactory resolves this binding when it builds SavedCardPaymentUseCase, so both
        // definitions need to be registered together for that use case to resolve.
        return PaymentRemoteDataSource(
            KoinModules.paymentApi(scope.get<Retrofit>())
        )
    }

}
