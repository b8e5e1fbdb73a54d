/*
 * Fetches the About Us content through MoreUseCase and publishes it as a Resource on one LiveData.
 * Status messages such as no-internet or cancel go to a second LiveData. checkConnection is the
 * entry point: it asks the use case whether the device is online and, only on a true answer, goes
 * through reload to fetchAccount. fetchAccount marks the result as loading, then posts either the
 * response or a failure. refreshSession wraps this in a TokenRefresher so that a refreshed session
 * leads back to checkConnection, and all subscriptions are kept in one CompositeDisposable that
 * onCleared disposes.
 */
package com.welriza.viya.account.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.usecase.MoreUseCase
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

/**
 * Loads the About Us content once a network connection is confirmed.
 */
class AuthViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Backing store for both resultLive1 (read-only) and resultState (mutable); every fetch
     * outcome, from loading to success or failure, is posted here.
     */
    private val resultLive: MutableLiveData<Resource> = MutableLiveData()
    val progressState: MutableLiveData<Int> = MutableLiveData()
    val attemptState: MutableLiveData<Int> = MutableLiveData()
    val counterState: MutableLiveData<Int> = MutableLiveData()
    /**
     * Backing store for messageLive and messageState1; it carries states such as NO_INTERNET and
     * CLICK_CANCEL rather than the fetched content.
     */
    private val messageState: MutableLiveData<StatusData> = MutableLiveData()
    private val repository: Lazy<MoreUseCase> = inject(MoreUseCase::class.java)
    /**
     * Nullable and public; ensureDisposables recreates it when null, but checkConnection and
     * fetchAccount dereference it with !!, so it must be non-null whenever those run.
     */
    var disposables: CompositeDisposable? = CompositeDisposable()

    val messageLive: LiveData<StatusData>
        get() = messageState

    val resultLive1: LiveData<Resource>
        get() = resultLive

    fun refreshSession() {
        // The refresher is handed the shared disposables; a refreshed token restarts the
        // connectivity check, while onAuthValid posts the auth_fail text as a failure tagged
        // ABOUT_US.
        TokenRefresher(ViyaApp.getAppContext(), ensureDisposables(), object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                checkConnection()
            }
            override fun onAuthValid() {
                val fallback = ViyaApp.getAppContext().resources
                    .getString(R.string.auth_fail)
                resultState.setValue(
                    Resource.fail(
                        fallback,
                        ResultStatus.ABOUT_US
                    )
                )
            }
        })
    }

    /**
     * Recreates the container if the field was set to null and stores it back, so later direct !!
     * uses see the same instance.
     */
    private fun ensureDisposables(): CompositeDisposable {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        return disposables!!
    }

    override fun onCleared() {
        // Disposing ends any pending connectivity check or fetch, so no result is posted into
        // LiveData after the ViewModel is cleared.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        super.onCleared()
    }

    fun checkConnection() {
        val disposable = repository.value.isConnected()
            .subscribe { isValid: Boolean ->
                if (true == isValid) {
                    reload(this)
                } else {
                    messageState.setValue(StatusData(ResultStatus.NO_INTERNET,
                        ViyaApp.getAppContext().getString(R.string.internet_check)))
                }
            }
        disposables!!.add(disposable)
    }

    /**
     * Posts CLICK_CANCEL on the message channel so observers can react to the cancel without any
     * fetched content.
     */
    fun cancelClick() {
        messageState.setValue(StatusData(ResultStatus.CLICK_CANCEL, ""))
    }

    val resultState: MutableLiveData<Resource>
        get() = resultLive

    val messageState1: MutableLiveData<StatusData>
        get() = messageState

    private fun fetchAccount() {
        val fetchAccount = repository.value.fetchAboutUs()
        // The call runs on the IO scheduler and results are delivered on the main thread, where
        // LiveData.setValue must run; loading is posted on subscription, then either the use
        // case's own Resource or a retrofit_error failure tagged ABOUT_US replaces it.
        disposables!!.add(
            fetchAccount.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable: Disposable? -> resultState.setValue(Resource.loading(null)) }
                .subscribe(
                    { resultDTO: Resource -> resultState.setValue(resultDTO) }
                ) { throwable: Throwable ->
                    resultState.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.ABOUT_US
                        )
                    )
                })
    }

    companion object {
        /**
         * Static entry point that checkConnection's callback uses to reach the private
         * fetchAccount.
         */
        @JvmStatic
        fun reload(viewModel: AuthViewModel) {
            viewModel.fetchAccount()
        }
    }
}
