/*
 * Backs the table-availability step. Connectivity is checked before either remote call, and each
 * call posts loading, result or failure Resources tagged with its ResultStatus on the shared
 * response LiveData. The last availability request is kept in availabilityRequest so
 * refreshTokenAndRetry can replay it, while the reservation-login call takes no arguments and is
 * simply called again. Party-size options and area filtering are synchronous passthroughs to
 * BookTableHelper. All Rx subscriptions are collected in one CompositeDisposable that onCleared
 * disposes.
 */
package com.welriza.viya.booking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.bookTable.model.AvailabilityArea
import com.welriza.viya.bookTable.model.DayAvailability
import com.welriza.viya.bookTable.model.ReservationVisit
import com.welriza.viya.bookTable.usecase.BookTableHelper
import com.welriza.viya.bookTable.usecase.BookTableRemoteUseCase
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import org.koin.core.component.inject
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class TableAvailabilityViewModel(appContext: Application) : KoinViewModel(appContext) {

    private val bookingRepository: Lazy<BookTableHelper> = inject()
    private val detailRepository: Lazy<BookTableRemoteUseCase> = inject()

    // Kept so the availability call can be retried after a token refresh
    private var availabilityRequest: ReservationVisit? = null
    val detailText = MutableLiveData<String>()
    private var disposables: CompositeDisposable? = CompositeDisposable()
    val titleText = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()

    val response = MutableLiveData<Resource>()
    val message = MutableLiveData<String>()
    val guestCount = MutableLiveData<Int>()


    /**
     * Records the request on every call, retries included, so a replay after a refresh uses the
     * latest request; null is passed to the use case unchanged.
     */
    private fun fetchAvailability(request: ReservationVisit?) {
        availabilityRequest = request
        getDisposables().add(
            detailRepository.value.fetchAvailability(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { response.postValue(Resource.loading(ResultStatus.BOOK_TABLE_AVAILBILITY_API)) }
                .subscribe(Consumer {
                    response.postValue(it)
                },
                    Consumer {
                        // The failure carries BOOK_TABLE_AVAILBILITY_API, the same tag
                        // refreshTokenAndRetry accepts for replaying this call.
                        response.postValue(
                            Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                ResultStatus.BOOK_TABLE_AVAILBILITY_API
                            )
                        )
                    }
                )
        )
    }

    /**
     * Takes no input, so retrying it after a token refresh needs no stored state; loading and
     * failure are both tagged RESERVEOUT_LOGIN_API.
     */
    private fun loadReserveOutLogin() {
        getDisposables().add(
            detailRepository.value.fetchReserveoutLogin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { response.postValue(Resource.loading(ResultStatus.RESERVEOUT_LOGIN_API)) }
                .subscribe(Consumer {
                    response.postValue(it)
                },
                    Consumer {
                        response.postValue(
                            Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                ResultStatus.RESERVEOUT_LOGIN_API
                            )
                        )
                    }
                )
        )
    }

    override fun onCleared() {
        // Cancels the pending availability, login and network-check subscriptions, so nothing
        // posts to the LiveData after clearing; the isDisposed check avoids disposing twice.
        disposables?.let { if (!it.isDisposed) it.dispose() }
        super.onCleared()
    }

    fun checkInternetThenAvailability(request: ReservationVisit?) {
        // true starts fetchAvailability; false posts NO_INTERNET tagged with the availability
        // status and leaves availabilityRequest unchanged, since only fetchAvailability stores it.
        val disposable = detailRepository.value.isNetworkAvailable().subscribe(Consumer {
            if (it) {
                fetchAvailability(request)
            } else
                response.postValue(
                    Resource(
                        ResultStatus.NO_INTERNET,
                        ViyaApp.getAppContext().getString(R.string.internet_check),
                        ResultStatus.BOOK_TABLE_AVAILBILITY_API
                    )
                )
        })
        getDisposables().add(disposable)
    }

    /**
     * Recreates the container if the field is null, so adding subscriptions never hits a null;
     * peekDisposables reads the field without creating one.
     */
    fun getDisposables(): CompositeDisposable {
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        return disposables!!
    }

    fun peekDisposables(): CompositeDisposable? {
        return disposables
    }

    /**
     * Synchronous with no Rx involved; the selected count, possibly null, goes straight to the
     * helper.
     */
    fun getPeopleOptions(selectedPeople: Int?): List<DayAvailability> {
        return bookingRepository.value.getPeopleOptions(selectedPeople)
    }

    fun checkInternetAndVerify() {
        // The no-internet Resource here uses BOOK_TABLE_AVAILBILITY_API, not RESERVEOUT_LOGIN_API,
        // which is the tag the login call itself reports.
        val disposable = detailRepository.value.isNetworkAvailable().subscribe(Consumer {
            if (it) {
                loadReserveOutLogin()
            } else
                response.postValue(
                    Resource(
                        ResultStatus.NO_INTERNET,
                        ViyaApp.getAppContext().getString(R.string.internet_check),
                        ResultStatus.BOOK_TABLE_AVAILBILITY_API
                    )
                )
        })
        getDisposables().add(disposable)
    }

    /**
     * Runs on the caller's thread and returns the helper's list directly; value may be null.
     */
    fun filterResults(resultsModel: List<AvailabilityArea>, value: String?) : List<AvailabilityArea> {
        return bookingRepository.value.applyResultFilter(resultsModel,value)
    }

    // Refreshes the auth token and repeats the call that failed with apiTypeStatus
    fun refreshTokenAndRetry(apiTypeStatus: ResultStatus) {
        // onAuthRefreshed chooses by apiTypeStatus: it replays availability with the stored
        // request or repeats the login call, and any other status gets no retry. onAuthValid posts
        // auth_fail tagged with apiTypeStatus. Example: refreshTokenAndRetry(RESERVEOUT_LOGIN_API)
        // followed by a successful refresh calls loadReserveOutLogin, which posts a new loading
        // Resource tagged RESERVEOUT_LOGIN_API.
        TokenRefresher(
            ViyaApp.getAppContext(),
            getDisposables(),
            object : AuthRefreshCallback {
                override fun onAuthValid() {
                    response.postValue(
                        Resource.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                            apiTypeStatus
                        )
                    )
                }

                override fun onAuthRefreshed() {
                    if (apiTypeStatus == ResultStatus.BOOK_TABLE_AVAILBILITY_API) {
                        fetchAvailability(availabilityRequest)
                    } else if (apiTypeStatus == ResultStatus.RESERVEOUT_LOGIN_API) {
                        loadReserveOutLogin()
                    }
                }
            }
        )
    }
}
