/*
 * Drives the settings network work through SettingsUseCase on RxJava: it loads user settings,
 * updates an offer-notification field and switches a global setting. Each public entry point first
 * subscribes to isNetworkAvailable. It then either starts the request or posts a NO_INTERNET
 * StatusData to messageLiveData. Loading, success and failure all arrive on responseLiveData as
 * Resource values. The last offer and global requests are kept in fields so handleAuthRefresh can
 * send them again after a token refresh. onCleared disposes every subscription.
 */
package com.welriza.viya.settings.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.settings.request.GlobalSettingRequest
import com.welriza.viya.settings.request.SettingItemRequest
import com.welriza.viya.settings.usecase.SettingsUseCase
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

class SettingsViewModel(appContext: Application) : KoinViewModel(appContext) {
    /**
     * Stays null until getDisposables creates it. loadSettings, submitOfferNotification,
     * updateOfferNotification, checkNetworkThenSave and saveGlobalSetting dereference it with !!,
     * so they need getDisposables, or refreshSettings or handleAuthRefresh, which call it, to have
     * run first.
     */
    private var disposables: CompositeDisposable? = null
    /**
     * Shared by the load, offer and global paths. Each posts Resource.loading(null) on subscribe,
     * then either the use case's Resource or a fail carrying the retrofit_error string and a null
     * status.
     */
    private val responseLiveData = MutableLiveData<Resource>()
    private val messageLiveData = MutableLiveData<StatusData>()
    private var valueLiveData = MutableLiveData<Int>()
    private val repository: SettingsUseCase by inject(SettingsUseCase::class.java)
    /**
     * Kept so that handleAuthRefresh with OFFER_NOTIFICATION_SETTING can resend it; each
     * submitOfferNotification call overwrites it.
     */
    private var offerNotificationRequest: SettingItemRequest? = null
    /**
     * Kept for replay after an auth refresh with GLOBAL_SETTING; each setGlobalSetting call
     * overwrites it.
     */
    private var globalSettingRequest: GlobalSettingRequest? = null

