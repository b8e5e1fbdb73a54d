/*
 * Runs a version check for the screen and publishes each outcome as a Resource on rewardsResult.
 * checkInternetAndFetch first asks the use case whether the network is available. Only when it is
 * does fetchRewards send the app version and the current timestamp. Observers see a loading
 * Resource, then either the response or a failure tagged VERSION_CHECK; with no network they see a
 * NO_INTERNET status instead. Both subscriptions go into one CompositeDisposable, which is
 * disposed when the ViewModel is cleared.
 */
package com.welriza.viya.auth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.model.request.AppVersionRequest
import com.welriza.viya.signup.usecase.SignupUseCase
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.helpers.AppUtils
import com.wasl.viya.app.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject
import java.util.Calendar

class RewardsViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Koin resolves the use case lazily, on the first read of value, so nothing is created until a
     * check runs.
     */
    private val rewardsRepository: Lazy<SignupUseCase> = inject(SignupUseCase::class.java)
    /**
     * Holds both the network check and the version request so that onCleared can cancel whichever
     * is still pending.
     */
    private val disposables = CompositeDisposable()

    var resultCode = MutableLiveData<Int>()
    @JvmField val progressVisibility = MutableLiveData<Int>()
    val rewardsResult: MutableLiveData<Resource> = MutableLiveData()
    fun getResult() = rewardsResult

    override fun onCleared() {
        if (!disposables.isDisposed) {
            // Disposing stops pending callbacks, so no result is set on rewardsResult after the
            // ViewModel is cleared.
            disposables.dispose()
        }
        super.onCleared()
    }

    private fun fetchRewards() {
        val appVersionRequest = AppVersionRequest()
        appVersionRequest.setAppVersion(AppUtils.getAppVersion())
        val currentTime = Calendar.getInstance()
        appVersionRequest.setTimestamp(currentTime.timeInMillis)

        disposables.add(
            rewardsRepository.value.checkVersion(appVersionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer { rewardsResult.setValue(Resource.loading(null)) })
                .subscribe({ rewardsResult.setValue(it) }, {
                    // Every error, whatever its cause, is reported with the generic default_error
                    // text, not the exception's message.
                    rewardsResult.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.default_error),
                            ResultStatus.VERSION_CHECK
                        )
                    )
                })
        )
    }

    fun checkInternetAndFetch() {
        disposables.add(
            rewardsRepository.value.isNetworkAvailable().subscribe(object : Consumer<Any> {
                override fun accept(isNetworkAvailable: Any) {
                    // The emitted value is cast to Boolean. When it is false, the NO_INTERNET
                    // Resource is set and no request is sent.
                    if (isNetworkAvailable as Boolean) {
                        fetchRewards()
                    } else {
                        rewardsResult.setValue(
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
