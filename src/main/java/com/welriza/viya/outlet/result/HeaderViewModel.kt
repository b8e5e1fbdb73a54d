/*
 * Loads press releases for the current partnerId and pressReleaseType and publishes every outcome
 * as a Resource on responseLiveData. checkInternet starts the flow: with a connection it fetches
 * from the network, and without one it posts a no-internet result. A successful response is
 * persisted locally before postResponse reads the cached rows back. Failures also go through
 * postResponse, so any cached rows reach observers after the failure. An auth failure starts a
 * token refresh that reruns checkInternet, and onCleared disposes every subscription through the
 * one shared CompositeDisposable.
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
import com.welriza.viya.outlet.model.CourseGalleryImage
import com.welriza.viya.outlet.model.EntityRecord
import com.welriza.viya.outlet.model.NewsUpdatesResponse
import com.welriza.viya.outlet.model.OutletGalleryImage
import com.welriza.viya.outlet.mapping.LocationsDbUseCase
import com.welriza.viya.outlet.mapping.OutletListUseCase
import com.welriza.viya.outlet.mapping.OutletRemoteUseCase
import com.wasl.viya.app.R
import io.reactivex.disposables.CompositeDisposable
import org.koin.java.KoinJavaComponent.inject

/**
 * Handles the business logic for press releases. Posts loading states, fetches data
 * from network/local sources, processes mapping, and encapsulates error flows.
 */
class HeaderViewModel(appContext: Application) : KoinViewModel(appContext) {

    // =========================================================================================
    //                                    DEPENDENCIES & STATE
    // =========================================================================================

    /** Reactive disposable container to manage background async jobs. */
    var disposables: CompositeDisposable = CompositeDisposable()
        /**
         * Outside code can read the container but not replace it; only ensureDisposables assigns
         * it.
         */
        private set

    /** Holds active partnerId */
    private var partnerId: String? = null

    /** Holds active pressReleaseType */
    private var pressReleaseType: String? = null

    /** Core reactive broadcaster pushed back to UI components. */
    val responseLiveData = MutableLiveData<Resource>()

    /**
     * Resolved from Koin on first .value access; it filters cached rows to active ones and maps
     * gallery items.
     */
    private val contentMapper: Lazy<OutletListUseCase> = inject(OutletListUseCase::class.java)
    /**
     * Local store that persists successful responses and reads cached press releases back for
     * postResponse.
     */
    private val releaseRepository: Lazy<LocationsDbUseCase> = inject(LocationsDbUseCase::class.java)
    /**
     * Provides both the connectivity check and the press release request.
     */
    private val networkRepository: Lazy<OutletRemoteUseCase> = inject(OutletRemoteUseCase::class.java)

    // UI Visibility helpers
    val loadingVisibility = MutableLiveData<Int>()
    val errorVisibility = MutableLiveData<Int>()
    val contentVisibility = MutableLiveData<Int>()

    // =========================================================================================
    //                                 INTERNAL ENGINE LOGIC
    // =========================================================================================

    private fun fetchPressReleases() {
        // The request is keyed by partnerId and pressReleaseType, the same pair postResponse uses to
        // read the cache, so fetched and cached rows match.
        val entity = EntityRecord()
        entity.setId(partnerId)
        entity.setType(pressReleaseType)

        // doOnSubscribe posts loading before the request runs. A stream error posts a fail
        // Resource with retrofit_error text straight to responseLiveData, so unlike other failures
        // it never reads the cache.
        ensureDisposables().add(
            networkRepository.value.fetchPressReleases(
                entity
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.setValue(Resource.loading(null)) }
                .subscribe(
                    { response -> processResponse(response) },
                    { _ ->
                        responseLiveData.setValue(
                            Resource.fail(
                                ViyaApp.getAppContext().resources
                                    .getString(R.string.retrofit_error), null
                            )
                        )
                    })

        )
    }

    /**
     * Routes the network result: success is persisted first, an auth failure refreshes the token,
     * and plain failures go straight to the cache read.
     */
    private fun processResponse(response: Resource) {
        when (response.status) {
            ResultStatus.SUCCESS -> processSuccess(response)
            // The original response is dropped here; the outcome of the refresh decides what gets
            // posted.
            ResultStatus.AUTH_FAIL -> refreshAuth()
            // These statuses skip persisting, so observers only see rows cached by an earlier
            // success.
            ResultStatus.FAIL, ResultStatus.FAIL_400 -> postResponse(response)
            else -> emitDefaultError()
        }
    }

