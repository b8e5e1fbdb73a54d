/*
 * Validates an entered one-time code, then checks connectivity and sends it for verification; it
 * can also resend a code to a stored contact. Input flows from validateField through the field
 * validator's verifyOtp, then validateAndSendOtp, then an isOnline check, and finally requestOtp.
 * Results land in resultLiveData as a loading value followed by the repository's Resource, or a
 * retrofit_error failure. Validation and connectivity problems go to statusLiveData instead. Every
 * subscription shares one CompositeDisposable that onCleared clears. The companion otpType must be
 * set before verification, and otpRequest before resendOtpWithCheck.
 */
package com.welriza.viya.membership.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.carplate.FieldValidationRepository
import com.welriza.viya.carplate.ProfileRepository
import com.welriza.viya.profile.data.model.request.ContactInfo
import com.welriza.viya.profile.data.model.request.OtpRequest
import com.wasl.viya.app.R
import io.reactivex.disposables.CompositeDisposable

class OtpViewModel2(appContext: Application) : KoinViewModel(appContext) {

    /**
     * The single container for every subscription in this class; getDisposables returns this same
     * instance, so both the public and private paths add to it.
     */
    private val disposables = CompositeDisposable()
    val resendTimer = MutableLiveData<Int>();
    var emailAddress: String? = null
    var phoneNumber: String? = null
    val loadingLiveData = MutableLiveData<Int>();
    val otpLiveData = MutableLiveData<Int>();
    val resendLiveData = MutableLiveData<Int>();
    val otpMessageLiveData = MutableLiveData<String>();
    val resultLiveData = MutableLiveData<Resource>()
    val statusLiveData = MutableLiveData<StatusData>()
    val expiredLiveData = MutableLiveData<Int>()
    val messageLiveData = MutableLiveData<String>()

    /**
     * Koin resolves both repositories lazily, on the first access to value.
     */
    private val fieldValidatorRepository: Lazy<FieldValidationRepository> = org.koin.java.KoinJavaComponent.inject(FieldValidationRepository::class.java)
    private val otpRepository: Lazy<ProfileRepository> = org.koin.java.KoinJavaComponent.inject(ProfileRepository::class.java)

    /**
     * The contact that resendOtp sends, passed to sendOtp as is, including when it is null.
     */
    var otpRequest: ContactInfo? = null


    /**
     * Posts NEXT_CLICK with an empty string as data; refreshAuthToken also calls this after a
     * successful refresh.
     */
    fun notifyNextClick() {
        postStatus(ResultStatus.NEXT_CLICK, "")
    }

    /**
     * Any successful validation result, including one whose status is not success, goes on to
     * validateAndSendOtp; only a stream error posts DEFAULT_MSG.
     */
    fun validateField(value: String?, contact: ContactInfo?) {
        val compositeDisposable = getDisposables()
        val validation = fieldValidatorRepository.value.verifyOtp(value)
        val observer = object : io.reactivex.observers.DisposableSingleObserver<StatusMessage>() {
            override fun onSuccess(fieldValidateStatus: StatusMessage) {
                validateAndSendOtp(fieldValidateStatus, value, contact)
            }

            override fun onError(e: Throwable) {
                postStatus(ResultStatus.DEFAULT_MSG, "")
            }
        }
        validation.subscribeWith(observer)
        // subscribeWith returns the same observer, so adding it here lets onCleared dispose a
        // validation that is still pending.
        compositeDisposable.add(observer)

    }

