/*
 * Verifies a PIN and logs the device out, publishing request outcomes on one result LiveData and
 * validation or connectivity messages on another. verifyPin runs the PIN through validateOtp, and
 * a successful result passes through validateAndVerify and a connectivity check before
 * requestVerifyPin. Logout goes either through checkConnectionAndLogout or straight to
 * requestLogout. refreshAndRetry wraps a TokenRefresher and, once the token is refreshed, replays
 * the verify or logout step chosen by its status. Subscriptions share one CompositeDisposable that
 * onCleared disposes.
 */
package com.welriza.viya.account.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.model.auth.DeviceToken
import com.welriza.viya.model.auth.Pin
import com.welriza.viya.usecase.MoreUseCase
import com.welriza.viya.usecase.PinValidationUseCase
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

/**
 * Verify-PIN + logout ViewModel:
 *  - [verifyPin] validates the PIN via [PinValidationUseCase] and then
 *    calls [MoreUseCase.verifyPin].
 *  - [requestLogout] sends the stored device token to [MoreUseCase.logout].
 */
class SecurityViewModel(appContext: Application) : KoinViewModel(appContext) {
    /**
     * Exposed through both resultObservable and resultState1, both mutable; it receives loading,
     * the use case's Resource, or failures tagged VERIFY_LOGIN_PIN, USER_LOGOUT or the status
     * given to refreshAndRetry.
     */
    private val resultState: MutableLiveData<Resource> = MutableLiveData()
    /**
     * Carries validation failures, NO_INTERNET and DEFAULT_MSG; exposed read-only as
     * messageObservable and mutable as messageState1.
     */
    private val messageState: MutableLiveData<StatusData> = MutableLiveData()
    val countState: MutableLiveData<Int> = MutableLiveData()
    val textState: MutableLiveData<String> = MutableLiveData()
    val flagState: MutableLiveData<Int> = MutableLiveData()
    val pinState: MutableLiveData<String> = MutableLiveData()

    /**
     * Nullable and public; requestVerifyPin and requestLogout dereference it with !!, so it must
     * be non-null whenever they run.
     */
    var disposables: CompositeDisposable? = CompositeDisposable()
    private val securityRepository: Lazy<PinValidationUseCase> = inject(PinValidationUseCase::class.java)
    private val accountRepository: Lazy<MoreUseCase> = inject(MoreUseCase::class.java)

    val messageObservable: LiveData<StatusData>
        get() = messageState

    val resultState1: MutableLiveData<Resource>
        get() = resultState

    val resultObservable: MutableLiveData<Resource>
        get() = resultState

