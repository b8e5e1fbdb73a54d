/*
 * Drives the mobile-number screen. The entered number is validated first, then a network check
 * runs, and only after both does the code look up the user by the full international number. A
 * separate path builds a terms request from an earlier response and loads the terms and
 * conditions. Validation failures, click events and one of the offline notices go to the message
 * data as StatusData, while remote calls post loading, result and failure Resource values to the
 * response data. Every subscription joins one CompositeDisposable, which is disposed in onCleared
 * so that callbacks stop once the view model is cleared.
 */
package com.welriza.viya.auth

import io.reactivex.observers.DisposableSingleObserver
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.booking.model.CouponRequest
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.model.request.MobileNumberRequest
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
 * View model of the mobile number screen: validates the entered number, requests the user
 * details and loads the terms and conditions, posting the results as observable data.
 **/
class MobileViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Shared by every subscription in this class. It is a val assigned here, so it is never null
     * despite the nullable type.
     */
    private val disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Carries screen events and validation outcomes as a status plus payload, kept apart from the
     * network results in responseLiveData.
     */
    private val messageLiveData = MutableLiveData<StatusData>()
    /**
     * Holds the number as typed, without a country code; requestOtp adds the session country phone
     * code in front of it when building the lookup request.
     */
    @JvmField var mobileLiveData = MutableLiveData<String>()
    /**
     * Passed as the second argument to validateMobileNumber on both validation paths.
     */
    @JvmField var flagLiveData = MutableLiveData<Boolean>()

    @JvmField var stringLiveData = MutableLiveData<String>()
    @JvmField var codeLiveData = MutableLiveData<Int>()
    @JvmField var sizeLiveData = MutableLiveData<Int>()
    /**
     * Set by submitLogin and read back by it before the terms call; it stays null until
     * submitLogin runs.
     */
    private var loginRequest: CouponRequest? = null
    private val responseLiveData = MutableLiveData<Resource>()


    /**
     * Both dependencies are resolved from Koin on the first .value access, not when the view model
     * is built.
     */
    private val remoteRepository: Lazy<SignupUseCase> = inject(SignupUseCase::class.java)

    private val authRepository: Lazy<InputValidator> = inject(InputValidator::class.java)

    /**
     * Disposing, rather than clearing, stops in-flight requests and also disposes anything added
     * later, so no callback posts to LiveData after the view model is cleared.
     */
    public override fun onCleared() {
        if (disposables != null && !disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }


    fun getMessageLiveData(): MutableLiveData<StatusData> {
        return messageLiveData
    }

    /**
     * This getter and getResponseData return the same LiveData instance, so observers of either
     * see the same values.
     */
    fun getResponseLiveData(): MutableLiveData<Resource> {
        return responseLiveData
    }

    fun getResponseData(): MutableLiveData<Resource> {
        return responseLiveData
    }

    fun getLoginRequest(): CouponRequest? {
        return loginRequest
    }


    /**
     * Returns the shared container. Because disposables is assigned once and is non-null, the
     * elvis fallback is not reached.
     */
    private fun getDisposables(): CompositeDisposable {
        return disposables ?: CompositeDisposable()
    }

    /**
     * Builds the terms request from the given response and, when the network is available,
     * loads the terms and conditions through {@link loginWithRequest}.
     */
    fun submitLogin(authenticatedDataStatus: ApiResponse?) {
        // The !! makes a null response throw NullPointerException before any network work. The
        // built request is kept in loginRequest for the call below.
        loginRequest = authRepository.value.buildTermsRequest(authenticatedDataStatus!!)
        //  check for internet reachability
        val disposable: Disposable = remoteRepository.value.isNetworkAvailable()
            .subscribe(object : Consumer<Any?> {
                override fun accept(result: Any?) {
                    // The availability source emits untyped values, and anything other than a
                    // Boolean fails this cast with ClassCastException.
                    val netResult: Boolean = result as Boolean
                    if (java.lang.Boolean.TRUE == netResult) {
                        // proceed to call Service
                        loginWithRequest(getLoginRequest()!!)
                    } else {
                        // This offline result goes to responseLiveData as a Resource tagged
                        // NO_INTERNET, so the screen handles it like the outcome of any other
                        // call.
                        responseLiveData.setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                ResultStatus.NO_INTERNET
                            )
                        )
                    }
                }
            })
        getDisposables().add(disposable)
    }

    /**
     * Fetches the terms and conditions for the given request and posts the result to the response data.
     */
    private fun loginWithRequest(couponRequest: CouponRequest) {
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // where setValue may be called.
        getDisposables().add(
            remoteRepository.value.getTermsCondition(couponRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable> {
                    // Posts a loading state tagged TERMS_CONDITION as soon as the chain is
                    // subscribed, before any response arrives.
                    responseLiveData.setValue(Resource.loading(ResultStatus.TERMS_CONDITION))
                })
                .subscribe(
                    Consumer {
                        responseLiveData.setValue(it)
                    },
                    Consumer<Throwable> {
                        // Any error becomes one failure that carries the generic retrofit_error
                        // string. The TERMS_CONDITION tag separates it from the user lookup, whose
                        // loading and failure states carry a null tag.
                        responseLiveData.setValue(
                            Resource.fail(
                                ViyaApp.getAppContext().getResources().getString(R.string.retrofit_error),
                                ResultStatus.TERMS_CONDITION
                            )
                        )
                    }
                )
        )
    }

    /**
     * Looks up the user by the full number. It is called only from handleValidation, after
     * validation passed and the network check returned true.
     */
    private fun requestOtp() {

        // If the session phone code is 971 and mobileLiveData holds 501234567, the request number
        // is 971501234567, sent with the session country name code.
        val mobileNumberRequest = MobileNumberRequest(
            PreferenceStore.getSession().countryPhoneCode + mobileLiveData.value,
            PreferenceStore.getSession().countryNameCode
        )

        disposables!!.add(
            remoteRepository.value.getUser(mobileNumberRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(Consumer<Disposable> {
                    responseLiveData.setValue(Resource.loading(null))
                })
                .subscribe(
                    Consumer {
                        responseLiveData.setValue(it)
                    },
                    Consumer<Throwable> {
                        responseLiveData.setValue(
                            Resource.fail(
                                ViyaApp.getAppContext().getResources().getString(R.string.retrofit_error),
                                null
                            )
                        )
                    }
                )
        )
    }


    /**
     * Routes a validation result. Success leads to a network check and then requestOtp; failure
     * posts the validator's own status and message unchanged.
     */
    private fun handleValidation(authenticatedDataStatus: StatusMessage) {
        if (authenticatedDataStatus.isSuccess) {
            // also check for internet reachability
            val disposable: Disposable = remoteRepository.value.isNetworkAvailable()
                .subscribe(object : Consumer<Any?> {
                    override fun accept(result: Any?) {
                        val netResult: Boolean = result as Boolean
                        if (java.lang.Boolean.TRUE == netResult) {
                            // proceed to call Service
                            requestOtp()
                        } else {
                            // Here the offline notice goes to messageLiveData, whereas submitLogin
                            // posts its offline notice to responseLiveData.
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
            messageLiveData.setValue(
                StatusData(
                    status = authenticatedDataStatus.status,
                    data = authenticatedDataStatus.message
                )
            )
        }
    }


    /**
     * Wraps each screen event in StatusData; click events pass an empty string as data.
     */
    private fun postEvent(status: ResultStatus, data: Any?) {
        messageLiveData.setValue(StatusData(status, data))
    }

    fun onBackClick() {
        postEvent(ResultStatus.BACK_CLICK, "")
    }


    fun onCountryPickerClick() {
        postEvent(ResultStatus.COUNTRY_PICKER, "")
    }


    /**
     * Validates whatever number mobileLiveData already holds without changing it, and otherwise
     * follows the same route as submitMobile.
     */
    fun validateStoredInput() {
        val observable =
            authRepository.value.validateMobileNumber(
                mobileLiveData.value,
                flagLiveData.value
            )
        // The observer is both subscriber and disposable. Adding it to the container after
        // subscribeWith lets onCleared stop a validation that is still running.
        val disposable: DisposableSingleObserver<StatusMessage> =
            object : DisposableSingleObserver<StatusMessage>() {
                override fun onSuccess(authenticatedDataStatus: StatusMessage) {
                    handleValidation(authenticatedDataStatus)
                }

                // A validation error posts DEFAULT_MSG with empty data instead of a specific
                // message.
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

    fun submitMobile(mobileNum: String) {
        // Stored first because requestOtp later builds its request from mobileLiveData.value, not
        // from this argument.
        mobileLiveData.setValue(mobileNum)
        val observable =
            authRepository.value.validateMobileNumber(mobileNum, flagLiveData.value)
        val disposable: DisposableSingleObserver<StatusMessage> =
            object : DisposableSingleObserver<StatusMessage>() {
                override fun onSuccess(authenticatedDataStatus: StatusMessage) {
                    handleValidation(authenticatedDataStatus)
                }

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


}
