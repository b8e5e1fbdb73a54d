/*
 * Creates the settings remote data source: it resolves Retrofit from the scope, builds a
 * SettingsRemoteApi proxy through KoinModules.settingsApi, and passes that proxy in as apiService.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.settings.data.datasource.remote.SettingsRemoteDataSource
import com.welriza.viya.settings.data.repository.SettingsRepo
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object SettingsRemoteSourceFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> SettingsRepo.SettingsRemoteData {
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters): SettingsRepo.SettingsRemoteData {
        // Fails with a Koin resolution error if Retrofit is not registered in the scope.
        val retrofit: Retrofit = scope.get<Retrofit>()
        return SettingsRemoteDataSource(
            apiService = KoinModules.settingsApi(retrofit)
        )
    }
}
