package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.notification.usecase.NotificationUseCase
import org.koin.core.scope.Scope

internal class NotificationRepoDefinition: (Scope, org.koin.core.h.a) -> NotificationUseCase {
    override fun invoke(scope: Scope, params: org.koin.core.h.a): NotificationUseCase {
        // Only the first argument comes from the scope; the second comes from
        // KoinModules.sharedUseCaseDependency.
        return NotificationUseCase(scope.get(), KoinModules.sharedUseCaseDependency())
    }

    companion object {
        val instance = NotificationRepoDefinition()
    }
}
