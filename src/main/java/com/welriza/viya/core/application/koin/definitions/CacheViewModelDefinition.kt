/*
 * A Koin definition, written as a Function2 object, that yields a CacheViewModel built from the
 * scope's Application.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.cache.viewmodel.CacheViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object CacheViewModelDefinition :
	Function2<Scope, org.koin.core.parameter.DefinitionParameters, CacheViewModel> {
	/**
	 * The Application lookup fails when Koin was started without an Android context.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): CacheViewModel =
		CacheViewModel(scope.androidApplication())
}
