package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.teetime.viewmodel.ProfileFormViewModel
import org.koin.core.scope.Scope

/**
 * Stateless; every call builds a fresh ProfileFormViewModel and ignores the second argument
 * entirely.
 */
internal object ProfileFormViewModelDefinition : Function2<Scope, org.koin.core.h.a, com.welriza.viya.teetime.viewmodel.ProfileFormViewModel> {
	override fun invoke(scope: Scope, _params: org.koin.core.h.a): com.welriza.viya.teetime.viewmodel.ProfileFormViewModel = ProfileFormViewModel(f.a.a.b.b.b.a(scope))
}
