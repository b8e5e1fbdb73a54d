/*
 * Saves the selected profile and loads the profile list, each only after a network check, and
 * posts loading, result or failure as a Resource on profileListEvents. When the device is offline,
 * a NO_INTERNET StatusData goes to resultEvents instead. Failures carry a ResultStatus tag,
 * SELECT_PROFILE or PROFILE_LIST, which handleError uses to choose which request to replay after
 * TokenRefresher reports refreshed auth. The last member id passed to saveProfile is kept for that
 * replay. All subscriptions, including the composite handed to TokenRefresher, share one composite
 * that onCleared disposes.
 */
package com.welriza.viya.barcode.cart

import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.home.usecase.HomeApiUseCase
import com.welriza.viya.profile.data.model.request.MemberIdReq
import com.wasl.viya.app.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

class ProfileViewModel(appContext: Application) : KoinViewModel(appContext) {
    private val profileRepository by inject(HomeApiUseCase::class.java)
    val countEvents = MutableLiveData<Int?>()

    init {
        // Unused LiveData instance created on construction
        MutableLiveData<Any>()
    }

    @JvmField
    var loadingEvents = MutableLiveData<Int?>()
    @JvmField
    var errorEvents = MutableLiveData<Int?>()
    val profileListEvents = MutableLiveData<Resource>()
    /**
     * Created eagerly and never reassigned; after onCleared disposes it, any later additions are
     * disposed immediately.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    val resultEvents = MutableLiveData<StatusData>()
    /**
     * Holds "0" until saveProfile runs, so a SELECT_PROFILE retry before any save rebuilds the
     * request with "0".
     */
    private var currentProfileId = "0"
    /**
     * Returns the same instance as profileListEvents, so observers of either name see identical
     * values.
     */
    val profileEvents: MutableLiveData<Resource>
        get() = profileListEvents

    public override fun onCleared() {
        if (disposables != null && !disposables.isDisposed) {
            disposables.dispose()
        }
        super.onCleared()
    }

    /**
     * The id is stored before the network check, so a later auth-refresh retry can rebuild the
     * request even when this attempt found no network.
     */
    fun saveProfile(memberIdReq: MemberIdReq) {
        currentProfileId = memberIdReq.getMemberId()
        val disposable: Disposable = profileRepository.getNetworkAvailability().subscribe(object : Consumer<Boolean> {
            override fun accept(isNetWorkConnected: Boolean) {
                if (true == isNetWorkConnected) {
                    updateProfile(memberIdReq)
                } else {
                    resultEvents.setValue(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.instance.getString(R.string.internet_check)
                        )
                    )
                }
            }
        })
        disposables.add(disposable)
    }

    /**
     * If setProfile returns null, nothing is subscribed and no event is posted. Otherwise loading
     * is posted when the chain is subscribed, before any result. A failure is tagged
     * SELECT_PROFILE so that handleError replays saveProfile.
     */
    private fun updateProfile(memberIdReq: MemberIdReq) {
        profileRepository.setProfile(memberIdReq)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe(object : Consumer<Disposable?> {
                override fun accept(disposable: Disposable?) {
                    profileListEvents.setValue(Resource.FACTORY.loading(null))
                }
            })
            ?.subscribe(object : Consumer<Resource?> {
                override fun accept(resource: Resource?) {
                    profileListEvents.setValue(resource)
                }
            }, object : Consumer<Throwable?> {
                override fun accept(throwable: Throwable?) {
                    profileListEvents.setValue(
                        Resource.FACTORY.fail(
                            ViyaApp.instance.resources.getString(R.string.retrofit_error),
                            ResultStatus.SELECT_PROFILE
                        )
                    )
                }
            })?.also { disposables.add(it) }
    }

    /**
     * Mirrors updateProfile, but its failure is tagged PROFILE_LIST so that handleError re-runs
     * checkConnectivity, which repeats the network check before loading again.
     */
    private fun fetchProfileList() {
        profileRepository.getProfileList()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe(object : Consumer<Disposable?> {
                override fun accept(disposable: Disposable?) {
                    profileListEvents.setValue(Resource.FACTORY.loading(null))
                }
            })
            ?.subscribe(object : Consumer<Resource?> {
                override fun accept(resource: Resource?) {
                    profileListEvents.setValue(resource)
                }
            }, object : Consumer<Throwable?> {
                override fun accept(throwable: Throwable?) {
                    profileListEvents.setValue(
                        Resource.FACTORY.fail(
                            ViyaApp.instance.resources.getString(R.string.retrofit_error),
                            ResultStatus.PROFILE_LIST
                        )
                    )
                }
            })?.also { disposables.add(it) }
    }

    /**
     * Always returns Unit at once; the list, or a NO_INTERNET status, arrives later through
     * LiveData.
     */
    fun checkConnectivity(): Unit? {
        val disposable: Disposable = profileRepository.getNetworkAvailability().subscribe(object : Consumer<Boolean> {
            override fun accept(isNetWorkConnected: Boolean) {
                if (true == isNetWorkConnected) {
                    fetchProfileList()
                } else {
                    resultEvents.setValue(
                        StatusData(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.instance.getString(R.string.internet_check)
                        )
                    )
                }
            }
        })
        disposables.add(disposable)
        return Unit
    }

    /**
     * A null status or any tag other than the two below does nothing. For either tag,
     * onAuthRefreshed replays the failed request, and onAuthValid posts an auth_fail failure that
     * keeps the same tag and makes no retry.
     */
    fun handleError(resultStatus: ResultStatus?) {
        if (resultStatus != null) {
            when (resultStatus) {
                ResultStatus.SELECT_PROFILE -> TokenRefresher(ViyaApp.instance, disposables, object :
                    AuthRefreshCallback {
                    override fun onAuthRefreshed() {
                        // Only the member id is set on the rebuilt request, taken from the last
                        // saveProfile call.
                        val memberIdReq = MemberIdReq()
                        memberIdReq.setMemberId(currentProfileId)
                        saveProfile(memberIdReq)
                    }
                    override fun onAuthValid() {
                        profileListEvents.setValue(
                            Resource.FACTORY.fail(
                                ViyaApp.instance.getResources().getString(R.string.auth_fail),
                                resultStatus
                            )
                        )
                    }
                })
                ResultStatus.PROFILE_LIST -> TokenRefresher(ViyaApp.instance, disposables, object :
                    AuthRefreshCallback {
                    override fun onAuthRefreshed() {
                        checkConnectivity()
                    }

                    override fun onAuthValid() {
                        profileListEvents.setValue(
                            Resource.FACTORY.fail(
                                ViyaApp.instance.getResources().getString(R.string.auth_fail),
                                resultStatus
                            )
                        )
                    }
                })
                else -> {
                }
            }
        }
    }
}
