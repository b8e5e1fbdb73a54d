/*
 * Loads the FAQ categories and reports loading, data and failures through resultsLiveData, and
 * status events through messagesLiveData. A caller starts with checkInternetAndFetch, which asks
 * FaqUseCase for connectivity and then either runs fetchFaqCategories or posts NO_INTERNET.
 * refreshTokenAndFetch puts that same path behind a TokenRefresher callback. Every subscription
 * goes into one shared CompositeDisposable, which onCleared disposes.
 */
package com.welriza.viya.booking.viewmodel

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
import com.welriza.viya.faq.usecase.FaqUseCase
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

class BookingListViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Shared by fetchFaqCategories, checkInternetAndFetch and the TokenRefresher, so onCleared can
     * stop all of them at once.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()


    private val results = MutableLiveData<Resource>()
    private val messages = MutableLiveData<StatusData>()
    val countData = MutableLiveData<Int>()
    val indexData = MutableLiveData<Int>()
    val sizeData = MutableLiveData<Int>()

    val resultsLiveData: LiveData<Resource>
        get() = this.results

    val messagesLiveData: LiveData<StatusData>
        get() = this.messages

    /**
     * Koin resolves the use case lazily, on the first access to .value.
     */
    private val faqRepository: Lazy<FaqUseCase> = inject(FaqUseCase::class.java)

    /**
     * Posts loading on subscribe, then either the Resource from getFaqCategories or, on any error,
     * a fail Resource with the retrofit_error string tagged VIEW_PROFILE_API. The request runs on
     * the io scheduler and results arrive on the main thread, which setting LiveData.value
     * requires.
     */
    private fun fetchFaqCategories() {
        this.disposables!!.add(faqRepository.value.getFaqCategories()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { results.value = Resource.loading(null) }
            .subscribe(
                { res -> results.value = res },
                { error ->
                    results.value =
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(
                                R.string.retrofit_error
                            ), ResultStatus.VIEW_PROFILE_API
                        )
                })
        )
    }

    /**
     * Creates a new container if the field is null, so TokenRefresher always receives a non-null
     * one.
     */
    fun getDisposables(): CompositeDisposable {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        return disposables!!
    }

    /**
     * After dispose, RxJava disposes anything later added to this container at once, so calls made
     * after clearing leave no live subscription.
     */
    public override fun onCleared() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        super.onCleared()
    }

    /**
     * Always returns Unit right after subscribing. The fetch starts later, and only if hasInternet
     * emits true; false or null posts NO_INTERNET instead.
     */
    fun checkInternetAndFetch(): Unit? {
        val disposable = faqRepository.value.hasInternet()
            .subscribe { hasInternet ->
                if (hasInternet == true) {
                    fetchFaqCategories()
                } else {
                    messages.value = StatusData(
                        ResultStatus.NO_INTERNET,
                        ViyaApp.getAppContext().getString(R.string.internet_check)
                    )
                }
            }
        this.disposables!!.add(disposable)
        return Unit
    }

    // to refresh authToken
    fun refreshTokenAndFetch() {
        // onAuthRefreshed reruns the connectivity check and fetch. onAuthValid posts a fail
        // Resource with the auth_fail string and a null status.
        TokenRefresher(
            ViyaApp.getAppContext(),
            getDisposables(),
            object : AuthRefreshCallback {
                override fun onAuthValid() {
                    this@BookingListViewModel.results.value = Resource.fail(
                        ViyaApp.getAppContext().resources.getString(
                            R.string.auth_fail
                        ), null
                    )
                }

                override fun onAuthRefreshed() {
                    checkInternetAndFetch()
                }

            })
    }

    /**
     * The empty message means observers react to the CLICK_CANCEL status alone.
     */
    fun onCancelClicked() {
        messages.value = StatusData(ResultStatus.CLICK_CANCEL, "")
    }
}
