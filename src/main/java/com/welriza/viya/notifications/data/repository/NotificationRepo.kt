/*
 * Declares the remote-data contract that NotificationRemoteDataSource implements: marking a
 * notification's status and fetching the list, each returned as an Observable of raw JSON
 * responses.
 */
package com.welriza.viya.notifications.data.repository

import com.google.gson.JsonObject
import com.welriza.viya.content.model.ContentRef
import io.reactivex.Observable
import retrofit2.Response

interface NotificationRepo {
    interface NotificationRemoteData {
        fun setNotificationStatus(contentRef: ContentRef?):Observable<Response<JsonObject>>
        fun getNotifications ():Observable<Response<JsonObject>>
    }
}
