/*
 * Sets out the contract a remote FAQ source must meet: fetch all categories, and fetch one
 * category's questions, each as a single raw JSON response.
 */
package com.welriza.viya.faq.data.repository

import com.google.gson.JsonObject
import com.welriza.viya.support.faq.model.request.FaqCategoryId
import io.reactivex.Single

interface FaqRepo {
    interface FaqRemoteData {
        fun getFaqCategories(): Single<retrofit2.Response<JsonObject>>
        fun getFaqCategoryQuestion(faqCategoryId: FaqCategoryId): Single<retrofit2.Response<JsonObject>>

    }
}
