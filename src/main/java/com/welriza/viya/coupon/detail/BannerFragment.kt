/*
 * Shows a paged banner slider with dot indicators and timed auto-advance, and sends banner taps to
 * detail screens. initViews asks the injected HomeViewModel for the banner list and the user
 * profile, and results arrive in the observer that observeBanners registers on apiResult. A banner
 * list refills sliderModels and rebuilds the slider. A profile result is copied into the stored
 * session and may start a membership check, whose renewal result can open a dialog. Taps come back
 * through onResult, which replaces home_container with a matching detail fragment. The binding is
 * kept across view recreation, while the timer and observer are released only in onDestroy.
 */
package com.welriza.viya.coupon.detail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.google.gson.Gson
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.PagerBinding2
import com.welriza.viya.coupon.model.BannerList
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.coupon.model.Banner2
import com.welriza.viya.coupon.model.HomeBannerModel
import com.welriza.viya.home.usecase.HomeListProcessor
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.dialog.RenewalDialogFragment
import com.welriza.viya.barcode.cart.HomeViewModel
import com.welriza.viya.slider.SliderAdapter
import com.welriza.viya.location.outlet.list.CourseDetailFragment
import com.welriza.viya.location.outlet.list.OutletDetailFragment
import com.welriza.viya.booking.entity.MembershipInfo2
import com.welriza.viya.booking.entity.SecureData
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject
import java.util.Timer
import java.util.TimerTask

class BannerFragment : BaseFragment(), CommonCallBackListner {

    /**
     * Set in initViews by casting the host activity, so the host must implement
     * HideBottomNavigation. onResume dereferences it with !!, and this works because onViewCreated
     * runs before the first onResume.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null

    /**
     * At most one timer runs at a time: startAutoSlide cancels the previous one before scheduling
     * a new one, and onDestroy cancels the last.
     */
    private var timer: Timer? = null

    /**
     * Kept because the observer is added with observeForever, which does not follow any lifecycle;
     * onDestroy uses this reference to remove it.
     */
    private var bannerObserver: Observer<Resource>? = null

    /**
     * Index that the next auto-slide tick moves to. updateDots also overwrites it with the
     * selected page.
     */
    var currentPage = 0

    /**
     * Wrap point for auto-advance. It is updated only when sliderModels has items, so an empty
     * list leaves the earlier value.
     */
    var pageCount = 0

    /**
     * Read from the BANNER_POS argument; setupSlider uses it as the first highlighted dot, and
     * treats zero or negative values as 0.
     */
    private var bannerPosition = 0

    /**
     * Read from the COMING_FROM argument; selectNavigationTab turns it into a tab number.
     */
    private var comingFrom: String? = null

    /**
     * Captured in onAttach; every activity!! call below relies on onAttach having run.
     */
    private var activity: Activity? = null

    /**
     * Last renewal status parsed from a MEMBERSHIP_RENEWAL_STATUS result.
     */
    private var membershipRenewal: MembershipInfo2? = null
    /**
     * Survives view destruction: onCreateView returns the same root instead of inflating again,
     * which is why onDestroyView detaches that root from its old parent.
     */
    var binding: PagerBinding2? = null

    /**
     * Set only on the reused-binding path, so that onViewCreated skips first-time setup and does
     * not request the data again.
     */
    private var initialized = false

    /**
     * Cleared the first time a profile result starts the membership check, so that call happens at
     * most once per fragment instance.
     */
    private var autoSlide = true

    protected val layoutId: Int
        get() = R.layout.fragment_banner

    /**
     * Koin lazy injection: the view model is resolved on the first .value access. It is then
     * shared by the binding presenter, the observer and every load request below.
     */
    private val bannerViewModelLazy = inject(HomeViewModel::class.java)

    /**
     * Used only to turn the received banner list into slider models.
     */
    private val couponViewModelLazy = inject(HomeListProcessor::class.java)

    /**
     * Backs both SliderAdapter and the dot row. initViews replaces it with an empty list, and each
     * banner-list success clears and refills it in place.
     */
    private var sliderModels = mutableListOf<HomeBannerModel>()

