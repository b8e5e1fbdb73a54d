/*
 * Shows one golf course's detail screen inside the home activity. It reads the navigation
 * arguments, asks the injected view model for the course record, and renders the course text, a
 * media slider with position dots, and buttons for contact, directions, website and gallery. Every
 * result comes back through one forever-observer on the view model's pending resource state. That
 * observer branches first on the result status and then on the request kind carried in the
 * resource's error field. Book Now starts a chain of requests that ends on a member availability
 * screen, a non-member availability screen or a restriction dialog. The binding outlives the view,
 * so the viewCreated flag and the shared bundle field carry state between view recreations.
 */
package com.welriza.viya.location.outlet.list

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welriza.viya.coupon.model.OutletCourseList
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.DashboardBinding
import com.welriza.viya.firebase.BookingEventLogger
import com.welriza.viya.firebase.ExploreTracker
import com.welriza.viya.booking.model2.AvailabilityResponse2
import com.welriza.viya.golf.confirmtime.FindAvailabilityMemberFragment
import com.welriza.viya.golf.confirmtime.FindAvailabilityMemberFragment2
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.LocationUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.util.viewPager.adapter.MediaPagerAdapter
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.outlet.model.Course
import com.welriza.viya.outlet.model.MediaLink
import com.welriza.viya.outlet.model.ObjectRecord
import com.welriza.viya.outlet.mapping.OutletListUseCase
import com.welriza.viya.outlet.result.OutletCourseViewModel
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment
import com.welriza.viya.util.alertDialog.CustomDialog
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject
import java.util.Objects

/**
 * Implements HomeActivity.PermissionResults so the host can return the location permission result
 * for the directions button. Implements View.OnClickListener so a single onClick handles every
 * button. Subclasses can override layoutId, initData, bindClickListeners and onCourseDetailReady.
 */
