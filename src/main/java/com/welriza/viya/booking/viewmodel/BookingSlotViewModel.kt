/*
 * Loads the questions of one FAQ category, chosen by the caller through a FaqCategoryId, and
 * reports loading, data and failures through resultsLiveData and status events through
 * messagesLiveData. checkInternetAndFetch checks connectivity first and passes the same id on to
 * fetchCategoryQuestions. refreshTokenAndFetch repeats that path for the same id once
 * TokenRefresher reports a refreshed token. All subscriptions share one CompositeDisposable, which
 * is disposed when the ViewModel is cleared.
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
import com.welriza.viya.support.faq.model.request.FaqCategoryId
import com.welriza.viya.faq.usecase.FaqUseCase
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

class BookingSlotViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Holds every subscription started here; onCleared disposes it, which stops pending writes to
     * the LiveData fields.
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

    private val faqRepository: Lazy<FaqUseCase>


    init {
        // The lazy reference is created here, but Koin resolves FaqUseCase only on the first
        // .value access.
        faqRepository = inject(FaqUseCase::class.java)
    }

    /**
     * Emits loading first, then the Resource for the given category. Any error becomes a fail
     * Resource with retrofit_error tagged VIEW_PROFILE_API. The request works on io and delivers
     * on the main thread, as LiveData.value requires.
     */
    private fun fetchCategoryQuestions(faqCategoryId: FaqCategoryId) {
        this.disposables!!.add(faqRepository.value.getCategoryQuestions(faqCategoryId)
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
     * Recreates the container if the field is null; TokenRefresher gets its container through this
     * call.
     */
    fun getDisposables(): CompositeDisposable {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        return disposables!!
    }

    /**
     * Once disposed, RxJava disposes any later add immediately, so a late fetch cannot keep
     * running.
     */
    public override fun onCleared() {
        if (disposables != null && !disposables!!.isDisposed) {
            disposables!!.dispose()
        }
        super.onCleared()
    }

    /**
     * Only an emitted true triggers the fetch; false or null posts NO_INTERNET with the
     * internet_check string.
     */
    fun checkInternetAndFetch(getFaqReq: FaqCategoryId) {
        val tag = getFaqReq.faqCategoryId
        val disposable = faqRepository.value.hasInternet()
            .subscribe { hasInternet ->
                if (hasInternet == true) {
                    fetchCategoryQuestions(getFaqReq)
                } else {
                    this.messages.value = StatusData(
                        ResultStatus.NO_INTERNET,
                        ViyaApp.getAppContext().getString(R.string.internet_check)
                    )
                }
            }
        this.disposables!!.add(disposable)
    }

    // to refresh authToken
    fun refreshTokenAndFetch(getFaqReq: FaqCategoryId) {
        // The callback captures getFaqReq, so after a refresh the same category is checked and
        // fetched again. onAuthValid instead posts a fail Resource with auth_fail and a null
        // status.
        TokenRefresher(
            ViyaApp.getAppContext(),
            getDisposables(),
            object : AuthRefreshCallback {
                override fun onAuthValid() {
                    this@BookingSlotViewModel.results.value = Resource.fail(
                        ViyaApp.getAppContext().resources.getString(
                            R.string.auth_fail
                        ), null
                    )
                }

                override fun onAuthRefreshed() {
                    checkInternetAndFetch(getFaqReq)
                }
            })
    }

    /**
     * Posts CLICK_CANCEL with an empty message, so observers of messagesLiveData act on the status
     * alone.
     */
    fun onCancelClicked() {
        messages.value = StatusData(ResultStatus.CLICK_CANCEL, "")
    }
}
