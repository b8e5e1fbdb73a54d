/*
 * Handles two PIN flows, which share one result LiveData and one message LiveData. changePassword
 * validates the new and confirm PIN and, after a connectivity check, sends the old, new and
 * confirm PIN to MoreUseCase.changePin. updatePassword validates all three values and, after the
 * same check, sends only the old PIN to MoreUseCase.verifyPin. Each step hands over to the next
 * through the companion's static forwarders: validation failures, offline state and validator
 * errors go to the message LiveData, and network outcomes go to the result LiveData. Subscriptions
 * are collected in one CompositeDisposable that onCleared disposes.
 */
package com.welriza.viya.account.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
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
import com.welriza.viya.model.request.ChangePinRequest
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

/**
 * Change-PIN ViewModel: validates new + confirm PIN via
 * [PinValidationUseCase], then submits via [MoreUseCase.changePin].
 */
class PasswordViewModel(appContext: Application) : KoinViewModel(appContext) {
    /**
     * Read through resultObservable or written through resultState1; it holds loading, the use
     * case's Resource, or a retrofit_error failure tagged CHANGE_PIN or VERIFY_LOGIN_PIN,
     * depending on which request ran.
     */
    private val resultState: MutableLiveData<Resource> = MutableLiveData()
    /**
     * Carries validation failures, NO_INTERNET, DEFAULT_MSG on validator errors and the CHANGE_PIN
     * cancel signal; exposed as messageObservable and messageState1.
     */
    private val messageState: MutableLiveData<StatusData> = MutableLiveData()
    val countState: MutableLiveData<Int> = MutableLiveData()
    val textState: MutableLiveData<String> = MutableLiveData()
    var disposables: CompositeDisposable? =
        CompositeDisposable()
    private val securityRepository: Lazy<PinValidationUseCase> =
        inject(PinValidationUseCase::class.java)
    private val accountRepository: Lazy<MoreUseCase> = inject(MoreUseCase::class.java)
    /**
     * Only the new and confirm values are validated here, and oldPass is carried along unchecked;
     * confirmPass must be non-null, or the !! throws before any validation starts.
     */
    fun changePassword(oldPass: String, pass: String, confirmPass: String?) {
        val compositeDisposable = ensureDisposables()
        val validate = securityRepository.value.validatePasswordChange(pass, confirmPass!!)
        val disposable = object : DisposableSingleObserver<StatusMessage>() {
            // Note the argument order: the forwarder passes pass before oldPass, so in
            // validateAndChange the parameter named password holds the new PIN and pin holds the
            // old one. With old 1111 and new 2222, requestChangePin receives pin=2222 and
            // oldPin=1111.
            override fun onSuccess(fieldValidateStatus: StatusMessage) {
                startValidatePassword(
                    this@PasswordViewModel,
                    fieldValidateStatus,
                    pass,
                    oldPass,
                    confirmPass
                )
            }

            // A validator error is not shown as a field message; it becomes DEFAULT_MSG with an
            // empty payload.
            override fun onError(e: Throwable) {
                emitError(this@PasswordViewModel, ResultStatus.DEFAULT_MSG, "")
            }
        }
        validate.subscribeWith(disposable)
        // The observer itself is the disposable, so adding it lets onCleared stop a validation
        // that has not yet emitted.
        compositeDisposable.add(disposable)
    }

    fun updatePassword(oldPass: String, newPass: String?, confirmPass: String?) {
        val compositeDisposable = ensureDisposables()
        // All three values are checked, and newPass and confirmPass must be non-null for the !! to
        // pass; on success, only oldPass continues to the verify request.
        val validate = securityRepository.value.validateChangePin(oldPass, newPass!!, confirmPass!!)
        val disposable = object : DisposableSingleObserver<StatusMessage>() {
            override fun onSuccess(fieldValidateStatus: StatusMessage) {
                startValidatePin(this@PasswordViewModel, fieldValidateStatus, oldPass)
            }

            override fun onError(e: Throwable) {
                emitError(this@PasswordViewModel, ResultStatus.DEFAULT_MSG, "")
            }
        }
        validate.subscribeWith(disposable)
        compositeDisposable.add(disposable)
    }

