package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.notification.usecase.NotificationUseCase
import org.koin.core.scope.Scope

internal class NotificationRepoDefinition: (Scope, org.koin.core.parameter.DefinitionParameters) -> NotificationUseCase {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): NotificationUseCase {
        // Only the first argument comes from the scope; the second comes from
        // KoinModules.createGson.
        return NotificationUseCase(scope.get(), KoinModules.createGson())
    }

    companion object {
        val instance = NotificationRepoDefinition()
    }
}
