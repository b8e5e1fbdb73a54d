package com.welriza.viya.faq.data.repository

import com.google.gson.i
import com.welriza.viya.support.faq.model.request.FaqCategoryId
import io.reactivex.g

interface FaqRepo {
    /**
     * Remote FAQ contract; FaqRemoteDataSource implements it and adds the auth header.
     */
    interface FaqRemoteData {
        fun getFaqCategories(): g<retrofit2.Response<i>>
        fun getFaqCategoryQuestion(faqCategoryId: FaqCategoryId): g<retrofit2.Response<i>>

    }
}
