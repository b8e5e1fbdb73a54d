package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.teetime.viewmodel.TeeTimeViewModel2
import org.koin.core.scope.Scope

/**
 * Constructs a new TeeTimeViewModel2 per call; the second argument is ignored.
 */
internal object TeeTimeViewModel2Definition : Function2<Scope, org.koin.core.h.a, com.welriza.viya.teetime.viewmodel.TeeTimeViewModel2> {
	override fun invoke(scope: Scope, _params: org.koin.core.h.a): com.welriza.viya.teetime.viewmodel.TeeTimeViewModel2 = TeeTimeViewModel2(f.a.a.b.b.b.a(scope))
}
