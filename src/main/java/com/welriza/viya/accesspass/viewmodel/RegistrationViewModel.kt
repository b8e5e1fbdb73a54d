/*
 * Runs two kinds of work: local field checks through postCheck, and remote calls through send,
 * which checks connectivity first. Each remote method stores its request before sending, so
 * refreshAuthAndRetry can repeat the call that matches a status. All subscriptions share one
 * CompositeDisposable; the private MutableLiveData fields are exposed only as read-only LiveData.
 */
package com.welriza.viya.accesspass.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.accesspass.usecase.AccessPassLocalStore
import com.welriza.viya.accesspass.usecase.AccessPassRemoteUseCase
import com.welriza.viya.cartpass.model.CartPassDetails
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.model.coupon.PassUser
import com.welriza.viya.model.coupon.PhoneCoupons
import com.welriza.viya.model.coupon.SharedPassRequest
import com.wasl.viya.app.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject

/**
 * State of the pass share screen (ShareAccessPassFragment). Field checks post a StatusData to
 * uiEventLiveDataPublic (SUCCESS, or the failed check's status and message); network calls post
 * Resources to errorMessageLiveDataPublic tagged REGISTERED_NUMBER or ACCEPT_OR_REJECT.
 */
class RegistrationViewModel(appContext: Application) : KoinViewModel(appContext) {

    private val uiEvents = MutableLiveData<StatusData>()
    private val networkResult = MutableLiveData<Resource>()
    /**
     * Public and nullable, but every call except onCleared uses !!, so it has to be non-null
     * whenever a check or request starts.
     */
    var disposables: CompositeDisposable? = CompositeDisposable()
    /**
     * Both hold the last request of each kind for the retry after a token refresh.
     */
    private var registeredNumberRequest: PhoneCoupons? = null
    private var acceptRejectRequest: SharedPassRequest? = null

    private val accessPassRemoteUseCase: AccessPassRemoteUseCase by inject()
    private val passLocalStore: AccessPassLocalStore by inject()

    val uiEventLiveDataPublic: LiveData<StatusData>
        get() = uiEvents
    val errorMessageLiveDataPublic: LiveData<Resource>
        get() = networkResult

    fun validatePhoneNumber(phoneNumber: String, passes: ArrayList<CartPassDetails>, countryCode: String) {
        // The check's result is passed to postCheck, which posts its status and message as they
        // are.
        postCheck(passLocalStore.validatePassAndMobileRx(phoneNumber, passes, countryCode))
    }

    fun validateFields(passes: ArrayList<PassUser>) {
        postCheck(passLocalStore.checkPassSelectionRx(passes))
    }

    private fun postCheck(check: Single<StatusMessage>) {
        disposables!!.add(check.subscribe({
            uiEvents.setValue(StatusData(it.status, it.message))
        }, {
            // Any error raised by a check posts DEFAULT_MSG instead of the check's own status.
            uiEvents.setValue(StatusData(ResultStatus.DEFAULT_MSG, ""))
        }))
    }

    fun registerNumber(request: PhoneCoupons) {
        registeredNumberRequest = request
        // The call is passed as a lambda, so the remote Single is created only once the device is
        // known to be online.
        send(ResultStatus.REGISTERED_NUMBER) { accessPassRemoteUseCase.registerNumber(request) }
    }

    fun acceptOrReject(request: SharedPassRequest) {
        acceptRejectRequest = request
        send(ResultStatus.ACCEPT_OR_REJECT) { accessPassRemoteUseCase.acceptOrReject(request) }
    }

    /**
     * Offline, only NO_INTERNET is posted. Online, LOADING goes out first, then the call's result;
     * a failed call posts retrofit_error.
     */
    private fun send(status: ResultStatus, call: () -> Single<Resource>) {
        disposables!!.add(accessPassRemoteUseCase.checkConnectivity().subscribe { online ->
            if (online == true) {
                // The inner subscription goes into the same container, so onCleared disposes it
                // too.
                disposables!!.add(call()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { networkResult.setValue(Resource.loading(status)) }
                    .subscribe({ networkResult.setValue(it) }, {
                        networkResult.setValue(
                            Resource.fail(ViyaApp.getAppContext().getString(R.string.retrofit_error), status)
                        )
                    }))
            } else {
                // NO_INTERNET is tagged with the caller's status so the screen can tell which
                // request failed.
                networkResult.setValue(
                    Resource(ResultStatus.NO_INTERNET, ViyaApp.getAppContext().getString(R.string.internet_check), status)
                )
            }
        })
    }

    /**
     * Refreshes the auth token, then repeats the request of the given status.
     */
    fun refreshAuthAndRetry(status: ResultStatus?) {
        // The retry calls the public methods, so the request is stored again and connectivity is
        // checked again; statuses other than these two are ignored.
        TokenRefresher(ViyaApp.getAppContext(), disposables!!, object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                when (status) {
                    // A REGISTERED_NUMBER retry assumes an earlier registerNumber call; otherwise
                    // the stored request is null and !! throws.
                    ResultStatus.REGISTERED_NUMBER -> registerNumber(registeredNumberRequest!!)
                    ResultStatus.ACCEPT_OR_REJECT -> acceptOrReject(acceptRejectRequest!!)
                    else -> {}
                }
            }

            override fun onAuthValid() {
                // Posts a failed Resource with the auth_fail text, tagged with the given status.
                networkResult.setValue(
                    Resource.fail(ViyaApp.getAppContext().getString(R.string.auth_fail), status)
                )
            }
        })
    }

    override fun onCleared() {
        // Clears, rather than disposes, so the container can take new subscriptions afterwards.
        disposables?.clear()
        super.onCleared()
    }
}
