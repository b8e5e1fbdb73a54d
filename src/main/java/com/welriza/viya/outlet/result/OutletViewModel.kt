/*
 * Loads outlet data for a screen and publishes every outcome (loading, success, error layouts and
 * retries) on one Resource LiveData. The outlet list path checks connectivity, then fetches from
 * the server. A successful response is saved to the local store, and emitResult then reads the
 * cache back and publishes it, so cached outlets can still be shown when the server call fails. An
 * AUTH_FAIL result goes to TokenRefresher, whose callback replays the request named by the
 * result's error field. The redeem and redeemable paths publish the server result directly,
 * without caching. Every subscription joins one CompositeDisposable, which onCleared disposes.
 */
package com.welriza.viya.outlet.result

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.loyalty.model.CourseStoreSelection
import com.welriza.viya.outlet.mapping.LocationsDbUseCase
import com.welriza.viya.outlet.mapping.OutletListUseCase
import com.welriza.viya.outlet.mapping.OutletRemoteUseCase
import com.welriza.viya.outlet.model.Outlet
import com.welriza.viya.outlet.model.OutletListResponse
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.inject

class OutletViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Set by redeemOutlet and redeemableOutlet before their fetch runs. The fetch methods and the
     * retry after a token refresh read it back, so a retry reuses the last selection.
     */
    private var selectedOutlet: CourseStoreSelection? = null
    private val listFilter by inject<OutletListUseCase>()
    private val outletRepository by inject<LocationsDbUseCase>()
    private val apiRepository by inject<OutletRemoteUseCase>()

    /**
     * One channel serves all requests. Observers tell results apart by status and, for loading
     * states, by the ResultStatus passed to loading.
     */
    private val responseLiveData = MutableLiveData<Resource>()
    private val countLiveData = MutableLiveData<Int>()
    private val visibilityLiveData = MutableLiveData<Int>()
    private val stateLiveData = MutableLiveData<Int>()

    val messageLiveData = MutableLiveData<String>()

    /**
     * Nullable so ensureDisposables can rebuild it. onCleared disposes it but keeps the reference,
     * and RxJava disposes at once anything added to a disposed CompositeDisposable.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Read only in emitResult, where it is handed to toMixedOutletModels.
     */
    private var isRefreshing = false

    val visibility: MutableLiveData<Int>
        get() = visibilityLiveData

    val state: MutableLiveData<Int>
        get() = stateLiveData

    val count: MutableLiveData<Int>
        get() = countLiveData

    val response: MutableLiveData<Resource>
        get() = responseLiveData

    fun isRefreshing(): Boolean {
        return isRefreshing
    }

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }

    /**
     * Disposing cancels every pending connectivity check, fetch, save and cache read held in the
     * container.
     */
    override fun onCleared() {
        if (compositeDisposable != null && !compositeDisposable!!.isDisposed) {
            compositeDisposable!!.dispose()
        }
        super.onCleared()
    }

    /**
     * Delegates the matching to filterByQuery; query must not be null.
     */
    fun filterList(normalList: List<Outlet>, query: String?): List<Outlet> {
        return listFilter.filterByQuery(normalList, query!!)
    }

    fun getDisposables(): CompositeDisposable? {
        return compositeDisposable
    }

    /**
     * Entry point for the outlet list, also replayed after a token refresh. With a connection it
     * runs requestOutletList; otherwise it publishes ERROR_LAYOUT with the connectivity message
     * and makes no request.
     */
    fun fetchOutletList() {
        val checkConnectivityDisposable =
                apiRepository.checkConnectivity()
                        .subscribe{ connected: Boolean ->
                            if (connected) {
                                requestOutletList()
                            } else {
                                responseLiveData.setValue(
                                        Resource(
                                                ResultStatus.ERROR_LAYOUT,
                                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                                null
                                        )
                                )
                            }
                        }

        ensureDisposables().add(checkConnectivityDisposable)
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread, which setValue
     * requires. Any thrown error goes through showErrorLayout, so it still ends in emitResult and
     * the cached list.
     */
    private fun requestOutletList() {
        val outletListDisposable =
                apiRepository.fetchOutletList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe{
                            // The loading state carries a null tag here, while the redeem paths
                            // tag theirs with their own status.
                            responseLiveData.setValue(
                                    Resource.FACTORY.loading(null)
                            )
                        }
                        .subscribe({ t: Resource ->
                            handleResult(t)
                        }) { throwable: Throwable? ->
                            showErrorLayout()
                        }

        ensureDisposables().add(outletListDisposable)
    }

    /**
     * Reached after a successful save, for FAIL and FAIL_400 server results, from showErrorLayout
     * and from onAuthValid. Whatever the server returned, the cached response decides what is
     * shown.
     */
    fun emitResult(responseApiServer: Resource) {
        // Publishes the server result combined with the cached outlet list.
        val disposable =
                outletRepository.fetchCachedOutlets()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ cached: Resource? ->
                            if (responseApiServer.status == ResultStatus.SUCCESS) {
                                if (listFilter.hasOutletResponseData((cached?.data as OutletListResponse?)!!)) {
                                    val list = listFilter.toMixedOutletModels(isRefreshing, cached?.data!! as OutletListResponse)
                                    responseLiveData.setValue(
                                            Resource(ResultStatus.SUCCESS, list, cached?.error)
                                    )
                                } else {
                                    responseLiveData.setValue(
                                            Resource(
                                                    ResultStatus.ERROR_LAYOUT,
                                                    ViyaApp.getAppContext().getString(R.string.no_data_found),
                                                    null
                                            )
                                    )
                                }
                            } else {
                                // On a server failure with usable cache, two values are set in a
                                // row: first the server result, then the cached list as SUCCESS.
                                // Observers therefore receive the failure just before the list
                                // replaces it.
                                if (listFilter.hasOutletResponseData((cached?.data as OutletListResponse?)!!)) {
                                    responseLiveData.setValue(
                                            Resource(responseApiServer.status, responseApiServer.data, responseApiServer.error)
                                    )
                                    val list = listFilter.toMixedOutletModels(isRefreshing, cached?.data!! as OutletListResponse)
                                    responseLiveData.setValue(Resource(ResultStatus.SUCCESS, list, cached!!.error))
                                } else {
                                    // With no usable cache, the server's data and error are kept
                                    // but the status becomes ERROR_LAYOUT. Coming from
                                    // showErrorLayout, this carries the retrofit_error message.
                                    responseLiveData.setValue(
                                            Resource(ResultStatus.ERROR_LAYOUT, responseApiServer.data, responseApiServer.error)
                                    )
                                }
                            }
                        }) { throwable: Throwable? ->
                            showErrorLayout()
                        }
        ensureDisposables().add(disposable)
    }

    /**
     * Recreates the container when it is null; every subscription in this class is added through
     * here.
     */
    private fun ensureDisposables(): CompositeDisposable {
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
        }
        return compositeDisposable!!
    }

    /**
     * A SUCCESS result is saved before it is shown. AUTH_FAIL starts a token refresh keyed by the
     * result's error field. FAIL and FAIL_400 go straight to the cache merge, and any other status
     * is treated as a network error.
     */
    private fun handleResult(response: Resource) {
        when (response.status) {
            ResultStatus.SUCCESS -> saveThenEmitResult(response)
            ResultStatus.AUTH_FAIL -> handleAuthFailure(response.error)
            ResultStatus.FAIL_400, ResultStatus.FAIL -> emitResult(response)
            else -> showErrorLayout()
        }
    }

    /**
     * Builds a FAIL result with OUTLET_LIST in its error slot and sends it through emitResult, so
     * the cached list is still offered.
     */
    private fun showErrorLayout() {
        emitResult((Resource(
                ResultStatus.FAIL,
                ViyaApp.getAppContext()
                        .resources.getString(R.string.retrofit_error),
                ResultStatus.OUTLET_LIST
        )))
    }

    /**
     * emitResult is chained after the save completes, so the cache it reads already holds this
     * response. A failed save falls back to showErrorLayout.
     */
    private fun saveThenEmitResult(response: Resource) {
        val saveDisposable =
                outletRepository.persistOutletResponse((response.data as OutletListResponse?)!!)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())

                        .subscribe ({ emitResult(response) }
                        ) { showErrorLayout() }
        ensureDisposables().add(saveDisposable)
    }

    /**
     * status names the request that failed, for example OUTLET_LIST, and decides which call is
     * replayed once the token is refreshed.
     */
    fun handleAuthFailure(status: ResultStatus?) {
        TokenRefresher(
                ViyaApp.getAppContext(), ensureDisposables(),
                object : AuthRefreshCallback {
                    // When the token is still valid the request is not retried. The failure is
                    // shown as FAIL with the auth_fail message through the cache merge.
                    override fun onAuthValid() {
                        emitResult(
                                Resource(
                                        ResultStatus.FAIL,
                                        ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                                        status
                                )
                        )
                    }

                    // Replays the failed request. REDEEM_OUTLET and REDEEMABLE_OUTLET reuse
                    // selectedOutlet, and any other status, including null, does nothing.
                    override fun onAuthRefreshed() {
                        when (status) {
                            ResultStatus.OUTLET_LIST -> fetchOutletList()
                            ResultStatus.REDEEM_OUTLET -> redeemOutlet(selectedOutlet)
                            ResultStatus.REDEEMABLE_OUTLET -> redeemableOutlet(selectedOutlet)
                            else -> {}
                        }
                    }
                }
        )
    }

    /**
     * Stores the selection first, so that fetchRedeemOutlet and any later token-refresh retry both
     * use it.
     */
    fun redeemOutlet(selection: CourseStoreSelection?) {
        selectedOutlet = selection
        val checkConnectivityDisposable =
                apiRepository.checkConnectivity()
                        .subscribe { connected: Boolean ->
                            if (connected) {
                                fetchRedeemOutlet()
                            } else {
                                // A missing connection here yields NO_INTERNET with NO_INTERNET in
                                // the error slot. The list and redeemable paths use ERROR_LAYOUT
                                // with a null error instead.
                                responseLiveData.setValue(
                                        Resource(
                                                ResultStatus.NO_INTERNET,
                                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                                ResultStatus.NO_INTERNET
                                        )
                                )
                            }
                        }

        ensureDisposables().add(checkConnectivityDisposable)
    }

    /**
     * Same flow as redeemOutlet, but for the redeemable list, and it reports a missing connection
     * as ERROR_LAYOUT.
     */
    fun redeemableOutlet(selection: CourseStoreSelection?) {
        selectedOutlet = selection
        val checkConnectivityDisposable =
                apiRepository.checkConnectivity()
                        .subscribe{ connected: Boolean ->
                            if (connected) {
                                fetchRedeemableOutlet()
                            } else {
                                responseLiveData.setValue(
                                        Resource(
                                                ResultStatus.ERROR_LAYOUT,
                                                ViyaApp.getAppContext().getString(R.string.internet_check),
                                                null
                                        )
                                )
                            }
                        }

        ensureDisposables().add(checkConnectivityDisposable)
    }

    /**
     * The server Resource is published as it is, with no caching or status routing, so an
     * AUTH_FAIL result reaches observers unchanged. A thrown error becomes ERROR_LAYOUT with
     * retrofit_error.
     */
    private fun fetchRedeemableOutlet() {
        val redeemableOutletDisposable =
                apiRepository.fetchRedeemableOutlets(selectedOutlet)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe{
                            responseLiveData.setValue(
                                    Resource.FACTORY.loading(ResultStatus.REDEEMABLE_OUTLET)
                            )
                        }
                        .subscribe({ result: Resource? ->
                            responseLiveData.setValue(result)
                        }) { throwable: Throwable? ->
                            responseLiveData.setValue(
                                    Resource(
                                            ResultStatus.ERROR_LAYOUT,
                                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                            null
                                    )
                            )
                        }

        ensureDisposables().add(redeemableOutletDisposable)
    }

    /**
     * Mirrors fetchRedeemableOutlet, but tags its loading state REDEEM_OUTLET so observers can
     * tell the two requests apart.
     */
    private fun fetchRedeemOutlet() {
        val redeemOutletDisposable =
                apiRepository.fetchRedeemOutlets(selectedOutlet)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe{
                            responseLiveData.setValue(
                                    Resource.FACTORY.loading(ResultStatus.REDEEM_OUTLET)
                            )
                        }
                        .subscribe({ result: Resource ->
                            responseLiveData.setValue(result)
                        }
                        ) { throwable: Throwable? ->
                            responseLiveData.setValue(
                                    Resource(
                                            ResultStatus.ERROR_LAYOUT,
                                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                            null
                                    )
                            )
                        }

        ensureDisposables().add(redeemOutletDisposable)
    }
}
