/*
 * Handles login-PIN entry: validating the PIN, verifying it with the server for this device, and
 * resending the forgot-PIN code. checkFieldInput runs validatePin. On success, validateField
 * checks the network before verifyLoginPin sends the PIN with the session's reference id and
 * device token. resendForgotPinOtp sends its request directly, without any network check. Both
 * requests report into responseData as loading, the returned Resource, or a fail tagged
 * VERIFY_LOGIN_PIN or FORGOT_PIN_RESEND_OTP. Validation failures, lack of network and clicks go to
 * uiEvents.
 */
package com.welriza.viya.auth

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.model.request.DevicePinRequest
import com.welriza.viya.model.request.ReferenceIdRequest
import com.welriza.viya.signup.usecase.InputValidator
import com.welriza.viya.signup.usecase.SignupUseCase
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent

class PinVerificationViewModel(appContext: Application) : KoinViewModel(appContext) {

    private val disposables: CompositeDisposable = CompositeDisposable()

    private val authRepository: Lazy<SignupUseCase> = KoinJavaComponent.inject(SignupUseCase::class.java)

    private val fieldValidator: Lazy<InputValidator> = KoinJavaComponent.inject(InputValidator::class.java)

    /**
     * Shared by both requests, so the ResultStatus in a fail tells which request it came from.
     */
    private val responseData: MutableLiveData<Resource> = MutableLiveData()
    private val uiEvents: MutableLiveData<StatusData> = MutableLiveData()
    @JvmField var statusCode: MutableLiveData<Int> = MutableLiveData()
    @JvmField var messageText: MutableLiveData<String> = MutableLiveData()





    /**
     * Public and called directly; unlike the PIN check, it makes the request without first calling
     * isNetworkAvailable. A missing verify-number response sends a null reference id.
     */
    fun resendForgotPinOtp() {
        val request = ReferenceIdRequest(PreferenceStore.getSession().verifyNumberRes?.referenceId)
        disposables.add(
            authRepository.value.resendForgotPinOtp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseData.value = Resource.loading(null) }
                .subscribe(
                    { response -> responseData.value = response },
                    {
                        responseData.value = Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.FORGOT_PIN_RESEND_OTP
                        )
                    }
                ))
    }

    private fun verifyLoginPin(pinCode: String?) {

        // The device token is passed through even when null, unlike the credentials request. The
        // PIN is sent exactly as given once validatePin has accepted it.
        val request = DevicePinRequest()
        request.setPin(pinCode)
        request.setReferenceId(PreferenceStore.getSession().verifyNumberRes?.referenceId)
        request.setDeviceToken(PreferenceStore.getSession().deviceToken)
        // Runs on the io scheduler with results delivered on the main thread. Loading is posted on
        // subscribe, before any reply.
        disposables.add(
            authRepository.value.verifyLoginPin(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseData.value = Resource.loading(null) }
                .subscribe(
                    { response -> responseData.value = response },
                    {
                        responseData.value = Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.VERIFY_LOGIN_PIN
                        )
                    }
                ))
    }

    /**
     * Same object as disposables, so work added here is disposed in onCleared.
     */
    private val compositeDisposable: CompositeDisposable
        get() = disposables ?: CompositeDisposable()

    private fun validateField(
        fieldValidationStatus: StatusMessage,
        fieldName: String?
    ) {

        // A failed validation skips both the network check and the request, and the validator's
        // status and message go to uiEvents.
        if (fieldValidationStatus.isSuccess) {
            compositeDisposable.add(
                authRepository.value.isNetworkAvailable().subscribe { t: Boolean? ->
                    if (t == true) {
                        verifyLoginPin(fieldName)
                    } else {
                        uiEvents.value = StatusData(ResultStatus.NO_INTERNET, ViyaApp.getAppContext().getString(R.string.internet_check))
                    }
                }
            )
        } else {
            uiEvents.value =
                StatusData(fieldValidationStatus.status, fieldValidationStatus.message)

        }
    }

    private fun emitEvent(status: ResultStatus, data: Any?) {
        uiEvents.value = StatusData(status, data)
    }

    fun getUiEvents(): MutableLiveData<StatusData> {
        return uiEvents
    }

    fun onBackClick() {
        emitEvent(ResultStatus.BACK_CLICK, "")
    }

    fun onForgotClick() {
        emitEvent(ResultStatus.FORGOT_CLICK, "")
    }

    fun onNextClick() {
        emitEvent(ResultStatus.NEXT_CLICK, "")
    }

    /**
     * Entry point for a submitted PIN; a validator error is reported as DEFAULT_MSG with empty
     * data.
     */
    fun checkFieldInput(pinField: String?) {
        compositeDisposable.add(
            fieldValidator.value.validatePin(pinField).toObservable()
                .subscribeWith(object : DisposableObserver<StatusMessage>() {
                    override fun onNext(fieldValidateStatus: StatusMessage) {
                        validateField(fieldValidateStatus, pinField)
                    }

                    override fun onError(e: Throwable) {
                        emitEvent(ResultStatus.DEFAULT_MSG, "")
                    }

                    override fun onComplete() {}
                })
        )
    }

    fun getResponseData(): MutableLiveData<Resource> {
        return responseData
    }

    override fun onCleared() {
        // Disposes pending PIN checks and resends so that none of them writes to LiveData after
        // the view model is cleared.
        disposables.clear()
        super.onCleared()
    }
}
