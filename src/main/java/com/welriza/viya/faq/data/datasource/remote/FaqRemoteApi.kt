/*
 * Declares the Retrofit endpoints for FAQ data: a GET for the category list and a POST for one
 * category's questions. Each takes caller-built headers and emits the raw HTTP response with a
 * JSON body as one Single.
 */
package com.welriza.viya.faq.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.support.faq.model.request.FaqCategoryId
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface FaqRemoteApi {

    @GET("api/ns/faq/category/v2/list")
    fun getFaqCategories(@HeaderMap header: MutableMap<String, String>): Single<retrofit2.Response<JsonObject>>

    @POST("api/ns/faq/v3/getfaq")
    fun getFaqCategoryQuestion(
        @HeaderMap header: MutableMap<String, String>,
        @Body getFaqReq: FaqCategoryId
    ): Single<retrofit2.Response<JsonObject>>


}
