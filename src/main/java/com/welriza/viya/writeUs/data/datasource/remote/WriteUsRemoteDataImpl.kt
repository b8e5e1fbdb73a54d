/*
 * Adds the session's auth token as the Authorization header to each support call and delegates to
 * the Retrofit API.
 */
package com.welriza.viya.writeUs.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.support.request.SupportRequest
import com.welriza.viya.writeUs.data.repository.WriteUsRepo
import io.reactivex.Single
import retrofit2.Response

class WriteUsRemoteDataImpl(private val writeUsApi: WriteUsRemoteApi) : WriteUsRepo.WriteUsRemoteData {
    /**
     * The token is read on every call, so a refreshed token is used; a missing token throws before
     * any request is made.
     */
    override fun callGetCategories(): Single<Response<JsonObject>> =
        writeUsApi.getCategories(hashMapOf("Authorization" to PreferenceStore.getSession().authToken!!))

    override fun performWriteToUs(request: SupportRequest): Single<Response<JsonObject>> =
        writeUsApi.writeToUs(hashMapOf("Authorization" to PreferenceStore.getSession().authToken!!), request)
}
