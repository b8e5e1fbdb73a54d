/*
 * Looks up a stored customer profile by mobile number and delivers it as a Single of Resource
 * tagged SUCCESS and CUSTOMER_PROFILE. The lookup runs at subscription time. Any exception is
 * logged to analytics and passed on as the Single's error.
 */
package com.welriza.viya.profile.lookup

import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.bookTable.data.repository.BookTableRepo
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.DatabaseProvider
import com.welriza.viya.core.network.Resource
import io.reactivex.Single
import io.reactivex.SingleEmitter

class ProfileFetcher : BookTableRepo.BookTableDbData {
    override fun findBookTable(mobile: String): Single<Resource> {
        return Single.create { emitter: SingleEmitter<Resource> ->
            try {
                // If getDatabase returns null, the ?. chain leaves userProfile null, and the
                // Single still succeeds with a null profile.
                var userProfile = DatabaseProvider.getDatabase()
                    ?.profileDao()
                    ?.getProfile(mobile)

                emitter.onSuccess(Resource(ResultStatus.SUCCESS, userProfile, ResultStatus.CUSTOMER_PROFILE))

            } catch (e: Exception) {
                e.message?.let { AnalyticsLogger.log(it) };
                AnalyticsLogger.recordException(e);
                emitter.onError(e)
            }
        }
    }
}
