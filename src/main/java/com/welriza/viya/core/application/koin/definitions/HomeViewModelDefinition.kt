package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.barcode.cart.HomeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

/**
 * Builds the dashboard's HomeViewModel (BannerFragment); the second argument is never read.
 */
internal object HomeViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, HomeViewModel> {
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): HomeViewModel = HomeViewModel(scope.androidApplication())
}
