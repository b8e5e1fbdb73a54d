/*
 * Drives one-time-code entry: checking the entered code, verifying it with the server, and
 * resending a new code. checkPrimaryField and checkSecondaryField both validate the code. On
 * success, validateField checks the network before verifyOtp sends the code with the session's
 * reference id. resendOtpWhenOnline runs the same network check before resendOtp. Both requests
 * report into the one responseData as loading, the returned Resource, or a fail tagged with that
 * request's ResultStatus. Validation failures, lack of network and button clicks go to uiEvents,
 * and all subscriptions share disposables, which onCleared clears.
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
import com.welriza.viya.model.request.OtpReferenceRequest
import com.welriza.viya.model.request.ReferenceIdRequest
import com.welriza.viya.signup.usecase.InputValidator
import com.welriza.viya.signup.usecase.SignupUseCase
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent

class OtpVerificationViewModel(appContext: Application) : KoinViewModel(appContext) {

    @JvmField var errorCode: MutableLiveData<Int> = MutableLiveData()
    @JvmField var statusCode: MutableLiveData<Int> = MutableLiveData()
    @JvmField var errorMessage: MutableLiveData<String> = MutableLiveData()
    @JvmField var retryCount: MutableLiveData<Int> = MutableLiveData()
    @JvmField var attemptCount: MutableLiveData<Int> = MutableLiveData()
    @JvmField var messageText: MutableLiveData<String> = MutableLiveData()


    /**
     * Holds every subscription this view model starts, whether added directly or through
     * compositeDisposable.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private val authRepository: Lazy<SignupUseCase> = KoinJavaComponent.inject(SignupUseCase::class.java)

    private val fieldValidator: Lazy<InputValidator> = KoinJavaComponent.inject(InputValidator::class.java)

    /**
     * Shared by verify and resend. The ResultStatus in a fail, OTP_VERIFY or RESEND_OTP, is what
     * tells observers which request failed.
     */
    private var responseData: MutableLiveData<Resource> = MutableLiveData()
    private val uiEvents: MutableLiveData<StatusData> = MutableLiveData()

    /**
     * Asks the server for a new code for the stored reference id; resendOtpWhenOnline is the
     * caller that checks the network first. If the session holds no verify-number response, the
     * reference id is sent as null.
     */
    private fun resendOtp() {
        val request = ReferenceIdRequest(PreferenceStore.getSession().verifyNumberRes?.referenceId)
        disposables.add(
            authRepository.value.resendOtp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseData.value = Resource.loading(null) }
                .subscribe(
                    { response -> responseData.value = response },
                    {
                        responseData.value = Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.RESEND_OTP
                        )
                    }
                ))
    }

    /**
     * Sends the entered code with the stored reference id. The code is forwarded exactly as given,
     * after validateOtp has accepted it.
     */
    private fun verifyOtp(otpCode: String?) {
        val request = OtpReferenceRequest(otpCode, PreferenceStore.getSession().verifyNumberRes?.referenceId)
        disposables.add(
            authRepository.value.verifyOtp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseData.value = Resource.loading(null) }
                .subscribe(
                    { response -> responseData.value = response },
                    {
                        responseData.value = Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.OTP_VERIFY
                        )
                    }
                ))
    }

    /**
     * Same object as disposables, so work added here is disposed in onCleared.
     */
    private val compositeDisposable: CompositeDisposable
        get() = disposables ?: CompositeDisposable()

    /**
     * fieldName is the code text itself, and it is forwarded to verifyOtp. For example, a failed
     * validateOtp result skips the network check, and its status and message go straight to
     * uiEvents.
     */
    private fun validateField(
        fieldValidationStatus: StatusMessage,
        fieldName: String?
    ) {

        if (fieldValidationStatus.isSuccess) {
            compositeDisposable.add(
                authRepository.value.isNetworkAvailable().subscribe { t: Boolean? ->
                    if (t == true) {
                        verifyOtp(fieldName)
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

    /**
     * Every click handler goes through here, each sending an empty string as data.
     */
    private fun emitEvent(status: ResultStatus, data: Any?) {
        uiEvents.value = StatusData(status, data)
    }

    fun getUiEvents(): MutableLiveData<StatusData> {
        return uiEvents
    }

    fun getResponseData(): MutableLiveData<Resource> {
        return responseData
    }

    fun onBackClick() {
        emitEvent(ResultStatus.BACK_CLICK, "")
    }

    fun onNextClick() {
        emitEvent(ResultStatus.NEXT_CLICK, "")
    }

    /**
     * Validates the code and then continues in validateField; a validator error becomes
     * DEFAULT_MSG with empty data instead.
     */
    fun checkPrimaryField(otpField: String?) {
        compositeDisposable.add(
            fieldValidator.value.validateOtp(otpField).toObservable()
                .subscribeWith(object : DisposableObserver<StatusMessage>() {
                    override fun onNext(fieldValidateStatus: StatusMessage) {
                        validateField(fieldValidateStatus, otpField)
                    }

                    override fun onError(e: Throwable) {
                        emitEvent(ResultStatus.DEFAULT_MSG, "")
                    }

                    override fun onComplete() {}
                })
        )
    }

    fun onPageSelected(pageNo: Int) {

    }

    /**
     * Same flow as checkPrimaryField, for a second code input.
     */
    fun checkSecondaryField(_otpField: String?) {
        compositeDisposable.add(
            fieldValidator.value.validateOtp(_otpField).toObservable()
                .subscribeWith(object : DisposableObserver<StatusMessage>() {

                    override fun onNext(fieldValidateStatus: StatusMessage) {
                        validateField(fieldValidateStatus, _otpField)
                    }

                    override fun onError(e: Throwable) {
                        emitEvent(ResultStatus.DEFAULT_MSG, "")
                    }

                    override fun onComplete() {}
                })
        )
    }

    private var requestCode: Int = 0

    fun setRequestCode(code: Int) {
        requestCode = code
    }

    fun onResendClick() {
        emitEvent(ResultStatus.RESEND_CLICK, "")
    }

    /**
     * Network gate for resendOtp. When offline, no request is made and uiEvents gets NO_INTERNET.
     */
    fun resendOtpWhenOnline() {
        compositeDisposable.add(
            authRepository.value.isNetworkAvailable().subscribe { t: Boolean? ->
                if (t == true) {
                    resendOtp()
                } else {
                    uiEvents.value = StatusData(ResultStatus.NO_INTERNET, ViyaApp.getAppContext().getString(R.string.internet_check))

                }
            }
        )
    }

    /**
     * Returns the same instance as getResponseData.
     */
    fun getResponseSnapshot(): MutableLiveData<Resource> {
        return responseData
    }

    override fun onCleared() {
        // Disposes pending code checks, resends and verifications so that none of them delivers a
        // result after the view model is cleared.
        disposables.clear()
        super.onCleared()
    }
}
