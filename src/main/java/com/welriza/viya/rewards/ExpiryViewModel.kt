/*
 * Turns one points-expiry record and a points balance into three display strings, held in LiveData
 * for a view to observe.
 */
package com.welriza.viya.rewards

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.loyalty.model.PointsExpiry
import com.welriza.viya.helpers.DateUtils2
import com.wasl.viya.app.R

class ExpiryViewModel(appContext: Application) : KoinViewModel(appContext) {

    var pointsText = MutableLiveData<String>()
    var expiryText = MutableLiveData<String>()
    var pointsValue = MutableLiveData<String>()

    /**
     * LiveData.setValue throws unless it runs on the main thread, so this must be called from
     * there. The balance is shown as its plain decimal string, so 1500 becomes "1500".
     */
    fun updateExpiry(expiryModel: PointsExpiry, pointsBalance: Int) {
        pointsValue.value = pointsBalance.toString()
        // The expiry point count comes first, then a space, then the localized point label.
        pointsText.value =
            "${expiryModel.expiryPoints} ${ViyaApp.getActivityContext().resources.getString(R.string.point)}"
        // The expiry label comes first, then a space, then the date converted by DateUtils2 using
        // the two patterns shown.
        expiryText.value = "${ViyaApp.getAppContext().getString(R.string.expiring_on)} ${
            DateUtils2.convertDate(
                "dd MMM yyyy",
                "yyyy-MM-dd HH:mm:ss",
                expiryModel.expiryDate
            )
        }"

    }

}
