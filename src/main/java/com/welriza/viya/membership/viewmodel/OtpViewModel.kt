/*
 * Drives a phone-number change by one-time code. requestOtp validates the country code and number
 * through FieldValidationRepository, validateAndSend then checks connectivity, and sendOtpRequest
 * asks ProfileRepository to send an SMS code. Results reach observers through two LiveData
 * streams: otpResult carries the loading, success or failure of the send, and uiEvents carries
 * validation errors, the offline case and click events. Every subscription made here goes into one
 * CompositeDisposable, which onCleared disposes. refreshAndRetry runs a token refresh and, when
 * the token is renewed, repeats requestOtp with pendingPhone.
 */
package com.welriza.viya.membership.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.carplate.FieldValidationRepository
import com.welriza.viya.carplate.ProfileRepository
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.profile.data.model.request.ContactInfo
import com.wasl.viya.app.R
import app.countrypicker.model.CountryModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

class OtpViewModel(appContext: Application) : KoinViewModel(appContext) {

    @JvmField
    var emailAddress: MutableLiveData<String?> = MutableLiveData()
    /**
     * Set by sendOtpRequest and refreshAndRetry, and exposed read-only through observeOtpResult.
     */
    val otpResult = MutableLiveData<Resource>()
    val uiEvents = MutableLiveData<StatusData>()
    @JvmField
    var retryCount: MutableLiveData<Int?> = MutableLiveData()
    @JvmField
    var countryCode: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    var deviceId: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    var phoneNumber: MutableLiveData<String?> = MutableLiveData()
    @JvmField
    var timerSeconds: MutableLiveData<Int?> = MutableLiveData()
    @JvmField
    var attemptCount: MutableLiveData<Int?> = MutableLiveData()
    @JvmField
    var otpCode: MutableLiveData<String?> = MutableLiveData()
    /**
     * Replaced on every send, so each request carries the session's current country name code and
     * the number being sent.
     */
    var otpRequest: ContactInfo? = null
        private set
    /**
     * Set in requestOtp as soon as validation answers, whether or not the number passed, and
     * reused by refreshAndRetry.
     */
    var pendingPhone: String? = null

    private val otpRepository: Lazy<FieldValidationRepository> = inject(FieldValidationRepository::class.java)

    private val phoneRepository: Lazy<ProfileRepository> = inject(ProfileRepository::class.java)

    private val disposables = CompositeDisposable()


    /**
     * phone is the country code joined directly to the number, so a code "+971" and a number
     * "501234567" arrive as "+971501234567". Work runs on the io scheduler and results come back
     * on the main thread, which is why setValue is used. Loading is emitted on subscribe, and any
     * error becomes a RESEND_OTP failure with the retrofit_error text.
     */
    private fun sendOtpRequest(phone: String) {
        otpRequest = ContactInfo()

        otpRequest?.setContactType("SMS")
        otpRequest?.setCountryCode(PreferenceStore.getSession().countryNameCode)
        otpRequest?.setContactDetail(phone)
        disposables.add(phoneRepository.value.sendOtp(otpRequest,true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { otpResult.setValue(Resource.loading(null)) }
                .subscribe({ otpResult.setValue(it) }
                        ) { otpResult.setValue(Resource.fail(ViyaApp.getAppContext().resources.getString(R.string.retrofit_error), ResultStatus.RESEND_OTP)) })
    }

    /**
     * A failed validation goes to uiEvents unchanged, with its own status and message. Only a
     * passing result reaches the connectivity check and the send.
     */
    private fun validateAndSend(statusMessage: StatusMessage, phone: String) {
        if (statusMessage.isSuccess) {
            disposables.add(phoneRepository.value.isOnline().subscribe { it: Boolean ->
                if (true == it) {
                    sendOtpRequest(phone)
                } else {
                    uiEvents.setValue(StatusData(ResultStatus.NO_INTERNET, ""))
                }
            })
        } else {
            uiEvents.setValue(StatusData(statusMessage.status, statusMessage.message))
        }
    }

    override fun onCleared() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }

    fun observeUiEvents(): LiveData<StatusData> = uiEvents

    /**
     * onAuthRefreshed retries with pendingPhone. onAuthValid does not retry and instead posts an
     * auth_fail failure with RESEND_OTP status on otpResult.
     */
    fun refreshAndRetry() {
        TokenRefresher(
                ViyaApp.getAppContext(),
                disposables,
                object : AuthRefreshCallback {
                    override fun onAuthValid() {
                        otpResult.value = Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.auth_fail)
                                ,
                                ResultStatus.RESEND_OTP
                        )
                    }

                    override fun onAuthRefreshed() {
                        requestOtp(pendingPhone)
                    }
                }
        )
    }

    fun emitFlagClick() {
        uiEvents.value = StatusData(ResultStatus.FLAG_CLICK, "")
    }

    fun emitUpdateClick() {
        uiEvents.value = StatusData(ResultStatus.UPDATE_CLICK, "")
    }

    /**
     * countryCode must be set before this is called, because the !! throws on null. Any error from
     * the validation call becomes a DEFAULT_MSG event with empty text.
     */
    fun requestOtp(phone: String?) {
        phoneNumber.value = phone
        disposables.add(
                otpRepository.value.validateMobileChange(countryCode.value!!, phoneNumber.value)
                        .subscribeWith(object : DisposableSingleObserver<StatusMessage>() {
                            override fun onSuccess(fieldValidateStatus: StatusMessage) {
                                pendingPhone = phoneNumber.value
                                validateAndSend(fieldValidateStatus, countryCode.value + phoneNumber.value)
                            }

                            override fun onError(e: Throwable) {
                                uiEvents.value = StatusData(ResultStatus.DEFAULT_MSG, "")
                            }
                        })
        )
    }

    fun setCountry(countryModel: CountryModel?) {
    }

    fun observeOtpResult(): LiveData<Resource> = otpResult
}
