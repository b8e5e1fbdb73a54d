/*
 * Shows a golf coupon's details to a non-member and starts its redemption. onViewCreated reads
 * COMING_FROM, and loadCoupon then either fetches the coupon through CouponDetailViewModel (coupon
 * detail, banner or voucher request) or takes a CouponDetails or Voucher parcelable from the
 * arguments. One results observer switches on each Resource's status and on the request tag
 * carried in its error field, turns vouchers into coupons and fills the screen through
 * bindCouponViews. The fields coupon, binding and isViewReused are shared by every step: coupon
 * must be set before bindCouponViews runs, and a retained binding makes a recreated view skip the
 * fetch. Tapping redeem checks the session's profile flag, then requests availability and opens
 * FindAvailabilityFragment or FindAvailabilityMemberFragment2 with the response.
 */
package com.welriza.viya.coupon.detail

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welriza.viya.barcode.cart.CouponDetailViewModel
import com.welriza.viya.booking.model2.AvailabilityResponse2
import com.welriza.viya.booking.model2.CouponBaseCourses
import com.welriza.viya.booking.pricing.BookingPriceUseCase
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.coupon.model.Voucher
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.WebViewDetailBinding
import com.welriza.viya.firebase.FirebaseEventLogger
import com.welriza.viya.golf.booking.model.BookingSummary2
import com.welriza.viya.golf.confirmtime.FindAvailabilityFragment
import com.welriza.viya.golf.confirmtime.FindAvailabilityMemberFragment2
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.ImageLoader
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.location.outlet.list.TransactionsFragment
import com.welriza.viya.loyalty.model.CourseStoreSelection
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment
import com.welriza.viya.util.alertDialog.CustomDialog
import com.wasl.viya.app.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NonMemberCouponDetailFragment : BaseFragment(), View.OnClickListener,
    CommonCallBackListner {

    /**
     * Set in onAttach from the attaching Context and used for string lookups, keyboard hiding and
     * the HideBottomNavigation cast.
     */
    private var activity: Activity? = null
    /**
     * Kept after the view is torn down, so onCreateView can hand back the same root when the
     * fragment returns from the back stack.
     */
    private var binding: WebViewDetailBinding? = null
    private val viewModel: CouponDetailViewModel by viewModel()
    private val repository: BookingPriceUseCase by inject()
    /**
     * The coupon being shown, set from a fetch result, from a parcelable argument or by
     * convertVoucherToCoupon. redeemOffer, openCourseDetail and bindUsesLeft dereference it with
     * !!, so they need it set first.
     */
    private var coupon: CouponDetails? = null
    /**
     * Transaction reference taken from the latest CouponBaseCourses response. A response without
     * one keeps the earlier value, which openCourseDetail forwards as UNIQUE_REF.
     */
    private var uniqueRef: String? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    private var dialog: CustomDialog? = null
    private var comingFrom: String? = null
    private var couponId: String? = null
    /**
     * True once onCreateView has reused an existing binding. The load methods then skip the
     * network fetch and the shimmer, so the views already on screen stay as they are.
     */
    private var isViewReused = false
    private var couponModel: Voucher? = null
    /**
     * Filled by BookingPriceUseCase.fillRedemptionMap from the course list of a successful
     * non-member response, and exposed read-only through getCourseIdMap.
     */
    private var courseIdMap: MutableMap<String, Int> = mutableMapOf()

    /**
     * Starts the availability request behind the redeem button. The loader stays on until the
     * observer receives SUCCESS or a failure for that request.
     */
    private fun redeemOffer() {
        showLoader(true)
        // A session whose verifyNumberRes.isMember equals "X" (case ignored) sends the
        // "MEMBERASNONMEMBER" mode. Every other session, including one with no verifyNumberRes,
        // sends "NONMEMBER".
        if (PreferenceStore.getSession().verifyNumberRes?.isMember.equals("X", true)) {
            viewModel.fetchNonMemberCouponDetails(coupon!!.couponId, "MEMBERASNONMEMBER")
        } else {
            viewModel.fetchNonMemberCouponDetails(coupon!!.couponId, "NONMEMBER")
        }
    }

    /**
     * Empty hook, called last in onViewCreated after loadCoupon and onCouponBound.
     */
    protected open fun onBindingReady() {

    }

    /**
     * Empty hook, called from onViewCreated right after loadCoupon. On the fetch paths the coupon
     * has not arrived yet at that point, because it is bound later by the results observer.
     */
    protected open fun onCouponBound() {

    }

    /**
     * Shared by the GOLF, COMING_FROM_NOTIFICATION and GolfCoupon paths. It fetches by the
     * couponId argument unless the view was reused.
     */
    private fun loadCouponIfNeeded() {
        if (!isViewReused) {
            setContentVisibility(true)
            viewModel.startFetchCouponDetail(arguments?.getString("couponId"))
        }
    }

    /**
     * Runs from onCreateView on both the fresh and the reused path, before onViewCreated reads
     * COMING_FROM again.
     */
    private fun readComingFrom() {
        arguments?.apply {
            comingFrom = getString("COMING_FROM")
        }

        // Selects the bottom navigation tab that matches the screen this one was opened from
        if (comingFrom.equals("GOLF", ignoreCase = true)
            || comingFrom.equals(
                "VOUCHER_DETAILS_GOLF",
                ignoreCase = true
            )
        ) {
            // A null or unmatched comingFrom reaches the final else and gets the same state value
            // as the notification case.
            HomeActivity.setStateAction(27)

        } else if (comingFrom.equals("COMING_FROM_NOTIFICATION", ignoreCase = true)) {
            HomeActivity.setStateAction(5)

        } else if (comingFrom.equals(
                "GolfCoupon",
                ignoreCase = true
            )
        ) {
            HomeActivity.setStateAction(32)

        } else {
            HomeActivity.setStateAction(5)
        }
    }

    /**
     * While loading, the button is disabled and its text cleared so the progress indicator is the
     * only thing shown. A second tap cannot start another request until showLoader(false) restores
     * the button and its label.
     */
    private fun showLoader(show: Boolean) {
        binding!!.apply {
            if (show) {
                btRedeemOffer.isEnabled = false
                progressBookTable.visibility = View.VISIBLE
                btRedeemOffer.text = ""

            } else {
                btRedeemOffer.isEnabled = true
                progressBookTable.visibility = View.GONE
                btRedeemOffer.text = ViyaApp.getInstance().getString(R.string.redeem_offer)


            }
        }
    }

    /**
     * true puts View.VISIBLE into viewModel.errorCode, starts the shimmer and hides the content
     * and back button. false reverses all three. The failure branches call it with false and then
     * hide the content and back button again, so only the error dialog remains.
     */
    private fun setContentVisibility(show: Boolean) {
        if (show) {
            viewModel.errorCode.setValue(View.VISIBLE)
            binding!!.apply {
                shimmerLayout.startShimmer()

                parentConstraintLayout.visibility = View.GONE
                backbtLayout.visibility = View.GONE
            }
        } else {
            viewModel.errorCode.setValue(View.GONE)
            binding!!.apply {
                shimmerLayout.stopShimmer()

                parentConstraintLayout.visibility = View.VISIBLE
                backbtLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Builds a CourseStoreSelection for TransactionsFragment. Each non-null course id in
     * courseBean is passed through AppUtils.decrypt. storeIds is always an empty list. A coupon
     * with no courses gives an empty course list and still navigates.
     */
    private fun openRedeemCourses() {
        val storeId: List<String> = mutableListOf()
        val courseId = mutableListOf<String>()
        if (TextHelper.hasItems(coupon!!.courseBean)) {
            coupon!!.courseBean!!.forEach {
                it?.courseId?.let { id -> courseId.add(id) }
            }
        }
        val args = Bundle().apply {
            val courseStoreSelection = CourseStoreSelection()
            courseStoreSelection.courseIds = courseId.map {
                AppUtils.decrypt(it)
            }
            courseStoreSelection.storeIds = storeId
            putParcelable("REEDEM_REQ", courseStoreSelection)
            putString("COMING_FROM", "COUPON_FRAGMENT")
        }
        val transactionFragment = TransactionsFragment()
        transactionFragment.arguments = args
        navigateTo(transactionFragment)

    }

    /**
     * Registers one permanent observer on the view model's results. Resource.error works as a
     * request tag naming the API that produced the result, and status carries the outcome. Each
     * branch first checks the tag, so the redeem loader and the page shimmer are driven
     * separately.
     */
    private fun observeCouponResponse() {
        viewModel.getResultsData().observeForever(object : Observer<Resource> {

            override fun onChanged(resource: Resource) {
                UiHelper.hideKeyboard(activity)
                resource.also {
                    when (it.status) {

                        ResultStatus.LOADING -> {
                            // The redeem requests drive only the button loader. The three detail
                            // requests (banner, coupon, voucher) drive the page shimmer.
                            if (resource.error == ResultStatus.MEMBER_AS_NON_MEMBER || resource.error == ResultStatus.COUPON_NON_MEMBER_DETAILS) {
                                showLoader(true)
                            } else if (resource.error == ResultStatus.BANNER_COUPON_DETAIL_API || resource.error == ResultStatus.COUPON_DETAIL_API || resource.error == ResultStatus.VOUCHER_COUPON_API) {
                                setContentVisibility(true)
                            }
                        }

                        ResultStatus.AUTH_FAIL -> {
                            // With no tag there is nothing to retry, so onChanged returns.
                            // Otherwise the view model refreshes the token and repeats the tagged
                            // request.
                            val error = resource.error ?: return
                            viewModel.refreshTokenAndRetry(error)

                        }

                        ResultStatus.SUCCESS -> {
                            // Non-member redeem success: the loader stops, the reference and
                            // course map are updated, and the response goes to openCourseDetail.
                            // updateRef runs first, so the new UNIQUE_REF reaches the next screen.
                            if (it.error == ResultStatus.COUPON_NON_MEMBER_DETAILS) {
                                AppUtils.saveFlag(true)
                                showLoader(false)
                                val availabilityResponse: CouponBaseCourses? =
                                    it.data as CouponBaseCourses?
                                uniqueRef =
                                    if (availabilityResponse?.transactionUniqueRef != null) availabilityResponse.transactionUniqueRef else uniqueRef
                                repository.fillRedemptionMap(
                                    courseIdMap,
                                    availabilityResponse?.courseList
                                )
                                openCourseDetail(availabilityResponse)
                            } else if (it.error == ResultStatus.BANNER_COUPON_DETAIL_API || resource.error == ResultStatus.COUPON_DETAIL_API) {
                                setContentVisibility(false)
                                coupon = it.data as CouponDetails?
                                bindCouponViews()
                            } else if (it.error == ResultStatus.VOUCHER_COUPON_API) {
                                // A voucher result is mapped into coupon before binding.
                                // bindCouponViews reads only coupon, so the order of these calls
                                // matters.
                                couponModel = it.data as Voucher?
                                convertVoucherToCoupon(couponModel!!)
                                setContentVisibility(false)
                                bindCouponViews()
                            } else if (it.error == ResultStatus.MEMBER_AS_NON_MEMBER) {
                                showLoader(false)
                                PreferenceStore.getSession().apply {
                                    isUserMemberAsNonMember = true
                                    PreferenceStore.saveSession(this)
                                }
                                val availabilityResponse2: AvailabilityResponse2? =
                                    it.data as AvailabilityResponse2?
                                openPartnerFragment(availabilityResponse2)
                            }
                        }

                        // Client errors. The message in data is compared, ignoring case, with
                        // string resources to pick the dialog title. Each branch casts data to
                        // String, so a failure here must carry a String message.
                        ResultStatus.FAIL_400 -> {
                            if (resource.error == ResultStatus.COUPON_NON_MEMBER_DETAILS || resource.error == ResultStatus.MEMBER_AS_NON_MEMBER) {
                                showLoader(false)
                            } else if (resource.error == ResultStatus.BANNER_COUPON_DETAIL_API || resource.error == ResultStatus.COUPON_DETAIL_API || resource.error == ResultStatus.VOUCHER_COUPON_API) {
                                setContentVisibility(false)
                                binding?.parentConstraintLayout?.visibility = View.GONE
                                binding?.backbtLayout?.visibility = View.GONE
                            }
                            if (it.data != null && (it.data.toString()
                                    .equals(
                                        activity?.getString(R.string.coupon_no_longer_valid),
                                        true
                                    ))
                            ) {
                                // Only the no-longer-valid message registers this fragment as the
                                // dialog callback, so pressing OK on that dialog reaches onResult
                                // and returns to the home screen.
                                UiHelper.setErrorDialogCallback(this@NonMemberCouponDetailFragment)
                                val sTitle = activity?.getResources()
                                    ?.getString(R.string.viya_information)
                                sTitle?.let { title ->
                                    UiHelper.showErrorDialogSafely(
                                        binding!!.root,
                                        it.data as String,
                                        title
                                    )
                                }
                            } else if (it.data != null && (it.data.toString()
                                    .equals(
                                        activity?.getResources()?.getString(R.string.booking_is_not_allow),
                                        true
                                    ))
                            ) {
                                // A booking-not-allowed message gets the booking restriction
                                // title. Any other message falls to the generic information title
                                // below.
                                val sTitle = activity?.getResources()
                                    ?.getString(R.string.booking_restriction)
                                sTitle?.let { title ->
                                    UiHelper.showErrorDialogSafely(
                                        binding!!.root,
                                        it.data as String,
                                        title
                                    )

                                }
                            } else {
                                val sTitle = activity?.getResources()
                                    ?.getString(R.string.viya_information)
                                sTitle?.let { title ->
                                    UiHelper.showErrorDialogSafely(
                                        binding!!.root,
                                        it.data as String,
                                        title
                                    )
                                }
                            }
                        }

                        // Network and general failures. When data matches the internet_check text,
                        // the dialog shows that resource text under the connectivity title.
                        // Otherwise data is shown under the connection title.
                        ResultStatus.FAIL, ResultStatus.NO_INTERNET -> {
                            if (resource.error == ResultStatus.COUPON_NON_MEMBER_DETAILS || resource.error == ResultStatus.MEMBER_AS_NON_MEMBER) {
                                showLoader(false)
                            } else if (resource.error == ResultStatus.BANNER_COUPON_DETAIL_API || resource.error == ResultStatus.COUPON_DETAIL_API || resource.error == ResultStatus.VOUCHER_COUPON_API) {
                                setContentVisibility(false)
                                binding?.parentConstraintLayout?.visibility = View.GONE
                                binding?.backbtLayout?.visibility = View.GONE
                            }
                            if (it.data != null && (it.data.toString()
                                    .equals(
                                        activity?.getString(R.string.internet_check),
                                        true
                                    ))
                            ) {
                                binding?.root?.let { view ->
                                    activity?.resources?.getString(R.string.connectivity)?.let { title ->
                                        UiHelper.showErrorDialogSafely(
                                            view,
                                            ViyaApp.getInstance()
                                                .getString(R.string.internet_check),
                                            title
                                        )
                                    }
                                }
                            } else {
                                activity?.getString(R.string.connection)?.let { title ->
                                    binding?.root?.let { view ->
                                        UiHelper.showErrorDialogSafely(
                                            view,
                                            it.data as String,
                                            title
                                        )
                                    }
                                }
                            }
                        }

                        else -> {
                        }
                    }
                }
            }
        })
    }

    /**
     * Packs the redeem response and the current coupon for FindAvailabilityFragment. BRAND_MODEL
     * may be null if the response had no data. couponId is read with !!, so coupon must already be
     * set.
     */
    private fun openCourseDetail(availabilityResponse: CouponBaseCourses?) {
        val args = Bundle()
        val bookingSummary2 = BookingSummary2()
        bookingSummary2.setCouponListResModel(coupon)
        args.putParcelable("BRAND_MODEL", availabilityResponse)
        args.putString("IS_COME_FROM", "COURSE_DETAIL")
        // The MY_VOUCHERS and BANNERLIST entries both set the same flag. Every other entry leaves
        // IS_COMING_FROM_OTHER_COUPON_FLOW out of the bundle.
        if (comingFrom.equals("MY_VOUCHERS", true)) {
            args.putBoolean("IS_COMING_FROM_OTHER_COUPON_FLOW", true)
        }
        if (comingFrom.equals("BANNERLIST", true)) {
            args.putBoolean("IS_COMING_FROM_OTHER_COUPON_FLOW", true)
        }
        // Repeats the isMember "X" check from redeemOffer and saves the member-as-non-member flag
        // before navigating.
        if (PreferenceStore.getSession()
                .verifyNumberRes?.isMember.equals("X", true)
        ) {
            PreferenceStore.getSession().apply {
                isUserMemberAsNonMember = true
                PreferenceStore.saveSession(this)

            }
        }
        uniqueRef?.let {
            args.putString("UNIQUE_REF", uniqueRef)
        }
        args.putString("couponId", coupon!!.couponId)
        args.putParcelable("BOOKING_LIST_MODEL", bookingSummary2)
        val findAvailabilityFragment2 = FindAvailabilityFragment()
        findAvailabilityFragment2.arguments = args
        navigateTo(findAvailabilityFragment2)
    }

    /**
     * Used only for the MEMBER_AS_NON_MEMBER success and passes nothing but the response.
     */
    private fun openPartnerFragment(availabilityResponse2: AvailabilityResponse2?) {
        val args = Bundle()
        args.putParcelable("BRAND_MODEL", availabilityResponse2)

        val findAvailabilityFragment2 = FindAvailabilityMemberFragment2()
        findAvailabilityFragment2.arguments = args
        navigateTo(findAvailabilityFragment2)
    }

    /**
     * Copies a Voucher into a new CouponDetails and stores it in coupon. Id, title, expiry date,
     * category, start and end dates go through AppUtils.decrypt. Discount value, expiry type and
     * expiry value are decrypted only when non-empty, and stay unset otherwise. Image path,
     * description, terms, code, tag, counts and course and store beans are copied unchanged.
     * minOrderAmount is copied as text only when non-empty.
     */
    private fun convertVoucherToCoupon(voucherModel: Voucher) {
        val couponDetail = CouponDetails()
        couponDetail.couponId = AppUtils.decrypt(voucherModel.getVoucherId())
        couponDetail.couponImagePath = voucherModel.getVoucherImagePath()
        couponDetail.couponTitle = AppUtils.decrypt(voucherModel.getVoucherTitle())
        couponDetail.couponDescription = voucherModel.getVoucherDescription()
        couponDetail.couponExpiryDate = AppUtils.decrypt(voucherModel.getVoucherExpiryDate())
        couponDetail.couponCategory = AppUtils.decrypt(voucherModel.getVoucherCategory())
        couponDetail.termsAndCondition = voucherModel.getTermsAndCondition()
        couponDetail.couponCode = voucherModel.getVoucherCode()
        couponDetail.startDate = AppUtils.decrypt(voucherModel.getStartDate())
        couponDetail.endDate = AppUtils.decrypt(voucherModel.getEndDate())
        if (TextHelper.isNonEmpty(voucherModel.getDiscountValue())) {
            couponDetail.discountValue =
                AppUtils.decrypt(voucherModel.getDiscountValue().toString())
        }
        if (TextHelper.isNonEmpty(voucherModel.getExpiryType())) {
            couponDetail.expiryType =
                AppUtils.decrypt(voucherModel.getExpiryType())
        }
        if (TextHelper.isNonEmpty(voucherModel.getExpiryValue())) {
            couponDetail.expiryValue =
                AppUtils.decrypt(voucherModel.getExpiryValue().toString())
        }
        couponDetail.couponTag = voucherModel.getVoucherTag()
        couponDetail.couponUsageLimit = voucherModel.getVoucherUsageLimit()
        couponDetail.couponUsedCount = voucherModel.getVoucherUsedCount()
        couponDetail.courseBean = voucherModel.getCourseBean()
        couponDetail.storeBean = voucherModel.getStoreBean()
        if (TextHelper.isNonEmpty(voucherModel.getMinOrderAmount())) {
            couponDetail.minOrderAmount = voucherModel.getMinOrderAmount().toString()
        }
        coupon = couponDetail
    }

    /**
     * Listeners are attached only here, after coupon is available, so a tap can never reach
     * handlers that dereference a null coupon.
     */
    private fun bindCouponViews() {
        setClickListeners()
        populateCouponDetails()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    /**
     * Reached only after setErrorDialogCallback was registered in the no-longer-valid branch. The
     * OK status sends the user to the home screen.
     */
    override fun onResult(errorCode: ApiResponse?) {
        if (errorCode?.status == ResultStatus.ERROR_DIALOG_OK_CALLBACK) {
            (getActivity() as HomeActivity?)!!.openHome(null)
        }
    }

    /**
     * Fills every detail view from coupon, mostly through view model LiveData that the layout
     * binds to. Any exception is logged to AppLogger and Crashlytics and stops the binding at that
     * point, so views set before the failure keep their values.
     */
    private fun populateCouponDetails() {
        try {
            var terms: String
            val courseBeans = coupon?.courseBean

            if (TextHelper.hasItems(courseBeans)) {
                courseBeans?.get(0)
            }

            // The image is sized to the full screen width and a height from
            // DisplayScale.widthDivisor. The height is set on the layout params before loading, so
            // the placeholder already takes the final space.
            val width: Int = DisplayScale.widthDivisor(DisplayScale.scaleMid)
            binding!!.imageCourse.layoutParams.height = width
            binding!!.imageCourse.requestLayout()
            val holder = AppUtils.getDrawable2(R.drawable.place_holder_viya)
            ImageLoader.loadResizedImage(
                binding!!.imageCourse,
                coupon?.couponImagePath,
                DisplayScale.screenWidth,
                width,
                holder,
                false
            )
            val description = TextHelper.wrapInHtmlStyle(coupon?.couponDescription, activity)
            val settings = binding!!.webviewContent.settings
            // textZoom is fixed at 100 so the HTML text ignores the system font scale. A null base
            // URL loads the wrapped description as inline HTML.
            settings.textZoom = (100)
            binding!!.webviewContent.loadDataWithBaseURL(
                null,
                description, "text/html",
                "UTF-8", null
            )
            // Terms are loaded only when present. Otherwise the terms web view keeps whatever it
            // held before.
            if (TextHelper.isNonEmpty(coupon?.termsAndCondition)) {
                terms = TextHelper.wrapInHtmlStyle(coupon?.termsAndCondition, activity)
                val termsSettings = binding!!.webviewTermsCondition.settings
                termsSettings.textZoom = 100
                binding!!.webviewTermsCondition.loadDataWithBaseURL(
                    null, terms, "text/html",
                    "UTF-8", null
                )
            }
            // Tag
            if (TextHelper.isNonEmpty(coupon?.couponTag)) {
                binding!!.textTag.visibility = View.VISIBLE
                viewModel.messageLiveData.setValue(coupon?.couponTag)
            } else {
                binding!!.textTag.visibility = View.GONE
            }
            // Title
            viewModel.buttonTextLiveData.setValue(coupon?.couponTitle)
            // Expires
            if (TextHelper.isNonEmpty(coupon?.couponExpiryDate)) {
                if (!coupon!!.couponExpiryDate.equals("", true)) {
                    // Day count from today to the expiry date. 0 shows "expires today". Any other
                    // value, for example 3, shows "<expires_in> 3 <days>".
                    val days = DateUtils2.daysUntil(coupon!!.couponExpiryDate!!)
                    if (days == 0) {
                        binding!!.textExpires.visibility = View.VISIBLE
                        viewModel.bannerTextLiveData.setValue(
                            ViyaApp.getInstance().getString(R.string.expires) + " " +
                                    ViyaApp.getInstance().getString(R.string.today)
                        )
                    } else {
                        binding!!.textExpires.visibility =
                            View.VISIBLE
                        viewModel.bannerTextLiveData.setValue(
                            ViyaApp.getInstance().getString(R.string.expires_in) + " " + days
                                .toString() + " " +
                                    ViyaApp.getInstance().getString(R.string.days)
                        )
                    }
                }
            } else {
                binding!!.textExpires.visibility = View.GONE
            }

            if (TextHelper.isNonEmpty(coupon?.minOrderAmount)) {
                // The text is shown only when the amount parses above zero. For example, "150.0"
                // parses to 150.0 and is shown through FormatUtils.toInt. A zero or empty amount
                // hides the line.
                if (FormatUtils.parseDouble(coupon!!.minOrderAmount!!)
                        > 0
                ) {
                    binding!!.minOrderText.text = activity!!.getString(R.string.spend) + " " +
                            activity!!.getString(
                                R.string.aed
                            ) + " " + FormatUtils.toInt(
                        FormatUtils.parseDouble(coupon!!.minOrderAmount!!)
                    ) + " " + activity!!.getString(
                        R.string.to_redeem
                    )
                } else {
                    binding!!.minOrderText.visibility = View.GONE
                }
            } else {
                binding!!.minOrderText.visibility = View.GONE
            }
            // Bind Uses Left
            bindUsesLeft()
            // Bind Locations
            if (TextHelper.hasItems(coupon?.courseBean)) {
                if (!coupon?.courseBean!!.isEmpty()) {
                    // Underlining is OR'd into the existing paint flags so other flags stay set.
                    binding!!.redeemCourseText.paintFlags = binding!!.redeemCourseText.paintFlags or
                            Paint.UNDERLINE_TEXT_FLAG
                    // Exactly one course uses the singular course string. Every other count, for
                    // example 3, uses the plural: "<reedem_coupon_in_our> 3 <courses>".
                    if (coupon?.courseBean!!.size == 1) {
                        binding!!.redeemCourseText.text =
                            activity!!.getString(R.string.reedem_coupon_in_our) + " " + coupon?.courseBean!!.size + " " +
                                    activity!!.getString(
                                        R.string.course
                                    )
                    } else {
                        binding!!.redeemCourseText.text =
                            activity!!.getString(R.string.reedem_coupon_in_our) + " " + coupon?.courseBean!!.size + " " +
                                    activity!!.getString(
                                        R.string.courses
                                    )
                    }
                } else {
                    binding!!.locationIcon.visibility = View.GONE
                    binding!!.redeemCourseText.visibility = View.GONE
                }
            } else {
                binding!!.locationIcon.visibility = View.GONE
                binding!!.redeemCourseText.visibility = View.GONE
            }
        } catch (e: Exception) {
            AppLogger.error(NonMemberCouponDetailFragment::class.java.simpleName, e.message)
            e.message?.let { FirebaseCrashlytics.getInstance().log(it) }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setClickListeners() {
        binding!!.backbtLayout.setOnClickListener(this)
        binding!!.btRedeemOffer.setOnClickListener(this)
        binding!!.detailLayout.setOnClickListener(this)
    }

    /**
     * Needs both couponUsageLimit and couponExpiryDate. If either is missing, the line is hidden.
     * The expiry date is reformatted by DateUtils2.convertDate between the patterns yyyy-MM-dd and
     * dd MMM yyyy.
     */
    private fun bindUsesLeft() {
        if (coupon!!.couponUsageLimit != null && coupon!!.couponExpiryDate != null) {
            val formattedRedeem =
                DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", coupon!!.couponExpiryDate!!)
            var leftText = ""
            val usageLimit: Int? = coupon!!.couponUsageLimit
            // A limit of 0 means unlimited uses until the date. An unused coupon shows its full
            // limit. A used one shows limit minus used, for example 5 - 2 = 3 more times. Any
            // remaining case shows empty text.
            leftText = if (usageLimit == 0) {
                ViyaApp.getInstance().getString(R.string.enjoy_the_coupon_unlimited_times) + " " +
                        ViyaApp.getInstance().getString(R.string.until) + " " + formattedRedeem
            } else if (((coupon!!.couponUsedCount == null || coupon!!.couponUsedCount == 0)
                        && coupon!!.couponUsageLimit!! > 0)
            ) {
                ViyaApp.getInstance().getString(R.string.enjoy_the_coupon) + " " +
                        coupon!!.couponUsageLimit + " " +
                        ViyaApp.getInstance().getString(R.string.more_time_until) + " " + formattedRedeem
            } else if ((coupon!!.couponUsedCount!! > 0
                        && coupon!!.couponUsageLimit!! > 0)
            ) {
                val timesLeft: Int =
                    coupon!!.couponUsageLimit!! - coupon!!.couponUsedCount!!
                ViyaApp.getInstance().getString(R.string.enjoy_the_coupon) + " " + timesLeft + " " +
                        ViyaApp.getInstance().getString(R.string.more_time_until) + " " + formattedRedeem
            } else {
                ""
            }
            binding!!.usesLeftText.text = leftText
        } else {
            binding!!.usesLeftText.visibility = View.GONE
        }
    }

    /**
     * Returns the same map that fillRedemptionMap fills, typed read-only, so callers see later
     * updates.
     */
    fun getCourseIdMap(): Map<String, Int> {
        return courseIdMap
    }

    /**
     * Used for both VOUCHER_DETAILS_GOLF entries. A missing couponId argument skips the fetch but
     * leaves the shimmer running.
     */
    private fun loadVoucherCoupon() {
        if (!isViewReused) {
            setContentVisibility(true)
            arguments?.getString("couponId")?.let { viewModel.startFetchVoucherCoupon(it) }
        }
    }

    /**
     * Dispatches on comingFrom, which onViewCreated sets just before this call. The
     * hideBottomNavigation cast runs first, because onResume calls hide() on it with !!.
     */
    protected open fun loadCoupon() {

        hideBottomNavigation = activity as HideBottomNavigation?
        if (comingFrom.equals("BANNERLIST", true)) {
            // The banner path keeps couponId in a field and uses the banner detail request instead
            // of the plain coupon request.
            arguments?.let { couponId = it.getString("couponId") }
            if (!isViewReused) {
                setContentVisibility(true)
                viewModel.startFetchBannerCouponDetail(couponId)
            }
        } else if (comingFrom.equals("GOLF", ignoreCase = true)) {
            loadCouponIfNeeded()
        } else if (comingFrom.equals("COMING_FROM_NOTIFICATION", ignoreCase = true)) {
            loadCouponIfNeeded()

        } else if (comingFrom.equals("GolfCoupon", ignoreCase = true)) {
            loadCouponIfNeeded()

        } else if (comingFrom.equals(
                "VOUCHER_DETAILS_GOLF",
                ignoreCase = true
            ) || comingFrom.equals(
                "VOUCHER_DETAILS_GOLF_NOTIFICATION_FLOW", ignoreCase = true
            )
        ) {
            loadVoucherCoupon()
        } else if (comingFrom.equals("MY_VOUCHERS", true)) {
            // MY_VOUCHERS gets the Voucher from the arguments and binds it at once with no network
            // request. It depends on COUPON_MODEL being present.
            arguments?.let { couponModel = it.getParcelable("COUPON_MODEL") }
            convertVoucherToCoupon(couponModel!!)
            setContentVisibility(false)
            bindCouponViews()

        } else {
            // The fallback takes a ready CouponDetails under the "GOLF" key, hides the shimmer
            // state through errorCode, binds and logs the screen event. A null comingFrom lands
            // here too.
            arguments?.let { coupon = it.getParcelable("GOLF") }
            viewModel.errorCode.setValue(View.GONE)
            bindCouponViews()
            FirebaseEventLogger.logCouponWithUser(
                context,
                "NM_GB_BTT_Coupon_Details",
                "GolfNMCouponDetailScreen",
                coupon,
                NonMemberCouponDetailFragment::class.java.simpleName
            )

        }
        if (viewModel != null && viewModel.getResultsData().hasObservers()) {
            viewModel.getResultsData().removeObservers(this)
            return
        }
        observeCouponResponse()
    }

    /**
     * Supplies the layout that onCreateView inflates. The result is stored as
     * WebViewDetailBinding, so an override must return a layout that generates that binding type.
     */
    protected open fun getLayoutId(): Int {
        return R.layout.fragment_non_memeber_golf_coupon_detail
    }

    fun getBinding(): WebViewDetailBinding? {
        return binding
    }

    /**
     * Every forward navigation from this screen replaces the fragment in R.id.home_container
     * through FragmentNavigator with the same final argument, 3.
     */
    fun navigateTo(fragment: Fragment) {
        FragmentNavigator.replaceFragment(
            context, fragment,
            R.id.home_container, 3
        )
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A kept binding means the fragment is returning with its old views. It flags reuse,
        // reselects the navigation state and returns the old root without inflating again.
        if (binding != null) {
            isViewReused = true
            readComingFrom()
            return binding!!.root

        }
        binding = DataBindingUtil.inflate(layoutInflater, getLayoutId(), container, false)
        // The lifecycle owner lets the layout's LiveData bindings (tag, title, expiry, errorCode)
        // update while the fragment is active.
        binding!!.setLifecycleOwner(this)
        binding!!.setViewModel(viewModel)
        readComingFrom()
        return binding!!.getRoot()
    }

    override fun onPause() {
        super.onPause()
        // Empties and drops the arguments on every pause. When the view is later reused,
        // comingFrom reads as null, so readComingFrom picks state 5 and loadCoupon takes its final
        // branch with the coupon it already holds.
        arguments?.apply {
            clear()
            arguments = null
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Redeem logs the tap first. It proceeds only when the session's profileCompleted
            // equals "YES" (case ignored). The cart is cleared before the availability request
            // starts.
            R.id.bt_redeem_offer -> {
                FirebaseEventLogger.logCouponDetailsOptional(
                    context,
                    "NM_GB_BTT_Coupon_Redeem_Offer",
                    coupon,
                    "GolfNMCouponDetailScreen",
                    NonMemberCouponDetailFragment::class.java.simpleName
                )
                if (PreferenceStore.getSession().profileCompleted != null &&
                    PreferenceStore.getSession().profileCompleted.equals("YES", true)
                ) {
                    viewModel.deleteCart()
                    redeemOffer()

                } else {
                    // Any earlier dialog is dismissed before a new one is built, so repeated taps
                    // never stack dialogs.
                    if (dialog != null) {
                        dialog!!.dismiss()
                        dialog = null
                    }
                    dialog = CustomDialog(
                        context,
                        resources.getString(R.string.incomplete_profile),
                        getString(
                            R.string.profile_complete
                        ), null, true

                    )
                    dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // The labels are set crosswise: setYesButtonText gets R.string.no and
                    // setNoButtonText gets R.string.yes. The yes callback opens ProfileFragment
                    // with BACK_TO_PREVIOUS, and the no callback only dismisses.
                    dialog!!.setYesButtonText(
                        resources.getString(R.string.no))

                    dialog!!.setNoButtonText(
                        resources.getString(R.string.yes))
                    dialog!!.setCancelable(false)
                    dialog!!.show()
                    dialog!!.setYesCallback(object : CustomDialog.SecondCallcack {
                        override fun onYes() {
                            dialog!!.dismiss()
                            val fragment: Fragment = ProfileFragment()
                            val bundle = Bundle()
                            bundle.putString("IS_COME_FROM", "BACK_TO_PREVIOUS")
                            fragment.arguments = bundle
                            FragmentNavigator.replaceFragment(
                                context, fragment,
                                R.id.home_container, 3
                            )
                        }
                    })
                    dialog!!.setNoCallback(object : CustomDialog.FirstCallcack {
                        override fun onNo() {
                            dialog!!.dismiss()
                        }
                    })
                }
            }
            R.id.redeem_courses_parent_layout -> {
                openRedeemCourses()
            }
            // Back logs its event and then delegates to the activity's back handling.
            R.id.backbt_layout -> {
                FirebaseEventLogger.logCouponDetails(
                    context,
                    "NM_GB_BTT_Coupon_Back",
                    "GolfNMCouponDetailScreen",
                    coupon,
                    NonMemberCouponDetailFragment::class.java.simpleName
                )
                getActivity()?.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Relies on loadCoupon having set hideBottomNavigation during onViewCreated, which runs
        // before onResume.
        hideBottomNavigation!!.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads COMING_FROM again here, because loadCoupon dispatches on it and readComingFrom
        // only ran during onCreateView.
        arguments?.let { comingFrom = it.getString("COMING_FROM") }
        loadCoupon()
        onCouponBound()
        onBindingReady()

    }
}
