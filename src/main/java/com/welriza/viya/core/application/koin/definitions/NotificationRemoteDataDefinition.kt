package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.notifications.data.datasource.remote.NotificationRemoteDataSource
import com.welriza.viya.notifications.data.repository.NotificationRepo
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class NotificationRemoteDataDefinition : (Scope, org.koin.core.h.a) -> NotificationRepo.NotificationRemoteData {
    override fun invoke(scope: Scope, params: org.koin.core.h.a): NotificationRepo.NotificationRemoteData {
        // A Retrofit must already be registered in this scope; the notification API is built from
        // it on every invoke.
        return NotificationRemoteDataSource(KoinModules.ofNotificationApi(scope.get<Retrofit>()))
    }

    companion object {
        val instance = NotificationRemoteDataDefinition()
    }
}
