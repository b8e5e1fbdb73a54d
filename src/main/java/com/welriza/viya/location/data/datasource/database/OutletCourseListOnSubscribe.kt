/*
 * Reads every outlet from the city table and every course from the location table, puts both lists
 * in one OutletListResponse and emits it as a successful Resource tagged OUTLET_LIST. Any
 * exception from the reads is logged and recorded to Crashlytics, then passed to the subscriber as
 * the error.
 */
package com.welriza.viya.location.data.datasource.database

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.dB
import com.welriza.viya.core.network.Resource
import com.welriza.viya.outlet.model.OutletListResponse
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

object OutletCourseListOnSubscribe : SingleOnSubscribe<Resource> {

    override fun subscribe(emitter: SingleEmitter<Resource>) {
        try {
            val courseListResponse = OutletListResponse()
            // The two reads are separate queries and run on whichever thread subscribes.
            courseListResponse.outletList = dB!!.outletModelDao().getAllOutlets()
            courseListResponse.courseList = dB!!.courseModelDao().getAllCourses()
            emitter.onSuccess(Resource(ResultStatus.SUCCESS, courseListResponse, ResultStatus.OUTLET_LIST))
        } catch (e: Exception) {
            // The message is logged only when present, because log takes a non-null string; it is
            // written before recordException so it goes out with that report.
            if (e.message != null) {
                FirebaseCrashlytics.getInstance().log(e.message!!)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            emitter.onError(e)
        }
    }
}
