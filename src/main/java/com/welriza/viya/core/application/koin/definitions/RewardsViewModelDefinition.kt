/*
 * Creates rewards.RewardsViewModel for Koin from the Application stored in the scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.rewards.RewardsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object RewardsViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.rewards.RewardsViewModel> {
	/**
	 * It shares the rewards package with ExpiryViewModel and, like that definition, ignores the
	 * parameters.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.rewards.RewardsViewModel = RewardsViewModel(scope.androidApplication())
}
