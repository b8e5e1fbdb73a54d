package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.barcode.cart.CartViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

/**
 * Builds the home shell's cart CartViewModel (HomeActivity, HomeFragment); the second argument is
 * never read.
 */
internal object HomeCartViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, CartViewModel> {
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): CartViewModel = CartViewModel(scope.androidApplication())
}
