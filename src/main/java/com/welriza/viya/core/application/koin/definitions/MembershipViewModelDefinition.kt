/*
 * A Koin definition that builds teetime's MembershipViewModel from the Application obtained from
 * the scope it is invoked with.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.teetime.viewmodel.MembershipViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object MembershipViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.teetime.viewmodel.MembershipViewModel> {
	/**
	 * The constructor receives the Application and nothing else from this definition.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.teetime.viewmodel.MembershipViewModel = MembershipViewModel(scope.androidApplication())
}
