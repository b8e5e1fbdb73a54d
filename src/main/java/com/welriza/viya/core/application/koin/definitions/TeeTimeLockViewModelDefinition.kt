/*
 * A Koin factory object for teetime's TeeTimeLockViewModel, whose constructor receives the scope's
 * Application.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.teetime.viewmodel.TeeTimeLockViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object TeeTimeLockViewModelDefinition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.teetime.viewmodel.TeeTimeLockViewModel> {
	/**
	 * Parameters are ignored, so every injection site gets an instance built from the same single
	 * input.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.teetime.viewmodel.TeeTimeLockViewModel = TeeTimeLockViewModel(scope.androidApplication())
}
