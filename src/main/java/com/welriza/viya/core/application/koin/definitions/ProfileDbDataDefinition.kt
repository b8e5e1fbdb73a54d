/*
 * Supplies ProfileRepo.ProfileDbData to Koin as a ProfileDbDataSource, which takes no arguments,
 * so invoke reads neither the scope nor the parameters.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.profile.data.datasource.database.ProfileDbDataSource
import com.welriza.viya.profile.data.repository.ProfileRepo
import org.koin.core.scope.Scope

internal class ProfileDbDataDefinition : (Scope, org.koin.core.parameter.DefinitionParameters) -> ProfileRepo.ProfileDbData {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): ProfileRepo.ProfileDbData {
        return ProfileDbDataSource()
    }

    companion object {
        /**
         * Shared instance that registration can pass instead of a lambda.
         */
        val instance = ProfileDbDataDefinition()
    }
}
