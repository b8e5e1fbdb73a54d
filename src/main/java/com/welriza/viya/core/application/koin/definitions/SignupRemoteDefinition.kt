/*
 * Supplies Koin with a SignUpRemoteDataSource under the SignupRepo.SignupRemoteData interface. It
 * wraps the API that KoinModules.signUpApi builds from a dependency resolved in the current scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.signup.data.dataSource.remote.SignUpRemoteDataSource
import com.welriza.viya.signup.data.repository.SignupRepo
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SignupRemoteDefinition : (Scope, DefinitionParameters) -> SignupRepo.SignupRemoteData {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        SignUpRemoteDataSource(KoinModules.signUpApi(scope.get()))
}
