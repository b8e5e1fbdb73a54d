/*
 * Builds a MembershipRenewalUseCase whose remote data is the ProfileRepo.MembershipRenewal binding
 * resolved from the scope, paired with a fresh Gson from createGson().
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.carplate.MembershipRenewalUseCase
import com.welriza.viya.profile.data.repository.ProfileRepo
import org.koin.core.scope.Scope

/**
 * Koin DI
 */
internal object MembershipRenewalFactory : (Scope, org.koin.core.parameter.DefinitionParameters) -> MembershipRenewalUseCase {
    /**
     * Resolution throws if that binding is not registered.
     */
    override fun invoke(scope: Scope, parametersHolder: org.koin.core.parameter.DefinitionParameters) = MembershipRenewalUseCase(
        remoteData = scope.get<ProfileRepo.MembershipRenewal>(),
        gson = createGson()
    )
}
