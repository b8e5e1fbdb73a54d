/*
 * Creates a SettingsUseCase from one dependency resolved in the current scope and a Gson obtained
 * from KoinModules.createGson.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.settings.usecase.SettingsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SettingsRepoDefinition : (Scope, DefinitionParameters) -> SettingsUseCase {
    override fun invoke(scope: Scope, params: DefinitionParameters) =
        SettingsUseCase(scope.get(), KoinModules.createGson())
}
