/*
 * Creates the addplayers.model TransactionListViewModel for Koin, passing it the Application taken
 * from the invoking scope.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.addplayers.model.TransactionListViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object TransactionListViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.addplayers.model.TransactionListViewModel> {
	/**
	 * No parameters are read, so the Application is the only constructor input from this
	 * definition.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.addplayers.model.TransactionListViewModel = TransactionListViewModel(scope.androidApplication())
}