class CourseDetailFragment : BaseFragment(), HomeActivity.PermissionResults, View.OnClickListener {
    /**
     * Set once in onCreateView and kept after onDestroyView, so a later onCreateView returns the
     * same root. Every method reads it with !!, so none may run before the first onCreateView.
     */
    var binding: DashboardBinding? = null
        private set
    /**
     * Captured in onAttach. Other code casts it to HomeActivity and HideBottomNavigation, so the
     * host activity must be both.
     */
    private var activity: Activity? = null
    /**
     * Shared across navigation paths. initData, openGallery, openUpdateScreen and the profile
     * dialog each create a new one. The booking paths add keys to whichever bundle is current, so
     * keys already put there are passed on with the new arguments.
     */
    private var bundle: Bundle? = null
    /**
     * Set only when a course list result succeeds. The click handlers and the booking branches
     * dereference it with !!, so they throw if they run before that result arrives.
     */
    private var courseModel: Course? = null
    var pagerAdapter: PagerAdapter? = null
        private set
    /**
     * Becomes true when onCreateView reuses an existing binding, and initData then skips the
     * course request. Nothing resets it to false.
     */
    private var viewCreated: Boolean = false
    private var comeFrom: String? = null
    private var golfCourseId: String? = null
    /**
     * The "0" defaults hold only while there are no arguments. readArguments overwrites both IDs
     * with getString, which yields null for an absent key.
     */
    private var couponId: String? = "0"
    private var courseId: String? = "0"
    /**
     * Resolved through Koin the first time .value is read. The layout binding, the observer and
     * every request go through this one instance.
     */
    private val viewModel: Lazy<OutletCourseViewModel> = inject(OutletCourseViewModel::class.java)
    private val outletListUseCase: Lazy<OutletListUseCase> = inject(OutletListUseCase::class.java)
    /**
     * Taken from a non-empty transactionUniqueRef in the member list response, then forwarded as
     * UNIQUE_REF to the availability screens.
     */
    private var uniqueRef: String? = null
    private var bottomNavigation: HideBottomNavigation? = null
    /**
     * At most one dialog is kept. A new one first dismisses the previous one.
     */
    private var incompleteProfileDialog: CustomDialog? = null
    /**
     * Kept so onDestroy can remove it, because an observer added with observeForever is not tied
     * to any lifecycle.
     */
    private var courseDetailObserver: Observer<Resource>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to a context that is not
        // an Activity.
        this.activity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuse the already inflated binding
        if (binding != null) {
            // The reuse path marks the view as already created so initData does not request the
            // course again. Arguments are still re-read here, so the state action is updated
            // again.
            viewCreated = true
            readArguments()
            AppUtils.saveFlag(true)
            return binding!!.root
        } else {
            // A fresh inflation binds the layout to this fragment's lifecycle so its
            // LiveData-backed fields update. It also registers this fragment with HomeActivity as
            // the receiver of permission results.
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
            binding!!.lifecycleOwner = this
            binding!!.viewModel = viewModel.value
            (activity as HomeActivity).setPermissionResults(this)
            readArguments()
            return binding!!.root
        }
    }

    /**
     * Runs from onViewCreated in a fixed order: new bundle, course request, observer attachment,
     * click listeners. BANNERLIST, PARTNERS, GOLF_MEMBER_NON_MEMBER_SCREEN, GOLF_FLOW,
     * NOTIFICATION_FLOW and NOTIFICATION_LISTING_FLOW request by courseId. GOLF and GolfCoupon
     * request by couponId. Any other value, or null, sends no request. Matching ignores case, so
     * "golf_flow" requests by courseId.
     */
    protected open fun initData() {
        bundle = Bundle()
        bottomNavigation = activity as HideBottomNavigation
        if (comeFrom != null) {
            if (!viewCreated) {
                if (comeFrom!!.equals("BANNERLIST", true) || comeFrom!!.equals("PARTNERS", true) || comeFrom.equals("GOLF_MEMBER_NON_MEMBER_SCREEN", true)
                        || comeFrom.equals("GOLF_FLOW", true) || comeFrom.equals("NOTIFICATION_FLOW", true) || comeFrom.equals("NOTIFICATION_LISTING_FLOW", true)
                ) {
                    setContentVisibility(true)
                    val objectRecord = ObjectRecord()
                    objectRecord.type = "GOLF"
                    objectRecord.setOid(courseId)
                    viewModel.value.requestOutletCourseList(objectRecord)
                } else if (comeFrom!!.equals("GOLF", true) || comeFrom.equals("GolfCoupon", true)) {
                    setContentVisibility(true)
                    val objectRecord = ObjectRecord()
                    objectRecord.type = "GOLF"
                    objectRecord.setOid(couponId)
                    viewModel.value.requestOutletCourseList(objectRecord)
                }
            }
        }
        // A new observer is attached only when the pending state has no observers. Otherwise the
        // code removes the observers registered with this fragment as lifecycle owner and attaches
        // none.
        if (viewModel.value != null) {
            if (viewModel.value.getPendingResourceState().hasObservers()) {
                viewModel.value.getPendingResourceState().removeObservers(this)
            } else {
                observeCourseDetail()
            }
        } else {
            observeCourseDetail()
        }
        bindClickListeners()
    }

    /**
     * Called right after initData in onViewCreated. It is empty here and exists for subclasses.
     */
    protected open fun onCourseDetailReady() {
    }

    /**
     * An override must inflate to a DashboardBinding, because onCreateView stores the result there
     * and the rest of the class reads its views.
     */
    protected open val layoutId: Int
        get() = R.layout.fragment_course_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData depends on the binding and the arguments that onCreateView has already set up.
        initData()
        onCourseDetailReady()
    }

    override fun onResume() {
        super.onResume()
        // bottomNavigation is assigned in initData, which runs in onViewCreated before any
        // onResume, so the !! holds on the normal lifecycle path.
        bottomNavigation!!.hide()
    }

    override fun onStart() {
        super.onStart()
        // Calls AppUtils.killOtherActivities only when HomeActivity.defaultTab equals 2.
        if (HomeActivity.defaultTab == 2){
            AppUtils.killOtherActivities(activity) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears only the view model's disposables when the view goes. The binding and the
        // observer stay.
        if (viewModel.value.getDisposables() != null) {
            viewModel.value.getDisposables()?.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The forever-observer is removed here, not in onDestroyView, so it keeps receiving
        // results for a retained binding until the fragment itself is destroyed.
        courseDetailObserver?.let { viewModel.value.getPendingResourceState().removeObserver(it) }
        courseDetailObserver = null
        // The arguments are dropped only while state is not saved, because Fragment.setArguments
        // throws once the fragment's state has been saved.
        if (arguments != null && !isStateSaved) {
            requireArguments().clear()
            arguments = null
        }
    }

    protected open fun bindClickListeners() {
        binding!!.getUpdateText.setOnClickListener(this)
        binding!!.updateParentLayout.setOnClickListener(this)
        binding!!.backbtLayout.setOnClickListener(this)
        binding!!.viewGalleryLayout.setOnClickListener(this)
        binding!!.directionLayout.setOnClickListener(this)
        binding!!.callLayout.setOnClickListener(this)
        binding!!.websiteLayout.setOnClickListener(this)
        binding!!.btnBookNow.setOnClickListener(this)
    }

    /**
     * Rebuilds every dot on each call. All dots get the active drawable, then the one at position
     * is swapped to the deactive drawable. For example, with a count of 3 and position 1, three
     * dots are added and the middle one is swapped. Margins are 15 px on each side. position must
     * be below the adapter count.
     */
    private fun updateSliderDots(position: Int) {
        val dots = arrayOfNulls<ImageView>(pagerAdapter!!.count)
        binding!!.secondRow.removeAllViews()
        for (i in dots.indices) {
            dots[i] = ImageView(activity)
            dots[i]!!.setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_active_dot_white))
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.setMargins(15, 0, 15, 0)
            binding!!.secondRow.addView(dots[i], params)
        }
        dots[position]!!.setImageDrawable(AppUtils.getDrawable2(R.drawable.slider_deactive_dot_white))
    }

    /**
     * Can only make the gallery entry visible. bindCourseInfo and the gallery click handle hiding
     * it.
     */
    private fun updateGalleryVisibility() {
        if (courseModel!!.courseGalleryImages != null && !courseModel!!
                .courseGalleryImages!!.isEmpty()
        ) {
            binding!!.viewGalleryLayout.visibility = View.VISIBLE
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.website_layout -> {
                // Opens the link only when the course has a website URL. A blank string still goes
                // to openUrl.
                if (courseModel!!.websiteUrl != null) {
                    val userLink = courseModel!!.websiteUrl
                    AppUtils.openUrl(userLink, activity!!)
                }
            }
            R.id.call_layout -> {
                // Analytics events from this screen report OutletListFragment's simple class name
                // as the source.
                ExploreTracker.logExploreEvent(requireContext(), "Explore_listing_call", "",
                        courseModel?.courseName, "ExploreScreen", OutletListFragment::class.java.simpleName)
                // Dials only when both the contact person and the phone number are present.
                if ((courseModel!!.contactPerson != null && courseModel!!.contactPerson!!.phoneNumber != null)) {
                    courseModel!!.contactPerson!!.phoneNumber?.let { AppUtils.dialPhone(activity!!, it) }
                }
            }
            R.id.direction_layout -> {
                ExploreTracker.logExploreEvent(requireContext(), "Explore_listing_directions", "",
                        courseModel?.courseName, "ExploreScreen", OutletListFragment::class.java.simpleName)
                val homeActivity = activity as HomeActivity
                // Asks the host for location permission with request code 783. The answer comes
                // back through onResult, which opens the map.
                homeActivity.requestPermission(783)
            }
            R.id.get_update_text, R.id.update_parent_layout -> {
                openUpdateScreen()
            }
            R.id.btnBookNow -> {
                ExploreTracker.logExploreEvent(requireContext(), "Explore_listing_book", "",
                        courseModel?.courseName, "ExploreScreen", OutletListFragment::class.java.simpleName)
                BookingEventLogger.logCourseListEvent(activity, "GB_Course_List_Book_Now",
                        "CourseDetailScreen", null, golfCourseId, null, CourseDetailFragment::class.java.simpleName)

                // Needs the session's verifyNumberRes to be non-null. When isMember equals "X"
                // ignoring case, the member list is requested directly. Otherwise
                // showIncompleteProfileDialog decides whether to request or to prompt.
                if ((PreferenceStore.getSession().verifyNumberRes!!.isMember != null
                                && PreferenceStore.getSession().verifyNumberRes!!.isMember.equals("X", ignoreCase = true))){
                    requestBooking()
                }
                else {
                    showIncompleteProfileDialog()
                }
            }
            R.id.view_gallery_layout -> {
                ExploreTracker.logExploreEvent(requireContext(), "Explore_listing_gallery", "", courseModel?.courseName,
                        "ExploreScreen", OutletListFragment::class.java.simpleName)
                // A gallery that has emptied since the screen was bound hides the gallery entry
                // instead of opening it.
                if (courseModel!!.courseGalleryImages != null && !courseModel!!
                                .courseGalleryImages!!.isEmpty()) {
                    openGallery()
                } else {
                    binding!!.viewGalleryLayout.visibility = View.GONE
                }
            }
            R.id.backbt_layout -> activity!!.onBackPressed()
        }
    }

    private fun requestBooking() {
        // The result arrives through the pending resource state observer, not as a return value.
        viewModel.value.requestCombineMemberList()
    }

    private fun showIncompleteProfileDialog() {
        // A completed profile ("YES", ignoring case) skips the dialog and goes straight to
        // requestCombinedMembers.
        if (PreferenceStore.getSession().profileCompleted != null
                && PreferenceStore.getSession().profileCompleted.equals("YES", ignoreCase = true)) {
            viewModel.value.requestCombinedMembers()
        } else {
            run {
                if (incompleteProfileDialog != null) {
                    incompleteProfileDialog!!.dismiss()
                    incompleteProfileDialog = null
                }
                // The dialog is not cancelable, so it closes only through one of its two
                // callbacks.
                incompleteProfileDialog = CustomDialog(getContext(), resources.getString(R.string.incomplete_profile),
                    getString(R.string.profile_complete), null, true)
                Objects.requireNonNull(incompleteProfileDialog!!.window)?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                incompleteProfileDialog!!.setYesButtonText(resources.getString(R.string.no))
                incompleteProfileDialog!!.setNoButtonText(resources.getString(R.string.yes))
                incompleteProfileDialog!!.setCancelable(false)
                incompleteProfileDialog!!.show()
                // The yes callback dismisses the dialog and opens ProfileFragment with
                // IS_COME_FROM set to BACK_TO_PREVIOUS. Doing so replaces the shared bundle field.
                incompleteProfileDialog!!.setYesCallback(object : CustomDialog.SecondCallcack {
                    override fun onYes() {
                        incompleteProfileDialog!!.dismiss()
                        val fragment = ProfileFragment()
                        bundle = Bundle()
                        bundle!!.putString("IS_COME_FROM", "BACK_TO_PREVIOUS")
                        fragment.arguments = bundle
                        FragmentNavigator.replaceFragment(getContext(), fragment, R.id.home_container, 3)
                    }
                })
                // The no callback only dismisses the dialog and leaves the booking flow idle.
                incompleteProfileDialog!!.setNoCallback(object : CustomDialog.FirstCallcack {
                    override fun onNo() {
                        incompleteProfileDialog!!.dismiss()
                    }
                })
            }
        }
    }

    /**
     * When arguments exist, all four fields are overwritten, with null for any key that is absent.
     * The state action is then 32 for GolfCoupon and 27 for NOTIFICATION_FLOW.
     * NOTIFICATION_LISTING_FLOW, any other value and null all set 5.
     */
    private fun readArguments() {
        if (arguments != null) {
            comeFrom = requireArguments().getString("IS_COME_FROM")
            courseId = requireArguments().getString("Course_OID")
            golfCourseId = requireArguments().getString("GOLF_COURSE_ID")
            couponId = requireArguments().getString("couponId")
        }
        when {
            comeFrom != null && comeFrom.equals("GolfCoupon",true) -> HomeActivity.setStateAction(32)
            comeFrom != null && comeFrom.equals("NOTIFICATION_FLOW",true) -> HomeActivity.setStateAction(27)
            comeFrom != null && comeFrom.equals("NOTIFICATION_LISTING_FLOW",true) -> HomeActivity.setStateAction(5)
            else -> HomeActivity.setStateAction(5)
        }
    }

    /**
     * Navigates into home_container using getContext(), while replaceFragmentInActivity passes the
     * captured activity instead.
     */
    fun replaceFragment(fragment: Fragment) {
        FragmentNavigator.replaceFragment(getContext(), fragment, R.id.home_container, 3)
    }

    /**
     * true shows progress and the shimmer and hides both the content and the Book Now bar. false
     * reverses that, except that the Book Now bar stays hidden when the screen was opened from
     * GOLF_MEMBER_NON_MEMBER_SCREEN.
     */
    private fun setContentVisibility(isLoading: Boolean) {
        if (isLoading) {
            viewModel.value.getProgressVisibility().setValue(View.VISIBLE)
            binding!!.shimmerLayout.startShimmer()
            binding!!.linearlayoutParent.visibility = View.GONE
            binding!!.btBookNowParent.visibility = View.GONE
        } else {
            viewModel.value.getProgressVisibility().setValue(View.GONE)
            binding!!.shimmerLayout.stopShimmer()
            binding!!.linearlayoutParent.visibility = View.VISIBLE
            if (comeFrom != null && comeFrom.equals("GOLF_MEMBER_NON_MEMBER_SCREEN", true)) {
                binding!!.btBookNowParent.visibility = View.GONE
            } else {
                binding!!.btBookNowParent.visibility = View.VISIBLE
            }
        }
    }

    /**
     * While a member request is in flight, the button is disabled and its label cleared so the
     * inline progress spinner shows in its place.
     */
    private fun setBookNowLoading(isLoading: Boolean) {
        if (isLoading) {
            binding!!.btnBookNow.isEnabled = false
            binding!!.btnBookNow.text = ""
            binding!!.progressCourseDetail.visibility = View.VISIBLE
        } else {
            binding!!.btnBookNow.isEnabled = true
            binding!!.btnBookNow.text = ViyaApp.instance.getString(R.string.book_now)
            binding!!.progressCourseDetail.visibility = View.GONE
        }
    }

    /**
     * Builds the single result handler. A loading or failure for the member requests only changes
     * the Book Now button and shows dialogs. The same statuses for the course list change the
     * whole content area. Because the observer is added with observeForever, it also runs while
     * the fragment is stopped.
     */
    private fun observeCourseDetail() {
        courseDetailObserver =
                object : Observer<Resource> {
                    override fun onChanged(response: Resource) {
                        UiHelper.hideKeyboard(activity)
                        when (response.status) {
                            ResultStatus.LOADING -> {
                                if (response.error == ResultStatus.COMBINE_MEMBER_LIST || response.error == ResultStatus.MEMBER_AS_NON_MEMBER) {
                                    setBookNowLoading(true)
                                }
                                if (response.error == ResultStatus.OUTLET_COURSE_LIST) {
                                    setContentVisibility(true)
                                }
                            }
                            ResultStatus.NO_INTERNET -> {
                                if (response.error == ResultStatus.COMBINE_MEMBER_LIST || response.error == ResultStatus.MEMBER_AS_NON_MEMBER) {
                                    setBookNowLoading(false)
                                    // After a connectivity failure on a member request, the
                                    // combined member status is reloaded before the connectivity
                                    // dialog is shown.
                                    viewModel.value.loadCombinedMemberStatus()
                                    UiHelper.showErrorDialogSafely(binding!!.root, ViyaApp.instance.getString(R.string.internet_check), resources.getString(R.string.connectivity))
                                }
                                if (response.error == ResultStatus.OUTLET_COURSE_LIST) {
                                    setContentVisibility(false)
                                    displayErrorState(ViyaApp.instance.getString(R.string.internet_check))
                                }
                            }
                            ResultStatus.SUCCESS -> {
                                if (response.error == ResultStatus.COMBINE_MEMBER_LIST) {
                                    if (response.data != null) {
                                        // A successful member list with null data falls through to
                                        // the restriction dialog further down.
                                        AppUtils.saveFlag(true)
                                        val memberList = response.data as AvailabilityResponse2?
                                        val hasCourse: Boolean
                                        val courseID: String?
                                        if (memberList != null){
                                            if (TextHelper.isNonEmpty(memberList.transactionUniqueRef))
                                                uniqueRef = memberList.transactionUniqueRef
                                        }
                                        // GOLF_FLOW checks the list against golfCourseId, and
                                        // every other entry point uses the loaded course's
                                        // courseCode. For example, with comeFrom "GOLF_FLOW" and
                                        // golfCourseId "C12", the code calls hasCourseWithId(list,
                                        // "C12") and later sends "C12" as COURSE_ID.
                                        if (comeFrom?.equals("GOLF_FLOW",true) == true){
                                            hasCourse = outletListUseCase.value.hasCourseWithId(memberList!!,golfCourseId)
                                            courseID = golfCourseId
                                        }
                                        else{
                                            hasCourse = outletListUseCase.value.hasCourseWithId(memberList!!,courseModel!!.courseCode)
                                            courseID = courseModel!!.courseCode
                                        }

                                        // Course found and isMember "X": open
                                        // FindAvailabilityMemberFragment. Course found and any
                                        // other value: open the non-member availability screen.
                                        // Course missing and "X": keep loading and request
                                        // member-as-non-member. Course missing and any other
                                        // value: show the restriction dialog.
                                        if (hasCourse) {
                                                if (PreferenceStore.getSession().verifyNumberRes!!.isMember != null
                                                        && PreferenceStore.getSession().verifyNumberRes!!.isMember.equals("X", ignoreCase = true)
                                                ) {
                                                    setBookNowLoading(false)
                                                    bundle!!.putString("COURSE_ID",courseID)
                                                    var fragment: Fragment? = null
                                                    fragment = FindAvailabilityMemberFragment()
                                                    if (TextHelper.isNonEmpty(uniqueRef))
                                                        bundle!!.putString("UNIQUE_REF", uniqueRef)
                                                    fragment.arguments = bundle
                                                    replaceFragment(fragment)
                                                } else {
                                                    setBookNowLoading(false)
                                                    openCourseDetailFragment(memberList,courseID)
                                                }
                                        } else {
                                            if (PreferenceStore.getSession().verifyNumberRes!!.isMember != null
                                                    && PreferenceStore.getSession().verifyNumberRes!!.isMember.equals("X", ignoreCase = true)
                                            ) {
                                                setBookNowLoading(true)
                                                viewModel.value.requestMemberAsNonMember()
                                            }else{
                                                setBookNowLoading(false)
                                                UiHelper.showErrorDialogSafely(binding!!.root, getString(R.string.booking_is_not_allow),resources.getString(R.string.booking_restriction))
                                            }
                                        }
                                    }else{
                                        setBookNowLoading(false)
                                        UiHelper.showErrorDialogSafely(binding!!.root, getString(R.string.booking_is_not_allow),resources.getString(R.string.booking_restriction))
                                    }
                                }
                                // The follow-up result checks against courseModel's courseCode
                                // even in GOLF_FLOW. The session flag isUserMemberAsNonMember is
                                // saved before navigating, so the next screen can read it.
                                if (response.error == ResultStatus.MEMBER_AS_NON_MEMBER) {
                                    AppUtils.saveFlag(true)
                                    val memberList = response.data as AvailabilityResponse2?
                                    val hasCourse: Boolean
                                    hasCourse = outletListUseCase.value.hasCourseWithId(memberList!!,courseModel!!.courseCode)
                                    if (TextHelper.isNonEmpty(uniqueRef)) bundle!!.putString("UNIQUE_REF", uniqueRef)
                                    if (hasCourse){
                                        setBookNowLoading(false)
                                        val sessionData = PreferenceStore.getSession()
                                        sessionData.isUserMemberAsNonMember = true
                                        PreferenceStore.saveSession(sessionData)
                                        openCourseDetailFragment(memberList,courseModel!!.courseCode)
                                    }else{
                                        setBookNowLoading(false)
                                        UiHelper.showErrorDialogSafely(binding!!.root, getString(R.string.booking_is_not_allow),resources.getString(R.string.booking_restriction))
                                    }
                                }
                                // Only the first course in the list is used. A null or empty list
                                // throws inside the try. An exception from binding or slider setup
                                // is caught the same way, showing the not-available error and
                                // logging to Crashlytics.
                                if (response.error == ResultStatus.OUTLET_COURSE_LIST) {
                                    AppUtils.saveFlag(true)
                                    setContentVisibility(false)
                                    val courseList = response.data as OutletCourseList?
                                    try {
                                        courseModel = courseList!!.courseList!![0]
                                        bindCourseInfo()
                                        setupSlider()
                                        viewModel.value.applyCourseModel(courseModel!!)
                                        updateGalleryVisibility()
                                    } catch (e: Exception) {
                                        displayErrorState(ViyaApp.instance.getString(R.string.course_detail_not_available))
                                        AppLogger.error(CourseDetailFragment::class.java.simpleName, e.message)
                                        e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                    }
                                }
                            }
                            // For member requests, the failure text is compared with default_error
                            // (shown with the connection title), then with booking_is_not_allow
                            // (shown with the restriction title). Any other text is shown with the
                            // information title. A course list failure replaces the content with
                            // the error text.
                            ResultStatus.FAIL,ResultStatus.FAIL_400 -> {
                                if (response.error == ResultStatus.COMBINE_MEMBER_LIST || response.error == ResultStatus.MEMBER_AS_NON_MEMBER){
                                    setBookNowLoading(false)
                                    if ((response.data.toString() != null && response.data.toString().equals(ViyaApp.instance.getString(R.string.default_error),ignoreCase = true))){
                                        UiHelper.showErrorDialogSafely(binding!!.root, ViyaApp.instance.getString(R.string.default_error),resources.getString(R.string.connection))
                                        return
                                    }
                                    if (response.data != null && response.data.toString().equals(resources.getString(R.string.booking_is_not_allow),ignoreCase = true)){
                                        UiHelper.showErrorDialogSafely(binding!!.root, response.data as String?,resources.getString(R.string.booking_restriction))
                                        return
                                    }
                                    UiHelper.showErrorDialogSafely(binding!!.root, response.data as String?,resources.getString(R.string.viya_information))
                                }
                                else{
                                    setContentVisibility(false)
                                    displayErrorState(response.data as String?)
                                }
                            }
                            // Database failures are ignored unless they belong to a member
                            // request.
                            ResultStatus.FAIL_DB -> {
                                if (!(response.error == ResultStatus.COMBINE_MEMBER_LIST || response.error == ResultStatus.MEMBER_AS_NON_MEMBER)){
                                    return
                                }
                                setBookNowLoading(false)
                                UiHelper.showErrorDialogSafely(binding!!.root, response.data as String?,resources.getString(R.string.viya_information))

                            }
                            ResultStatus.AUTH_FAIL ->{
                                val error = response.error
                                // The request kind is passed back so the view model can refresh
                                // authentication and retry that same request.
                                if (error != null) viewModel.value.refreshAuthAndRetry(error)
                            }
                            else -> {}
                        }
                    }
                }
        // Not bound to the lifecycle. courseDetailObserver keeps the reference that onDestroy
        // removes.
        viewModel.value.getPendingResourceState().observeForever(courseDetailObserver!!)
    }

    /**
     * Starts a fresh bundle holding a common model built from -1, COURSE_LIST and the gallery
     * images. No booking keys carry over.
     */
    private fun openGallery() {
        val fragment = UpdatesFragment()
        bundle = Bundle()
        bundle!!.putParcelable("COMMON_DATA_MODEL",
                AppUtils.createCommonModel(-1, ResultStatus.COURSE_LIST,
                        courseModel!!.courseGalleryImages))
        fragment.arguments = bundle
        replaceFragmentInActivity(fragment)
    }

    /**
     * Adds to the current bundle rather than a new one. UNIQUE_REF is added only when this
     * response carries a non-empty reference, but the value written is the uniqueRef field.
     */
    private fun openCourseDetailFragment(memberList: AvailabilityResponse2?,courseId: String?) {
        bundle!!.putParcelable("BRAND_MODEL",memberList)
        bundle!!.putString("IS_COME_FROM","COURSE_DETAIL")
        bundle!!.putString("COURSE_ID", courseId)
        if (TextHelper.isNonEmpty(memberList?.transactionUniqueRef)) bundle!!.putString("UNIQUE_REF", uniqueRef)
        val fragment = FindAvailabilityMemberFragment2()
        fragment.arguments = bundle
        replaceFragment(fragment)
    }

    /**
     * Sets the saved flag and starts a fresh bundle carrying the course's courseId as a
     * COURSE_DETAIL_SCREEN common model.
     */
    private fun openUpdateScreen() {
        AppUtils.saveFlag(true)
        val fragment = UpdatesFragment2()
        bundle = Bundle()
        bundle!!.putParcelable("COMMON_DATA_MODEL",
                AppUtils.createCommonModel(-1, ResultStatus.COURSE_DETAIL_SCREEN,
                        courseModel!!.courseId))
        fragment.arguments = bundle
        replaceFragmentInActivity(fragment)
    }

    private fun replaceFragmentInActivity(fragment: Fragment) {
        FragmentNavigator.replaceFragment(activity, fragment, R.id.home_container, 3)
    }

    /**
     * isCourseGetupdates drives the view model's empty-state visibility. The content is rendered
     * with HtmlCompat legacy mode. The gallery entry is hidden when the list of images is null or
     * empty.
     */
    private fun bindCourseInfo() {
        if (courseModel != null) {
            if (courseModel!!.isCourseGetupdates) viewModel.value.getEmptyVisibility().setValue(View.VISIBLE)
            else viewModel.value.getEmptyVisibility().setValue(View.GONE)
            if (courseModel!!.courseContent != null) binding!!.contentText.text = HtmlCompat.fromHtml(courseModel!!.courseContent!!, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (courseModel!!.courseGalleryImages != null && !courseModel!!.courseGalleryImages!!.isEmpty()) { } else binding!!.viewGalleryLayout.visibility = View.GONE
        }
    }

    private fun setupSlider() {
        // The slider's height is the screen width divided by scaleMid, rounded. For example, a
        // width of 1080 and a scaleMid of 1.5 give a height of 720.
        val availableWidth: Float = DisplayScale.screenWidth / DisplayScale.scaleMid
        binding!!.vpSlider.layoutParams.height = Math.round(availableWidth)
        binding!!.vpSlider.requestLayout()
        // The pages are fragments hosted inside this fragment, so the adapter takes the child
        // fragment manager.
        val fmanager: FragmentManager = getChildFragmentManager()
        val mediaUrlList: List<MediaLink?>? = viewModel.value.buildMediaLinks(courseModel!!.courseImagePath, courseModel!!.image360, courseModel!!.videoUrl)
        pagerAdapter = MediaPagerAdapter(fmanager, mediaUrlList as MutableList<MediaLink>)
        binding!!.vpSlider.setAdapter(pagerAdapter)
        // Dots appear only when there is more than one media item. Each call to setupSlider adds
        // another page listener to the same pager.
        if (pagerAdapter!!.count > 1) updateSliderDots(0)
        binding!!.vpSlider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(position: Int) {
                if (pagerAdapter!!.count > 1) updateSliderDots(position)
            }
            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    /**
     * Hides the scroll content and the Book Now bar, turns progress off, and shows the error
     * layout with the given text, which may be null.
     */
    private fun displayErrorState(error: String?) {
        viewModel.value.getErrorVisibility().setValue(View.VISIBLE)
        viewModel.value.getProgressVisibility().setValue(View.GONE)
        binding!!.courseNestedScrollView.visibility = View.GONE
        binding!!.errorLayout.textError.text = error
        binding!!.btBookNowParent.visibility = View.GONE
    }

    /**
     * The map opens only when GPS is on and the permission was granted. If the course has not
     * loaded, the !! throws, and the exception is logged rather than crashing the screen.
     */
    override fun onResult(permissionResult: Boolean, requestCode: Int) {
        try {
            if (LocationUtils.isGpsEnabled() && permissionResult){
                LocationUtils.openMap(binding!!.root, LocationUtils.toLatLng(courseModel!!.latitude, courseModel!!.longitude))
            }
        } catch (e: Exception) {
            AppLogger.error(CourseDetailFragment::class.java.simpleName, e.message)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