    /**
     * Builds the request from the three values plus the referenceId of the stored session's
     * verifyNumberRes; referenceId is set to null when that response is absent.
     */
    private fun requestChangePin(pin: String, oldPin: String, confirmPin: String) {
        val changePinRequest = ChangePinRequest()
        changePinRequest.setPin(pin)
        changePinRequest.setOldPin(oldPin)
        changePinRequest.setConfirmPin(confirmPin)
        val membershipInfo = PreferenceStore.getSession().verifyNumberRes
        changePinRequest.setReferenceId(membershipInfo?.referenceId)
        val observable = accountRepository.value.changePin(changePinRequest)
        // The call runs on the IO scheduler and is delivered on the main thread, where setValue
        // must run; loading is posted on subscription, and any error is collapsed into one
        // retrofit_error failure tagged CHANGE_PIN.
        disposables!!.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable: Disposable? -> resultState.setValue(Resource.loading(null)) }
                .subscribe(
                    { resultDTO -> resultState.setValue(resultDTO) }
                ) { throwable: Throwable ->
                    resultState.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.CHANGE_PIN
                        )
                    )
                })
    }

    private fun requestVerifyPin(pin: String) {
        val login = Pin()
        login.setPin(pin)
        // Verifies the single PIN through the use case; its failures are tagged VERIFY_LOGIN_PIN,
        // so observers can tell them apart from change-PIN failures.
        val observable = accountRepository.value.verifyPin(login)
        disposables!!.add(
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable: Disposable? -> resultState.setValue(Resource.loading(null)) }
                .subscribe(
                    { resultDTO -> resultState.setValue(resultDTO) }
                ) { throwable: Throwable ->
                    resultState.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.VERIFY_LOGIN_PIN
                        )
                    )
                })
    }

    private fun ensureDisposables(): CompositeDisposable {
        return if (disposables != null) disposables!! else CompositeDisposable()
    }

    override fun onCleared() {
        // Disposes every pending validation, connectivity check and request, so none posts into
        // LiveData after the ViewModel is cleared.
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        super.onCleared()
    }

    val messageObservable: LiveData<StatusData>
        get() = messageState

    val messageState1: MutableLiveData<StatusData>
        get() = messageState

    val resultState1: MutableLiveData<Resource>
        get() = resultState

    val resultObservable: LiveData<Resource>
        get() = resultState

    /**
     * Runs after updatePassword's validation. A failed StatusMessage is forwarded with its own
     * status and message, a successful one triggers a connectivity check, and only a true answer
     * starts the verify request.
     */
    private fun validateAndVerify(status: StatusMessage, pin: String) {
        if (status.isSuccess) {
            val disposable = accountRepository.value.isConnected()
                .subscribe { isValid: Boolean ->
                    if (true == isValid) startVerifyPin(this, pin)
                    else messageState.setValue(StatusData(ResultStatus.NO_INTERNET,
                        ViyaApp.getAppContext().getString(R.string.internet_check)))
                }
            ensureDisposables().add(disposable)
        } else {
            messageState.setValue(StatusData(status.status, status.message))
        }
    }

    /**
     * Target of emitError; wraps any payload with its status for the message LiveData.
     */
    private fun postState(status: ResultStatus, data: Any) {
        messageState.setValue(StatusData(status, data))
    }

    fun cancelChangePin() {
        // Signals the cancel on the message channel with the CHANGE_PIN status and an empty
        // payload, apart from CHANGE_PIN failures, which arrive on the result channel.
        messageState.setValue(StatusData(ResultStatus.CHANGE_PIN, ""))
    }

    private fun validateAndChange(
        lastStatus: StatusMessage,
        password: String,
        pin: String,
        confirmPin: String
    ) {
        // Mirrors validateAndVerify for the changePassword flow; once validation succeeds and the
        // device is online, it passes the three values on to startChangePin in the same order.
        if (lastStatus.isSuccess) {
            val disposable = accountRepository.value.isConnected()
                .subscribe { isValid: Boolean ->
                    if (true == isValid) startChangePin(this, password, pin, confirmPin)
                    else messageState.setValue(StatusData(ResultStatus.NO_INTERNET,
                        ViyaApp.getAppContext().getString(R.string.internet_check)))
                }
            ensureDisposables().add(disposable)
        } else {
            messageState.setValue(StatusData(lastStatus.status, lastStatus.message))
        }
    }
    companion object {
        @JvmStatic
        fun startValidatePassword(viewModel: PasswordViewModel,
            status: StatusMessage, pass: String, oldPass: String, confirmPass: String
        ) {
            viewModel.validateAndChange(status, pass, oldPass, confirmPass)
        }

        @JvmStatic
        fun startValidatePin(viewModel: PasswordViewModel, status: StatusMessage, pin: String) {
            viewModel.validateAndVerify(status, pin)
        }

        @JvmStatic
        fun emitError(viewModel: PasswordViewModel, status: ResultStatus, data: Any) {
            viewModel.postState(status, data)
        }
        @JvmStatic
        fun startChangePin(viewModel: PasswordViewModel, pin: String, oldPin: String, confirmPin: String) {
            viewModel.requestChangePin(pin, oldPin, confirmPin)
        }

        @JvmStatic
        fun startVerifyPin(viewModel: PasswordViewModel, pin: String) {
            viewModel.requestVerifyPin(pin)
        }
    }
}
