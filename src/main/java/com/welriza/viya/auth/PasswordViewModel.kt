/*
 * Handles the password step. The entered password is validated together with a second value, a
 * network check follows, and only then is a reset-pin request sent with the session's device token
 * and verification reference. Validation and offline outcomes reach messageLiveData as StatusData,
 * while the remote call posts loading, result and failure Resource values to responseLiveData.
 * submitCredentials runs the same validator but only reports the outcome as an event, with no
 * network call. All subscriptions share one CompositeDisposable that is cleared in onCleared.
 */
package com.welriza.viya.auth

import io.reactivex.observers.DisposableSingleObserver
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
import com.welriza.viya.model.request.ChangePinRequest
import com.welriza.viya.signup.usecase.InputValidator
import com.welriza.viya.signup.usecase.SignupUseCase
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

/**
 * View model of the password screen: validates the entered password and sends the reset-pin request.
 */
class PasswordViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Resolved from Koin on the first .value access.
     */
    private val remoteRepository: Lazy<SignupUseCase> = inject(SignupUseCase::class.java)
    private val authRepository: Lazy<InputValidator> = inject(InputValidator::class.java)
    private val disposables: CompositeDisposable? = CompositeDisposable()
    private val messageLiveData: MutableLiveData<StatusData> = MutableLiveData()//providing response of validation check
    private val responseLiveData: MutableLiveData<Resource> = MutableLiveData()

    /**
     * These are assigned in the init block at construction, so they are set before any caller can
     * read them.
     */
    lateinit var boolLiveData: MutableLiveData<Boolean>
    lateinit var intLiveData: MutableLiveData<Int>
    lateinit var stringLiveData: MutableLiveData<String>

    init {
        MutableLiveData<StatusData>()
        boolLiveData = MutableLiveData()
        intLiveData = MutableLiveData()
        stringLiveData = MutableLiveData()

    }

    fun onBackClick() {
        postEvent(ResultStatus.BACK_CLICK, "")
    }

    fun onNextClick() {
        postEvent(ResultStatus.NEXT_CLICK, "")
    }

    /**
     * Sends the reset-pin request once the entered password has passed validation
     * and posts the result to the response data.
     */

    private fun loginWithPassword(pwd: String) {

        // Combines the new pin with the session device token and, when the session holds a
        // verifyNumberRes, its referenceId; without one, the reference is set to null.
        val changePinRequest = ChangePinRequest()
        changePinRequest.setPin(pwd)
        changePinRequest.setDeviceToken(PreferenceStore.getSession().deviceToken)
        val membershipInfo = PreferenceStore.getSession().verifyNumberRes
        changePinRequest.setReferenceId(membershipInfo?.referenceId)

        // disposables is a val assigned at declaration, so this !! always finds the container.
        disposables!!.add(
            remoteRepository.value.resetPin(changePinRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable> {
                    // The loading state carries a null tag, while the failure below is tagged
                    // RESET_PIN.
                    responseLiveData.setValue(Resource.loading(null))
                })
                .subscribe(
                    Consumer {
                        responseLiveData.setValue(it)
                    },
                    Consumer<Throwable> {
                        // Any error, whatever its cause, maps to the generic retrofit_error
                        // message.
                        responseLiveData.setValue(
                            Resource.fail(
                                ViyaApp.getAppContext().getResources().getString(R.string.retrofit_error),
                                ResultStatus.RESET_PIN
                            )
                        )
                    }
                )
        )
    }


    private fun getDisposables(): CompositeDisposable {
        return disposables ?: CompositeDisposable()
    }

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so a
     * subscription added afterwards still runs.
     */
    override fun onCleared() {
        disposables?.clear()
        super.onCleared()
    }

    /**
     * Same instance as getMessageMutable; this getter exposes it read-only to observers.
     */
    fun getMessageLiveData(): LiveData<StatusData> {
        return messageLiveData
    }

    fun getMessageMutable(): MutableLiveData<StatusData> {
        return messageLiveData
    }

    /**
     * This getter and getResponseMutable return one shared instance.
     */
    fun getResponseLiveData(): MutableLiveData<Resource> {
        return responseLiveData
    }

    fun getResponseMutable(): MutableLiveData<Resource> {
        return responseLiveData
    }

    /**
     * pass and pwd are checked together by validatePasswordConfirm. A null pwd throws at the !!,
     * and on success pass, not pwd, is what gets sent as the pin.
     */
    fun submitPassword(pass: String, pwd: String?) {

        val observable = authRepository.value.validatePasswordConfirm(pass, pwd!!)

        val disposable = object :
            DisposableSingleObserver<StatusMessage>() {
            override fun onSuccess(fieldValidateStatus: StatusMessage) {
                checkInternetAndLogin(pass, fieldValidateStatus)
            }

            // Validation errors post DEFAULT_MSG with empty data.
            override fun onError(e: Throwable) {
                messageLiveData.setValue(
                    StatusData(
                        ResultStatus.DEFAULT_MSG,
                        ""
                    )
                )
            }
        }
        observable.subscribeWith(disposable)
        getDisposables().add(disposable)
    }

    /**
     * On success the network check gates the reset call. On failure the validator's status and
     * message are posted unchanged and no network call is made.
     */
    private fun checkInternetAndLogin(pass: String, fieldValidateStatus: StatusMessage) {
        if (fieldValidateStatus.isSuccess) {
            // also check for internet reachability
            val disposable = remoteRepository.value.isNetworkAvailable()
                .subscribe(object : Consumer<Any> {
                    override fun accept(result: Any?) {
                        // A non-Boolean emission fails this cast with ClassCastException.
                        val netResult = result as Boolean
                        if (true == netResult) {
                            loginWithPassword(pass)
                        } else {
                            messageLiveData.setValue(
                                StatusData(
                                    ResultStatus.NO_INTERNET,
                                    ViyaApp.getAppContext().getString(R.string.internet_check)
                                )
                            )
                        }
                    }
                })
            getDisposables().add(disposable)
        } else {
            messageLiveData.setValue(StatusData(fieldValidateStatus.status, fieldValidateStatus.message))
        }
    }

    /**
     * Both arguments must be non-null or the !! throws. Unlike submitPassword, this only reports
     * the outcome: SUCCESS carries the whole StatusMessage, and INVALID_PASSWORD carries only its
     * message.
     */
    fun submitCredentials(mobile: String?, pwd: String?) {
        val observable = authRepository.value.validatePasswordConfirm(mobile!!, pwd!!)

        val disposable = object :
            DisposableSingleObserver<StatusMessage>() {
            override fun onSuccess(fieldValidateStatus: StatusMessage) {
                if (fieldValidateStatus.isSuccess) {
                    postEvent(ResultStatus.SUCCESS, fieldValidateStatus)
                } else {
                    postEvent(ResultStatus.INVALID_PASSWORD, fieldValidateStatus.message)
                }
            }

            override fun onError(e: Throwable) {
                postEvent(ResultStatus.DEFAULT_MSG, "")
            }
        }
        observable.subscribeWith(disposable)
        getDisposables().add(disposable)
    }

    /**
     * All events go through messageLiveData, including click events with empty data.
     */
    private fun postEvent(status: ResultStatus, data: Any?) {
        messageLiveData.setValue(StatusData(status, data))
    }
}