    fun resendOtpWithCheck() {
        // The check true == online treats a null emission the same as offline, so it posts
        // NO_INTERNET with the internet_check text.
        val disposable = otpRepository.value.isOnline()
            .subscribe { online ->
                if (true == online) {
                    resendOtp()
                } else {
                    statusLiveData.setValue(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check)
                        )
                    )
                }
            }
        getDisposables().add(disposable)
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread, because setValue must run
     * there. Any error becomes a retrofit_error failure tagged RESEND_OTP, which lets observers
     * tell it apart from OTP_VERIFY failures.
     */
    private fun resendOtp() {
        disposables.add(
            otpRepository.value.sendOtp(otpRequest, false)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { resultLiveData.setValue(Resource.loading(null)) }
                .subscribe({ checkUpdate ->
                    resultLiveData.setValue(
                        checkUpdate
                    )
                }) { error: Throwable? ->
                    resultLiveData.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.RESEND_OTP
                        )
                    )
                }
        )
    }

    /**
     * A status that is not success forwards its own status and message to statusLiveData, and no
     * network call is made.
     */
    private fun validateAndSendOtp(statusMessage: StatusMessage, value: String?, contactInfo: ContactInfo?) {
        if (statusMessage.isSuccess) {
            val disposable =
                otpRepository.value.isOnline()
                    .subscribe { online ->
                        if (true == online) {
                            requestOtp(value, contactInfo)
                        } else {
                            statusLiveData.setValue(
                                StatusData(
                                    ResultStatus.NO_INTERNET,
                                    ViyaApp.getAppContext().getString(R.string.internet_check)
                                )
                            )
                        }
                    }
            getDisposables().add(disposable)
        } else {
            statusLiveData.setValue(StatusData(statusMessage.status, statusMessage.message))
        }
    }

    private fun requestOtp(value: String?, contactInfo: ContactInfo?) {
        // This local shadows the otpRequest field, so each call builds a fresh OtpRequest.
        val otpRequest = OtpRequest()
        // otpType 104 verifies an e-mail contact, 103 a mobile number
        if (otpType == 104) {
            // With contactInfo null, emailId becomes null rather than throwing.
            otpRequest.contactType = "Email"
            otpRequest.emailId = contactInfo?.getContactDetail()
        } else if (otpType == 103) {
            // This branch sets no phone number. Any other otpType, such as the default 0, assigns
            // neither contactType nor emailId.
            otpRequest.contactType = "SMS"
        }
        otpRequest.setOtp(value)
        // A failure here is tagged OTP_VERIFY, matching the status that refreshAuthToken reports.
        disposables.add(
            otpRepository.value.verifyOtp(otpRequest)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { resultLiveData.setValue(Resource.loading(null)) }
                .subscribe(
                    { resource -> resultLiveData.setValue(resource) }
                ) { error ->
                    resultLiveData.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.OTP_VERIFY
                        )
                    )
                }
        )
    }

    /**
     * Returns the same object as the public resultLiveData.
     */
    fun getResult(): MutableLiveData<Resource> {
        return resultLiveData
    }

    private fun getDisposables(): CompositeDisposable {
        return disposables
    }

    override fun onCleared() {
        // clear disposes every pending request but leaves the container reusable.
        disposables.clear()
        super.onCleared()
    }

    /**
     * Uses setValue, so callers must be on the main thread.
     */
    private fun postStatus(status: ResultStatus, data: Any?) {
        statusLiveData.setValue(StatusData(status, data))
    }

    /**
     * Hands the shared disposables to the refresher so its work is cancelled along with the other
     * requests. onAuthValid posts an auth_fail failure tagged OTP_VERIFY, and onAuthRefreshed
     * re-posts NEXT_CLICK so the screen can retry.
     */
    fun refreshAuthToken() {
        val tokenRefresher = TokenRefresher(
            ViyaApp.getAppContext(), disposables,
            object : AuthRefreshCallback {
                override fun onAuthValid() {
                    resultLiveData.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext()
                                .resources
                                .getString(R.string.auth_fail), ResultStatus.OTP_VERIFY
                        )
                    )
                }

                override fun onAuthRefreshed() {
                    notifyNextClick()
                }
            })
    }

    companion object {
        /**
         * As a companion member it is shared by every instance and outlives any one ViewModel; its
         * default of 0 matches neither contact-type branch.
         */
        var otpType = 0
    }

}
