/*
 * Loads the notification list and sends a content status update, publishing progress and outcomes
 * through LiveData for a screen to observe. Each checkNetworkAnd… method first asks
 * NotificationUseCase for connectivity, then either starts its request or posts a NO_INTERNET
 * message to messageLiveData. Requests run on the IO scheduler and deliver on the main thread.
 * They push a loading state, the use case's result or a generic failure into resultLiveData,
 * tagged with a ResultStatus so one observer can tell the two requests apart. refreshAuth re-runs
 * the request that matches a status once the token is refreshed, and all subscriptions are
 * disposed together in onCleared.
 */
package com.welriza.viya.notification.viewmodel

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
import com.welriza.viya.content.model.ContentRef
import com.welriza.viya.notification.usecase.NotificationUseCase
import com.welriza.viya.helpers.FormatUtils
import com.wasl.viya.app.R
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

class NotificationViewModel(appContext: Application): KoinViewModel(appContext)
{
    /**
     * Koin resolves this on the first read of value, not when the ViewModel is built.
     */
    private val repository: Lazy<NotificationUseCase> =
        inject(NotificationUseCase::class.java)

    private val resultLiveData: MutableLiveData<Resource> =
        MutableLiveData<Resource>()

    private val messageLiveData: MutableLiveData<StatusData> =
        MutableLiveData<StatusData>()

    /**
     * Recreated by getDisposables only when null. After onCleared disposes it, it stays non-null,
     * so anything added later to the disposed container is disposed at once.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    val shimmerVisibility: MutableLiveData<Int> = MutableLiveData()
    val dataVisibility: MutableLiveData<Int> = MutableLiveData()
    val processingCount: MutableLiveData<Int> = MutableLiveData()
    val errorVisibility: MutableLiveData<Int> = MutableLiveData()
    /**
     * fetchStatus parses this value as the content id to send, so it must hold a numeric id before
     * checkNetworkAndLoadStatus runs.
     */
    val errorMessage: MutableLiveData<String> = MutableLiveData()


    fun getMessageLiveData(): MutableLiveData<StatusData>
    {
        return messageLiveData
    }

    fun getResultLiveData(): MutableLiveData<Resource>
    {
        return resultLiveData
    }

    fun getDisposables(): CompositeDisposable
    {
        if (disposables == null)
        {
            disposables = CompositeDisposable()
        }
        return disposables!!
    }

    override fun onCleared()
    {

        // The isDisposed check avoids a second dispose. Subscriptions are cut before the base
        // class clears.
        if (disposables != null && !disposables!!.isDisposed())
        {
            disposables?.dispose()
        }
        super.onCleared()
    }

    /**
     * The lock covers only building and registering the subscription. The callback runs later on
     * whatever thread checkConnection emits on, and because setValue is used there, that emission
     * must arrive on the main thread.
     */
    @Synchronized
    fun checkNetworkAndLoadNotifications()
    {

        val connectToNetwork: Disposable = repository.value.checkConnection()
            .subscribe { hasInternet ->
                if (true == hasInternet)
                {

                    loadNotifications()
                } else
                {
                    messageLiveData.setValue(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getInstance().getString(R.string.internet_check)
                        )
                    )
                }
            }

        getDisposables()?.add(connectToNetwork)
    }

    fun loadNotifications()
    {
        getDisposables()?.add(
            repository.value.getNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { resultLiveData.setValue(Resource.FACTORY.loading(ResultStatus.NOTIFICATION_LIST)) }
                .subscribe(
                    { result ->
                        resultLiveData.setValue(result)
                    },
                    { throwable ->
                        resultLiveData.setValue(
                            Resource.FACTORY.fail(
                                ViyaApp.getInstance().resources
                                    .getString(R.string.retrofit_error), ResultStatus.NOTIFICATION_LIST
                            )
                        )
                    })
        )
    }

    /**
     * On a valid token it posts an auth_fail failure for the given status and does not retry. On a
     * refreshed token it re-runs the list load or the status update. Any other status, including
     * null, does nothing.
     */
    fun refreshAuth(resultStatus: ResultStatus?)
    {
        TokenRefresher(
            ViyaApp.getInstance(), getDisposables(),
            object : AuthRefreshCallback
            {
                override fun onAuthValid()
                {
                    resultLiveData.setValue(
                        Resource.FACTORY.fail(
                            ViyaApp.getInstance().getResources().getString(R.string.auth_fail),
                            resultStatus
                        )
                    )
                }

                override fun onAuthRefreshed()
                {
                    // Repeat the request that belongs to the given status
                    when (resultStatus)
                    {
                        ResultStatus.NOTIFICATION_LIST -> loadNotifications()
                        // The retry sends whatever errorMessage holds at that moment, not the id
                        // of the first attempt.
                        ResultStatus.NOTIFICATION_STATUS -> fetchStatus()
                        else -> {
                        }
                    }
                }
            })
    }

    /**
     * Returns the same object as getMessageLiveData, typed as read-only LiveData; getResults does
     * the same for resultLiveData.
     */
    fun getMessages(): LiveData<StatusData>
    {
        return messageLiveData
    }

    fun getResults(): LiveData<Resource>
    {
        return resultLiveData
    }

    /**
     * Unlike checkNetworkAndLoadNotifications, this method is not synchronized.
     */
    fun checkNetworkAndLoadStatus()
    {
        val connectToInternet: Disposable = repository.value.checkConnection()
            .subscribe { hasInternet ->
                if (true == hasInternet)
                {
                    fetchStatus()
                } else
                {
                    messageLiveData.setValue(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getInstance().getString(R.string.internet_check)
                        )
                    )
                }
            }
        getDisposables()?.add(connectToInternet)
    }

    private fun fetchStatus()
    {
        val body = ContentRef()
        // The id comes from the errorMessage field, not from a parameter. For example, text "42"
        // is passed to FormatUtils.parseInt to produce the contentId.
        body.contentId = FormatUtils.parseInt(errorMessage.getValue())

        getDisposables()?.add(
            repository.value.setStatus(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { resultLiveData.setValue(Resource.FACTORY.loading(ResultStatus.NOTIFICATION_STATUS)) }
                .subscribe(
                    { result ->
                        resultLiveData.setValue(result)
                    },
                    { throwable ->
                        resultLiveData.setValue(
                            Resource.FACTORY
                                .fail(
                                    ViyaApp.getInstance().resources
                                        .getString(R.string.retrofit_error), ResultStatus.NOTIFICATION_STATUS
                                )
                        )
                    })
        )

    }


}
