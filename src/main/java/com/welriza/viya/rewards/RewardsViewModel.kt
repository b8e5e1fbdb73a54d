/*
 * Loads the user's rewards and exposes the outcome as LiveData. checkInternet subscribes to the
 * use case's connectivity stream and, on each connected report, starts a rewards load on the io
 * scheduler. The load posts its loading, result or failure state to the profile LiveData on the
 * main thread. A disconnected report goes to the category LiveData as a NO_INTERNET status.
 * refreshAuth hands a TokenRefresher a callback that reruns checkInternet after a refresh. All
 * these subscriptions share one CompositeDisposable that is disposed when the ViewModel is
 * cleared.
 */
package com.welriza.viya.rewards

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
import com.welriza.viya.loyalty.model.PointsExpiry
import com.welriza.viya.loyalty.model.StoreRedemption
import com.welriza.viya.rewards.domain.RewardsUseCase
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

class RewardsViewModel(appContext: Application) : KoinViewModel(appContext) {

    val pointsLive = MutableLiveData<Int>()
    val tierLive = MutableLiveData<Int>()
    val statusLive = MutableLiveData<Int>()

    /**
     * KoinJavaComponent.inject returns a Lazy, so the use case is resolved from Koin on first
     * access.
     */
    private val rewardsRepo: RewardsUseCase by inject(RewardsUseCase::class.java)
    /**
     * Carries the rewards load state and the auth-failure result; it is exposed read-only as
     * profileData and writable as profileMutable.
     */
    private val profileLive = MutableLiveData<Resource>()
    /**
     * Within this class, only checkInternet writes here, and only the NO_INTERNET status.
     */
    private val categoryLive = MutableLiveData<StatusData>()

    var expiryList = MutableLiveData<List<PointsExpiry>>()
    var rewardItems = MutableLiveData<List<StoreRedemption>>()

    /**
     * The compositeDisposable getter recreates this only when it is null. onCleared disposes it
     * without nulling it, and a disposed CompositeDisposable immediately disposes anything added
     * to it later.
     */
    var disposables: CompositeDisposable? = CompositeDisposable()



    val categoryData: LiveData<StatusData>
        get() = categoryLive

    /**
     * Gives outside code write access to the same LiveData that categoryData exposes read-only.
     */
    val categoryMutable: MutableLiveData<StatusData>
        get() = categoryLive

    val profileMutable: MutableLiveData<Resource>
        get() = profileLive

    val profileData: LiveData<Resource>
        get() = profileLive

    /**
     * doOnSubscribe runs on the thread that calls this method, not on io, so that caller must be
     * the main thread for the loading setValue to succeed.
     */
    private fun loadRewards() {
        compositeDisposable.add(
            rewardsRepo.rewards
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    profileLive.value =
                        Resource.FACTORY.loading(ResultStatus.USER_REWARDS)
                }
                .subscribe(
                    { it ->
                        profileLive.value = it
                    },
                    {
                        // Any error becomes a FAIL resource with the generic retrofit_error text,
                        // tagged USER_REWARDS; the throwable's details are not kept.
                        profileLive.value = Resource.FACTORY.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.USER_REWARDS
                        )

                    }
                )
        )
    }

    /**
     * Disposes the shared container before base cleanup, which cancels any pending rewards load
     * and the connectivity subscriptions.
     */
    override fun onCleared() {
        if (disposables != null) {
            if (!disposables!!.isDisposed) {
                disposables!!.dispose()
            }
        }
        super.onCleared()
    }

    // Recreates the container if it was cleared before use
    val compositeDisposable: CompositeDisposable
        get() {
            if (disposables == null) {
                disposables = CompositeDisposable()
            }
            return disposables!!
        }

    /**
     * Returns Unit typed as Unit?, never null. Each call adds another connectivity subscription
     * that lasts until clearing, so after two calls every connected report starts two loads.
     */
    fun checkInternet(): Unit? {
        // No scheduler is set here, so the callback, and the loadRewards or setValue it triggers,
        // run on whatever thread the connectivity stream emits on.
        val disposeSubscribe = rewardsRepo.observeConnectivity()
            .subscribe { connected ->
                if (connected) {
                    loadRewards()
                } else
                    categoryLive.value = StatusData(
                        ResultStatus.NO_INTERNET,
                        ViyaApp.getAppContext().getString(R.string.internet_check)
                    )
            }
        compositeDisposable.add(disposeSubscribe)
        return Unit
    }

    /**
     * Builds a TokenRefresher with the shared container and a callback that reruns checkInternet
     * after a refresh.
     */
    fun refreshAuth() {
        TokenRefresher(
            ViyaApp.getAppContext(),
            compositeDisposable,
            object : AuthRefreshCallback {
                override fun onAuthRefreshed() {
                    checkInternet()
                }

                override fun onAuthValid() {
                    // When the refresher reports the token as valid, the profile LiveData receives
                    // a FAIL resource carrying the auth_fail text, tagged USER_REWARDS.
                    profileLive.value = Resource(
                        ResultStatus.FAIL,
                        ViyaApp.getAppContext().resources.getString(R.string.auth_fail),
                        ResultStatus.USER_REWARDS
                    )
                }
            }
        )
    }
}
