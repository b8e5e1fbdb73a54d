/*
 * Holds the state and request flow of the write-to-us form. Field input sits in the public
 * MutableLiveData fields, and results go out through two streams: statusData for flow steps such
 * as NO_INTERNET, CLICK_SUBMIT or a validation error, and resourceData for loading, success and
 * failure of network calls. Submitting runs validateFields, then a network check in
 * handleValidation and a second one in checkInternetAndSubmit, then sendRequest. Each Rx
 * subscription goes into one CompositeDisposable that onCleared disposes.
 */
package com.welriza.viya.writeus.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.ResultStatus.CATEGORY_LIST
import com.welriza.viya.core.common.ResultStatus.CLICK_SUBMIT
import com.welriza.viya.core.common.ResultStatus.DEFAULT_MSG
import com.welriza.viya.core.common.ResultStatus.NO_INTERNET
import com.welriza.viya.core.common.ResultStatus.WRITE_TO_US
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.support.request.SupportRequest
import com.welriza.viya.writeUs.usecase.WriteUsUseCase
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

class WriteUsViewModel(appContext: Application) : KoinViewModel(appContext  ) {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val interactor: WriteUsUseCase by inject(WriteUsUseCase::class.java)

    private val resourceData = MutableLiveData<Resource>()
    private val statusData = MutableLiveData<StatusData>()

    var firstName = MutableLiveData<String>()
    var lastName = MutableLiveData<String>()
    var phoneNumber = MutableLiveData<String>()
    var email = MutableLiveData<String>()
    var message = MutableLiveData<String>()
    var subject = MutableLiveData<String>()
    var categoryId = MutableLiveData<Int>()
    var remarks = MutableLiveData<String>()
    /**
     * Nullable, yet most calls below use !! on it; only refreshToken goes through
     * ensureDisposables, which creates a new one if it is null.
     */
    var disposables: CompositeDisposable? = CompositeDisposable()

    fun getStatus(): LiveData<StatusData> {
        return statusData
    }

    private fun ensureDisposables(): CompositeDisposable {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        return disposables!!
    }