    /**
     * Precondition: partnerId is non-null and response.data is a NewsUpdatesResponse. Otherwise
     * the !! or the cast throws before anything is persisted.
     */
    private fun processSuccess(response: Resource) {
        // Persisting must finish before postResponse runs, because postResponse shows rows read
        // from the cache rather than response.data.
        ensureDisposables().add(
            releaseRepository.value.persistCourseDetailResponse(
                response.data as NewsUpdatesResponse,
                pressReleaseType,
                partnerId!!
            )
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        postResponse(response)
                    },
                    {
                        // The default error still reads the cache, so older rows can be shown
                        // after a failed write.
                        emitDefaultError()
                    })
        )
    }

    /**
     * The FAIL Resource goes through postResponse, so cached rows follow the error when any exist.
     */
    private fun emitDefaultError() {
        postResponse(
            Resource(
                ResultStatus.FAIL,
                ViyaApp.getAppContext().resources.getString(R.string.default_error),
                null
            )
        )
    }

    /**
     * Reads the cached rows for the current pair and picks what to post. For example, SUCCESS with
     * 3 cached rows of which none are active posts ERROR_LAYOUT with no_data_found. FAIL with 2
     * cached rows posts the failure, then SUCCESS with the active rows. FAIL with no rows posts
     * ERROR_LAYOUT carrying the server's data and error.
     */
    fun postResponse(responseApiServer: Resource) {
        ensureDisposables().add(
            releaseRepository.value.fetchCachedPressReleases(pressReleaseType, partnerId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { items ->
                        if (responseApiServer.status == ResultStatus.SUCCESS) {
                            // Null and empty cache results are treated the same and both produce
                            // no_data_found.
                            if (items != null && items.isNotEmpty()) {
                                val activeList = contentMapper.value.filterActivePressReleases(items)
                                if (activeList.isNotEmpty()) {
                                    // ResultStatus.PRESS_RELEASE goes in the third argument, where
                                    // failure Resources carry their error.
                                    responseLiveData.setValue(
                                        Resource(ResultStatus.SUCCESS, activeList, ResultStatus.PRESS_RELEASE)
                                    )
                                } else {
                                    responseLiveData.setValue(
                                        Resource(
                                            ResultStatus.ERROR_LAYOUT,
                                            ViyaApp.getAppContext().resources.getString(R.string.no_data_found),
                                            null
                                        )
                                    )
                                }
                            } else {
                                responseLiveData.setValue(
                                    Resource(
                                        ResultStatus.ERROR_LAYOUT,
                                        ViyaApp.getAppContext().resources.getString(R.string.no_data_found),
                                        null
                                    )
                                )
                            }
                        } else {
                            // Any non-success status lands here, including NO_INTERNET and the
                            // FAIL built by emitDefaultError.
                            if (items != null && items.isNotEmpty()) {
                                // The failure is posted first so observers see it before the
                                // cached list replaces it.
                                responseLiveData.setValue(
                                    Resource(responseApiServer.status, responseApiServer.data, responseApiServer.error)
                                )
                                // Unlike the success branch, the filtered list is posted even when
                                // it is empty.
                                responseLiveData.setValue(
                                    Resource(
                                        ResultStatus.SUCCESS,
                                        contentMapper.value.filterActivePressReleases(items),
                                        ResultStatus.PRESS_RELEASE
                                    )
                                )
                            } else {
                                // The status becomes ERROR_LAYOUT, but the server's data and error
                                // are kept.
                                responseLiveData.setValue(
                                    Resource(
                                        ResultStatus.ERROR_LAYOUT,
                                        responseApiServer.data,
                                        responseApiServer.error
                                    )
                                )
                            }
                        }
                    },
                    { _ ->
                        emitDefaultError()
                    })
        )
    }

    private fun refreshAuth() {
        // The refresher gets the shared container, so its work is disposed together with this view
        // model.
        TokenRefresher(
            ViyaApp.getAppContext(),
            ensureDisposables(),
            object : AuthRefreshCallback {
                override fun onAuthValid() {
                    // The auth_fail message goes through postResponse, so cached rows can still
                    // follow it.
                    postResponse(
                        Resource(
                            ResultStatus.FAIL,
                            ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                            null
                        )
                    )
                }

                override fun onAuthRefreshed() {
                    // After a refresh the whole flow restarts, including a new connectivity check
                    // and request.
                    checkInternet()
                }
            }
        )
    }

    // =========================================================================================
    //                                     LAYOUT MAPPINGS
    // =========================================================================================

    /**
     * Maps the given entities into UI items.
     */
    fun mapPressReleases(source: List<CourseGalleryImage>?): List<OutletGalleryImage> {
        // A null source throws here instead of returning an empty list.
        return contentMapper.value.toOptionItems(source!!)
    }

    // =========================================================================================
    //                                   PUBLIC FACADES & HELPERS
    // =========================================================================================

    fun checkInternet(): Unit? {
        // No schedulers are set here, so the callback runs on whichever thread checkConnectivity
        // emits on.
        val disposable = networkRepository.value.checkConnectivity()
            .subscribe { internet ->
                if (internet == true) {
                    // Only a value of true counts as connected; false and null both take the
                    // no-internet branch.
                    fetchPressReleases()
                } else {
                    // The NO_INTERNET result goes through postResponse, so cached rows are shown
                    // while offline.
                    postResponse(
                        Resource(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check), ResultStatus.NO_INTERNET
                        )
                    )
                }
            }
        ensureDisposables().add(disposable)
        // The method always returns Unit, never null.
        return Unit
    }

    /**
     * Set both values before checkInternet. A null partnerId makes processSuccess throw on a
     * successful response.
     */
    fun setPartnerId(partnerId: String?) {
        this.partnerId = partnerId
    }

    fun setPressReleaseType(pressReleaseType: String?) {
        this.pressReleaseType = pressReleaseType
    }

    /**
     * Every subscription in this class is added through this method, so onCleared can cancel all
     * of them.
     */
    private fun ensureDisposables(): CompositeDisposable {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    override fun onCleared() {
        // Pending network, cache and refresh work is cancelled. A disposed CompositeDisposable
        // disposes anything added later at once, so calls made after this do nothing.
        disposables.dispose()
        super.onCleared()
    }
}
