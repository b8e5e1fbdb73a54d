/*
 * Defines the settings remote-data contract as an interface nested in SettingsRepo. It has two
 * update calls and one read, and each returns a one-shot stream of the raw JSON response.
 */
package com.welriza.viya.settings.data.repository

import com.google.gson.JsonObject
import com.welriza.viya.settings.request.GlobalSettingRequest
import com.welriza.viya.settings.request.SettingItemRequest

import io.reactivex.Single

import retrofit2.Response

interface SettingsRepo {
    interface SettingsRemoteData {
        fun updateOfferNotification(request: SettingItemRequest): Single<Response<JsonObject>>

        fun updateGlobalSettings(request: GlobalSettingRequest): Single<Response<JsonObject>>

        fun getUserSettings(): Single<Response<JsonObject>>

    }
}
