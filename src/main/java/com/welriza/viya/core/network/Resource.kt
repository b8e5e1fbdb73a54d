/*
 * Packs the outcome of a network call into one object: a ResultStatus, untyped data and an
 * optional second ResultStatus named error. The factory methods fix the status, and some add side
 * effects. success calls UiHelper.clearUserPreference each time. Both failure builders record an
 * exception with AnalyticsLogger before returning.
 */
package com.welriza.viya.core.network

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper

class Resource(val status: ResultStatus, val data: Any?, val error: ResultStatus?) {

    companion object FACTORY {
        @JvmStatic
        fun loading(error: ResultStatus?) =
            Resource(ResultStatus.LOADING, null, error)

        @JvmStatic
        fun success(data: Any, error: ResultStatus?) =
            Resource(ResultStatus.SUCCESS, data, error)
            .also { UiHelper.clearUserPreference() }

        @JvmStatic
        fun authFail(error: ResultStatus?) =
            Resource(ResultStatus.AUTH_FAIL, null, error)

        @JvmStatic
        fun fail(data: Any?, error: ResultStatus?): Resource {
            // The logged message is error, then " - ", then ResultStatus.FAIL, then data as JSON.
            // A null error still prints, as the text null.
            AnalyticsLogger
                .recordException(Throwable(error.toString() + " - " + ResultStatus.FAIL + " " + TextHelper.toJson(data)))
            return Resource(ResultStatus.FAIL, data, error)
        }

        @JvmStatic
        fun fail400(data: Any, error: ResultStatus?): Resource {
            AnalyticsLogger
                .recordException(Throwable(error.toString() + " - " + ResultStatus.FAIL_400 + " " + TextHelper.toJson(data)))
            return Resource(ResultStatus.FAIL_400, data, error)
        }
    }

}
