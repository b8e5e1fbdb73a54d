/*
 * Implements the repository's remote-data contract. Each call puts the session's auth token in an
 * Authorization header, delegates to NotificationRemoteApi and returns its Observable unchanged.
 */
package com.welriza.viya.notifications.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.content.model.ContentRef
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.notifications.data.repository.NotificationRepo
import io.reactivex.Observable
import retrofit2.Response
import java.util.HashMap

class NotificationRemoteDataSource(
    private var remoteApi: NotificationRemoteApi
) : NotificationRepo.NotificationRemoteData {

    override fun setNotificationStatus(contentRef: ContentRef?): Observable<Response<JsonObject>> {
        val requestHeader: MutableMap<String, String> = HashMap()
        // The token is read again on every call, so a refreshed token applies to the next request;
        // the !! throws before any request is built if no token is stored.
        requestHeader["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.setStatus(requestHeader, contentRef)
    }

    override fun getNotifications(): Observable<Response<JsonObject>> {
        val requestHeader: MutableMap<String, String> = HashMap()
        requestHeader["Authorization"] = PreferenceStore.getSession().authToken!!
        return remoteApi.getNotifications(requestHeader)
    }
}
