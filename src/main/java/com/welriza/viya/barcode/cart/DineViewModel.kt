/*
 * Loads the dine master filter and dine sublists and reports them through one LiveData, tagged
 * MASTER_DINE_FILTER or DINE_SUBLIST. Each public fetch checks network availability first. It then
 * runs the request on the io scheduler and posts loading, the result, or a retrofit_error failure
 * on the main thread, or NO_INTERNET if offline. apiUrl records the latest sublist request:
 * answers for older URLs are dropped, and a token-refresh retry repeats that URL. All
 * subscriptions live in a lazily created CompositeDisposable.
 */
package com.welriza.viya.barcode.cart

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.coupon.model.FilterCategory
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.home.usecase.HomeApiUseCase
import com.welriza.viya.home.usecase.HomeListProcessor
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

class DineViewModel(
    appContext: Application
) : KoinViewModel(appContext) {

    /**
     * Created by ensureDisposables on first use and shared by every fetch and by the token
     * refresher.
     */
    var compositeDisposable: CompositeDisposable? = null
    /**
     * Written only by fetchDineSublist, before its network check. loadDineSublist compares against
     * it to drop stale answers, and the retry reads it.
     */
    var apiUrl: String = ""
        private set
    private val dineRepository: Lazy<HomeListProcessor> = inject(HomeListProcessor::class.java)
    private val dineFilterRepository: Lazy<HomeApiUseCase> =
        inject(HomeApiUseCase::class.java)
    val responseLiveData: MutableLiveData<Resource> = MutableLiveData()
    val responses: MutableLiveData<Resource> get() = responseLiveData

    private fun loadDineFilter() {
        // If getMasterDineFilter returns null, the ?. chain stops, so nothing is posted or
        // subscribed.
        dineFilterRepository.value.getMasterDineFilter()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                responseLiveData.setValue(Resource.loading(ResultStatus.MASTER_DINE_FILTER))
            }?.subscribe({
                responseLiveData.setValue(it)
            }, {
                // Unlike the coupon loaders, the failure here carries the request's own status.
                responseLiveData.setValue(
                    Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.MASTER_DINE_FILTER
                    )
                )
            })?.let { ensureDisposables(this).add(it) }
    }

    private fun loadDineSublist(url: String) {
        dineFilterRepository.value.getDineSublist(url)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe {
                // Loading is posted for every sublist request, including ones that later turn out
                // stale.
                responseLiveData.setValue(Resource.loading(ResultStatus.DINE_SUBLIST))
            }?.subscribe({
                // An answer for a sublist asked before the last one is dropped.
                if (url == apiUrl) responseLiveData.setValue(it)
            }, {
                // Failures are not checked against apiUrl, so a failed older request can still
                // post DINE_SUBLIST failure after a newer one started.
                responseLiveData.setValue(
                    Resource.fail(
                        ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                        ResultStatus.DINE_SUBLIST
                    )
                )
            })?.let { ensureDisposables(this).add(it) }
    }

    /**
     * Returns what filterByNonEmpty on the processor returns for this list and map.
     */
    fun filterDine(
        filterList: List<FilterCategory>,
        hashmap: HashMap<String, Any>
    ): List<FilterCategory> {
        return dineRepository.value.filterByNonEmpty(filterList, hashmap)
    }

    /*
  Invoke services
   */
    fun fetchDineFilter() {
        val disposables: Disposable =
            dineFilterRepository.value.getNetworkAvailability()
                .subscribe { isNetworkAvailable ->
                    if (true == isNetworkAvailable) {
                        loadDineFilter()
                    } else {
                        // Called from the availability callback with no observeOn, so this assumes
                        // emissions arrive on the main thread.
                        responseLiveData.setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(
                                    R.string.internet_check
                                ),
                                ResultStatus.MASTER_DINE_FILTER
                            )
                        )
                    }
                }

        ensureDisposables(this).add(disposables)
    }

    fun fetchDineSublist(apiUrl: String) {
        // Example: fetchDineSublist("a") then fetchDineSublist("b") leaves apiUrl at "b". If "a"
        // answers after that, url "a" differs from apiUrl "b" and the answer is dropped.
        this.apiUrl = apiUrl
        val disposables: Disposable =
            dineFilterRepository.value.getNetworkAvailability()
                .subscribe { isNetworkAvailable ->
                    if (true == isNetworkAvailable) {
                        loadDineSublist(apiUrl)
                    } else {
                        responseLiveData.setValue(
                            Resource(
                                ResultStatus.NO_INTERNET,
                                ViyaApp.getAppContext().getString(
                                    R.string.internet_check
                                ),
                                ResultStatus.DINE_SUBLIST
                            )
                        )
                    }
                }

        ensureDisposables(this).add(disposables)
    }

    fun refreshDineTokenAndRetry(apiTypeStatus: ResultStatus) {
        // Hands the refresher the shared composite and a callback that either posts auth_fail with
        // apiTypeStatus or reruns the matching fetch.
        TokenRefresher(
            ViyaApp.getAppContext(), ensureDisposables(
                this@DineViewModel
            ), object : AuthRefreshCallback {
                override fun onAuthValid() {
                    responseLiveData.setValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(
                                R.string.auth_fail,
                            ),
                            apiTypeStatus,
                        )
                    )

                }

                override fun onAuthRefreshed() {
                    when (apiTypeStatus) {
                        ResultStatus.MASTER_DINE_FILTER -> {
                            fetchDineFilter()
                        }

                        ResultStatus.DINE_SUBLIST -> {
                            // Repeats only the most recent sublist URL, going through the network
                            // check again.
                            fetchDineSublist(apiUrl)
                        }

                        else -> {}
                    }

                }
            })
    }

    companion object {

        // Creates the view model's composite disposable on first use
        private fun ensureDisposables(viewModel: DineViewModel): CompositeDisposable {
            if (viewModel.compositeDisposable != null) {
                return viewModel.compositeDisposable!!
            }

            // Stored on the view model so later fetches, the refresher and any clearing all use
            // this same instance.
            viewModel.compositeDisposable = CompositeDisposable()
            return viewModel.compositeDisposable!!
        }
    }

}
