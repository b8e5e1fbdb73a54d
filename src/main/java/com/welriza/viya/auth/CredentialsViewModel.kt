/*
 * Collects a password, its confirmation and an optional referral code, then submits them as a
 * PIN-setting request. A call to onCredentialsEntered runs the validator. Only a successful result
 * leads to a network check and then to submitCredentials; a failure at any stage is reported
 * through uiEvents instead. The request's progress and outcome go to responseData as loading, the
 * returned Resource, or a fail carrying the retrofit_error text. Every subscription is held in
 * disposables, which onCleared clears.
 */
package com.welriza.viya.auth

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.model.request.ReferralRequest
import com.welriza.viya.signup.usecase.InputValidator
import com.welriza.viya.signup.usecase.SignupUseCase
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent

class CredentialsViewModel(appContext: Application) : KoinViewModel(appContext) {


    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Koin lazy injection: the use case is looked up the first time value is read, not when the
     * view model is built.
     */
    private val authRepository: Lazy<SignupUseCase> = KoinJavaComponent.inject(SignupUseCase::class.java)

    private val fieldValidator: Lazy<InputValidator> = KoinJavaComponent.inject(InputValidator::class.java)

    /**
     * Carries one-off screen signals such as validation failures, no network and navigation
     * clicks; getUiEventsLiveData and getUiEvents both return this same instance.
     */
    private var uiEvents: MutableLiveData<StatusData> =
        MutableLiveData<StatusData>()

    /**
     * Receives the PIN request's state; getResponseData and getResponseSnapshot both return this
     * same instance.
     */
    private var responseData: MutableLiveData<Resource> = MutableLiveData<Resource>()
    @JvmField var inputText: MutableLiveData<String> = MutableLiveData()
    @JvmField var enabledFlag: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField var attemptCount: MutableLiveData<Int> = MutableLiveData()
    @JvmField var messageText: MutableLiveData<String> = MutableLiveData()
    /**
     * Builds the request from the given password and the session's reference id and device token.
     * A missing device token is sent as an empty string, while a missing reference id is passed as
     * null.
     */
    private fun submitCredentials(password: String, referralTime: String?) {
        val request = ReferralRequest()
        request.setPin(password)
        request.setReferenceId(PreferenceStore.getSession().verifyNumberRes?.referenceId)
        request.setDeviceToken(PreferenceStore.getSession().deviceToken ?: "")
        // Referral details are only sent when a referral code was entered
        if (inputText.value != null && inputText.value!!.isNotEmpty()) {
            request.setReferralCode(inputText.value)
            request.setReferralTime(referralTime)
        } else {
            // For example, with inputText null or "" both referral fields are sent as empty
            // strings and the referralTime argument is ignored.
            request.setReferralCode("")
            request.setReferralTime("")
        }
        // The request runs on the io scheduler and results arrive on the main thread, where
        // setting LiveData value is allowed. Loading is posted on subscribe, before any reply. On
        // error the fail carries a null payload.
        disposables.add(
            authRepository.value.setPin(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseData.value = Resource.loading(null) }
                .subscribe(
                    { response -> responseData.value = response },
                    { responseData.value = Resource.fail(ViyaApp.getAppContext().resources.getString(R.string.retrofit_error), null) })
        )
    }

    fun onCredentialsEntered(
        pass: String,
        confirmPassword: String?,
        referralTime: String?
    ) {
        // confirmPassword must be non-null, since !! throws before validation starts. The
        // validator's result is turned into an observable so a DisposableObserver can be added to
        // compositeDisposable.
        compositeDisposable.add(fieldValidator.value.validatePasswordConfirm(pass, confirmPassword!!).toObservable()
                .subscribeWith(object : DisposableObserver<StatusMessage>() {
                    override fun onNext(fieldValidateStatus: StatusMessage) {
                        validateCredentials(
                            pass,
                            fieldValidateStatus,
                            referralTime
                        )
                    }

                    override fun onError(e: Throwable) {
                        // A validator error is reported as DEFAULT_MSG with empty data and never
                        // reaches validateCredentials.
                        uiEvents.value = StatusData(ResultStatus.DEFAULT_MSG, "")
                    }

                    override fun onComplete() {}
                })
        )
    }

    fun onNextClick() {
        emitEvent(ResultStatus.NEXT_CLICK, "")
    }

    fun onBackClick() {
        emitEvent(ResultStatus.BACK_CLICK, "")
    }

    /**
     * Returns disposables itself, so subscriptions added through it are cleared with the others in
     * onCleared.
     */
    private val compositeDisposable: CompositeDisposable
        private get() = disposables ?: CompositeDisposable()

    /**
     * Read-only view of uiEvents for observers; getUiEvents exposes the same object for writing.
     */
    fun getUiEventsLiveData(): LiveData<StatusData> {
        return uiEvents
    }

    fun getUiEvents(): MutableLiveData<StatusData> {
        return uiEvents
    }

    fun getResponseData(): MutableLiveData<Resource> {
        return responseData
    }

    fun getResponseSnapshot(): MutableLiveData<Resource> {
        return responseData
    }

    private fun validateCredentials(
        passwordEntered: String,
        fieldValidateStatus: StatusMessage,
        referralTime: String?
    ) {

        // The network check is subscribed without schedulers, so its callback runs on the thread
        // it emits on. Setting uiEvents.value requires that thread to be the main thread. Only a
        // true result counts as online; false or null report NO_INTERNET.
        if (fieldValidateStatus.isSuccess) {
            compositeDisposable.add(
                authRepository.value.isNetworkAvailable().subscribe { t: Boolean? ->
                    if (t == true) {
                        submitCredentials(passwordEntered, referralTime)
                    } else {
                        uiEvents.value = StatusData(ResultStatus.NO_INTERNET, ViyaApp.getAppContext().getString(R.string.internet_check))

                    }
                }
            )
        } else {
            // A failed validation passes the validator's own status and message straight through,
            // and no request is made.
            uiEvents.value = StatusData(fieldValidateStatus.status, fieldValidateStatus.message)
        }
    }

    private fun emitEvent(status: ResultStatus, data: Any) {
        uiEvents.value = StatusData(status, data)
    }

    override fun onCleared() {
        // Disposing here stops pending validations, network checks and requests from delivering
        // results once the view model is cleared. The container stays usable afterwards.
        disposables.clear()
        super.onCleared()
    }


}
