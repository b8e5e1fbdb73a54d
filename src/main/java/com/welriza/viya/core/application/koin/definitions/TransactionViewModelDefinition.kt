/*
 * A Koin definition that builds teetime's TransactionViewModel with the Application resolved from
 * the scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.teetime.viewmodel.TransactionViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object TransactionViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, TransactionViewModel> {
		/**
		 * Parameters are never read, and each call constructs a new instance.
		 */
		override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): TransactionViewModel = TransactionViewModel(scope.androidApplication())
}
