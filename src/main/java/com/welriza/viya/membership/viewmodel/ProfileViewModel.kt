/*
 * Backs a profile screen. It checks connectivity and then runs the profile, saved-card delete,
 * car-plate and referral requests through ProfileRepository on the io scheduler. Results are
 * reported on two LiveData streams: responses carries Resource results and viewEvents carries
 * StatusData events. A successful profile fetch is written to the local cache through
 * ProfileCacheUseCase and then re-read by postResponse, so a posted success carries the cached
 * profile. An AUTH_FAIL result hands its request tag to refreshAuthToken, which replays the
 * matching request. Every Rx subscription goes into one CompositeDisposable that onCleared
 * disposes.
 */
package com.welriza.viya.membership.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.carplate.CarPlateUseCase
import com.welriza.viya.carplate.ProfileCacheUseCase
import com.welriza.viya.carplate.ProfileRepository
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.common.StatusMessage
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.profile.data.model.request.CardIdRequest
import com.welriza.viya.profile.data.model.request.CarPlate
import com.welriza.viya.profile.data.model.request.CarPlateBatchRequest
import com.tt.util.circleImage.CircleImageView
import com.wasl.viya.app.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

class ProfileViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Resolved lazily from the Koin root scope. The lambda runs on first use of validator, after
     * the scope property declared at the bottom of the class is initialised, so an eager get here
     * would read scope before it is set.
     */
    private val validatorLazy: Lazy<CarPlateUseCase> = lazy { scope.get() }

    private val validator get() = validatorLazy.value
    /**
     * Last car-plate batch sent by updateCarPlate, kept so refreshAuthToken can resend it after a
     * token refresh; null until the first update.
     */
    private var pendingCarRequest: CarPlateBatchRequest? = null
    val responses: LiveData<Resource> get() = responseLiveData
    /**
     * Same object as responses, typed as mutable so callers outside the class can post to it.
     */
    val mutableResponses: MutableLiveData<Resource> get() = responseLiveData
    private val viewEventLiveData = MutableLiveData<StatusData>()
    val viewEvents: LiveData<StatusData> get() = viewEventLiveData

    /**
     * Card id of the last deleteCard call, replayed by refreshAuthToken for DELETE_CARD; 0 until a
     * delete has been requested.
     */
    private var selectedCardId: Int = 0

    private val cardUseCaseLazy: Lazy<ProfileCacheUseCase> = KoinJavaComponent.inject(ProfileCacheUseCase::class.java)

    /**
     * Called only for a SUCCESS profile fetch; response.data must be a UserProfile or the cast
     * throws before anything is subscribed. A completed save leads to postResponse re-reading the
     * cache, and a failed save posts the generic retrofit_error result.
     */
    private fun submitCardUpdate(response: Resource) {
        AppUtils.saveFlag(false)
        disposables?.add(
            cardUseCaseLazy.value.saveProfileSingle(response.data as UserProfile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ postResponse(response) }, { postGenericError() })
        )
    }

    /**
     * isOnline is subscribed without schedulers, so the check runs on whatever thread the
     * repository emits on. Offline, a NO_INTERNET Resource with the internet_check text goes to
     * responses, not to viewEvents.
     */
    fun updateCarPlateIfOnline(request: CarPlateBatchRequest?) {
        disposables!!.add(
            profileRepositoryLazy.value.isOnline()
                .subscribe { isConnected ->
                    if (true == isConnected) {
                        updateCarPlate(request)
                    } else {
                        responseLiveData.postValue(Resource(ResultStatus.NO_INTERNET, ViyaApp.getAppContext().getString(R.string.internet_check), ResultStatus.NO_INTERNET))
                    }
                }
        )
    }

    private val profileRepositoryLazy: Lazy<ProfileRepository> = KoinJavaComponent.inject(ProfileRepository::class.java)

    private val responseLiveData = MutableLiveData<Resource>()
    val lengthState= MutableLiveData<Int>()
    /**
     * Holds every subscription of this class and is also handed to TokenRefresher; after onCleared
     * disposes it, RxJava disposes any subscription added later at once.
     */
    val disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Posts a loading Resource tagged MEMBER_CAR_PLATE as the call starts and then passes on the
     * repository's Resource unchanged, so an AUTH_FAIL here reaches observers instead of
     * handleResponse. A thrown error becomes a fail with the retrofit_error text and no tag.
     */
    private fun updateCarPlate(request: CarPlateBatchRequest?) {
        pendingCarRequest = request
        disposables!!.add(
            profileRepositoryLazy.value.updateCarPlate(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.postValue(Resource.FACTORY.loading(ResultStatus.MEMBER_CAR_PLATE)) }
                .subscribe({ responseApi ->
                    responseLiveData.postValue(responseApi)
                }, { error ->
                    responseLiveData.postValue(Resource.FACTORY.fail(ViyaApp.getAppContext().resources.getString(R.string.retrofit_error), null))
                })
        )
    }

    /**
     * SUCCESS is cached first, AUTH_FAIL passes its error field (the request tag) to
     * refreshAuthToken, and FAIL and FAIL_400 go through the cache check in postResponse. A null
     * response or any other status posts nothing.
     */
    private fun handleResponse(response: Resource?) {
        response?.let {
            when (response.status) {
                ResultStatus.SUCCESS -> submitCardUpdate(response)

                ResultStatus.AUTH_FAIL -> refreshAuthToken(response.error)
                ResultStatus.FAIL_400, ResultStatus.FAIL -> {
                    postResponse(response)
                }

                else -> {}
            }
        }
    }

    /**
     * The loading Resource carries no tag; a thrown error posts a fail tagged VIEW_PROFILE_API,
     * the tag refreshAuthToken uses to rerun this call.
     */
    private fun loadProfile() {
        disposables!!.add(
            profileRepositoryLazy.value.fetchProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.postValue(Resource.FACTORY.loading(null)) }
                .subscribe({ response ->
                    handleResponse(response)
                }, { error ->
                    responseLiveData.postValue(Resource.FACTORY.fail(ViyaApp.getAppContext().resources.getString(R.string.retrofit_error), ResultStatus.VIEW_PROFILE_API))
                })
        )
    }

    /**
     * Tagged SHARE_REFERRAL for both loading and failure; the repository's result is posted as
     * received.
     */
    private fun shareReferral() {
        disposables?.add(
            profileRepositoryLazy.value.shareReferral()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.postValue(Resource.FACTORY.loading(ResultStatus.SHARE_REFERRAL)) }
                .subscribe({ response ->
                    responseLiveData.postValue(response)
                }, { error ->
                    responseLiveData.postValue(Resource.FACTORY.fail(ViyaApp.getAppContext().resources.getString(R.string.retrofit_error), ResultStatus.SHARE_REFERRAL))
                })
        )
    }

    /**
     * The message travels in the data slot, since the Resource constructor takes status, data,
     * error in that order.
     */
    private fun postGenericError() {
        postResponse(
            Resource(ResultStatus.FAIL, ViyaApp.getAppContext().resources.getString(R.string.retrofit_error), null)
        )
    }

    /**
     * The id is stored for a retry after token refresh and sent as text, so 42 becomes the request
     * value "42".
     */
    private fun deleteCard(selectedCardId: Int) {
        val request = CardIdRequest("$selectedCardId")
        this.selectedCardId = selectedCardId

        disposables!!.add(
            profileRepositoryLazy.value.deleteCard(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { responseLiveData.postValue(Resource.FACTORY.loading(ResultStatus.DELETE_CARD)) }
                .subscribe({ responseApi ->
                    responseLiveData.postValue(responseApi)
                }, { error ->
                    responseLiveData.postValue(Resource.FACTORY.fail(ViyaApp.getAppContext().resources.getString(R.string.retrofit_error), null))
                })
        )
    }

    // Reads the cached profile and posts a result for the given server response,
    // falling back to an error layout when no profile is stored.
    fun postResponse(responseApiServer: Resource) {
        disposables?.let {
            val cachedProfile: Observable<Resource> = cardUseCaseLazy.value.fetchProfile()!!.toObservable()
            it.add(
                cachedProfile.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ cached ->
                        if (responseApiServer.status == ResultStatus.SUCCESS) {
                            // With a stored profile, a server SUCCESS posts the cached data and
                            // error rather than what the server returned; without one the message
                            // is no_data_found.
                            if (cardUseCaseLazy.value.isProfilePresent(cached?.data as UserProfile?)) {
                                responseLiveData.postValue(Resource(ResultStatus.SUCCESS, cached?.data, cached?.error))
                            } else {
                                responseLiveData.postValue(Resource(ResultStatus.ERROR_LAYOUT, ViyaApp.getAppContext().resources.getString(R.string.no_data_found), null))
                            }
                        }

                        // This check does not depend on the one above: NO_INTERNET shows the
                        // cached profile when one exists, and every other status, SUCCESS
                        // included, reaches the else branch.
                        if (responseApiServer.status == ResultStatus.NO_INTERNET) {
                            if (cardUseCaseLazy.value.isProfilePresent(cached?.data as UserProfile?)) {
                                responseLiveData.postValue(Resource(ResultStatus.SUCCESS, cached?.data, cached?.error))
                            } else {
                                responseLiveData.postValue(Resource(ResultStatus.ERROR_LAYOUT, ViyaApp.getAppContext().resources.getString(R.string.internet_check), null))
                            }
                        } else {
                            // With a cached profile the server Resource is reposted as it came,
                            // for example FAIL with the retrofit_error text in data; without one,
                            // the same data and error are posted under ERROR_LAYOUT.
                            if (cardUseCaseLazy.value.isProfilePresent(cached?.data as UserProfile?)) {
                                responseLiveData.postValue(Resource(responseApiServer.status, responseApiServer.data, responseApiServer.error))
                            } else {
                                responseLiveData.postValue(Resource(ResultStatus.ERROR_LAYOUT, responseApiServer.data, responseApiServer.error))
                            }
                        }
                    }, { error ->
                        responseLiveData.postValue(Resource(ResultStatus.ERROR_LAYOUT, ViyaApp.getAppContext().resources.getString(R.string.retrofit_error), null))
                    })
            )
        }
    }

    /**
     * Once TokenRefresher reports a fresh token, the request tag picks what to rerun. The delete
     * and car-plate replays go back through their online checks with the stored selectedCardId and
     * pendingCarRequest. Any other tag, null included, reruns nothing.
     */
    fun refreshAuthToken(requestType: ResultStatus?) {
        TokenRefresher(ViyaApp.getAppContext(), disposables, object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                when (requestType) {
                    ResultStatus.VIEW_PROFILE_API -> {
                        loadProfile()
                    }

                    ResultStatus.DELETE_CARD -> {
                        deleteCardIfOnline(selectedCardId)
                    }

                    ResultStatus.MEMBER_CAR_PLATE -> {
                        updateCarPlateIfOnline(pendingCarRequest)
                    }

                    else -> {}
                }
            }

            override fun onAuthValid() {
                // Posts FAIL with the auth_fail text and carries requestType in the error slot, so
                // observers can tell which call failed.
                responseLiveData.postValue(Resource(ResultStatus.FAIL, ViyaApp.getAppContext().resources.getString(R.string.auth_fail), requestType))
            }
        })
    }

    /**
     * Only posts a view event; no request is made.
     */
    fun notifySavedCardClicked() {
        viewEventLiveData.postValue(StatusData(ResultStatus.CLICK_SAVED_CARD, ""))
    }

    /**
     * Unlike delete and car-plate, the offline case goes to viewEvents, with
     * ResultStatus.SHARE_REFERRAL as the second StatusData value in place of a message string.
     */
    fun shareReferralIfOnline() {
        val disposable = profileRepositoryLazy.value.isOnline()
            .subscribe { isConnected ->
                if (true == isConnected) {
                    shareReferral()
                } else {
                    mutableViewEvents.postValue(StatusData(ResultStatus.NO_INTERNET, ResultStatus.SHARE_REFERRAL))
                }
            }
        disposables?.add(disposable)
    }

    /**
     * A getter with no backing field, so methods declared above it can use it at any time.
     */
    val mutableViewEvents: MutableLiveData<StatusData> get() = viewEventLiveData

    /**
     * Offline, posts a NO_INTERNET view event with the internet_check text; online, loadProfile
     * posts its own loading state and results to responses.
     */
    fun loadProfileIfOnline() {
        val disposable = profileRepositoryLazy.value.isOnline()
            .subscribe { isConnected ->
                if (true == isConnected) {
                    loadProfile()
                } else {
                    mutableViewEvents.postValue(StatusData(ResultStatus.NO_INTERNET, ViyaApp.getAppContext().getString(R.string.internet_check)))
                }
            }
        disposables?.add(disposable)
    }

    override fun onCleared() {
        disposables?.let {
            // The isDisposed check skips disposing a container that is already disposed.
            if (false == disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
        super.onCleared()
    }

    /**
     * The validation is subscribed with no schedulers, unlike the network calls, and its outcome
     * is delivered through postValue.
     */
    fun validateFields(list: kotlin.collections.ArrayList<CarPlate>, updateList: kotlin.collections.ArrayList<CarPlate>, originalList: List<CarPlate>) {
        disposables?.let {
            val validation: Observable<StatusMessage> = validator.validateCarPlatesAsync(list, updateList, originalList).toObservable()

            val observer = object : DisposableObserver<StatusMessage>() {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                    // Any validation error is reported as DEFAULT_MSG with an empty message.
                    mutableViewEvents.postValue(StatusData(ResultStatus.DEFAULT_MSG, ""))
                }

                override fun onNext(fieldValidateStatus: StatusMessage) {
                    // A passing check posts SUCCESS with an empty message; a failing one forwards
                    // the validator's own status and message.
                    if (fieldValidateStatus.isSuccess) {
                        mutableViewEvents.postValue(StatusData(ResultStatus.SUCCESS, ""))
                    } else {
                        mutableViewEvents.postValue(StatusData(fieldValidateStatus.status, fieldValidateStatus.message))
                    }
                }
            }
            // The observer itself is the Disposable added to the composite, so onCleared also
            // cancels a validation still in progress.
            validation.subscribeWith(observer)
            it.add(observer)
        }
    }

    fun deleteCardIfOnline(cardId: Int) {
        disposables!!.add(
            profileRepositoryLazy.value.isOnline()
                .subscribe { isConnected ->
                    if (true == isConnected) {
                        deleteCard(cardId)
                    } else {
                        responseLiveData.postValue(Resource(ResultStatus.NO_INTERNET, ViyaApp.getAppContext().getString(R.string.internet_check), ResultStatus.NO_INTERNET))
                    }
                }
        )
    }

    /**
     * Both outcomes are view events that carry the internet_check text: EDIT_PROFILE when online
     * and EDIT_CLICK_CHECK when offline, so the screen acts on the status alone.
     */
    fun editProfileIfOnline() {
        val disposable = profileRepositoryLazy.value.isOnline()
            .subscribe { isConnected ->
                if (true == isConnected) {
                    mutableViewEvents.postValue(StatusData(ResultStatus.EDIT_PROFILE, ViyaApp.getAppContext().getString(R.string.internet_check)))
                } else {
                    mutableViewEvents.postValue(StatusData(ResultStatus.EDIT_CLICK_CHECK, ViyaApp.getAppContext().getString(R.string.internet_check)))
                }
            }
        disposables?.add(disposable)
    }

    companion object {
        @JvmStatic
        fun loadImage(view: CircleImageView, url: String?) {
            // Placeholder and error both use profile_ico, so a failed load or a null url shows the
            // default icon.
            val options = RequestOptions().centerCrop().placeholder(R.drawable.profile_ico).error(R.drawable.profile_ico)
            // Both Glide caches are bypassed, so an image changed behind the same url is fetched
            // again on every load.
            Glide.with(view.context).load(url).apply(options).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(view)
        }
    }

    val headerText = MutableLiveData<String>()
    var titleText = MutableLiveData<String>()
    val subtitleText = MutableLiveData<String>()
    val hintText = MutableLiveData<String>()
    val buttonText = MutableLiveData<String>()
    val errorText = MutableLiveData<String>()
    val labelText = MutableLiveData<String>()
    val valueText = MutableLiveData<String>()
    val messageText = MutableLiveData<String>()
    val placeholderText = MutableLiveData<String>()
    val tipText = MutableLiveData<String>()
    val actionText = MutableLiveData<String>()
    val captionText = MutableLiveData<String>()
    val errorCode = MutableLiveData<Int>()
    val statusCode = MutableLiveData<Int>()

    val expiryText = MutableLiveData<String>()
    val amountText = MutableLiveData<String>()
    val cvvText = MutableLiveData<String>()
    val cardHolderText = MutableLiveData<String>()
    val bankNameText = MutableLiveData<String>()
    val cardTypeText = MutableLiveData<String>()
    val cardBrandText = MutableLiveData<String>()
    val cardLastFourText = MutableLiveData<String>()
    val cardStatusText = MutableLiveData<String>()
    val pageTitle = MutableLiveData<String>()
    var pageIndex = MutableLiveData<Int>()

    /**
     * Koin root scope read by validatorLazy; the KoinInternal opt-in is required to reach
     * scopeRegistry.
     */
    @OptIn(org.koin.core.annotation.KoinInternal::class)
    private val scope: Scope = this.getKoin().scopeRegistry.rootScope
}
