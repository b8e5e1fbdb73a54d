package com.welriza.viya.auth

import android.app.Application
import androidx.lifecycle.l
import com.welriza.viya.model.request.AppVersionRequest
import com.welriza.viya.signup.usecase.SignupUseCase
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.helpers.AppUtils
import com.wasl.viya.app.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.util.Calendar

/**
 * Fetches the app-version check through SignupUseCase and exposes every outcome, including
 * loading, failure and no network, through rewardsResult.
 */
class RewardsViewModel(appContext: Application) : KoinViewModel(appContext) {

    private val rewardsRepository: Lazy<SignupUseCase> = f.a.d.a.e(SignupUseCase::class.java, null, null, 6, null)
    private val disposables = CompositeDisposable()

    var resultCode = l<Int>()
    val rewardsResult: l<Resource> = l()
    fun getResult() = rewardsResult

    override fun onCleared() {
        if (!disposables.i()) {
            disposables.h()
        }
        super.onCleared()
    }

    private fun fetchRewards() {
        val appVersionRequest = AppVersionRequest()
        // The request carries the app version and the current time in epoch milliseconds.
        appVersionRequest.appVersion = AppUtils.appVersion
        val currentTime = Calendar.getInstance()
        appVersionRequest.timestamp = currentTime.timeInMillis

        disposables.c(
            rewardsRepository.value.checkAppVersion(appVersionRequest)
                .r(io.reactivex.schedulers.a.b())
                .l(io.reactivex.h.b.a.a())
                .f(Consumer { rewardsResult.p(Resource.loading(null)) })
                .p({ rewardsResult.p(it) }, {
                    // The throwable is dropped. Observers get only the generic default_error text
                    // tagged ResultStatus.VERSION_CHECK.
                    rewardsResult.p(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.default_error),
                            ResultStatus.VERSION_CHECK
                        )
                    )
                })
        )
    }

    /**
     * The fetch runs only when the availability check yields true.
     */
    fun checkInternetAndFetch() {
        disposables.c(
            rewardsRepository.value.isNetworkAvailable().o(object : Consumer<Any> {
                override fun n(isNetworkAvailable: Any) {
                    if (isNetworkAvailable as Boolean) {
                        fetchRewards()
                    } else {
                        // With no network, no request is made. The status is NO_INTERNET, tagged
                        // VERSION_CHECK like the failure path.
                        rewardsResult.p(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.VERSION_CHECK
                            )
                        )
                    }
                }
            })
        )
    }
}
