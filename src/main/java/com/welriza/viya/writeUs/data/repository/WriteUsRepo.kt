/*
 * Nests the contract that the remote support data source fulfils: one call per endpoint, each
 * giving the raw JSON response.
 */
package com.welriza.viya.writeUs.data.repository

import com.google.gson.JsonObject
import com.welriza.viya.support.request.SupportRequest
import io.reactivex.Single
import retrofit2.Response

interface WriteUsRepo {
    interface WriteUsRemoteData {
        fun callGetCategories(): Single<Response<JsonObject>>

        fun performWriteToUs(request: SupportRequest): Single<Response<JsonObject>>
    }
}
