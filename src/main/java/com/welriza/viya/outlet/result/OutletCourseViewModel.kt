/*
 * Loads outlet course and member lists for a screen and publishes every request outcome through
 * one resourceState LiveData, where each Resource carries a ResultStatus naming the request it
 * belongs to. Each network request first checks connectivity, posts a loading state when the fetch
 * subscribes, passes non-success responses through, and turns offline and stream errors into
 * failure Resources. Successful member-list responses are written to the local store before
 * SUCCESS is posted. Outlet, store and course models passed in fill the title, location, banner
 * and opening-hours LiveData, and refreshAuthAndRetry reruns a request chosen by its status after
 * token renewal.
 */
package com.welriza.viya.outlet.result

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.welriza.viya.bookTable.model.DayAvailability
import com.welriza.viya.booking.model2.AvailabilityResponse2
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.koin.KoinViewModel
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.core.refreshtoken.AuthRefreshCallback
import com.welriza.viya.core.refreshtoken.TokenRefresher
import com.welriza.viya.coupon.model.Outlet
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.ErrorMessages
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.outlet.mapping.LocationsDbUseCase
import com.welriza.viya.outlet.mapping.OutletListUseCase
import com.welriza.viya.outlet.mapping.OutletRemoteUseCase
import com.welriza.viya.outlet.model.Amenity
import com.welriza.viya.outlet.model.Course
import com.welriza.viya.outlet.model.Cuisine
import com.welriza.viya.outlet.model.MediaLink
import com.welriza.viya.outlet.model.ObjectRecord
import com.welriza.viya.outlet.model.OutletInfo
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class OutletCourseViewModel(appContext: Application) : KoinViewModel(appContext) {

    /**
     * Koin-injected on first use of value; here it only builds media links, opening-hours text and
     * hour items from the stored models.
     */
    private val courseRepository: Lazy<OutletListUseCase> = org.koin.java.KoinJavaComponent.inject(
        OutletListUseCase::class.java
    )
    /**
     * Local-store side: persists fetched member-list responses and reads cached courses back.
     */
    private val outletRepository: Lazy<LocationsDbUseCase> =
        org.koin.java.KoinJavaComponent.inject(
            LocationsDbUseCase::class.java
        )
    /**
     * Remote side: the connectivity check and every network fetch in this class go through it.
     */
    private val memberRepository: Lazy<OutletRemoteUseCase> =
        org.koin.java.KoinJavaComponent.inject(
            OutletRemoteUseCase::class.java
        )
    val courseListState: MutableLiveData<Int> = MutableLiveData()
    private val title: MutableLiveData<String> = MutableLiveData()
    private val locationLabel: MutableLiveData<String> = MutableLiveData()
    private val bannerUrl: MutableLiveData<String> = MutableLiveData()
    private val emptyVisibility: MutableLiveData<Int> = MutableLiveData()
    private val progressVisibility: MutableLiveData<Int> = MutableLiveData()
    private val loadingVisibility: MutableLiveData<Int> = MutableLiveData()
    private val errorVisibility: MutableLiveData<Int> = MutableLiveData()
    private val outletListVisibility: MutableLiveData<Int> = MutableLiveData()
    private val storeInfoVisibility: MutableLiveData<Int> = MutableLiveData()
    private val address: MutableLiveData<String> = MutableLiveData()
    val offerListVisibility: MutableLiveData<Int> = MutableLiveData()
    val bookTableVisibility: MutableLiveData<Int> = MutableLiveData()
    /**
     * Single outcome channel for all requests; observers tell results apart by the third Resource
     * argument (for example COMBINE_MEMBER_LIST vs OUTLET_COURSE_LIST), not by which method was
     * called.
     */
    private val resourceState: MutableLiveData<Resource> = MutableLiveData()

    /**
     * Not set to null anywhere in this class, so the !! uses further down do not throw here.
     */
    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Set only by applyOutletList; until then outletCourses throws on its !! while outletServices
     * returns null.
     */
    private var outletListModel: OutletInfo? = null
    /**
     * Set by setStoreBean and applyStoreBean; storeCourses needs it set first because it uses !!.
     */
    private var storeBeanModel: Outlet? = null

    /**
     * Starts as "0" and is replaced by each requestOutletCourseList call; a retry before any such
     * call rebuilds the request with oid "0" and a null type.
     */
    private var lastCourseId: String? = "0"
    private var lastOutletId: String? = null

    /**
     * Precondition: liveResponse.data must be an AvailabilityResponse2, otherwise the cast throws
     * before anything is persisted. The write runs on the io scheduler and the callbacks on the
     * main thread.
     */
    private fun saveResponseToDb(
        liveResponse: Resource,
        resultStatus: ResultStatus
    ) {
        ensureDisposables().add(
            outletRepository.value.persistCourseResponse(liveResponse.data as AvailabilityResponse2)
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // A new Resource is posted only after the write completes, so observers see
                    // SUCCESS for the data only once it is stored, tagged with the caller's
                    // status.
                    resourceState.postValue(
                        Resource(
                            ResultStatus.SUCCESS,
                            liveResponse.data,
                            resultStatus
                        )
                    )
                }, {
                    // A storage error turns a successful network response into FAIL_DB; the
                    // fetched data is not forwarded.
                    resourceState.postValue(
                        Resource(
                            ResultStatus.FAIL_DB,
                            ErrorMessages.parseErrorMessage(null),
                            resultStatus
                        )
                    )
                })
        )
    }

    /**
     * Uses fetchCombinedMemberListAlt, the variant refreshAuthAndRetry picks unless the session's
     * isMember is "X" and the user is not booking as a non-member. Offline posts NO_INTERNET with
     * null data, unlike the course-list request, which carries a message.
     */
    fun requestCombinedMembers() {
        val disposable = memberRepository.value.checkConnectivity()
            .subscribe { isConnected: Boolean ->
                if (true == isConnected) {
                    ensureDisposables().add(
                        memberRepository.value.fetchCombinedMemberListAlt()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe {
                                // Posted when the fetch is subscribed, before any network result,
                                // so the loading state always precedes SUCCESS or failure for this
                                // status.
                                resourceState.postValue(
                                    Resource.FACTORY.loading(
                                        ResultStatus.COMBINE_MEMBER_LIST
                                    )
                                )
                            }
                            .subscribe({ response: Resource ->
                                if (response.status === ResultStatus.SUCCESS) {
                                    // Runs only on SUCCESS, before the store write, so the flag is
                                    // cleared even if that write later fails.
                                    AppUtils.saveFlag(false)
                                    saveResponseToDb(response, ResultStatus.COMBINE_MEMBER_LIST)
                                } else {
                                    // Non-success responses from the use case are forwarded
                                    // unchanged with their own status.
                                    resourceState.postValue(response)
                                }
                            }) {
                                // Stream errors, as opposed to non-success responses, all map to
                                // the same retrofit_error message.
                                resourceState.postValue(
                                    Resource.FACTORY
                                        .fail(
                                            ViyaApp.getAppContext().resources
                                                .getString(R.string.retrofit_error),
                                            ResultStatus.COMBINE_MEMBER_LIST
                                        )
                                )
                            }
                    )
                } else {
                    resourceState.postValue(
                        Resource(
                            ResultStatus.NO_INTERNET,
                            null, ResultStatus.COMBINE_MEMBER_LIST
                        )
                    )
                }
            }

        // The connectivity subscription is tracked too, so clearing the container also stops a
        // check still in progress.
        ensureDisposables().add(disposable)
    }

    /**
     * Saves type and oid before the connectivity check, so a later token refresh can rebuild the
     * same request even if this attempt was offline. Example: type "12", oid "7" are stored and a
     * retry sends an ObjectRecord with type "12" and oid "7".
     */
    fun requestOutletCourseList(outletCourseListReq: ObjectRecord) {
        lastOutletId = outletCourseListReq.type
        lastCourseId = outletCourseListReq.getOid()

        val disposable: Disposable =
            memberRepository.value.checkConnectivity().subscribe { isConnected: Boolean ->
                if (true == isConnected) {
                    loadOutletCourses(outletCourseListReq)
                } else {
                    resourceState.postValue(
                        Resource(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check),
                            ResultStatus.OUTLET_COURSE_LIST
                        )
                    )
                }
            }

        ensureDisposables().add(disposable)
    }

    /**
     * Unlike the member lists, course-list responses are not stored; the network Resource is
     * posted as it arrives.
     */
    private fun loadOutletCourses(objectRecord: ObjectRecord) {

        ensureDisposables().add(
            memberRepository.value.fetchOutletCourseList(objectRecord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    resourceState.postValue(Resource.FACTORY.loading(ResultStatus.OUTLET_COURSE_LIST))
                }
                .subscribe({ response: Resource -> resourceState.postValue(response) }
                ) {
                    resourceState.postValue(
                        Resource.FACTORY.fail(
                            ViyaApp.getAppContext().resources.getString(R.string.retrofit_error),
                            ResultStatus.OUTLET_COURSE_LIST
                        )
                    )
                }
        )
    }

    /**
     * Same flow as requestCombinedMembers, except that a SUCCESS is stored only when its brandList
     * has items; an empty or missing list is reported as a booking_is_not_allow failure instead.
     */
    fun requestMemberAsNonMember() {
        val disposable = memberRepository.value.checkConnectivity()
            .subscribe { isConnected: Boolean ->
                if (true == isConnected) {
                    ensureDisposables().add(
                        memberRepository.value.fetchMemberAsNonMember()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { _: Disposable? ->
                                resourceState.postValue(
                                    Resource.FACTORY.loading(
                                        ResultStatus.MEMBER_AS_NON_MEMBER
                                    )
                                )
                            }
                            .subscribe({ response: Resource ->
                                if (response.status === ResultStatus.SUCCESS) {
                                    AppUtils.saveFlag(false)
                                    // The cast assumes a SUCCESS response always carries an
                                    // AvailabilityResponse2.
                                    if (TextHelper.hasItems((response.data as AvailabilityResponse2).brandList)) {
                                        saveResponseToDb(
                                            response,
                                            ResultStatus.MEMBER_AS_NON_MEMBER
                                        )
                                    } else {
                                        // The flag was already cleared above, so this path clears
                                        // it without storing anything.
                                        resourceState.postValue(
                                            Resource.FACTORY.fail(
                                                ViyaApp.getAppContext().resources
                                                    .getString(R.string.booking_is_not_allow),
                                                ResultStatus.MEMBER_AS_NON_MEMBER
                                            )
                                        )
                                    }
                                } else {
                                    resourceState.postValue(response)
                                }
                            }) {
                                resourceState.postValue(
                                    Resource.FACTORY
                                        .fail(
                                            ViyaApp.getAppContext().resources
                                                .getString(R.string.retrofit_error),
                                            ResultStatus.MEMBER_AS_NON_MEMBER
                                        )
                                )
                            }
                    )
                } else {
                    resourceState.postValue(
                        Resource(
                            ResultStatus.NO_INTERNET,
                            ViyaApp.getAppContext().getString(R.string.internet_check),
                            ResultStatus.MEMBER_AS_NON_MEMBER
                        )
                    )
                }
            }

        ensureDisposables().add(disposable)
    }

    /**
     * Pure delegation; the returned list comes straight from the use case.
     */
    fun buildMediaLinks(mainImage: String?, horizontalVideo: String?, verticalVideo: String?): MutableList<MediaLink> {
        return courseRepository.value.buildMediaLinksImageFirst(mainImage, horizontalVideo, verticalVideo)
    }

    /**
     * Passes outletListModel as it is, which is null until applyOutletList has run.
     */
    fun formatOpeningHours(): String {
        return courseRepository.value.getOpeningHoursText(outletListModel)
    }

    /**
     * The location label is posted only when both address and city are present, so with one
     * missing the previous label stays. Example: outletAddress "A" and cityName "B" give "A, B".
     * Title is posted even when outletName is null.
     */
    fun applyOutletList(outletListModel: OutletInfo) {
        // Must be stored before formatOpeningHours() below, which reads this field.
        this.outletListModel = outletListModel
        if (outletListModel.outletAddress != null && outletListModel.cityName != null) {
            locationLabel.postValue(outletListModel.outletAddress + ", " + outletListModel.cityName)
        }
        address.postValue(formatOpeningHours())
        title.postValue(outletListModel.outletName)
        // An empty brandName leaves the current banner value untouched.
        if (TextHelper.isNonEmpty(outletListModel.brandName)) {
            bannerUrl.postValue(outletListModel.brandName)
        }
    }

    fun setStoreBean(storeBeanModel: Outlet) {
        this.storeBeanModel = storeBeanModel
    }

    // Retries the request that failed once the session token has been renewed
    fun refreshAuthAndRetry(lastResultCode: ResultStatus) {
        // TokenRefresher shares this view model's disposables, so its own work is cleared with the
        // rest.
        TokenRefresher(ViyaApp.getAppContext(), ensureDisposables(), object : AuthRefreshCallback {
            override fun onAuthRefreshed() {
                // Decision for COMBINE_MEMBER_LIST: isMember "X" (any case) and not booking as
                // non-member uses requestCombineMemberList; every other combination, including a
                // null isMember, uses requestCombinedMembers.
                if (lastResultCode == ResultStatus.COMBINE_MEMBER_LIST) {
                    // verifyNumberRes must be set in the session; the !! throws otherwise.
                    val membershipInfo = PreferenceStore.getSession().verifyNumberRes
                    // Case-insensitive, so "x" matches too. For that value, the non-alt (member)
                    // fetch is used unless the member is booking as a non-member, as HomeFragment does.
                    if (membershipInfo!!.isMember != null && PreferenceStore.getSession().verifyNumberRes!!.isMember.equals(
                            "X",
                            ignoreCase = true
                        )
                    ) {
                        if (!PreferenceStore.getSession().isUserMemberAsNonMember) {
                            requestCombineMemberList()
                        } else {
                            requestCombinedMembers()
                        }
                    } else {
                        requestCombinedMembers()
                    }
                } else if (lastResultCode == ResultStatus.OUTLET_COURSE_LIST) {
                    // Rebuilt from the ids saved by the last requestOutletCourseList call; that
                    // call stores them again, so repeated retries keep the same values.
                    val objectRecord = ObjectRecord()
                    objectRecord.type = getLastOutletIdValue()
                    objectRecord.setOid(getLastCourseIdValue())
                    requestOutletCourseList(objectRecord)
                }
            }

            // Posts auth_fail under the original status so the observer of that request sees the
            // failure.
            override fun onAuthValid() {
                resourceState.postValue(
                    Resource.FACTORY.fail(
                        ViyaApp.getAppContext().resources
                            .getString(R.string.auth_fail),
                        lastResultCode
                    )
                )
            }
        })
    }

    fun getLastCourseIdValue(): String? {
        return lastCourseId
    }

    fun getLastOutletIdValue(): String? {
        return lastOutletId
    }

    /**
     * Returns the same LiveData as getResourceState; both names give one channel.
     */
    fun getPendingResourceState(): MutableLiveData<Resource> {
        return resourceState
    }

    fun getResourceState(): MutableLiveData<Resource> {
        return resourceState
    }

    /**
     * Only non-empty values overwrite, so a course without a name keeps the outlet title set
     * earlier.
     */
    fun applyCourseModel(courseModel: Course) {
        if (TextHelper.isNonEmpty(courseModel.courseName)) {
            title.postValue(courseModel.courseName)
        }
        if (TextHelper.isNonEmpty(courseModel.brandName)) {
            bannerUrl.postValue(courseModel.brandName)
        }
    }

    /**
     * Reads city here, where applyOutletList reads cityName, and always hides the store info
     * section.
     */
    fun applyStoreBean(storeBeanResModel: Outlet) {
        setStoreBean(storeBeanResModel)
        if (storeBeanResModel.outletAddress != null && storeBeanResModel.city != null) {
            locationLabel.postValue(storeBeanResModel.outletAddress + ", " + storeBeanResModel.city)
        }
        // formatOpeningHours() reads outletListModel, not the outlet stored just above.
        address.postValue(formatOpeningHours())
        title.postValue(storeBeanResModel.outletName)
        storeInfoVisibility.postValue(View.GONE)
    }

    /**
     * Throws NullPointerException if applyOutletList has not run; the amenities list itself may
     * still be null.
     */
    val outletCourses: List<Amenity>?
        get() = outletListModel!!.amenities

    /**
     * Same rule for the store: setStoreBean or applyStoreBean must run first.
     */
    val storeCourses: List<Amenity>?
        get() = storeBeanModel!!.amenities

    /**
     * Safe-call form: null both when no outlet is set and when it has no cuisines.
     */
    val outletServices: List<Cuisine>?
        get() = outletListModel?.cuisines

    val storeServices: List<Cuisine>?
        get() = storeBeanModel?.cuisines

    /**
     * Non-alt counterpart of requestCombinedMembers using fetchCombinedMemberList; same loading,
     * store-then-SUCCESS and failure handling. It adds to the shared container with !! instead of
     * ensureDisposables, which holds here because disposables is never nulled.
     */
    fun requestCombineMemberList() {
        val disposable = memberRepository.value.checkConnectivity()
            .subscribe { isConnected: Boolean ->
                if (true == isConnected) {
                    getDisposables()!!.add(
                        memberRepository.value.fetchCombinedMemberList()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { _: Disposable? ->
                                resourceState.postValue(
                                    Resource.FACTORY.loading(ResultStatus.COMBINE_MEMBER_LIST)
                                )
                            }
                            .subscribe({ response: Resource ->
                                if (response.status === ResultStatus.SUCCESS) {
                                    AppUtils.saveFlag(false)
                                    saveResponseToDb(
                                        response,
                                        ResultStatus.COMBINE_MEMBER_LIST
                                    )
                                } else {
                                    resourceState.postValue(response)
                                }
                            }) {
                                resourceState.postValue(
                                    Resource.FACTORY
                                        .fail(
                                            ViyaApp.getAppContext().resources
                                                .getString(R.string.retrofit_error),
                                            ResultStatus.COMBINE_MEMBER_LIST
                                        )
                                )
                            }
                    )
                } else {
                    resourceState.postValue(
                        Resource(
                            ResultStatus.NO_INTERNET,
                            null, ResultStatus.COMBINE_MEMBER_LIST
                        )
                    )
                }
            }

        // Tracked like the others so onCleared also stops the connectivity check.
        disposables!!.add(disposable)
    }

    fun getOutletListVisibility(): MutableLiveData<Int> {
        return outletListVisibility
    }

    /**
     * Recomputed on every read from the current outletListModel; nothing is cached.
     */
    val outletSummaryItems: List<DayAvailability>
        get() = courseRepository.value.buildHourItems(outletListModel)

    /**
     * Reads cached courses from the local store and tags them COMBINE_MEMBER_LIST, so observers
     * handle them like a fetched member list; a read error becomes FAIL_DB. The return is always
     * Unit.
     */
    fun loadCombinedMemberStatus(): Unit? {
        disposables!!.add(
            outletRepository.value.fetchCachedCourses()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe {
                    resourceState.postValue(Resource.FACTORY.loading(ResultStatus.COMBINE_MEMBER_LIST))
                }.subscribe({ response: Resource ->
                    resourceState.postValue(response)
                }) {
                    resourceState.postValue(
                        Resource(
                            ResultStatus.FAIL_DB,
                            ErrorMessages.parseErrorMessage(null),
                            ResultStatus.COMBINE_MEMBER_LIST
                        )
                    )
                }
        )
        return Unit
    }

    fun getStoreInfoVisibility(): MutableLiveData<Int> {
        return storeInfoVisibility
    }

    fun getEmptyVisibility(): MutableLiveData<Int> {
        return emptyVisibility
    }

    fun getProgressVisibility(): MutableLiveData<Int> {
        return progressVisibility
    }

    fun getLoadingVisibility(): MutableLiveData<Int> {
        return loadingVisibility
    }

    fun getErrorVisibility(): MutableLiveData<Int> {
        return errorVisibility
    }

    fun getLocationLabel(): MutableLiveData<String> {
        return locationLabel
    }

    fun getTitle(): MutableLiveData<String> {
        return title
    }

    fun getBannerUrl(): MutableLiveData<String> {
        return bannerUrl
    }

    fun getAddress(): MutableLiveData<String> {
        return address
    }

    /**
     * Exposes the shared container; callers adding to it have their subscriptions cleared with
     * this view model.
     */
    fun getDisposables(): CompositeDisposable? {
        return disposables
    }

    // Falls back to a fresh, untracked container when none is set
    private fun ensureDisposables() = disposables ?: CompositeDisposable()

    /**
     * clear() disposes every tracked subscription but keeps the container usable, unlike
     * dispose().
     */
    override fun onCleared() {
        disposables?.clear()
        super.onCleared()
    }
}
