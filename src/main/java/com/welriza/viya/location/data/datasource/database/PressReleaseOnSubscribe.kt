/*
 * Emits the area-table rows matching the two constructor values as one list, running the query
 * again each time the Single is subscribed. Failures are logged and recorded to Crashlytics before
 * being emitted as the error.
 */
package com.welriza.viya.location.data.datasource.database

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welriza.viya.core.database.dB
import com.welriza.viya.outlet.model.NewsItem
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class PressReleaseOnSubscribe(private val pressReleaseType: String?, private val partnerId: String?) : SingleOnSubscribe<List<NewsItem>> {

    override fun subscribe(emitter: SingleEmitter<List<NewsItem>>) {
        try {
            // pressReleaseType fills the DAO's city parameter and partnerId its language
            // parameter, which the DAO compares with country.
            val response =  dB!!.pressReleaseModelDao().getPressReleases(pressReleaseType, partnerId)
            emitter.onSuccess(response)
        } catch (e: Exception) {
            if (e.message != null) {
                FirebaseCrashlytics.getInstance().log(e.message!!)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            emitter.onError(e)
        }
    }
}
