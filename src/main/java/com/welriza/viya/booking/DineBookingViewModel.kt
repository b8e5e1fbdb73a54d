/*
 * Drives the dine-in booking screens. The public entry points check connectivity first, and only
 * then start the remote call. Each remote call runs on the io scheduler and posts a loading
 * Resource when subscribed, then either the result or a failure Resource built from a string
 * resource, all through the single response LiveData. The booking-detail request is kept in
 * bookingModel so refreshTokenAndRetry can repeat it after a token refresh succeeds. fetchOrder
 * reads stored data through the database use case with no connectivity check, and every
 * subscription goes into one CompositeDisposable that onCleared releases.
 */
package com.welriza.viya.booking

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.bookTable.model.BookTableRequest
import com.welriza.viya.bookTable.model.BookingDetails
import com.welriza.viya.bookTable.usecase.BookTableDbUseCase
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

class DineBookingViewModel(appContext: Application) : KoinViewModel(appContext) {

    private val bookingRepository: Lazy<BookTableHelper> = inject()
    private val detailRepository: Lazy<BookTableRemoteUseCase> = inject()
    private val orderRepository: Lazy<BookTableDbUseCase> = inject()

    // Kept so the booking detail call can be retried after a token refresh
    private var bookingModel: BookingDetails? = null
    private var disposables: CompositeDisposable? = CompositeDisposable()

    val response = MutableLiveData<Resource>()
    val message = MutableLiveData<String>()
    val guestCount = MutableLiveData<Int>()


    /**
     * Submits the reservation request. The loading Resource carries a null tag, and any Rx error
     * becomes a fail Resource with the retrofit_error text and a null tag, so the throwable itself
     * is not passed on.
     */
    private fun loadDetails(request: BookTableRequest) {
        getDisposables().add(
            detailRepository.value.reserveTable(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { response.postValue(Resource.loading(null)) }
                .subscribe(Consumer {
                    response.postValue(it)
                },
                    Consumer {
                        response.postValue(
                            Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                null
                            )
                        )
                    }
                )
        )
    }

    /**
     * The loading state is tagged BOOKING_DETAIL_DINE, which is the tag refreshTokenAndRetry
     * checks before replaying this call. Errors map to retrofit_error with a null tag.
     */
    private fun loadBooking(details: BookingDetails?) {
        getDisposables().add(
            detailRepository.value.fetchBookingDetail(details)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    response.postValue(Resource.loading(ResultStatus.BOOKING_DETAIL_DINE))
                }
                .subscribe(Consumer {
                    response.postValue(it)
                },
                    Consumer {
                        response.postValue(
                            Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                                null
                            )
                        )
                    }
                )
        )
    }

    override fun onCleared() {
        // Disposing cancels every pending network and database subscription, so no callback posts
        // to the LiveData after the ViewModel is cleared; the isDisposed check avoids disposing
        // twice.
        disposables?.let { if (!it.isDisposed) it.dispose() }
        super.onCleared()
    }

    fun checkAvailability(bookingDetails: BookingDetails?) {
        // Stored before the network check, so a later token refresh can replay the same request
        // even when this attempt never reaches the server.
        this.bookingModel = bookingDetails
        // isNetworkAvailable emits a Boolean: true starts loadBooking, and false posts a
        // NO_INTERNET Resource tagged BOOK_TABLE_AVAILBILITY_API rather than the booking-detail
        // tag.
        val disposable = detailRepository.value.isNetworkAvailable().subscribe(Consumer {
            if (it) {
                loadBooking(bookingDetails)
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

    fun checkInternetAndLoad(model: BookTableRequest) {
        val disposable = detailRepository.value.isNetworkAvailable().subscribe(Consumer {
            if (it) {
                loadDetails(model)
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
     * Recreates the container when the field is null, so callers can always add subscriptions;
     * peekDisposables returns the field as it is, without creating one.
     */
    fun getDisposables(): CompositeDisposable {
        if (this.disposables == null) {
            this.disposables = CompositeDisposable()
        }
        return this.disposables!!
    }



    fun peekDisposables(): CompositeDisposable? {
        return disposables
    }

    /**
     * A database read with no loading state and no connectivity check; failures post default_error
     * rather than retrofit_error.
     */
    fun fetchOrder() {
        getDisposables().add(
            orderRepository.value.queryBookTable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    response.postValue(it)
                },
                    Consumer {
                        response.postValue(
                            Resource.fail(
                                ViyaApp.getAppContext().resources.getString(R.string.default_error),
                                null
                            )
                        )
                    }
                )
        )
    }

    // Refreshes the auth token and repeats the call that failed with apiTypeStatus
    fun refreshTokenAndRetry(apiTypeStatus: ResultStatus) {
        // onAuthValid posts an auth_fail Resource tagged with apiTypeStatus. onAuthRefreshed
        // retries only BOOKING_DETAIL_DINE, through checkAvailability, which repeats the network
        // check; any other status gets no retry. Example:
        // refreshTokenAndRetry(BOOKING_DETAIL_DINE) followed by a successful refresh calls
        // checkAvailability(bookingModel), which posts a new loading Resource.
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
                    if (apiTypeStatus == ResultStatus.BOOKING_DETAIL_DINE) {
                        checkAvailability(bookingModel)
                    }
                }
            }
        )
    }

    fun setGuestCount(count: Int) {
        // postValue lets callers on any thread set the count; observers receive it later on the
        // main thread.
        guestCount.postValue(count)
    }
}
