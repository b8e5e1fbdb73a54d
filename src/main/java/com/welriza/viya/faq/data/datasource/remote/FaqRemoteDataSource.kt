package com.welriza.viya.faq.data.datasource.remote

import com.google.gson.i
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.support.faq.model.request.FaqCategoryId
import com.welriza.viya.faq.data.repository.FaqRepo
import io.reactivex.g

/**
 * Adds the session's auth token as the Authorization header to every FAQ call.
 */
class FaqRemoteDataSource (private val faqRemoteApi: FaqRemoteApi) : FaqRepo.FaqRemoteData {
    override fun getFaqCategories(): g<retrofit2.Response<i>> {
        val header: MutableMap<String, String> = HashMap()
        // The token is read on each call, so a token changed in PreferenceStore is used by the
        // next request.
        header["Authorization"] = PreferenceStore.getSession().getAuthToken()
        return faqRemoteApi.getFaqCategories(header)
    }

    /**
     * Same header as getFaqCategories; the request body is passed through unchanged.
     */
    override fun getFaqCategoryQuestion(getFaqReq: FaqCategoryId): g<retrofit2.Response<i>> {
        val header: MutableMap<String, String> = HashMap()
        header["Authorization"] = PreferenceStore.getSession().getAuthToken()
        return faqRemoteApi.getFaqCategoryQuestion(header,getFaqReq)
    }


}
