/*
 * Declares the two support endpoints as Retrofit calls: the enquiry category list and the
 * write-to-us submission.
 */
package com.welriza.viya.writeUs.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.support.request.SupportRequest
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface WriteUsRemoteApi {
    /**
     * Headers come in per call; wrapping the body in Response hands non-2xx answers over as
     * values, not as errors on the Single.
     */
    @GET("api/ns/support/v1/enquiryList")
    fun getCategories(@HeaderMap headers: Map<String, String>): Single<Response<JsonObject>>

    @POST("api/ns/support/v1/writeToUs")
    fun writeToUs(
        @HeaderMap headers: Map<String, String>,
        @Body request: SupportRequest
    ): Single<Response<JsonObject>>
}