    /**
     * Rebuilds the dot row from scratch: one grey dot per slider model, then the dot at
     * currentPageSlider is swapped for the white drawable. currentPage is stored before the
     * context check, so it changes even when no view work follows. The index must be below
     * sliderModels.size, because the dots array is sized to that list.
     */
    private fun updateDots(currentPageSlider: Int) {
        currentPage = currentPageSlider
        val context = context ?: return

        val dotsCount = sliderModels.size
        val dots = arrayOfNulls<ImageView>(dotsCount)
        binding!!.tabsLayout.removeAllViews()

        for (i in 0 until dotsCount) {
            dots[i] = ImageView(context)
            dots[i]!!.setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_active_dot_grey))

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels: 15 on the left and 15 on the right, none above or below.
            params.setMargins(15, 0, 15, 0)
            binding!!.tabsLayout.addView(dots[i], params)
        }
        dots[currentPageSlider]!!.setImageDrawable(
            AppUtils.getDrawable2(
                R.drawable.slider_deactive_dot_white
            )
        )
    }

    // Posts the slide step to the main thread on every timer tick
    private class ScheduleTask(private val handler: Handler, private val task: Runnable) :
        TimerTask() {
        override fun run() {
            handler.post(task)
        }
    }

    /**
     * Asks the view model to run its membership check; the renewal answer returns to
     * observeBanners as MEMBERSHIP_RENEWAL_STATUS. The slide timer is left running.
     */
    private fun stopSliderTimer() {
        bannerViewModelLazy.value.checkInternetForMembership()
    }

    /**
     * Schedules auto-advance: after 700 ms, and then every 7000 ms, the timer thread posts the
     * runnable to the Handler, which moves the pager.
     */
    private fun startAutoSlide() {
        if (TextHelper.hasItems(sliderModels)) {
            pageCount = sliderModels.size
        }
        // Handler() binds to the looper of the calling thread, so this method must run on the main
        // thread for the pager calls to run there.
        val handler = Handler()
        val runnable = Runnable {
            // Wrap-around: with pageCount 3, currentPage counts 0, 1, 2 and is reset to 0 on
            // reaching 3. Between ticks, onPageSelected can rewrite currentPage through
            // updateDots.
            if (currentPage == pageCount) {
                currentPage = 0
            }
            binding!!.vpSlider.setCurrentItem(currentPage++, true)
        }
        // Cancelling first means that when setupSlider runs again after the banners arrive, the
        // old schedule is dropped.
        timer?.cancel()
        timer = Timer()
        timer!!.schedule(ScheduleTask(handler, runnable), 700L, 7000L)
    }

    /**
     * Only builds the dialog, with the message in its RENEWAL_MESSAGE argument; showRenewalDialog
     * decides whether and how it is shown.
     */
    private fun newRenewalDialog(renewalMessage: String?): RenewalDialogFragment {
        val args = Bundle()
        args.putString("RENEWAL_MESSAGE", renewalMessage)
        val msgDialogFragment = RenewalDialogFragment()
        msgDialogFragment.arguments = args
        return msgDialogFragment
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Arguments are read on every view creation, but onPause clears them, so a later
        // recreation keeps the values read earlier.
        val bundle = arguments
        if (bundle != null) {
            bannerPosition = bundle.getInt("BANNER_POS")
            comingFrom = arguments?.getString("COMING_FROM")
        }
        // Reuse path: the earlier root is returned as is, and initialized tells onViewCreated not
        // to reload.
        if (binding != null) {
            selectNavigationTab()
            initialized = true
            return binding!!.root

        }
        binding = DataBindingUtil.inflate<PagerBinding2>(
            inflater, layoutId, container, false
        )

        // Bound LiveData follows the fragment's own lifecycle, which outlives each view that shows
        // the retained binding.
        binding!!.lifecycleOwner = this
        binding!!.setPresenter(bannerViewModelLazy.value)
        selectNavigationTab()
        // Each instance registers its own observer once, on first inflation. A retained binding
        // returns earlier, so repeated inflation adds no duplicate observers.
        if (bannerViewModelLazy.value != null) {
            if (bannerViewModelLazy.value.apiResult.hasObservers()) {
                bannerViewModelLazy.value.apiResult.removeObservers(this)
                observeBanners()
                return binding!!.root
            } else {
                observeBanners()
            }
        } else {
            observeBanners()
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the flag that openSpecificCoupon sets before leaving for a coupon detail.
        AppUtils.saveFlag(false)
        // Detaches the retained root so onCreateView can give it to a new container.
        // removeAllViews on the parent removes every child of that parent, not only this root.
        if (null != binding) {
            (binding!!.root.parent as ViewGroup?)?.removeAllViews()
        }
        // The view model's subscriptions are disposed each time the view goes, while the timer and
        // observer live on until onDestroy.
        if (bannerViewModelLazy.value.getDisposables() != null) {
            bannerViewModelLazy.value.getDisposables()?.dispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer and the forever observer outlive the view, so they are released only when the
        // fragment itself is destroyed.
        timer?.cancel()
        bannerObserver?.let { bannerViewModelLazy.value.apiResult.removeObserver(it) }
    }


    override fun onPause() {
        super.onPause()
        // Once the arguments are dropped, the next onCreateView skips the BANNER_POS and
        // COMING_FROM reads.
        if (arguments != null) {
            arguments?.clear()
            arguments = null
        }
        UiHelper.setKeepScreenOn(activity!!, false)
    }

    /**
     * Reached through CommonCallBackListner; this fragment is passed to SliderAdapter as that
     * listener. clickThrough picks the target screen, and unknown values do nothing.
     */
    override fun onResult(apiResponse: ApiResponse?) {
        // A null response or a non-Banner2 payload throws at this cast.
        val banner = apiResponse?.data as Banner2

        when (banner.clickThrough) {
            "Outlets" -> openOutlet(banner)
            "Specific Coupon" -> if (TextHelper.hasItems(banner.linkToDetails)) {
                // Only the first link detail and its first coupon are used; an empty coupon list
                // shows the not-available dialog instead.
                val details = banner.linkToDetails!!
                if (TextHelper.hasItems(details[0].couponList)) {
                    openSpecificCoupon(details[0].couponList!![0])
                } else {
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        ViyaApp.getAppContext().getString(R.string.coupon_detail_not_available),
                        resources.getString(R.string.details_unavialble)
                    )
                }
            } else {
                UiHelper.showErrorDialogSafely(
                    binding!!.root,
                    ViyaApp.getAppContext().getString(R.string.coupon_detail_not_available),
                    resources.getString(R.string.details_unavialble)
                )
            }
            "Set of Coupons" -> openCouponSet(banner)
            "Viya World" -> openViyaWorld(banner)
            "Golf Course" -> openGolfCourse(banner)
            else -> {
            }
        }

    }

    override fun onResume() {
        super.onResume()
        UiHelper.setKeepScreenOn(activity!!, false)
        hideBottomNavigation!!.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only for a newly inflated binding. initViews must come first: it resolves
        // hideBottomNavigation, resets sliderModels and shows the loader before the requests go
        // out.
        if (!initialized) {
            initViews()
            onPreInit()
            onPostViewCreated()
        }
    }

    /**
     * Starts the first load; both requests report back through observeBanners. setupSlider runs
     * here on the still-empty list, so the adapter and timer exist before any data arrives. The
     * SUCCESS branch calls it again once banners come back.
     */
    protected fun initViews() {
        UiHelper.resetUserPreference()
        hideBottomNavigation = activity as HideBottomNavigation?
        UiHelper.setLightStatusBar(activity!!)
        sliderModels = ArrayList()
        setLoading(true, null)
        bannerViewModelLazy.value.checkInternetForBannerList()
        bannerViewModelLazy.value.checkInternetForProfile()
        setupSlider()
    }

    protected fun onPreInit() {

    }

    protected fun onPostViewCreated() {
    }

    /**
     * The observer switches on response.status and reads response.error as a tag, compared by
     * reference, that tells which request a result belongs to.
     */
    private fun observeBanners() {
        val observer = Observer<Resource> { response ->
            UiHelper.hideKeyboard(getActivity())
            when (response.status) {
                ResultStatus.LOADING -> {
                    UiHelper.setKeepScreenOn(activity!!, true)
                    // Only the banner-list load shows the in-page loader; other loads keep the
                    // screen on and notify the parent.
                    if (response.error === ResultStatus.BANNER_LIST) {
                        setLoading(true, null)
                    }
                    notifyParent(response.status)
                }

                ResultStatus.SUCCESS -> {
                    if (response.error === ResultStatus.BANNER_LIST) {
                        // The list is stored in bannerList2, then addImagesTo fills sliderModels
                        // from it. An empty list keeps the loader up with the no-offer text and
                        // leaves the slider unbuilt.
                        val bannerList = response.data as BannerList
                        bannerViewModelLazy.value.bannerList2.value = bannerList.bannerList
                        sliderModels.clear()
                        couponViewModelLazy.value.addImagesTo(
                            sliderModels,
                            bannerViewModelLazy.value.bannerList2.value
                        )
                        if (bannerViewModelLazy.value.bannerList2 != null) {
                            if (TextHelper.hasItems(bannerViewModelLazy.value.bannerList2.value)) {
                                setLoading(false, null)
                                setupSlider()
                            } else {
                                setLoading(
                                    true,
                                    ViyaApp.getAppContext().getString(R.string.no_offer_available)
                                )
                            }
                        } else {
                            setLoading(true, ViyaApp.getAppContext().getString(R.string.no_offer_available))
                        }
                        // The parent hears ON_SHOW_DATA whether or not any banners came back.
                        notifyParent(ResultStatus.ON_SHOW_DATA)
                    } else if (response.error === ResultStatus.CUSTOMER_PROFILE) {
                        // Copies the profile into the stored session. Names and email are
                        // decrypted when the session is marked encrypted; other fields go through
                        // AppUtils.encrypt or are copied directly.
                        val profile = response.data as UserProfile
                        val session = PreferenceStore.getSession()
                        session.firstName = if (session.isEncrypted) AppUtils.decrypt(profile.firstName) else profile.firstName
                        session.profileCompleted = AppUtils.encrypt(profile.profileCompleted)
                        session.emailId = if (session.isEncrypted) AppUtils.decrypt(profile.emailId) else profile.emailId
                        session.lastName = if (session.isEncrypted) AppUtils.decrypt(profile.lastName) else profile.lastName
                        session.memberId = profile.memberId
                        session.tier = profile.tier
                        session.points = profile.points
                        // Any exception from encrypting or converting stores 0, and the rest of
                        // the profile update still runs.
                        try {
                            session.pointBalance =
                                AppUtils.encrypt(profile.pointBalance).toLong()
                        } catch (nfe: Exception) {
                            session.pointBalance = 0
                        }

                        // As with pointBalance, any failure here stores 0.0.
                        try {
                            session.pointBalanceWorth =
                                FormatUtils.parseDouble(AppUtils.encrypt(profile.pointBalanceWorth))
                        } catch (nfe: Exception) {
                            session.pointBalanceWorth = 0.0
                        }


                        session.notificationCount = profile.notificationCount.toString()
                        // Each flag is written only when present, so a null flag keeps the stored
                        // value. The value goes both into session and into the object returned by
                        // a second getSession() call.
                        if (profile.isTenant != null) {
                            session.verifyNumberRes?.isTenant = AppUtils.encrypt(profile.isTenant)
                            PreferenceStore.getSession().verifyNumberRes?.isTenant =
                                AppUtils.encrypt(profile.isTenant)
                        }
                        if (profile.isEmployee != null) {
                            session.verifyNumberRes?.isEmployee =
                                AppUtils.encrypt(profile.isEmployee)
                            PreferenceStore.getSession().verifyNumberRes?.isEmployee =
                                AppUtils.encrypt(profile.isEmployee)
                        }
                        if (profile.isMember != null) {
                            session.verifyNumberRes?.isMember = AppUtils.encrypt(profile.isMember)
                            PreferenceStore.getSession().verifyNumberRes?.isMember =
                                AppUtils.encrypt(profile.isMember)
                        }
                        // A changed start or end date sets oneWeekShown to true again. That lets
                        // the renewal dialog appear once more for the new period.
                        if (TextHelper.isNonEmpty(profile.startDate) && TextHelper.isNonEmpty(profile.endDate)) {
                            if (!session.startDate.equals(
                                    AppUtils.encrypt(profile.startDate),
                                    true
                                ) || !session.endDate.equals(
                                    AppUtils.encrypt(profile.endDate),
                                    true
                                )
                            ) {
                                session.oneWeekShown = true
                                session.startDate = AppUtils.encrypt(profile.startDate)
                                session.endDate = AppUtils.encrypt(profile.endDate)
                            }
                        }

                        // Saved before the membership test below, which reads the session back
                        // through PreferenceStore.
                        PreferenceStore.saveSession(session)
                        UiHelper.setKeepScreenOn(activity!!, false)
                        notifyParent(response.status)
                        // The membership check needs a non-empty end date and isMember equal to X,
                        // ignoring case. It also needs the server timestamp inside the period and
                        // oneWeekShown still set. These compareTo calls compare strings, so the
                        // period test is lexicographic on the formatMillisDate output and the
                        // encrypted dates.
                        if (TextHelper.isNonEmpty(profile.endDate)) {
                            if (PreferenceStore.getSession().verifyNumberRes?.isMember != null && PreferenceStore.getSession().verifyNumberRes?.isMember.equals(
                                    "X",
                                    true
                                )
                            ) {

                                // Membership check runs once, only while the server time is inside the membership period
                                if (DateUtils2.formatMillisDate(profile.timestamp)!!
                                        .compareTo(
                                            (AppUtils.encrypt(profile.endDate))
                                        ) <= 0 && DateUtils2.formatMillisDate(profile.timestamp)!!
                                        .compareTo(AppUtils.encrypt(profile.startDate)) >= 0
                                ) {
                                    if (PreferenceStore.getSession().oneWeekShown) {
                                        // autoSlide guards the call, so a repeated profile result
                                        // does not start a second membership check.
                                        if (autoSlide) {
                                            autoSlide = false
                                            stopSliderTimer()
                                        }
                                    }
                                }
                            }
                        }

                    } else if (response.error === ResultStatus.MEMBERSHIP_RENEWAL_STATUS) {
                        UiHelper.setKeepScreenOn(activity!!, false)
                        // The payload's data string is JSON parsed by Gson. A null SecureData or
                        // data throws at the !!, and a null isPopup or isDiscontinue throws at its
                        // own !!.
                        val secureData = response.data as SecureData?
                        membershipRenewal = Gson().fromJson(
                            secureData?.data!!, MembershipInfo2::class.java
                        ) as MembershipInfo2
                        // The dialog is requested only when isPopup is true and isDiscontinue is
                        // false; showRenewalDialog adds its own once-only check.
                        if (null != membershipRenewal && membershipRenewal?.isPopup!! && !membershipRenewal?.isDiscontinue!!) {
                            showRenewalDialog(membershipRenewal!!.message)
                        }
                    }
                }

                ResultStatus.FAIL, ResultStatus.NO_INTERNET, ResultStatus.FAIL_400 -> {
                    // For banner loads, the failure text in response.data replaces the loading
                    // text while the loader stays visible. Failures of other requests only notify
                    // the parent.
                    if (response.error === ResultStatus.BANNER_COUPON || response.error === ResultStatus.BANNER_LIST) {
                        setLoading(true, response.data as String?)
                    }

                    notifyParent(response.status)
                    UiHelper.setKeepScreenOn(activity!!, false)
                }

                ResultStatus.AUTH_FAIL -> {
                    val item = response.error
                    if (item != null) {
                        UiHelper.setKeepScreenOn(activity!!, false)
                        // The failing request's tag is passed to refreshAuth; an AUTH_FAIL result
                        // with a null tag is ignored.
                        bannerViewModelLazy.value.refreshAuth(item)
                    }
                }

                else -> {
                    UiHelper.setKeepScreenOn(activity!!, false)
                }
            }
        }
        bannerObserver = observer
        bannerViewModelLazy.value.apiResult.observeForever(observer)
    }

    /**
     * Passes the first link detail's viyaWorld object as the BANNERLIST parcelable. With no link
     * details, it shows the not-available dialog.
     */
    private fun openViyaWorld(banner: Banner2) {
        if (TextHelper.hasItems(banner.linkToDetails)) {
            val bannerDetailsFragment: Fragment = BannerDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("BANNERLIST", banner.linkToDetails!![0].viyaWorld)
            bannerDetailsFragment.arguments = bundle
            openFragment(bannerDetailsFragment)
        } else {
            UiHelper.showErrorDialogSafely(
                binding!!.root,
                ViyaApp.getAppContext().getString(R.string.banner_detail_not_available),
                resources.getString(R.string.details_unavialble)
            )
        }
    }

    private fun openGolfCourse(banner: Banner2) {
        // Needs a first link detail that has a course; only its courseId is passed on, under
        // Course_OID.
        if (TextHelper.hasItems(banner.linkToDetails) && banner.linkToDetails!![0].course != null) {
            val courseDetailFragment: Fragment = CourseDetailFragment()
            val bundle = Bundle()
            bundle.putString("IS_COME_FROM", "BANNERLIST")
            bundle.putString("Course_OID", banner.linkToDetails!![0].course!!.courseId)
            courseDetailFragment.arguments = bundle
            openFragment(courseDetailFragment)
        } else {
            UiHelper.showErrorDialogSafely(
                binding!!.root,
                ViyaApp.getAppContext().getString(R.string.course_detail_not_available),
                resources.getString(R.string.details_unavialble)
            )
        }
    }

    private fun openCouponSet(banner: Banner2) {
        // The coupons are copied into an ArrayList because Bundle.putParcelableArrayList takes
        // that type; bannerName goes along as DASHBOARD_IMAGE.
        if (TextHelper.hasItems(banner.linkToDetails) && banner.linkToDetails!![0].couponList != null) {
            val couponListFragment: Fragment = CouponListFragment()
            val bundle = Bundle()
            bundle.putString("COMING_FROM", "BANNERLIST")
            val couponDetailsList: ArrayList<CouponDetails> = ArrayList()
            couponDetailsList.addAll(banner.linkToDetails!![0].couponList!!)
            bundle.putParcelableArrayList("COUPON_MODEL", couponDetailsList)
            bundle.putString("DASHBOARD_IMAGE", banner.bannerName)
            couponListFragment.arguments = bundle
            openFragment(couponListFragment)
        } else {
            UiHelper.showErrorDialogSafely(
                binding!!.root,
                ViyaApp.getAppContext().getString(R.string.coupon_detail_not_available),
                resources.getString(R.string.connection)
            )
        }
    }

    private fun openSpecificCoupon(couponDetails: CouponDetails) {
        // The flag is set before dispatch, so a category outside the four listed still leaves it
        // set until onDestroyView. A blank category does nothing.
        if (TextHelper.isNonEmpty(couponDetails.couponCategory)) {
            AppUtils.saveFlag(true)
            when (couponDetails.couponCategory) {
                "DINE", "RELAX", "EXPERIENCE" -> openCouponDetail(couponDetails)
                "GOLF" -> openOfferDetail(couponDetails)
            }
        }
    }

    /**
     * Used for DINE, RELAX and EXPERIENCE coupons; only couponId and the BANNERLIST origin are
     * passed.
     */
    private fun openCouponDetail(couponDetails: CouponDetails) {
        val couponDetailFragment: Fragment = DineCouponDetailFragment()
        val bundle = Bundle()
        bundle.putString("couponId", couponDetails.couponId)
        bundle.putString("COMING_FROM", "BANNERLIST")
        couponDetailFragment.arguments = bundle
        openFragment(couponDetailFragment)
    }

    /**
     * Used for GOLF coupons, with the same arguments as openCouponDetail but a different screen.
     */
    private fun openOfferDetail(couponDetails: CouponDetails) {
        val offerDetailFragment: Fragment = NonMemberCouponDetailFragment()
        val bundle = Bundle()
        bundle.putString("couponId", couponDetails.couponId)
        bundle.putString("COMING_FROM", "BANNERLIST")
        offerDetailFragment.arguments = bundle
        openFragment(offerDetailFragment)
    }

    private fun openOutlet(banner: Banner2) {
        // Both outlet and outletOid must be present; the menu URL is passed on even when it is
        // null.
        if (TextHelper.hasItems(banner.linkToDetails) && banner.linkToDetails!![0].outlet != null && banner.linkToDetails!![0].outlet!!.outletOid != null) {
            val outletDetailFragment: Fragment = OutletDetailFragment()
            val bundle = Bundle()
            bundle.putString("MENU_URL", banner.linkToDetails!![0].outlet!!.outletMenuURL)
            bundle.putString("COMING_FROM", "BANNERLIST")
            bundle.putString("OUTLET_ID", banner.linkToDetails!![0].outlet!!.outletOid)
            outletDetailFragment.arguments = bundle
            openFragment(outletDetailFragment)
        } else {
            UiHelper.showErrorDialogSafely(
                binding!!.root,
                ViyaApp.getAppContext().getString(R.string.outlet_detail_not_available),
                resources.getString(R.string.details_unavialble)
            )
        }
    }

    private fun selectNavigationTab() {
        // Case-insensitive mapping: NOTIFICATION_LISTING_FLOW gives 5, NOTIFICATION_FLOW gives 27,
        // and anything else, including null, gives 2.
        val tab = if (comingFrom != null && comingFrom.equals(
                "NOTIFICATION_LISTING_FLOW",
                ignoreCase = true
            )
        ) {
            5
        } else if (comingFrom != null && comingFrom.equals(
                "NOTIFICATION_FLOW",
                ignoreCase = true
            )
        ) {
            27
        } else {
            2
        }
        HomeActivity.setStateAction(tab)
    }

    private fun setupSlider() {
        // Dots are drawn only when there are two or more banners, starting at bannerPosition, or
        // at 0 when that is zero or below.
        if (TextHelper.hasItems(sliderModels)) {
            if (sliderModels.size > 1) {
                updateDots(if (bannerPosition <= 0) 0 else bannerPosition)
            }
        }
        // Without a context, the pager gets a null adapter.
        val sliderAdapter = if (context != null) {
            SliderAdapter(
                context!!,
                sliderModels,
                this
            )
        } else {
            null
        }
        binding!!.vpSlider.adapter = sliderAdapter
        // Restarts auto-advance so pageCount matches the current list size.
        startAutoSlide()
        binding!!.vpSlider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the dots in step with the shown page for lists of two or more banners.
            override fun onPageSelected(position: Int) {
                if (TextHelper.hasItems(sliderModels) && sliderModels.size > 1) {
                    updateDots(position)
                }

            }
        })
    }

    /**
     * A parent that is not a HomeFragment makes the cast throw; the exception is logged and
     * recorded instead of propagating. A null parent is skipped, and the first argument is always
     * false.
     */
    private fun notifyParent(state: ResultStatus?) {
        try {
            (parentFragment as HomeFragment?)?.updateLoadingState(false, state)
        } catch (e: Exception) {
            if (e.message != null) {
                AnalyticsLogger.log(e.message!!)
                AppLogger.error(BannerFragment::class.java.simpleName, e.message)
            }
            AnalyticsLogger.recordException(e)
        }
    }

    /**
     * true sets errorCount to GONE and progressCount to VISIBLE, and writes the error, or the
     * loading string, into textError. false swaps the two visibilities and leaves textError as it
     * is.
     */
    private fun setLoading(value: Boolean, error: String?) {
        if (value) {
            bannerViewModelLazy.value.errorCount.value = View.GONE
            bannerViewModelLazy.value.progressCount.value = View.VISIBLE
            if (error != null) {
                binding!!.textError.text = error
            } else {
                binding!!.textError.text = ViyaApp.getAppContext().resources.getString(R.string.loading)
            }
        } else {
            bannerViewModelLazy.value.errorCount.value = View.VISIBLE
            bannerViewModelLazy.value.progressCount.value = View.GONE

        }
    }

    /**
     * Replaces the content of home_container in the host activity through FragmentNavigator.
     */
    fun openFragment(fragment: Fragment?) {
        FragmentNavigator.replaceFragment(
            getActivity(), fragment, R.id.home_container, 3
        )
    }

    /**
     * oneWeekShown is cleared and saved before showing, so the dialog appears at most once until a
     * profile with changed dates sets the flag again. Any failure while showing is logged and
     * recorded.
     */
    private fun showRenewalDialog(renewalMessage: String?) {
        val session = PreferenceStore.getSession()
        if (session.oneWeekShown) {
            session.oneWeekShown = false
            PreferenceStore.saveSession(session)
            try {
                val msgDialogFragment = newRenewalDialog(renewalMessage)
                if (!msgDialogFragment.isAdded) {
                    msgDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme)
                    msgDialogFragment.isCancelable = true
                    msgDialogFragment.show(childFragmentManager, "Welcome dialogue")
                }
            } catch (e: Exception) {
                if (e.message != null) {
                    AnalyticsLogger.log(e.message!!)
                }
                AnalyticsLogger.recordException(e)
            }
        }
    }
}