    /**
     * Work runs on the io scheduler, and results are observed on the main thread because
     * LiveData.setValue must be called there.
     */
    private fun loadSettings() {
        disposables!!.add(
            repository
                .fetchUserSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.value = Resource.loading(null) }
                .subscribe(
                    { response -> responseLiveData.value = response },
                    {
                        // Every error is reduced to the generic retrofit_error message with a null
                        // status, so the throwable itself is not passed to observers.
                        responseLiveData.value = Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            null
                        )
                    })

        )
    }

    /**
     * The request is stored before the connectivity check. Even when the device is offline, the
     * object built from (fieldName, flag) is kept and can be replayed later.
     */
    fun submitOfferNotification(fieldName: String?, flag: Boolean?) {

        offerNotificationRequest = SettingItemRequest(fieldName, flag)
        disposables!!.add(
            repository
                .isNetworkAvailable().subscribe { isConnected ->
                    if (true == isConnected) {
                        updateOfferNotification(offerNotificationRequest)
                    } else {
                        messageLiveData!!.value =
                            StatusData(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(R.string.internet_check)
                            )
                    }
                }
        )
    }

    /**
     * Follows the same loading, result and failure sequence on responseLiveData as loadSettings.
     */
    private fun updateOfferNotification(offerNotificationRequest: SettingItemRequest?) {
        disposables!!.add(
            repository
                .updateOfferNotificationSetting(offerNotificationRequest!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.value = Resource.loading(null) }
                .subscribe(
                    { response -> responseLiveData.value = (response) },
                    {
                        responseLiveData.value = (Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            null
                        ))
                    })

        )
    }

    /**
     * Uses getDisposables instead of disposables!!, so the first call also creates the
     * CompositeDisposable.
     */
    fun refreshSettings() {
        getDisposables()
            .add(
                repository
                .isNetworkAvailable().subscribe { aBoolean ->
                        if (true == aBoolean) {
                            loadSettings()
                        } else {
                            messageLiveData!!.value =
                                (StatusData(
                                    ResultStatus.NO_INTERNET,
                                    ViyaApp.getAppContext().getString(R.string.internet_check)
                                ))
                        }
                    })
    }

    /**
     * Hands this ViewModel's disposables to TokenRefresher. The callback decides what happens
     * after the refresh: onAuthRefreshed resends the operation that the status names and ignores
     * any other status, and onAuthValid posts an auth_fail Resource.
     */
    fun handleAuthRefresh(status: ResultStatus) {
        TokenRefresher(ViyaApp.getAppContext(), getDisposables(),
            object : AuthRefreshCallback {
                override fun onAuthRefreshed() {
                    // For example, USER_SETTINGS reloads through refreshSettings, and
                    // GLOBAL_SETTING resends the stored globalSettingRequest through
                    // checkNetworkThenSave. Both paths check connectivity again, while the offer
                    // path calls updateOfferNotification directly without that check.
                    if (ResultStatus.USER_SETTINGS == status) {
                        refreshSettings()
                    } else if (ResultStatus.GLOBAL_SETTING == status) {
                        checkNetworkThenSave(globalSettingRequest)
                    } else if (ResultStatus.OFFER_NOTIFICATION_SETTING == status) {
                        updateOfferNotification(offerNotificationRequest)
                    }
                }

                override fun onAuthValid() {
                    // Unlike the other failures, this one carries the status, so observers can
                    // tell which operation failed authentication.
                    responseLiveData.value = Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                        status
                    )
                }
            })
    }

    /**
     * Maps true to GlobalSettingRequest("YES") and false to GlobalSettingRequest("NO"); the
     * request is stored before the network check so an auth refresh can resend it.
     */
    fun setGlobalSetting(isEnable: Boolean) {
        val request: GlobalSettingRequest = if (isEnable) {
            GlobalSettingRequest("YES")
        } else {
            GlobalSettingRequest("NO")
        }
        globalSettingRequest = request
        checkNetworkThenSave(globalSettingRequest)
    }


    /**
     * If the device is offline, it posts NO_INTERNET to messageLiveData and skips the save
     * entirely.
     */
    private fun checkNetworkThenSave(request: GlobalSettingRequest?) {
        disposables!!.add(
            repository.isNetworkAvailable().subscribe(
                { isConnected: Boolean ->
                    if (true == isConnected) {
                        saveGlobalSetting(request)
                    } else {
                        messageLiveData.value = (StatusData(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check)
                        ))
                    }
                }

            )
        )
    }

    /**
     * Posts the same loading, result and failure values as the other request paths.
     */
    private fun saveGlobalSetting(request: GlobalSettingRequest?) {
        disposables!!
            .add(
                repository
                    .updateGlobalSetting(request!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { responseLiveData.value = Resource.loading(null) }
                    .subscribe(
                        { response -> responseLiveData.value = response },
                        {
                            responseLiveData.value = Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                null
                            )
                        })

            )
    }

    /**
     * Disposes only if the composite was created and is not yet disposed; a disposed
     * CompositeDisposable also disposes anything added to it later, so no request outlives the
     * ViewModel.
     */
    override fun onCleared() {
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        super.onCleared()
    }

    /**
     * Lazily creates the composite once. After onCleared the field stays non-null, so the disposed
     * instance is returned rather than a new one.
     */
    fun getDisposables(): CompositeDisposable {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        return disposables!!
    }

    /**
     * Exposes the mutable holder as read-only LiveData, so only this ViewModel posts values.
     */
    fun getMessageLiveData(): LiveData<StatusData> {
        return messageLiveData
    }

    fun getResponseLiveData(): LiveData<Resource> {
        return responseLiveData
    }


    /**
     * Unlike the two getters above, this returns the MutableLiveData itself, so callers can set
     * its value.
     */
    fun getValueLiveData(): MutableLiveData<Int> {
        return valueLiveData
    }

}
