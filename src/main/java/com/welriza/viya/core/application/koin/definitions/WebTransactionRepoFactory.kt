/*
 * Creates the accesspass ApiService from the scope's WebTransactionRepo.WebTransactionRemoteData
 * and a Gson from createGson(); resolution throws if no WebTransactionRemoteData binding is
 * registered in the scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.accesspass.usecase.ApiService
import com.welriza.viya.transactions.accessPass.data.repository.WebTransactionRepo
import org.koin.core.scope.Scope

internal object WebTransactionRepoFactory : Function2<Scope, org.koin.core.parameter.DefinitionParameters, ApiService> {
    override fun invoke(
        scope: Scope,
        params: org.koin.core.parameter.DefinitionParameters
    ): ApiService {
        return ApiService(
            scope.get<WebTransactionRepo.WebTransactionRemoteData>(),
            createGson()
        )
    }

}