    /**
     * resourceData gets Resource.loading as soon as the subscription starts, then the use case's
     * Resource. Any error becomes a retrofit_error failure tagged CATEGORY_LIST, the same status
     * refreshToken uses to reload categories.
     */
    private fun fetchData() {
        val disposable = interactor.getCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer { disposable -> resourceData.setValue(Resource.loading(null)) })
            .subscribe(
                Consumer { response -> resourceData.setValue(response) },
                Consumer { throwable ->
                    resourceData.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            CATEGORY_LIST
                        )
                    )
                }
            )
        disposables!!.add(disposable)
    }
    /**
     * The network is checked here and again in loadCategories. Offline at this step posts
     * NO_INTERNET with an empty message, while offline inside loadCategories posts it with the
     * internet_check text.
     */
    fun checkInternetAndLoad() {
        val disposable = interactor.isNetworkAvailable().subscribe { isConnected ->
            if (isConnected) {
                loadCategories()
            } else {
                statusData.setValue(StatusData(NO_INTERNET, ""))
            }
        }
        disposables!!.add(disposable)
    }


    /**
     * When connected, statusData gets CATEGORY_LIST, then fetchData sets resourceData to loading.
     */
    fun loadCategories() {
        val disposable = interactor.isNetworkAvailable().subscribe { isConnected ->
            if (isConnected) {
                statusData.setValue(StatusData(CATEGORY_LIST, ""))
                fetchData()
            } else {
                statusData.setValue(
                    StatusData(
                        NO_INTERNET,
                        ViyaApp.getAppContext().getString(R.string.internet_check)
                    )
                )
            }
        }
        disposables!!.add(disposable)
    }

    /**
     * The refresher shares this ViewModel's disposables. On onAuthRefreshed the call named by
     * status runs again: CATEGORY_LIST reloads categories, WRITE_TO_US resends the request, and
     * any other status does nothing. On onAuthValid, resourceData gets an auth_fail failure tagged
     * with the same status.
     */
    fun refreshToken(status: ResultStatus) {
        TokenRefresher(
            ViyaApp.getAppContext(),
            ensureDisposables(),
            object : AuthRefreshCallback {
                override fun onAuthRefreshed() {
                    when (status) {
                        CATEGORY_LIST -> loadCategories()
                        WRITE_TO_US -> sendRequest()
                        else -> {}
                    }
                }

                override fun onAuthValid() {
                    resourceData.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                            status
                        )
                    )
                }
            }
        )
    }

    /**
     * Disposing cancels the subscriptions still running, so their results no longer reach the
     * LiveData after the ViewModel is cleared.
     */
    override fun onCleared() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables?.dispose()
        }
        super.onCleared()
    }

    /**
     * Only posts CLICK_SUBMIT; validation and sending start from validateFields, not from here.
     */
    fun onSubmitClick() {
        statusData.setValue(StatusData(CLICK_SUBMIT, ""))
    }

    /**
     * Validates the current field values through the use case. A result goes to handleValidation,
     * and an error during validation posts DEFAULT_MSG with an empty message.
     */
    fun validateFields() {
        val disposable =
            interactor.validateAsync(
                email.value,
                subject.value,
                phoneNumber.value,
                firstName.value,
                lastName.value
            ).toObservable().subscribeWith(object :
                DisposableObserver<StatusMessage>() {
                override fun onNext(fieldValidateStatus: StatusMessage) {
                    handleValidation(fieldValidateStatus)
                }

                override fun onError(e: Throwable) {
                    statusData.setValue(StatusData(DEFAULT_MSG, ""))
                }

                override fun onComplete() {
                }
            })
        disposables!!.add(disposable)
    }

    private fun handleValidation(statusMessage: StatusMessage) {
        // A passing result leads to checkInternetAndSubmit, which checks the network again before
        // sending; a failing one posts its status and message as they are.
        if (statusMessage.isSuccess) {
            val disposable = interactor.isNetworkAvailable().subscribe { isConnected ->
                if (isConnected) {
                    checkInternetAndSubmit()
                } else {
                    statusData.setValue(StatusData(NO_INTERNET, ""))
                }
            }
            disposables!!.add(disposable)
        } else {
            statusData.setValue(StatusData(statusMessage.status, statusMessage.message))
        }
    }

    private fun sendRequest() {
        // phoneNumber must hold a value here, since !! throws on null; every plus sign is removed,
        // so "+123456" is sent as "123456".
        val updatedNumber = phoneNumber.value!!.replace("+", "")
        val supportRequest =
            SupportRequest(
                firstName.value,
                lastName.value,
                updatedNumber,
                message.value,
                subject.value
            )

        // Follows the same loading, result and failure sequence as fetchData, but the failure
        // carries a null status instead of CATEGORY_LIST.
        val disposable = interactor.submitWriteUs(supportRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable> { disposable -> resourceData.setValue(Resource.loading(null)) })
            .subscribe(
                Consumer<Resource?> { response -> resourceData.setValue(response) },
                Consumer<Throwable> { throwable ->
                    resourceData.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            null
                        )
                    )
                }
            )

        disposables!!.add(disposable)
    }

    /**
     * Only a true result sends; false or null posts NO_INTERNET with the internet_check text.
     */
    private fun checkInternetAndSubmit() {
        val disposable =
            interactor.isNetworkAvailable().subscribe(Consumer<Boolean?> { aBoolean ->
                if (aBoolean == true) {
                    sendRequest()
                } else {
                    statusData.setValue(
                        StatusData(
                            NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check)
                        )
                    )
                }
            })

        disposables!!.add(disposable)
    }

    /**
     * statusData and resourceData are each exposed twice, as MutableLiveData, which lets callers
     * set them, and as read-only LiveData.
     */
    fun getMutableStatus(): MutableLiveData<StatusData> {
        return statusData
    }

    fun getResourceData(): MutableLiveData<Resource> {
        return resourceData
    }

    fun getResourceLiveData(): LiveData<Resource> {
        return resourceData
    }

}
