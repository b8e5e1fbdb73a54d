/*
 * Drives an email change: validateFields checks the reason value through
 * FieldValidationRepository. On success it checks connectivity through ProfileRepository and posts
 * EMAIL_CONFIRMATION or NO_INTERNET to statusData. On failure it posts the validator's own status.
 * submitEmail separately wraps an address in an "Email" ContactInfo, sends it to sendOtp and
 * publishes loading, the returned Resource, or a RESEND_OTP failure on resultData. Every
 * subscription goes into one CompositeDisposable that onCleared disposes, so no callback writes
 * LiveData after the view model is cleared.
 */
package com.welriza.viya.membership.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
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
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

class EmailVerificationViewModel(appContext: Application) : KoinViewModel(appContext) {
    private val disposables = CompositeDisposable()
    /**
     * Read-only views over resultData and statusData for observers.
     */
    val resultLiveData: LiveData<Resource>
        get() = resultData
    val statusLiveData: LiveData<StatusData>
        get() = statusData

    val resultData =
        MutableLiveData<Resource>()
    val statusData = MutableLiveData<StatusData>()
    /**
     * Value handed to validateEmailChange by validateFields; it can still be null if nothing has
     * set it.
     */
    val reason = MutableLiveData<String>()
    val membershipExpiry= MutableLiveData<Int>()
    val comment = MutableLiveData<String>()
    val futureGuestCount= MutableLiveData<Int>()
    val recommendGuestCount= MutableLiveData<String>()

    private val validator: Lazy<FieldValidationRepository> =
        inject(
            FieldValidationRepository::class.java
        )

    /**
     * Disposing cancels any pending validation, connectivity or OTP subscription.
     */
    override fun onCleared() {
        if (null != disposables && !disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }

    private val profileRepository: Lazy<ProfileRepository> =
        inject(
            ProfileRepository::class.java
        )

    /**
     * Holds the request built by the latest submitEmail call, replaced on every call and settable
     * only inside this class.
     */
    var profileRequest: ContactInfo? = null
        private set

    fun validateFields() {
        // Each StatusMessage the validator emits goes to onFieldValidated.
        validator.value.validateEmailChange(reason.value).toObservable()
            .subscribeWith(object : DisposableObserver<StatusMessage>() {
                override fun onNext(fieldValidateStatus: StatusMessage) {
                    onFieldValidated(fieldValidateStatus)

                }

                override fun onError(e: Throwable) {
                    // Any validation error becomes DEFAULT_MSG with an empty message; the
                    // throwable's text is not shown.
                    statusData.value =
                        StatusData(ResultStatus.DEFAULT_MSG, "")
                }

                override fun onComplete() {}
            }).also {
                disposables.add(it)
            }
    }

    private fun onFieldValidated(fieldValidateStatus: StatusMessage) {
        if (fieldValidateStatus.isSuccess) {
            // true gives EMAIL_CONFIRMATION with no message, and false gives NO_INTERNET with the
            // internet_check string.
            profileRepository.value.isOnline().subscribe { value: Boolean ->
                if (true == value) {
                    statusData.value = StatusData(
                        ResultStatus.EMAIL_CONFIRMATION, "")
                } else {
                    statusData.value =
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().resources.getString(R.string.internet_check)
                        )
                }
            }.also {
                disposables.add(it)
            }
        } else {
            // A failed check passes the validator's status and message through unchanged.
            statusData.value = StatusData(fieldValidateStatus.status, fieldValidateStatus.message)
        }
    }

    /**
     * The reason parameter shadows the reason LiveData, so the address sent is the argument, not
     * reason.value.
     */
    fun submitEmail(reason: String?) {
        profileRequest = ContactInfo()
        profileRequest?.apply {
            setContactType("Email")
            setCountryCode("")
            setContactDetail(reason)
        }
        // The view sees loading first, then the repository's Resource on the main thread, or a
        // retrofit_error failure tagged RESEND_OTP if the call errors.
        profileRepository.value.sendOtp(profileRequest, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                resultData.value = Resource.loading(null)
            }
            .subscribe(
                {
                    resultData.value = it
                }, {
                    resultData.value = Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.RESEND_OTP
                    )
                }
            ).also {
                disposables.add(it)
            }

    }

    fun refreshAuthToken() {
        // TokenRefresher shares this class's disposables. After a refresh the flow restarts from
        // validateFields rather than resending the OTP directly, and onAuthValid reports auth_fail
        // tagged RESEND_OTP.
        TokenRefresher(ViyaApp.getAppContext(), disposables, object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                validateFields()
            }

            override fun onAuthValid() {
                resultData.value = Resource.fail(
                    ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                    ResultStatus.RESEND_OTP
                )
            }
        })
    }
}
