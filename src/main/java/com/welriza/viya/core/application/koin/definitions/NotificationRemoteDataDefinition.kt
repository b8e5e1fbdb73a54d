/*
 * Supplies NotificationRepo.NotificationRemoteData to Koin through a NotificationRemoteDataSource
 * over the API that KoinModules.notificationApi makes from the scope's Retrofit.
 */
package com.welriza.viya.core.application.koin.definitions

import com.welriza.viya.notifications.data.datasource.remote.NotificationRemoteDataSource
import com.welriza.viya.notifications.data.repository.NotificationRepo
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class NotificationRemoteDataDefinition : (Scope, org.koin.core.parameter.DefinitionParameters) -> NotificationRepo.NotificationRemoteData {
    override fun invoke(scope: Scope, params: org.koin.core.parameter.DefinitionParameters): NotificationRepo.NotificationRemoteData {
        // Each call builds a new API and data source, and Retrofit must already be resolvable from
        // this scope.
        return NotificationRemoteDataSource(KoinModules.notificationApi(scope.get<Retrofit>()))
    }

    companion object {
        val instance = NotificationRemoteDataDefinition()
    }
}