    /**
     * The PIN is wrapped in Pin as is. Loading is posted on subscription, results arrive on the
     * main thread where setValue must run, and any error becomes a retrofit_error failure tagged
     * VERIFY_LOGIN_PIN.
     */
    private fun requestVerifyPin(pin: String?) {
        val login = Pin()
        login.setPin(pin)
        disposables!!.add(accountRepository.value.verifyPin(login)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                resultState.setValue(Resource.loading(null))
            }
            .subscribe({ resultDTO: Resource ->
                resultState.setValue(
                    resultDTO
                )
            }) { throwable: Throwable ->
                resultState.setValue(
                    Resource.fail(
                        ViyaApp.getAppContext().resources
                            .getString(R.string.retrofit_error),
                        ResultStatus.VERIFY_LOGIN_PIN
                    )
                )
            })
    }

    private fun ensureDisposables(): CompositeDisposable {
        var disposables = disposables
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    /**
     * Disposing stops pending validation, connectivity checks and requests, so nothing posts after
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        super.onCleared()
    }

    /**
     * A failed validation is forwarded with its own status and message; a successful one needs a
     * true connectivity answer before the verify request starts.
     */
    private fun validateAndVerify(status: StatusMessage, pin: String) {
        if (status.isSuccess) {
            val disposable = accountRepository.value.isConnected()
                .subscribe { isValid: Boolean ->
                    if (true == isValid) startVerifyPin(this, pin)
                    else messageState.setValue(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check)
                        )
                    )
                }
            ensureDisposables().add(disposable)
        } else {
            messageState.setValue(StatusData(status.status, status.message))
        }
    }

    /**
     * Target of postStateStatic; posts any payload with its status to the message LiveData.
     */
    private fun postState(status: ResultStatus, data: Any) {
        messageState.setValue(StatusData(status, data))
    }

    /**
     * Although the parameter type allows null, pin must be non-null, because the !! throws before
     * validation otherwise.
     */
    fun verifyPin(pin: String?) {
        val compositeDisposable = ensureDisposables()
        val validate = securityRepository.value.validateOtp(pin!!)
        val disposable: DisposableSingleObserver<StatusMessage>
        disposable = object : DisposableSingleObserver<StatusMessage>() {
            override fun onSuccess(fieldValidateStatus: StatusMessage) {
                startValidatePin(this@SecurityViewModel, fieldValidateStatus, pin)
            }

            // Validator errors are reported as DEFAULT_MSG with an empty payload instead of a
            // field message.
            override fun onError(e: Throwable) {
                postStateStatic(this@SecurityViewModel, ResultStatus.DEFAULT_MSG, "")
            }
        }
        validate.subscribeWith(disposable)
        // The observer doubles as the disposable, so adding it lets onCleared stop a validation
        // that has not emitted yet.
        compositeDisposable.add(disposable)
    }


    /**
     * On a refreshed token, the status picks the retry: VERIFY_PIN replays verifyPin with data
     * cast to String?, so data must then be a String or null. USER_LOGOUT replays requestLogout,
     * and any other status, null included, does nothing. When onAuthValid fires instead, the
     * auth_fail text is posted as a failure carrying the given status.
     */
    fun refreshAndRetry(status: ResultStatus?, data: Any?) {
        TokenRefresher(ViyaApp.getAppContext(), ensureDisposables(), object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                when (status) {
                    ResultStatus.VERIFY_PIN -> verifyPin(data as String?)
                    ResultStatus.USER_LOGOUT -> requestLogout()
                    else -> {}
                }
            }

            override fun onAuthValid() {
                resultState.setValue(
                    Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                        status
                    )
                )
            }
        })
    }

    /**
     * The same connectivity gate as in the verify flow; on a false answer, NO_INTERNET is posted
     * and no logout request is made.
     */
    fun checkConnectionAndLogout() {
        val disposable = accountRepository.value.isConnected()
            .subscribe { isValid: Boolean ->
                if (true == isValid) {
                    requestLogout()
                } else {
                    messageState.setValue(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check)
                        )
                    )
                }
            }
        ensureDisposables().add(disposable)
    }

    /**
     * Sends the device token from the stored session, and its failures are tagged USER_LOGOUT;
     * called directly, it skips the connectivity check that checkConnectionAndLogout performs.
     */
    fun requestLogout() {
        val deviceToken = DeviceToken()
        deviceToken.deviceToken = PreferenceStore.getSession().deviceToken
        val observable = accountRepository.value.logout(deviceToken)
        disposables!!.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable: Disposable? -> resultState.setValue(Resource.loading(null)) }
                .subscribe(
                    { resultDTO -> resultState.setValue(resultDTO) }
                ) { throwable: Throwable -> resultState.setValue(
                    Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.USER_LOGOUT
                    )
                )
                })
    }

    val messageState1: MutableLiveData<StatusData>
        get() = messageState
    companion object {
        @JvmStatic
        fun startVerifyPin(viewModel: SecurityViewModel, pin: String) {
            viewModel.requestVerifyPin(pin)
        }

        @JvmStatic
        fun startValidatePin(viewModel: SecurityViewModel, status: StatusMessage, pin: String) {
            viewModel.validateAndVerify(status, pin)
        }

        @JvmStatic
        fun postStateStatic(viewModel: SecurityViewModel, status: ResultStatus, data: Any) {
            viewModel.postState(status, data)
        }
    }
}
