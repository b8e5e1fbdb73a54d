/*
 * Shows the details of one dining outlet inside the home activity, in three flows chosen by the
 * COMING_FROM argument: a pass flow that renders a parcelled Outlet, a banner, partner or
 * notification flow that requests the outlet by id and waits for the view model's resource stream,
 * and a listing flow that renders a parcelled OutletInfo. onCreateView inflates the data binding
 * once and reuses it when the view is created again, setting viewCreated so that one-time adapter
 * and slider setup is skipped. onViewCreated then runs loadOutletData, which either populates at
 * once or starts a request; on SUCCESS that request stores the first outlet and calls
 * populateData. populateData hands the model to the view model before the adapters read its lists.
 * Click handling routes to booking, menu, gallery, offer, call and map screens through
 * replaceHomeFragment, and a small animator pair expands and collapses the opening-hours list.
 */
package com.welriza.viya.location.outlet.list

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welriza.viya.bookTable.model.DayAvailability as DateDayModel
import com.welriza.viya.bookTable.view.BookTableFragment
import com.welriza.viya.adapters.ApplicableDayAdapter
import com.welriza.viya.adapters.ApplicableTimeAdapter
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.coupon.model.ApplicableTiming
import com.welriza.viya.coupon.model.Outlet
import com.welriza.viya.coupon.model.OutletCourseList
import com.welriza.viya.coupon.detail.DineCouponDetailFragment
import com.welriza.viya.databinding.OutletDetailBinding
import com.welriza.viya.firebase.ExploreTracker
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.home.presentation.view.adapter.CuisineTypeAdapter
import com.welriza.viya.outlet.model.Amenity as AmenityModel
import com.welriza.viya.outlet.model.Cuisine as CuisineModel
import com.welriza.viya.outlet.model.ObjectRecord
import com.welriza.viya.outlet.model.Offer
import com.welriza.viya.outlet.model.OutletInfo
import com.welriza.viya.home.adapter.AmenityAdapter
import com.welriza.viya.home.adapter.OffersAdapter
import com.welriza.viya.home.adapter.OutletTimeAdapter
import com.welriza.viya.outlet.result.OutletCourseViewModel
import com.welriza.viya.menu.webview.view.MenuWebFragment
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.helpers.ExpandableText
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.LocationUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.util.viewPager.adapter.MediaPagerAdapter
import com.wasl.viya.app.R

import org.koin.java.KoinJavaComponent.inject

/**
 * Implements three interfaces. The home activity's permission callback receives the location
 * permission result, the click listener receives every view registered in setClickListeners, and
 * the common callback is handed to OffersAdapter.
 */
