/*
 * Gives Koin teetime's TeeTimeViewModel2, created from the Application the scope holds.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.teetime.viewmodel.TeeTimeViewModel2
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal object TeeTimeViewModel2Definition : Function2<Scope, org.koin.core.parameter.DefinitionParameters, com.welriza.viya.teetime.viewmodel.TeeTimeViewModel2> {
	/**
	 * Each call returns a new instance, and the parameters are ignored.
	 */
	override fun invoke(scope: Scope, _params: org.koin.core.parameter.DefinitionParameters): com.welriza.viya.teetime.viewmodel.TeeTimeViewModel2 = TeeTimeViewModel2(scope.androidApplication())
}
