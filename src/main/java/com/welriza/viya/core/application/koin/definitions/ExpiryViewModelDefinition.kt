package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.rewards.ExpiryViewModel
import org.koin.core.scope.Scope

/**
 * Each call returns a new ExpiryViewModel; the second argument is unused.
 */
internal object ExpiryViewModelDefinition : Function2<Scope, org.koin.core.h.a, ExpiryViewModel> {
	override fun invoke(scope: Scope, _params: org.koin.core.h.a): ExpiryViewModel = ExpiryViewModel(f.a.a.b.b.b.a(scope))
}
