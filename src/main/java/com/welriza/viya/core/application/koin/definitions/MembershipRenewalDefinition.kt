/*
 * Supplies ProfileRepo.MembershipRenewal to Koin as a function-typed definition that returns a
 * MembershipRenewalDataSource; invoke does not use the definition parameters it receives.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.profile.data.datasource.remote.MembershipRenewalDataSource
import com.welriza.viya.profile.data.repository.ProfileRepo
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class MembershipRenewalDefinition: (Scope, org.koin.core.parameter.DefinitionParameters) -> ProfileRepo.MembershipRenewal {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): ProfileRepo.MembershipRenewal {
        // Built through KoinModules.profileApi from the scope's Retrofit, which must be registered
        // before this runs.
        return MembershipRenewalDataSource(KoinModules.profileApi(scope.get<Retrofit>()))
    }

    companion object {
        /**
         * One shared instance; the class holds no state, so reusing it across registrations does
         * not change what invoke returns.
         */
        val instance = MembershipRenewalDefinition()
    }
}