class OutletDetailFragment : BaseFragment(),
    HomeActivity.PermissionResults, View.OnClickListener,
    CommonCallBackListner {
    /**
     * Kept after onDestroyView, so a returning view reuses this binding instead of inflating
     * again. Most methods dereference it with !!, so they require onCreateView to have run first.
     */
    var binding: OutletDetailBinding? = null
        private set
    /**
     * Outlet shown in the listing and request flows. It is set from the OUTLET_MODEL argument or
     * from the first entry of a successful course list response.
     */
    private var outletModel: OutletInfo? = null
    var pagerAdapter: PagerAdapter? = null
        private set
    /**
     * Outlet shown in the MY_PASSES flow, read from the COUPON_LIST_MODEL argument; the other
     * flows leave it null.
     */
    private var couponListModel: Outlet? = null
    private val viewModel: OutletCourseViewModel by inject(OutletCourseViewModel::class.java)

    private var hideBottomNavigation: HideBottomNavigation? = null
    private var mActivity: Activity? = null

    /**
     * False on the first inflation. It is set true when onCreateView returns the retained binding,
     * which makes loadOutletData and populateData skip setup that was already done.
     */
    private var viewCreated = false

    /**
     * Stays "0" unless an OUTLET_ID argument is present, and is sent as the record oid in the
     * id-based request flows.
     */
    private var outletId = "0"

    /**
     * Opening-day summaries, replaced from the view model in setupTimeList. The opening-hours row
     * only toggles while this holds items.
     */
    private var dateList: List<DateDayModel>? = ArrayList()

    /**
     * Selects the flow. It is compared case-insensitively against MY_PASSES, RELAX, EXPERIENCE,
     * BANNERLIST, PARTNERS and the two notification values.
     */
    private var comingFrom: String? = null

    /**
     * Read with the other arguments but consulted only in bindCouponViews.
     */
    private var accessPassSource: String? = null
    private var cuisineAdapter: CuisineTypeAdapter? = null
    private var offersAdapter: OffersAdapter? = null
    private var amenitiesAdapter: AmenityAdapter? = null

    /**
     * Reads the navigation source from the arguments and reports the current screen to the home activity.
     */
    private fun readArguments() {
        if (arguments != null) {
            comingFrom = arguments!!.getString("COMING_FROM")
            accessPassSource = arguments!!.getString("ACCESS_PASS_SOURCE")
        }

        // The notification flow reports a different state code to the home activity than every
        // other entry point.
        if (comingFrom != null && comingFrom.equals("NOTIFICATION_FLOW", ignoreCase = true)) {
            HomeActivity.setStateAction(27)
        } else {
            HomeActivity.setStateAction(5)
        }
    }


    /**
     * Switches between three screen states. (true, empty) shows the shimmer loader with the back
     * button, and (false, non-empty) shows the error text and hides both the back button and the
     * content. Any other pair, such as (false, empty), shows the content. For example,
     * setLoadingState(true, "offline") passes neither of the first two tests and lands in the
     * content branch.
     */
    private fun setLoadingState(shouldShowLoader: Boolean, errorMsg: String?) {
        if (shouldShowLoader && errorMsg!!.isEmpty()) {
            viewModel.getProgressVisibility().value = View.VISIBLE
            viewModel.getErrorVisibility().value = View.GONE
            binding!!.progressLayout.startShimmer()
            binding!!.backbtLayout.visibility = View.VISIBLE
            binding!!.linearlayoutParent.visibility = View.GONE
        } else if (!shouldShowLoader && errorMsg!!.isNotEmpty()) {
            viewModel.getProgressVisibility().value = View.GONE
            viewModel.getErrorVisibility().value = View.VISIBLE
            binding!!.errorLayout.textError.text = errorMsg
            binding!!.progressLayout.stopShimmer()
            binding!!.backbtLayout.visibility = View.GONE
            binding!!.linearlayoutParent.visibility = View.GONE
        } else {
            viewModel.getProgressVisibility().value = View.GONE
            viewModel.getErrorVisibility().value = View.GONE
            binding!!.progressLayout.stopShimmer()
            binding!!.backbtLayout.visibility = View.VISIBLE
            binding!!.linearlayoutParent.visibility = View.VISIBLE
        }
    }

    private fun observeOutletDetails() {
        // Registered with observeForever, so the observer is not tied to the fragment lifecycle.
        // Each response's error field carries the request tag, and only OUTLET_COURSE_LIST
        // responses drive the loading and success handling.
        viewModel.getPendingResourceState().observeForever(Observer<Resource> { response ->
            UiHelper.hideKeyboard(activity)
            when (response.status) {
                ResultStatus.LOADING -> {
                    if (response.error == ResultStatus.OUTLET_COURSE_LIST) {
                        setLoadingState(true, "")
                    }
                }

                ResultStatus.SUCCESS -> {
                    if (response.error == ResultStatus.OUTLET_COURSE_LIST) {
                        AppUtils.saveFlag(true)
                        val outletDetailModel = response.data as OutletCourseList?
                        try {
                            // Only the first outlet of the list is shown. A null response, a null
                            // list or an empty list throws here and ends in the catch as the
                            // no-outlet error. The loading state is cleared before populateData so
                            // that the content layout is visible while it is filled.
                            updateOutletModel(outletDetailModel!!.outletList!![0])
                            setLoadingState(false, "")
                            populateData()
                        } catch (e: Exception) {
                            showErrorState(
                                mActivity!!.getString(R.string.no_outlet_available)
                            )
                            AppLogger.error(
                                OutletDetailFragment::class.java.simpleName,
                                e.message
                            )
                            // The exception's message and the exception itself are both sent to
                            // Crashlytics after the error state is shown.
                            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }

                // Failure responses carry their message in data. The loader is first replaced by
                // that message, then a dialog repeats it. The dialog is titled as a connection
                // problem when the text equals the default error string and as information
                // otherwise.
                ResultStatus.FAIL, ResultStatus.FAIL_400 -> {
                    setLoadingState(false, response.data as String?)
                    if (response.data.toString()
                            .equals(ViyaApp.getAppContext().getString(R.string.default_error), ignoreCase = true)
                    ) {
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            ViyaApp.getAppContext().getString(R.string.default_error),
                            resources.getString(R.string.connection)
                        )
                    } else {
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            response.data as String?,
                            resources.getString(R.string.viya_information)
                        )
                    }
                }

                ResultStatus.NO_INTERNET -> {

                    // Both request tags lead to the same internet-check error state; responses
                    // with any other tag leave the screen unchanged.
                    if (response.error == ResultStatus.COMBINE_MEMBER_LIST) {
                        setLoadingState(
                            false,
                            ViyaApp.getAppContext().getString(R.string.internet_check)
                        )
                    }
                    if (response.error == ResultStatus.OUTLET_COURSE_LIST) {
                        setLoadingState(
                            false,
                            ViyaApp.getAppContext().getString(R.string.internet_check)
                        )
                    }

                }

                // Passes the tag of the failed request to refreshAuthAndRetry; a null tag throws
                // here.
                ResultStatus.AUTH_FAIL -> viewModel.refreshAuthAndRetry(response.error!!)
                else -> setLoadingState(
                    false,
                    ViyaApp.getAppContext().getString(R.string.default_error)
                )
            }
        })
    }

    /**
     * Opens the booking screen only when an outlet is loaded and both its booking start and end
     * times are non-empty. Every other case falls through to the booking-unavailable dialog. The
     * outlet travels inside a common model stored under COMMON_DATA_MODEL.
     */
    private fun openBookTable() {
        if (outletModel != null) {
            if (TextHelper.isNonEmpty(outletModel!!.bookingStartTime) &&
                TextHelper.isNonEmpty(outletModel!!.bookingEndTime)
            ) {
                val fragment: Fragment = BookTableFragment()
                val bundle = Bundle()
                bundle.putParcelable(
                    "COMMON_DATA_MODEL",
                    AppUtils.createCommonModel(101, null, outletModel)
                )
                fragment.arguments = bundle
                replaceHomeFragment(fragment)
                return
            }
        }
        val message = ViyaApp.getAppContext().getString(R.string.book_table_not_allowed_error)
        showErrorMessage(message)
    }


    /**
     * Registers this fragment on every tappable area, and onClick dispatches on the view id.
     * Called from onViewCreated after loadOutletData.
     */
    protected fun setClickListeners() {
        binding!!.btBookTable.setOnClickListener(this)
        binding!!.backbtLayout.setOnClickListener(this)
        binding!!.btMenuItems.setOnClickListener(this)
        binding!!.locationLayout.setOnClickListener(this)
        binding!!.viewGalleryLayout.setOnClickListener(this)
        binding!!.getUpdateText.setOnClickListener(this)
        binding!!.outletTimeLayout.setOnClickListener(this)
        binding!!.locationIcon.setOnClickListener(this)
        binding!!.btCallVenue.setOnClickListener(this)
        binding!!.updateParentLayout.setOnClickListener(this)
    }

    /**
     * The offer id is passed as a string, and the detail screen is told that it came from
     * PARTNERS. A null offer throws.
     */
    private fun openOfferDetail(offer: Offer?) {
        val bundle = Bundle()
        bundle.putString("couponId", "" + offer!!.offerId)
        bundle.putString("COMING_FROM", "PARTNERS")
        val fragment: Fragment = DineCouponDetailFragment()
        fragment.arguments = bundle
        replaceHomeFragment(fragment)
    }

    /**
     * Uses the pass model's gallery in the MY_PASSES flow and the outlet's gallery otherwise. When
     * the chosen list is null or empty, the gallery entry is hidden instead of navigating.
     */
    private fun openGallery() {
        if (comingFrom.equals("MY_PASSES", ignoreCase = true)) {
            if (couponListModel!!.outletGalleryList != null && !couponListModel!!.outletGalleryList!!
                    .isEmpty()
            ) {
                val fragment = UpdatesFragment()
                val bundle = Bundle()
                bundle.putParcelable(
                    "COMMON_DATA_MODEL",
                    AppUtils.createCommonModel(
                        -1,
                        ResultStatus.OUTLET_LIST,
                        couponListModel!!.outletGalleryList
                    )
                )
                fragment.arguments = bundle
                replaceHomeFragment(fragment)
            } else {
                binding!!.viewGalleryLayout.visibility = View.GONE
            }
        } else {
            if (outletModel!!.outletGalleryList != null && !outletModel!!.outletGalleryList!!.isEmpty()) {
                val fragment = UpdatesFragment()
                val bundle = Bundle()
                bundle.putParcelable(
                    "COMMON_DATA_MODEL",
                    AppUtils.createCommonModel(
                        -1,
                        ResultStatus.OUTLET_LIST,
                        outletModel!!.outletGalleryList
                    )
                )
                fragment.arguments = bundle
                replaceHomeFragment(fragment)
            } else {
                binding!!.viewGalleryLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Forwards the menu URL as it is; bindOutletViews hides this button when the URL is empty.
     */
    private fun openMenuItems() {
        val fragment = MenuWebFragment()
        val bundle = Bundle()
        bundle.putString("MENU_URL", outletModel!!.outletMenuURL)
        fragment.arguments = bundle
        replaceHomeFragment(fragment)
    }

    /**
     * Both branches open UpdatesFragment2 with the outlet oid. The pass flow takes the oid from
     * getOutletOid. The other flows first set the app flag, then turn the string oid of OutletInfo
     * into a number with FormatUtils.parseInt.
     */
    private fun openOutletDetail() {
        if (comingFrom.equals("MY_PASSES", ignoreCase = true)) {
            val fragment = UpdatesFragment2()
            val bundle = Bundle()
            bundle.putParcelable(
                "COMMON_DATA_MODEL",
                AppUtils.createCommonModel(-1, ResultStatus.OUTLET_DETAIL_SCREEN, couponListModel!!.getOutletOid())
            )
            fragment.arguments = bundle
            replaceHomeFragment(fragment)
        } else {
            AppUtils.saveFlag(true)
            val fragment = UpdatesFragment2()
            val bundle = Bundle()
            bundle.putParcelable(
                "COMMON_DATA_MODEL",
                AppUtils.createCommonModel(
                    -1, ResultStatus.OUTLET_DETAIL_SCREEN, FormatUtils.parseInt(
                        outletModel!!.outletOid
                    )
                )
            )
            fragment.arguments = bundle
            replaceHomeFragment(fragment)
        }
    }

    /**
     * Every navigation from this screen replaces the content of the home container through
     * FragmentNavigator, always with the same mode argument.
     */
    private fun replaceHomeFragment(fragment: Fragment) {
        FragmentNavigator.replaceFragment(mActivity, fragment, R.id.home_container, 3)
    }

    protected fun getLayoutId(): Int {
        return R.layout.outlet_detail_fragment_layout
    }

    /**
     * Shows the view model's outlet amenities. When there are none, the amenity list visibility
     * LiveData is set to GONE.
     */
    private fun setupAmenities() {
        amenitiesAdapter = AmenityAdapter()

        binding!!.amentiesRecyclerview.isNestedScrollingEnabled = false
        binding!!.amentiesRecyclerview.adapter = amenitiesAdapter
        if (viewModel.outletCourses != null && !viewModel.outletCourses!!.isEmpty()) {
            amenitiesAdapter!!.setItems(viewModel.outletCourses as List<AmenityModel>)
        } else {
            viewModel.getOutletListVisibility().value = View.GONE
        }
    }

    /**
     * Pass-flow counterpart of setupAmenities that reads storeCourses and drives the same
     * visibility LiveData.
     */
    private fun setupSecondaryAmenities() {
        amenitiesAdapter = AmenityAdapter()

        binding!!.amentiesRecyclerview.isNestedScrollingEnabled = false
        binding!!.amentiesRecyclerview.adapter = amenitiesAdapter
        if (viewModel.storeCourses != null && !viewModel.storeCourses!!.isEmpty()) {
            amenitiesAdapter!!.setItems(viewModel.storeCourses as List<AmenityModel>)
        } else {
            viewModel.getOutletListVisibility().value = View.GONE
        }
    }

    /**
     * loadOutletData calls this only after TextHelper.hasItems has accepted the list; a null list
     * throws at the assignment.
     */
    private fun setupApplicableDays(dayList: List<String>?) {
        val applicableDayAdapter = ApplicableDayAdapter()
        binding!!.applicableDayInclude.applicableDayRecyclerview.adapter = applicableDayAdapter
        applicableDayAdapter.days = dayList!!
    }

    /**
     * Same contract as setupApplicableDays, applied to the applicable time slots.
     */
    private fun setupApplicableTimes(list: List<ApplicableTiming>?) {
        val applicableTimeAdapter = ApplicableTimeAdapter()
        binding!!.applicableTimeInclude.applicableTimeRecyclerview.isNestedScrollingEnabled = false
        binding!!.applicableTimeInclude.applicableTimeRecyclerview.adapter = applicableTimeAdapter
        applicableTimeAdapter.timeSlots = list!!
    }

    /**
     * A null services list leaves the adapter empty without hiding anything, unlike the amenity
     * setup.
     */
    private fun setupCuisines() {
        cuisineAdapter = CuisineTypeAdapter()

        binding!!.outletDetailRecyclerview.isNestedScrollingEnabled = false
        binding!!.outletDetailRecyclerview.adapter = cuisineAdapter

        if (viewModel.outletServices != null) {
            cuisineAdapter!!.cuisineList = viewModel.outletServices as List<CuisineModel>
        }
    }


    private fun setupSecondaryCuisines() {
        cuisineAdapter = CuisineTypeAdapter()

        binding!!.outletDetailRecyclerview.isNestedScrollingEnabled = false
        binding!!.outletDetailRecyclerview.adapter = cuisineAdapter

        if (viewModel.storeServices != null) {
            cuisineAdapter!!.cuisineList = viewModel.storeServices as List<CuisineModel>
        }
    }

    /**
     * Hands the chosen model to the view model first, because the cuisine, amenity and time setup
     * below read their lists from it. Adapter and slider setup run only on the first view
     * creation, while the view bindings and the time list are refreshed on every call.
     */
    private fun populateData() {
        if (comingFrom.equals("MY_PASSES", ignoreCase = true)) {
            if (couponListModel != null) {
                viewModel.applyStoreBean(couponListModel!!)
            }
            bindCouponViews()

            if (!viewCreated) {
                setupSecondaryCuisines()
                setupSecondaryAmenities()
                setupSlider()
            }

        } else {
            if (outletModel != null) {
                viewModel.applyOutletList(outletModel!!)
            }
            bindOutletViews()
            if (!viewCreated) {
                setupCuisines()
                setupOffers()
                setupAmenities()
                setupSlider()
            }
            setupTimeList()
        }
    }

    /**
     * Re-reads the text already set on outletContentText, parses it as HTML again and binds it
     * with read-more and read-less links. It must therefore run after the description has been
     * assigned.
     */
    private fun applyReadMoreText() {
        val expandableTextBuilder = ExpandableText.Builder()
        expandableTextBuilder.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue))
        expandableTextBuilder.setLinkColor(AppUtils.getColor2(R.color.rich_electric_blue))
        expandableTextBuilder.setCollapseText(getString(R.string.read_less))
        expandableTextBuilder.setExpandText(
            ViyaApp.getAppContext().getString(R.string.read_more)
        )
        val linkify = expandableTextBuilder.build()

        linkify.bind(
            binding!!.outletContentText,
            HtmlCompat.fromHtml(binding!!.outletContentText.text.toString(), 0)
        )
    }

    /**
     * The adapter receives this fragment as its callback, and onResult opens the offer detail for
     * ITEM_CLICK responses. When there are no offers, the offer list visibility LiveData is set to
     * GONE.
     */
    private fun setupOffers() {

        offersAdapter = OffersAdapter(this)

        binding!!.offersRecyclerview.isNestedScrollingEnabled = false
        binding!!.offersRecyclerview.adapter = offersAdapter

        if (outletModel?.offerList != null && !outletModel?.offerList!!.isEmpty()) {
            offersAdapter!!.items = outletModel!!.offerList!!
        } else {
            viewModel.offerListVisibility.value = View.GONE
        }
    }

    /**
     * Applies the listing-flow visibility rules. Every rule here only hides the book table button.
     * RELAX, EXPERIENCE, a missing outlet or a booking flag that is not true each hide it, and
     * none of them shows it again.
     */
    private fun bindOutletViews() {

        if (comingFrom != null && comingFrom.equals("RELAX", ignoreCase = true)) {
            binding!!.btBookTable.visibility = View.GONE
        }

        if (comingFrom != null && comingFrom.equals("EXPERIENCE", ignoreCase = true)) {
            binding!!.btBookTable.visibility = View.GONE
        }

        if (outletModel != null) {
            // bookTableVisibility follows outletGetUpdateFlag, not isBookingAllowed; a null flag
            // counts as false.
            if (true == outletModel!!.outletGetUpdateFlag) {
                viewModel.bookTableVisibility.value = View.VISIBLE
            } else {
                viewModel.bookTableVisibility.value = View.GONE
            }
        } else {
            viewModel.bookTableVisibility.value = View.GONE
        }

        if (outletModel != null) {
            if (outletModel!!.description != null) {
                // The HTML description is parsed in legacy mode 0 and stripped of trailing
                // newlines before applyReadMoreText parses it again.
                binding!!.outletContentText.text =
                    TextHelper.trimTrailingNewlines(
                        HtmlCompat.fromHtml(
                            outletModel!!.description!!,
                            0
                        )
                    )

                applyReadMoreText()
            }
        }

        if (outletModel != null) {
            if (outletModel!!.outletGalleryList == null || outletModel!!.outletGalleryList!!
                    .isEmpty()
            ) {
                binding!!.viewGalleryLayout.visibility = View.GONE
            }
        }

        if (outletModel != null) {
            if (true != outletModel!!.isBookingAllowed) {
                binding!!.btBookTable.visibility = View.GONE
            }
        } else {
            binding!!.btBookTable.visibility = View.GONE
        }


        // The menu button is hidden only for a non-null URL that TextHelper reports as empty. A
        // null URL or a missing outlet leaves the button visible.
        if (outletModel != null) {
            if (outletModel!!.outletMenuURL != null && !TextHelper.isNonEmpty(outletModel!!.outletMenuURL)) {
                binding!!.btMenuItems.visibility = View.GONE
                return
            }
        }
        binding!!.btMenuItems.visibility = View.VISIBLE
    }

    /**
     * Pass-flow version of the bindings. The last three statements always hide the offers, the
     * book table button and the menu button. The book table button therefore ends up hidden
     * whatever accessPassSource holds.
     */
    private fun bindCouponViews() {
        if (accessPassSource != null && accessPassSource.equals("RELAX", ignoreCase = true)) {
            binding!!.btBookTable.visibility = View.GONE
        }

        if (accessPassSource != null && accessPassSource.equals("EXPERIENCE", ignoreCase = true)) {
            binding!!.btBookTable.visibility = View.GONE
        }

        if (couponListModel != null) {
            if (true == couponListModel!!.isOutletGetUpdateFlag) {
                viewModel.bookTableVisibility.value = View.VISIBLE
            } else {
                viewModel.bookTableVisibility.value = View.GONE
            }
            if (couponListModel!!.outletDescription != null) {
                binding!!.outletContentText.text =
                    TextHelper.trimTrailingNewlines(
                        HtmlCompat.fromHtml(
                            couponListModel!!.outletDescription!!,
                            0
                        )
                    )

                applyReadMoreText()
            }
        }
        if (couponListModel != null) {
            // Terms are shown only when present. Both views become visible, and the HTML wrapped
            // by TextHelper is loaded into the WebView as UTF-8 with no base URL and a fixed 100
            // percent text zoom.
            if (couponListModel!!.termsAndConditions != null) {
                binding!!.webviewTermsCondition.visibility = View.VISIBLE
                binding!!.tncOfferHead.visibility = View.VISIBLE

                val html = TextHelper.wrapInHtmlStyle(couponListModel!!.termsAndConditions, mActivity)
                binding!!.webviewTermsCondition.settings.textZoom = 100// Set zoom to 100%
                binding!!.webviewTermsCondition.settings.javaScriptEnabled = true
                binding!!.webviewTermsCondition.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
            }
        }

        if (couponListModel != null) {
            if (couponListModel!!.outletGalleryList == null || couponListModel!!.outletGalleryList!!
                    .isEmpty()
            ) {
                binding!!.viewGalleryLayout.visibility = View.GONE
            }
        }

        // Hide offers in access pass flow
        viewModel.offerListVisibility.value = View.GONE
        // Hide Book Table button
        binding!!.btBookTable.visibility = View.GONE

        // Hide View Menu button
        binding!!.btMenuItems.visibility = View.GONE
    }

    /**
     * Creates a new adapter on every call. The down arrow is shown only when the view model has
     * day summaries, which is also the condition for the opening-hours row to expand.
     */
    private fun setupTimeList() {
        val outletTimeAdapter = OutletTimeAdapter(mActivity as Context, null)
        binding!!.timeListRecycler.adapter = outletTimeAdapter
        binding!!.timeListRecycler.layoutManager = LinearLayoutManager(mActivity)

        dateList = viewModel.outletSummaryItems
        if (dateList.isNullOrEmpty().not()) {
            outletTimeAdapter.items = dateList as List<DateDayModel>
            binding!!.downArrowIcon.visibility = View.VISIBLE
        } else {
            binding!!.downArrowIcon.visibility = View.GONE
        }
    }

    /**
     * Sets the pager height to the screen width divided by DisplayScale.scaleMid. For example, a
     * width of 1080 and a divisor of 2.0 give a height of 540 pixels.
     */
    private fun setupSlider() {
        val sliderHeight = DisplayScale.screenWidth / DisplayScale.scaleMid
        binding!!.vpSlider.layoutParams.height = Math.round(sliderHeight)
        binding!!.vpSlider.requestLayout()

        // The pass flow shows only its outlet image. The other flows pass the detail image, the
        // video URL and the list image to buildMediaLinks.
        pagerAdapter = if (comingFrom.equals("MY_PASSES", ignoreCase = true)) {
            MediaPagerAdapter(
                activity?.supportFragmentManager, viewModel.buildMediaLinks(
                    couponListModel?.outletImage, null, null
                )
            )
        } else {
            MediaPagerAdapter(
                activity?.supportFragmentManager, viewModel.buildMediaLinks(
                    outletModel?.outletDetailImagePath,
                    outletModel?.videoUrl,
                    outletModel?.outletImagePath
                )
            )
        }

        binding!!.vpSlider.adapter = pagerAdapter
        // Dots are drawn only for more than one page. A single page leaves llDots empty.
        if (pagerAdapter!!.count > 1) {
            updateDots(0)
        }

        // Redraws the dots on each page change, again only when more than one page exists.
        binding!!.vpSlider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(i: Int) {
                if (pagerAdapter!!.count > 1) {
                    updateDots(i)
                }
            }

            override fun onPageScrolled(
                i: Int,
                v: Float,
                i1: Int
            ) {
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    /**
     * Rebuilds the dot row from scratch. Every page gets a dot with the white active drawable and
     * 15 pixel side margins, then the dot at position switches to the deactive drawable. With
     * three pages and position 1, the row holds three dots and only the middle one differs.
     */
    private fun updateDots(position: Int) {
        val dotCount = pagerAdapter!!.count
        val imageSources = arrayOfNulls<ImageView>(dotCount)
        binding!!.llDots.removeAllViews()
        for (i in 0 until dotCount) {
            imageSources[i] = ImageView(mActivity)
            imageSources[i]!!.setImageDrawable(
                AppUtils.getDrawable2(
                    R.drawable.slider_active_dot_white
                )
            )
            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            params.setMargins(15, 0, 15, 0)
            binding!!.llDots.addView(imageSources[i], params)
        }
        imageSources[position]!!.setImageDrawable(
            AppUtils.getDrawable2(
                R.drawable.slider_deactive_dot_white
            )
        )
    }

    /**
     * Animates target between its current height and either its natural height or zero. A target
     * that is not VISIBLE expands and the arrow turns to -180 degrees. A visible target collapses
     * and the arrow returns to 0.
     */
    fun toggleTimeList(target: View, duration: Int) {
        val expand = target.visibility != View.VISIBLE
        if (expand) {
            binding!!.downArrowIcon.rotation = -180f
        } else {
            binding!!.downArrowIcon.rotation = 0f
        }
        val initialHeight = target.height // get the current (initial) height
        val finalHeight =
            if (expand) {
                // MeasureSpec.getSize(0) is 0, and a spec value of 0 means UNSPECIFIED mode. The
                // target therefore reports the height its content wants, with no limit from a
                // parent.
                target.measure(
                    View.MeasureSpec.getSize(0),
                    View.MeasureSpec.getSize(0)
                )
                target.measuredHeight
            } else {
                0
            }

        // ExpandUpdateListener writes each animated value to the layout height.
        // ExpandAnimatorListener makes the view visible at the start of an expand and GONE at the
        // end of a collapse.
        val valueAnimator = ValueAnimator.ofInt(initialHeight, finalHeight)

        valueAnimator.addUpdateListener(ExpandUpdateListener(target))

        valueAnimator.addListener(
            ExpandAnimatorListener(
                expand, target
            )
        )

        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = duration.toLong()
        valueAnimator.start()
    }

    /**
     * Only stores the model; populateData must be called afterwards to show it.
     */
    fun updateOutletModel(outletModel: OutletInfo?) {
        this.outletModel = outletModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The context must be an Activity or the cast throws. Later casts to HomeActivity and
        // HideBottomNavigation use this reference.
        mActivity = context as Activity
    }

    override fun onClick(view: View) {

        when (view.id) {
            // Logs the directions event, then asks the home activity for the location permission.
            // The answer arrives in onResult(granted, requestCode) because onCreateView registered
            // this fragment for it.
            R.id.location_icon, R.id.location_layout -> {
                // Explore_event
                ExploreTracker.logExploreEvent(
                    requireContext(),
                    "Explore_listing_directions",
                    "",
                    outletModel?.outletName,
                    "ExploreScreen",
                    OutletDetailFragment::class.java.simpleName
                )
                // request for gps
                val homeActivity = mActivity as HomeActivity?
                homeActivity!!.requestPermission(783)
            }

            R.id.backbt_layout -> {
                activity?.onBackPressed()
            }

            // Expands or collapses the opening-hours list over 1000 ms, only when day summaries
            // exist.
            R.id.outlet_time_layout -> if (dateList.isNullOrEmpty().not()) {
                toggleTimeList(
                    binding!!.timeListRecycler, 1000
                )
            }

            // book table button click handler
            R.id.bt_book_table -> {
                // Explore_event
                ExploreTracker.logExploreEvent(
                    requireContext(),
                    "Explore_listing_book",
                    "",
                    outletModel?.outletName,
                    "ExploreScreen",
                    OutletDetailFragment::class.java.simpleName
                )
                // Booking needs this flag and also the non-empty booking times checked in
                // openBookTable. A null outlet throws here.
                if (true == outletModel!!.isBookingAllowed) {
                    openBookTable()
                } else {
                    showErrorMessage(
                        ViyaApp.getAppContext().getString(R.string.book_table_not_allowed_error)
                    )
                }
            }

            R.id.get_update_text, R.id.update_parent_layout -> openOutletDetail()
            R.id.view_gallery_layout -> {
                // Explore_event
                ExploreTracker.logExploreEvent(
                    requireContext(),
                    "Explore_listing_gallery",
                    "",
                    outletModel?.outletName,
                    "ExploreScreen",
                    OutletDetailFragment::class.java.simpleName
                )
                openGallery()
            }

            R.id.bt_menu_items -> openMenuItems()
            R.id.bt_call_venue -> {
                // Explore_event
                ExploreTracker.logExploreEvent(
                    requireContext(),
                    "Explore_listing_call",
                    "",
                    outletModel?.outletName,
                    "ExploreScreen",
                    OutletDetailFragment::class.java.simpleName
                )
                // In the pass flow, dials the pass model's phone number; a missing model or number
                // does nothing. In the other flows, dials the contact person's number; a missing
                // contact or number does nothing, while a null outlet throws.
                if (comingFrom.equals("MY_PASSES", ignoreCase = true)) {
                    if (couponListModel != null) {
                        if (couponListModel!!.getPhoneNumber() != null) {
                            val phoneNumber = couponListModel!!.getPhoneNumber()
                            if (phoneNumber != null) {
                                AppUtils.dialPhone(
                                    mActivity!!,
                                    phoneNumber
                                )
                            }
                        }
                    }
                } else {
                    if (outletModel!!.contactPerson != null) {
                        if (outletModel!!.contactPerson!!.phoneNumber != null) {
                            val phoneNumber = outletModel!!.contactPerson!!.phoneNumber
                            if (phoneNumber != null) {
                                AppUtils.dialPhone(
                                    mActivity!!,
                                    phoneNumber
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every error dialog raised by the booking flow uses the table-booking-unavailable title.
     */
    private fun showErrorMessage(errorMessage: String) {
        UiHelper.showErrorDialogSafely(
            binding!!.root,
            errorMessage, resources.getString(R.string.table_booking_unavailable)
        )
    }

    /**
     * Loads the outlet depending on where the screen was opened from: the pass flow and the
     * listing screen read it from the arguments, the other flows request it by outlet id.
     */
    protected fun loadOutletData() {

        // Assigned here and used by onStop, so loadOutletData must run before the fragment stops.
        hideBottomNavigation = mActivity as HideBottomNavigation?
        if (comingFrom.equals("MY_PASSES", ignoreCase = true)) {

            // The pass flow renders only on the first view creation; a reused view keeps what was
            // already bound.
            if (!viewCreated) {
                if (arguments != null) {
                    if (arguments!!.getString("OUTLET_ID") != null) {
                        outletId = arguments!!.getString("OUTLET_ID")!!
                    }
                    couponListModel =
                        arguments!!.getParcelable("COUPON_LIST_MODEL")
                }
                setLoadingState(false, "")
                // Swaps the opening-hours row and the action buttons for the applicable time and
                // day sections. Each section is hidden again below when its list is empty.
                binding!!.applicableTimeInclude.rootView.visibility = View.VISIBLE
                binding!!.applicableDayInclude.rootDayView.visibility = View.VISIBLE
                binding!!.outletTimeLayout.visibility = View.GONE
                binding!!.buttonLayout.visibility = View.GONE
                binding!!.aboutOutletHead.text = mActivity!!.getString(
                    R.string.about_fecility
                )

                if (couponListModel != null) {
                    if (TextHelper.hasItems(couponListModel!!.applicableTiming)) {
                        binding!!.applicableTimeInclude.rootView.visibility = View.VISIBLE
                        setupApplicableTimes(couponListModel!!.applicableTiming)
                    } else {
                        binding!!.applicableTimeInclude.rootView.visibility = View.GONE
                    }

                    if (TextHelper.hasItems(couponListModel!!.applicableDays)) {
                        binding!!.applicableDayInclude.rootDayView.visibility = View.VISIBLE
                        setupApplicableDays(couponListModel!!.applicableDays)
                    } else {
                        binding!!.applicableDayInclude.rootDayView.visibility = View.GONE
                    }
                }
                populateData()
            }

        } else if ("BANNERLIST".equals(comingFrom, ignoreCase = true) ||
            "PARTNERS".equals(comingFrom, ignoreCase = true) ||
            "NOTIFICATION_LISTING_FLOW".equals(comingFrom, ignoreCase = true) ||
            "NOTIFICATION_FLOW".equals(comingFrom, ignoreCase = true)
        ) {

            if (!viewCreated) {
                if (arguments != null) {
                    if (arguments!!.getString("OUTLET_ID") != null) {
                        outletId = arguments!!.getString("OUTLET_ID")!!
                    }
                }
                // Shows the loader, then requests the outlet as a DINE record;
                // observeOutletDetails handles the result.
                setLoadingState(true, "")
                val objectRecord = ObjectRecord()
                objectRecord.type = "DINE"
                objectRecord.setOid(outletId)
                viewModel.requestOutletCourseList(objectRecord)
            }
        } else {
            // Listing screen: the outlet comes with the arguments
            if (arguments != null) {
                // The listing flow populates on every view creation. populateData itself skips
                // adapter and slider setup when the view was reused.
                outletModel = arguments!!.getParcelable<OutletInfo>("OUTLET_MODEL")
            }
            setLoadingState(false, "")
            populateData()
        }

        // When the resource LiveData already has an active observer, observers registered with
        // this fragment as owner are removed and no new observer is added. Otherwise the forever
        // observer is attached.
        if (viewModel.getPendingResourceState().hasActiveObservers()) {
            viewModel.getPendingResourceState().removeObservers(this)
        } else {
            observeOutletDetails()
        }
    }

    protected fun setupOutletLocation() {
    }

    /**
     * Differs from the error branch of setLoadingState in two ways. It makes backLayout visible
     * instead of hiding backbtLayout, and it reattaches this fragment as the click listener of
     * backbtLayout.
     */
    private fun showErrorState(message: String) {
        viewModel.getProgressVisibility().value = View.GONE
        viewModel.getErrorVisibility().value = View.VISIBLE
        binding!!.errorLayout.textError.text = message
        binding!!.progressLayout.stopShimmer()
        binding!!.backLayout.visibility = View.VISIBLE
        binding!!.linearlayoutParent.visibility = View.GONE
        binding!!.backbtLayout.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        UiHelper.disableSecureWindow(activity)
        // On a return from the back stack, the old binding is reused, the app flag is set again,
        // and viewCreated tells later steps not to rebuild the adapters.
        if (binding != null) {
            AppUtils.saveFlag(true)
            viewCreated = true
            return binding!!.root
        }

        binding = DataBindingUtil.inflate(
            inflater,
            getLayoutId(), container, false
        )
        // The lifecycle owner and the viewModel variable let the layout observe the view model's
        // visibility LiveData.
        binding!!.setLifecycleOwner(this)
        binding!!.viewModel = viewModel
        // Arguments are read only on the first inflation, so comingFrom stays fixed for later view
        // creations.
        readArguments()
        val homeActivity = activity as HomeActivity?
        homeActivity!!.setPermissionResults(this)
        return binding!!.root
    }

    /**
     * A login status of 2 triggers AppUtils.killOtherActivities on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (HomeActivity.loginStatus == 2) {
            AppUtils.killOtherActivities(mActivity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadOutletData()
        setupOutletLocation()
        setClickListeners()
    }

    /**
     * Relies on hideBottomNavigation being set in loadOutletData. The !! throws if the fragment
     * stops before a view was ever created.
     */
    override fun onStop() {
        super.onStop()
        hideBottomNavigation!!.hide()
    }

    /**
     * Handles ITEM_CLICK callbacks by logging the offer event and opening the offer held in data.
     * Other statuses are ignored, and a null response throws.
     */
    override fun onResult(apiResponse: ApiResponse?) {
        if (apiResponse!!.status == ResultStatus.ITEM_CLICK) {
            // Explore_event
            ExploreTracker.logExploreEvent(
                requireContext(),
                "Explore_listing_offer_select",
                "",
                outletModel?.outletName,
                "ExploreScreen",
                OutletDetailFragment::class.java.simpleName
            )
            openOfferDetail(apiResponse.data as Offer?)
        }
    }

    /**
     * The binding is kept for reuse, but the app flag is reset and the view model's disposables
     * are cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.saveFlag(false)
        if (viewModel.getDisposables() != null) viewModel.getDisposables()!!.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Arguments are cleared only when the state is not saved, so a fragment restored from
        // saved state still receives them.
        if (arguments != null && !isStateSaved) {
            arguments?.clear()
            arguments = null
        }
    }

    /**
     * Builds a map coordinate only when GPS is on, the permission was granted and both latitude
     * and longitude are non-empty. The coordinate comes from the pass model in the pass flow and
     * from the outlet otherwise. Every other case shows the location-unavailable toast, and the
     * request code is not consulted.
     */
    override fun onResult(granted: Boolean, requestCode: Int) {
        if (comingFrom != null && comingFrom.equals("MY_PASSES", ignoreCase = true)) {
            val coordinate: LatLng? = if (LocationUtils.isGpsEnabled() && granted &&
                TextHelper.isNonEmpty(couponListModel?.latitude)
                && TextHelper.isNonEmpty(couponListModel?.longitude)
            ) {
                LatLng(
                    FormatUtils.parseDouble(couponListModel?.latitude),
                    FormatUtils.parseDouble(couponListModel?.longitude)
                )
            } else {
                null
            }
            if (coordinate == null) {
                UiHelper.showToast(
                    ViyaApp.getAppContext().getString(R.string.location_detail_not_available)
                )
            } else {
                LocationUtils.openMap(binding!!.root, coordinate)
            }
        } else {
            val coordinate: LatLng? = if (LocationUtils.isGpsEnabled() && granted &&
                TextHelper.isNonEmpty(outletModel?.latitude) && TextHelper.isNonEmpty(outletModel?.longitude)
            ) {
                LatLng(
                    FormatUtils.parseDouble(outletModel?.latitude),
                    FormatUtils.parseDouble(outletModel?.longitude)
                )
            } else {
                null
            }
            if (coordinate == null) {
                UiHelper.showToast(
                    ViyaApp.getAppContext().getString(R.string.location_detail_not_available)
                )
            } else {
                LocationUtils.openMap(binding!!.root, coordinate)
            }
        }
    }

    /**
     * Applies the animated height to the expanding or collapsing view.
     */
    private class ExpandUpdateListener(private val target: View) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            // The value is an Int because the animator was built with ofInt, and requestLayout
            // applies the new height on each frame.
            target.layoutParams.height = animation.animatedValue as Int
            target.requestLayout()
        }
    }

    /**
     * Shows the view when expanding starts and hides it when collapsing ends.
     */
    private class ExpandAnimatorListener(
        private val expand: Boolean,
        private val target: View
    ) : AnimatorListenerAdapter() {
        /**
         * The view becomes visible before the first frame, so the growing height can be seen.
         */
        override fun onAnimationStart(animation: Animator) {
            if (expand) {
                target.visibility = View.VISIBLE
            }
        }

        /**
         * After collapsing to zero height the view becomes GONE, which toggleTimeList reads as
         * collapsed on the next tap.
         */
        override fun onAnimationEnd(animation: Animator) {
            if (!expand) {
                target.visibility = View.GONE
            }
        }
    }
}
