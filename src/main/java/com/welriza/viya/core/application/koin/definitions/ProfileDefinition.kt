/*
 * Supplies ProfileCacheUseCase to Koin, passing it one dependency that the scope resolves by the
 * constructor's parameter type.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.carplate.ProfileCacheUseCase
import org.koin.core.scope.Scope

internal class ProfileDefinition: (Scope, org.koin.core.parameter.DefinitionParameters) -> ProfileCacheUseCase {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): ProfileCacheUseCase {
        // If that type has no definition in the scope, this get call fails.
        return ProfileCacheUseCase(scope.get())
    }

    companion object {
        val instance = ProfileDefinition()
    }
}
