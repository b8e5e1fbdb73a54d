/*
 * A Koin definition that produces teetime's TransactionDetailsViewModel from the Application
 * resolved in the scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.teetime.viewmodel.TransactionDetailsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

/**
 * Builds the teetime.viewmodel TransactionDetailsViewModel, not the booking.viewmodel2 class with the
 * same simple name.
 */
internal object TransactionDetailsViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.teetime.viewmodel.TransactionDetailsViewModel> {
	/**
	 * The unqualified constructor call resolves through the import, so the import and the fully
	 * qualified return type must name the same package or the file will not compile.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.teetime.viewmodel.TransactionDetailsViewModel = TransactionDetailsViewModel(scope.androidApplication())
}
