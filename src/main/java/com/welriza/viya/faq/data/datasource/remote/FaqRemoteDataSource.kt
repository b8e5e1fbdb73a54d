/*
 * Fulfils the FAQ remote-data contract. For each call it builds a new header map with the stored
 * session's auth token, then hands it to the Retrofit API and returns that Single unchanged.
 */
package com.welriza.viya.faq.data.datasource.remote

import com.google.gson.JsonObject
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.support.faq.model.request.FaqCategoryId
import com.welriza.viya.faq.data.repository.FaqRepo
import io.reactivex.Single

class FaqRemoteDataSource (private val faqRemoteApi: FaqRemoteApi) : FaqRepo.FaqRemoteData {
    override fun getFaqCategories(): Single<retrofit2.Response<JsonObject>> {
        val header: MutableMap<String, String> = HashMap()
        // The token is read from the store on every call. The !! means a session with no token
        // throws here, before any request is made.
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return faqRemoteApi.getFaqCategories(header)
    }

    override fun getFaqCategoryQuestion(getFaqReq: FaqCategoryId): Single<retrofit2.Response<JsonObject>> {
        val header: MutableMap<String, String> = HashMap()
        header["Authorization"] = PreferenceStore.getSession().authToken!!
        return faqRemoteApi.getFaqCategoryQuestion(header,getFaqReq)
    }


}
