/*
 * Adapts the settings API to the repository's remote-data contract by attaching an Authorization
 * header to each call. The header value is read from the stored session every time a method runs,
 * so a token replaced in the session is picked up by the next call. No state is cached between
 * calls.
 */
package com.welriza.viya.settings.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.settings.data.repository.SettingsRepo
import com.welriza.viya.settings.request.GlobalSettingRequest
import com.welriza.viya.settings.request.SettingItemRequest

import io.reactivex.Single

import retrofit2.Response

class SettingsRemoteDataSource(private val apiService: SettingsRemoteApi) :
    SettingsRepo.SettingsRemoteData {
    override fun updateOfferNotification(request: SettingItemRequest): Single<Response<JsonObject>> {
        // The token is read with !!, so this throws a NullPointerException when the session has no
        // token. It throws while the Single is being built, before anything subscribes.
        return apiService.callofferNotificationUpateApi(
            hashMapOf("Authorization" to PreferenceStore.getSession().authToken!!),
            request
        )
    }

    override fun updateGlobalSettings(request: GlobalSettingRequest): Single<Response<JsonObject>> {
        return apiService.performGlobalSettingsApiCall(
            hashMapOf("Authorization" to PreferenceStore.getSession().authToken!!),
            request
        )
    }

    override fun getUserSettings(): Single<Response<JsonObject>> {
        // This builds the header the same way as the two update calls, but sends no body.
        return apiService.getUserSettings(hashMapOf("Authorization" to PreferenceStore.getSession().authToken!!))
    }
}
