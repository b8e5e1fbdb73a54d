/*
 * Shows one access pass in detail and runs its check-in, check-out, sharing and accept/reject
 * flows. setupViews, called from onViewCreated, takes the pass from the fragment arguments or, for
 * notification entries, requests it by id. updateUi then fills the views from couponListModel,
 * which nearly every other method reads. User actions arrive through viewModel.uiEventsLiveData in
 * observeNotifications, and each request's outcome arrives through networkResultLiveData in
 * observeCheckInResponses, where response.error names the request kind and setLoadingState's
 * numbered loaders tie the outcome back to the control that started it. Local broadcasts,
 * registered in setupViews and unregistered in onDestroyView, reload the pass after a check-in
 * confirmation or report a server-side check-out, and check-in itself starts with HomeActivity's
 * permission request, whose callback picks which shared pass to submit.
 */
package com.welriza.viya.cart.payment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.Chronometer
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.welriza.viya.AppConstants
import com.welriza.viya.model.coupon.CheckoutRequest
import com.welriza.viya.model.coupon.PassUser as PassSharedByModel
import com.welriza.viya.model.purchase.CouponResult
import com.welriza.viya.model.purchase.UserProfile as RegisteredNumberResModel
import com.welriza.viya.adapters.AccessPassSharedAdapter
import com.welriza.viya.adapters.PurchaseDetailAdapter
import com.welriza.viya.accesspass.viewmodel.AccessPassViewModel
import com.welriza.viya.accesspass.usecase.AccessPassCacheStore
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.ProductDetailBinding6
import com.welriza.viya.coupon.model.CouponDetails as CouponListResModel
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.coupon.detail.CouponListFragment
import com.welriza.viya.loyalty.model.CourseStoreSelection
import com.welriza.viya.net.model.NotificationResponse
import com.welriza.viya.location.outlet.list.TransactionsFragment
import com.welriza.viya.booking.entity.UserProfile
import com.welriza.viya.util.alertDialog.CustomDialog
import com.welriza.viya.util.alertDialog.ProgressDialog
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.ImageLoader
import com.welriza.viya.helpers.ImageUtils
import com.welriza.viya.helpers.LocationUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.tt.main.ttcountrypicker.activity.SearchCountryActivity
import com.wasl.viya.app.R
import app.countrypicker.model.CountryModel
import app.countrypicker.main.picker.util.builder.CountryCodeBuilder
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects

/**
 * Serves as its own callback three ways: HomeActivity calls onResult(isGranted, requestCode) after
 * the location permission request, the share sheet buttons call onClick, and
 * ShareAccessPassFragment and the error dialog callback call onResult(ApiResponse) through
 * CommonCallBackListner.
 */
class CheckInCheckOutFragment : BaseFragment(), HomeActivity.PermissionResults,
    View.OnClickListener, CommonCallBackListner {

    /**
     * Kept after the view is destroyed. onCreateView returns the existing root when this is
     * already set, so the inflated views and their state survive a trip through the back stack.
     */
    var binding: ProductDetailBinding6? = null
        private set

    /**
     * Taken from the host activity in onCreateView by a plain cast, so a host that does not
     * implement HideBottomNavigation fails there. onResume dereferences it with !!.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * Set only in onAttach. Most methods reach it through !!, and it is also cast to HomeActivity
     * for the permission request, so the fragment must be attached to a HomeActivity.
     */
    private var mActivity: Activity? = null
    /**
     * Holds one two-button dialog at a time: the check-out confirmation, the share confirmation or
     * the reject confirmation. Each builder dismisses the previous one first, and loader 4 in
     * setLoadingState acts on whichever is current.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Holds one single-button info dialog at a time. The three builders that use it dismiss and
     * null the old one before creating a new one.
     */
    private var customDialog: CustomDialog? = null
    /**
     * The pass on screen. It comes from the COUPON_LIST_MODEL argument or from a
     * COMPLIMENTARY_DETAIL success. Many handlers dereference it with !!, so events that arrive
     * before it is set throw.
     */
    private var couponListModel: CouponListResModel? = null
    /**
     * The last successful CHECK_IN result. Its couponCode feeds the QR image.
     */
    var checkInModel: CouponResult? = null
    /**
     * The last successful check-out result. Only its message is read, for the info dialog.
     */
    var checkOutModel: NotificationResponse? = null
    /**
     * The entry route read from the COMING_FROM argument. It picks the HomeActivity state action
     * and decides whether the pass is fetched by id or rendered from the arguments.
     */
    private var comingFrom: String? = null
    /**
     * Parsed from the string argument "couponId", and 0 when that argument is absent. The check-in
     * confirmation broadcast resets it from the loaded pass before the pass is reloaded.
     */
    var couponId: Long = 0
    /**
     * The country whose dialCode prefixes the number typed in the share sheet. It is set by
     * setCountryCode during setup and replaced by the country picker result.
     */
    private var selectedCountry : CountryModel? = null
    /**
     * Assigned only in the REGISTERED_NUMBER success branch, just before it is passed to
     * showShareConfirmDialog, so it is never read uninitialised.
     */
    private lateinit var registeredNumberResModel: RegisteredNumberResModel
    /**
     * Keeps its value until the next accept or reject click, so every ACCEPT_OR_REJECT response in
     * between is read with it.
     */
    private var spouseShare: Boolean = false
    private var passSharedBy: PassSharedByModel? = null

    /**
     * Resolved lazily through Koin's viewModel delegate. Its LiveData fields drive the bound
     * layout and carry both UI events and request results back here.
     */
    private val viewModel: AccessPassViewModel by viewModel()

    init {
        // Unused live data instance created during construction
        MutableLiveData<Any>()
    }

    /**
     * Injected by Koin. It builds every request object this screen hands to the view model:
     * check-in, coupon-by-id, phone lookup, share and accept/reject.
     */
    val passRepository: AccessPassCacheStore by inject()

    /**
     * The layout inflated by onCreateView through DataBindingUtil.
     */
    protected val layoutId: Int
        get() = R.layout.fragment_checkin_checkout

    /**
     * Does nothing while couponListModel is null. It runs from setupViews for non-notification
     * entries and again after each COMPLIMENTARY_DETAIL success, so the same views can be filled
     * more than once. Check-in visibility is set first, and updateShareButtons may then override
     * it.
     */
    private fun updateUi() {
        if (couponListModel != null) {
            // Publishes the pass's checked-in state to a static on HomeActivity, which other
            // screens can read.
            HomeActivity.isResumed = couponListModel!!.isCheckedIn
            if (couponListModel!!.isPassShareable) {
                binding!!.shareLayout.visibility = View.VISIBLE
            } else {
                binding!!.shareLayout.visibility = View.GONE
            }
            // A checked-in pass shows the check-out block with its running timer and hides the
            // check-in button. Otherwise the check-in button is shown instead.
            if (couponListModel!!.isCheckedIn) {
                binding!!.layoutCheckout.visibility = View.VISIBLE
                binding!!.btnCheckIn.visibility = View.GONE
                binding!!.buttonShareLayout.visibility = View.GONE
                // The elapsed time is measured from server time, not device time, so a device
                // clock that is off does not skew it.
                startCheckInTimer(
                    couponListModel!!.serverDateAndTime,
                    couponListModel!!.checkedInTime
                )
            } else {
                binding!!.layoutCheckout.visibility = View.GONE
                binding!!.btnCheckIn.visibility = View.VISIBLE
                binding!!.buttonShareLayout.visibility = View.GONE
            }
            // Must run after the check-in branch above, because its pending-pass cases hide both
            // the check-in and check-out controls that branch just showed.
            updateShareButtons()
            // The same height goes to the layout params and to the image loader, so the requested
            // bitmap size matches the view. The width is the screen width.
            val heightBy2 = DisplayScale.widthDivisor(DisplayScale.scaleMid)
            binding!!.imageDine.getLayoutParams().height = heightBy2
            binding!!.imageDine.requestLayout()
            ImageLoader.loadResizedImage(
                binding!!.imageDine, couponListModel!!.couponImagePath,
                DisplayScale.screenWidth, heightBy2,
                AppUtils.getDrawable2(R.drawable.place_holder_viya), false
            )
            // The spend line appears only when minOrderAmount is non-empty and parses to more than
            // zero. The parsed amount passes through FormatUtils.toInt before it is joined between
            // the spend/aed and to_redeem strings. Any other amount hides the line.
            if (TextHelper.isNonEmpty(couponListModel?.minOrderAmount) && FormatUtils.parseDouble(
                    couponListModel!!.minOrderAmount!!
                ) > 0
            ) {
                binding!!.descriptionText.setText(
                    getString(R.string.spend) + " " + getString(R.string.aed) + " " +
                            FormatUtils.toInt(
                                FormatUtils.parseDouble(
                                    couponListModel!!.minOrderAmount!!
                                )
                            ) + " " + getString(R.string.to_redeem)
                )
            } else {
                binding!!.descriptionText.visibility = View.GONE
            }
            // Descriptions are wrapped in HTML styling and shown in a WebView. textZoom is pinned
            // at 100 percent so the system font scale does not resize the text.
            if (TextHelper.isNonEmpty(couponListModel!!.couponDescription)) {
                val text = TextHelper.wrapInHtmlStyle(
                    couponListModel!!.couponDescription,
                    mActivity
                )
                binding!!.detailWeb.settings.textZoom = 100
                binding!!.detailWeb.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null)
            }
            // The title and subtitle go to the view model's LiveData rather than straight to
            // views. The layout bound in setupViews, with this fragment as lifecycle owner, picks
            // them up.
            viewModel.titleText.setValue(couponListModel!!.couponTitle)
            viewModel.subTitleText.setValue(couponListModel!!.couponSubTitle)
            if (TextHelper.isNonEmpty(couponListModel!!.couponExpiryDate)) {
                if (!couponListModel!!.couponExpiryDate.equals("", ignoreCase = true)) {
                    // A daysLeft of 0 shows the expires/today text. Any other value shows
                    // expires_in, the number and days, so 3 gives the expires_in text, "3" and the
                    // days text, joined with spaces.
                    val daysLeft = DateUtils2.daysUntil(couponListModel!!.couponExpiryDate)
                    if (daysLeft == 0) {
                        binding!!.expiryText.visibility = View.VISIBLE
                        viewModel.expiryMessage.setValue(
                            ViyaApp.getAppContext().getString(R.string.expires) +
                                    " " + ViyaApp.getAppContext().getString(R.string.today)
                        )
                    } else {
                        binding!!.expiryText.visibility = View.VISIBLE
                        viewModel.expiryMessage.setValue(
                            ViyaApp.getAppContext().getString(R.string.expires_in) + " " + daysLeft + " " +
                                    ViyaApp.getAppContext().getString(R.string.days)
                        )
                    }
                } else {
                    binding!!.expiryText.visibility = View.GONE
                }
            }

            // Terms and conditions are rendered the same way as the description, in their own
            // WebView with the same 100 percent text zoom.
            if (TextHelper.isNonEmpty(couponListModel!!.termsAndCondition)) {
                val text = TextHelper.wrapInHtmlStyle(
                    couponListModel!!.termsAndCondition,
                    mActivity
                )
                binding!!.webviewTermsCondition.settings.textZoom = 100
                binding!!.webviewTermsCondition.loadDataWithBaseURL(
                    null,
                    text,
                    "text/html",
                    "UTF-8",
                    null
                )
            }
            // The outlet count picks the label: exactly one outlet uses the singular club string,
            // and any larger count uses Clubs. The underline flag is OR-ed into the existing paint
            // flags so they are kept.
            if (TextHelper.hasItems(couponListModel!!.storeBean) && !couponListModel!!.storeBean!!.isEmpty()){
                binding!!.redeemOutletText.paintFlags =
                    binding!!.redeemOutletText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                val outlets = couponListModel!!.storeBean
                if (outlets!!.size == 1) {
                    binding!!.redeemOutletText.text =
                        mActivity!!.getString(R.string.enjoy_pass) + " " + outlets.size + " " +
                                mActivity!!.getString(R.string.club)
                } else {
                    binding!!.redeemOutletText.text =
                        mActivity!!.getString(R.string.enjoy_pass) + " " + outlets.size + " " +
                                getString(R.string.Clubs)
                }
            } else {
                binding!!.redeemOutletText.visibility = View.GONE
            }
            // A visits value equal to the unlimited string, ignoring case, hides the
            // remaining-visits block. Otherwise each remaining count shows only when it is
            // non-null and at least 0. For example, monthlyRemaining 2 with weeklyRemaining null
            // shows "this_month 2" and hides the weekly row.
            if (couponListModel?.visits.equals(
                    mActivity!!.getString(R.string.unlimited), ignoreCase = true
                )
            ) {
                binding!!.layoutRemainingVisit.visibility = View.GONE
                binding!!.remainingVisitHead.visibility = View.GONE
            } else if (couponListModel!!.monthlyRemaining != null || couponListModel!!.weeklyRemaining != null) {
                if (couponListModel!!.monthlyRemaining != null && couponListModel!!.monthlyRemaining!! >= 0) {
                    binding!!.remainingVisitInclude.textViewMonthly.text =
                        mActivity!!.getString(R.string.this_month) + " " + couponListModel!!.monthlyRemaining
                } else {
                    binding!!.remainingVisitInclude.textViewMonthly.visibility = View.GONE
                }
                if (couponListModel!!.weeklyRemaining != null && couponListModel!!.weeklyRemaining!! >= 0) {
                    binding!!.remainingVisitInclude.textViewWeekly.text =
                        mActivity!!.getString(R.string.this_week) + " " + couponListModel!!.weeklyRemaining
                } else {
                    binding!!.remainingVisitInclude.textViewWeekly.visibility = View.GONE
                }
            } else {
                binding!!.layoutRemainingVisit.visibility = View.GONE
                binding!!.remainingVisitHead.visibility = View.GONE
            }
            // The totals block follows the same rule as the remaining block above, using
            // totalMonthlyCount and totalWeeklyCount with the monthly_visits and weekly_visits
            // labels.
            if (couponListModel?.visits.equals(
                    mActivity!!.getString(R.string.unlimited), ignoreCase = true
                )
            ) {
                binding!!.currentvisits.visibility = View.GONE
            } else if (couponListModel!!.totalMonthlyCount != null || couponListModel!!.totalWeeklyCount != null) {
                if (couponListModel!!.totalMonthlyCount != null && couponListModel!!.totalMonthlyCount!! >= 0) {
                    binding!!.include.textViewMonthly.text =
                        mActivity!!.getString(R.string.monthly_visits) + " " + couponListModel!!.totalMonthlyCount
                } else {
                    binding!!.include.textViewMonthly.visibility = View.GONE
                }
                if (couponListModel!!.totalWeeklyCount != null && couponListModel!!.totalWeeklyCount!! >= 0) {
                    binding!!.include.textViewWeekly.text =
                        mActivity!!.getString(R.string.weekly_visits) + " " + couponListModel!!.totalWeeklyCount
                } else {
                    binding!!.include.textViewWeekly.visibility = View.GONE
                }
            } else {
                binding!!.currentvisits.visibility = View.GONE
            }
            // Both lists get a fresh adapter on each updateUi call, so a reloaded pass replaces
            // the old rows.
            updatePurchaseDetails()
            setupSharedList()
        }
    }

    /**
     * Picks the share controls from isPassShareable, isPassAccepted and acceptPendingPass. More
     * than one pending pass turns the share row into new_pass_received/view, and exactly one shows
     * buttonShareLayout instead. Both of these hide the check-in and check-out controls. An
     * accepted pass that does not match the first branch keeps the visibility updateUi set.
     */
    private fun updateShareButtons() {
        if (couponListModel!!.isPassShareable && couponListModel!!.isPassAccepted && !TextHelper.hasItems(
                couponListModel!!.acceptPendingPass
            )
        ) {
            binding!!.shareLayout.visibility = View.VISIBLE

        } else if (couponListModel!!.isPassShareable && !couponListModel!!.isPassAccepted) {
            // The view label set here is what the SHARE event compares against. Any label other
            // than the share string opens the accept/reject screen instead of the share sheet.
            if (TextHelper.hasItems(couponListModel!!.acceptPendingPass)) {
                if (couponListModel!!.acceptPendingPass!!.size > 1) {
                    binding!!.buttonShareLayout.visibility = View.GONE
                    binding!!.shareLayout.visibility = View.VISIBLE
                    binding!!.lableShareSpouse.text =
                        mActivity!!.getString(R.string.new_pass_received)
                    binding!!.lableShare.text = mActivity!!.getString(R.string.view)
                    binding!!.layoutCheckout.visibility = View.GONE
                    binding!!.btnCheckIn.visibility = View.GONE
                } else {
                    binding!!.buttonShareLayout.visibility = View.VISIBLE
                    binding!!.layoutCheckout.visibility = View.GONE
                    binding!!.btnCheckIn.visibility = View.GONE
                    binding!!.shareLayout.visibility = View.GONE
                }
            } else {
                // With nothing pending, the row reads share_with_spouse/share, and a SHARE event
                // then opens the share bottom sheet.
                binding!!.shareLayout.visibility = View.VISIBLE
                binding!!.lableShareSpouse.text =
                    mActivity!!.getString(R.string.share_with_spouse)
                binding!!.lableShare.text = mActivity!!.getString(R.string.share)
            }
        } else if (!couponListModel!!.isPassShareable && !couponListModel!!.isPassAccepted) {
            if (TextHelper.hasItems(couponListModel!!.acceptPendingPass)) {
                if (couponListModel!!.acceptPendingPass!!.size > 1) {
                    binding!!.buttonShareLayout.visibility = View.GONE
                    binding!!.shareLayout.visibility = View.VISIBLE
                    binding!!.lableShareSpouse.text =
                        mActivity!!.getString(R.string.new_pass_received)
                    binding!!.lableShare.text = mActivity!!.getString(R.string.view)
                    binding!!.layoutCheckout.visibility = View.GONE
                    binding!!.btnCheckIn.visibility = View.GONE
                } else {
                    binding!!.buttonShareLayout.visibility = View.VISIBLE
                    binding!!.layoutCheckout.visibility = View.GONE
                    binding!!.btnCheckIn.visibility = View.GONE
                    binding!!.shareLayout.visibility = View.GONE
                }
            } else {
                binding!!.shareLayout.visibility = View.GONE
                binding!!.buttonShareLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Null plan entries are dropped before they reach the adapter. When there are no plans, the
     * heading, subheading and list are hidden together. Nested scrolling is off so the list
     * scrolls with the page rather than on its own.
     */
    private fun updatePurchaseDetails() {
        val detailAdapter = PurchaseDetailAdapter()
        binding!!.purchaseDetailRecyclerview.isNestedScrollingEnabled = false
        binding!!.purchaseDetailRecyclerview.adapter = detailAdapter
        if (TextHelper.hasItems(couponListModel!!.accessPassDetails)) {
            val purchasePlans = couponListModel!!.accessPassDetails!!
            detailAdapter.setPurchaseDetails(purchasePlans.filterNotNull())
        } else {
            binding!!.purchaseDetailsHead.visibility = View.GONE
            binding!!.purchaseDetailSubHead.visibility = View.GONE
            binding!!.purchaseDetailRecyclerview.visibility = View.GONE
        }
    }

    /**
     * Switches the whole screen between shimmer, content and full-screen error. Any other status
     * is ignored. Both the data and error states stop the shimmer before hiding it.
     */
    private fun showViewState(resultStatus: ResultStatus, message: String?) {
        when (resultStatus) {
            ResultStatus.ON_SHOW_SHIMMER -> {
                binding!!.mainParentLayout.visibility = View.GONE
                binding!!.shimmerLayout.visibility = View.VISIBLE
                binding!!.shimmerLayout.startShimmer()
                binding!!.btnCheckInCheckOut.visibility = View.GONE
            }

            ResultStatus.ON_SHOW_DATA -> {
                stopShimmer()
                binding!!.shimmerLayout.visibility = View.GONE
                binding!!.mainParentLayout.visibility = View.VISIBLE
                binding!!.btnCheckInCheckOut.visibility = View.VISIBLE
            }

            ResultStatus.ON_SHOW_ERROR -> {
                stopShimmer()
                binding!!.shimmerLayout.visibility = View.GONE
                binding!!.mainParentLayout.visibility = View.GONE
                binding!!.errorConstraint.visibility = View.VISIBLE
                // The message comes from response.data.toString() in the FAIL, FAIL_400 and
                // NO_INTERNET branches.
                binding!!.errorLayout.textError.text = message
            }

            else -> {}
        }
    }

    /**
     * Prefers passSharedTo with the sharedto label. When that list has no items, it falls back to
     * passSharedBy with the sharedby label. visits is passed through in both cases.
     */
    private fun setupSharedList() {
        val accessPassSharedAdapter =  AccessPassSharedAdapter()
        binding!!.sharedList.isNestedScrollingEnabled = false
        binding!!.sharedList.adapter = accessPassSharedAdapter
        if (TextHelper.hasItems(couponListModel!!.passSharedTo)) {
            accessPassSharedAdapter.setSharedData(
                couponListModel!!.passSharedTo,
                mActivity!!.getString(R.string.sharedto),
                couponListModel!!.visits
            )
        } else {
            accessPassSharedAdapter.setSharedData(
                couponListModel!!.passSharedBy,
                mActivity!!.getString(R.string.sharedby),
                couponListModel!!.visits
            )
        }
    }

    /**
     * Shows how long the pass has been checked in. diff is server time minus check-in time, and
     * setting the chronometer base to now minus diff makes it count on from that elapsed time. For
     * example, a server time of 10:30:00 and a check-in of 08:15:00 give 8,100,000 ms, so the
     * first tick reads "2 hrs 15 mins".
     */
    private fun startCheckInTimer(serverDateTime: String?, checkInTime: String?) {
        var dateStart: Date
        var dateStop: Date
        try {
            // A fixed English locale keeps parsing of these server strings independent of the
            // device locale. Either time that is empty falls back to the current time, so both
            // empty gives a diff of 0.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            val cal = Calendar.getInstance()
            dateStart = if (TextHelper.isNonEmpty(serverDateTime)) format.parse(
                serverDateTime!!
            )!! else cal.time
            dateStop = if (TextHelper.isNonEmpty(checkInTime)) format.parse(checkInTime!!)!! else cal.time

            //in milliseconds
            val diff = dateStart.time - dateStop.time
            // The tick listener overwrites the chronometer's default text with hours and minutes.
            // Hours are taken modulo 24, so 26 elapsed hours read "2 hrs".
            binding!!.layoutCheckout.findViewById<Chronometer>(AppConstants.CHRONOMETER_ID)!!.onChronometerTickListener =
                Chronometer.OnChronometerTickListener { chronometer ->
                    val seconds = (SystemClock.elapsedRealtime() - chronometer.base) / 1000
                    val minutes = seconds / 60
                    val hours = minutes / 60
                    binding!!.layoutCheckout.findViewById<Chronometer>(AppConstants.CHRONOMETER_ID)!!.text =
                        (hours % 24).toString() + " hrs " + minutes % 60 + " mins "
                }
            binding!!.layoutCheckout.findViewById<Chronometer>(AppConstants.CHRONOMETER_ID)!!.base =
                SystemClock.elapsedRealtime() - diff
            // A parse failure or a missing chronometer view lands in the catch below. It is only
            // logged, and the timer is not started.
            binding!!.layoutCheckout.findViewById<Chronometer>(AppConstants.CHRONOMETER_ID)!!.start()
        } catch (e: Exception) {
            AppLogger.error(CheckInCheckOutFragment::class.java.simpleName, e.message)
        }
    }

    /**
     * Stops the shimmer only while it is running, so the data and error states can call this
     * freely.
     */
    fun stopShimmer() {
        if (binding!!.shimmerLayout.isShimmerStarted) {
            binding!!.shimmerLayout.stopShimmer()
        }
    }

    /**
     * The permission callback for the CHECK_IN request made with code 783. requestCode is not
     * checked. Check-in continues only when GPS is on and the permission was granted, and nothing
     * happens otherwise.
     */
    override fun onResult(isGranted: Boolean, requestCode: Int) {
        if (LocationUtils.isGpsEnabled()) {
            if (isGranted) {
                continueCheckInFlow()
            }
        }
    }

    /**
     * Handles the country picker opened with request code 200. The returned CountryModel's index
     * is used as the flag drawable id. Any exception while reading the result, including missing
     * extras, shows the not_get_country dialog and is reported to Crashlytics.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 200) {
            if (data != null) {
                try {
                    if (data.getExtras()!!.getSerializable("RESULT_MODEL") != null) {
                        selectedCountry =
                            data.getExtras()!!.getSerializable("RESULT_MODEL") as CountryModel?
                        updateCountryFlag(
                            selectedCountry!!.index
                        )
                        updateCountryUi(selectedCountry)
                        AppLogger.error(
                            CheckInCheckOutFragment::class.java.simpleName,
                            "" + selectedCountry!!.index
                        )
                    }
                } catch (ex: Exception) {
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        getString(R.string.not_get_country),
                        resources.getString(R.string.connection)
                    )
                    if (ex.message != null) {
                        FirebaseCrashlytics.getInstance().log(ex.message!!)
                    }
                    FirebaseCrashlytics.getInstance().recordException(ex)
                }
            }
        }
    }

    /**
     * Every later use of mActivity depends on this cast, so the hosting context must be an
     * Activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = context as Activity
    }

    /**
     * Sends a check-in for the pass on screen on behalf of passUser, which may be null. The member
     * id from the session is narrowed to Int for the request builder. Failures are only logged and
     * reported to Crashlytics, with no message to the user.
     */
    fun submitSharedPass(passUser: PassSharedByModel?) {
        try {
            val memberId = PreferenceStore.getSession().memberId
            val checkInUserReq = passRepository.buildPassRequest(
                couponListModel!!,
                memberId.toInt(),
                passUser
            )
            viewModel.requestCheckIn(checkInUserReq)
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().log(exception.message!!)
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }

    /**
     * Expands or collapses the share layout by animating its height between the current
     * height and its measured height (or zero when collapsing).
     *
     * @param duration Number of milliseconds to perform the animation.
     */
    fun animateShareLayout(duration: Int) {
        // Calculate the current height
        val expandableView = binding!!.layoutShare
        // True when the layout is not visible yet, so this call expands it. Each call toggles the
        // state, which is why SHARE and the cancel button both call it.
        val isShowing = expandableView.visibility != View.VISIBLE
        val currentHeight = expandableView.height
        // Use an unspecified size spec to find the view's measured height
        var targetHeight = 0
        if (isShowing) {
            // UNSPECIFIED has size 0, so both measure specs here are 0 in unspecified mode. The
            // view then reports its full wanted height.
            val size = View.MeasureSpec.getSize(View.MeasureSpec.UNSPECIFIED)
            expandableView.measure(size, size)
            targetHeight = expandableView.measuredHeight
        }
        // Create a ValueAnimator based on the height difference from current to target size
        val animator = ValueAnimator.ofInt(currentHeight, targetHeight)
        // Each animation frame writes the current height into the layout params and requests a
        // layout, so the view grows or shrinks step by step.
        val updateListener = ValueAnimator.AnimatorUpdateListener { animation ->
            expandableView.layoutParams.height = animation.animatedValue as Int
            expandableView.requestLayout()
        }
        animator.addUpdateListener(updateListener)
        // Add animation conclusion behaviour
        val animationListener = object : AnimatorListenerAdapter() {
            // Becomes visible at the start of an expand so the growth is seen. On collapse it
            // stays visible until the end, so the shrink is seen before it is hidden.
            override fun onAnimationStart(animation: Animator) {
                if (isShowing) {
                    expandableView.visibility = View.VISIBLE
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!isShowing) {
                    expandableView.visibility = View.GONE
                }
            }
        }
        animator.addListener(animationListener)
        // Configure animation parameters and start it
        animator.interpolator = DecelerateInterpolator()
        animator.duration = duration.toLong()
        animator.start()
    }

    /**
     * A retained binding returns its old root. onDestroyView detaches that root from its previous
     * parent, so it can be added again here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding != null) {
            return binding!!.root
        }
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        hideBottomNavigation = mActivity as HideBottomNavigation?
        return binding!!.root
    }

    /**
     * Undoes what the screen switched on: secure window, brightness and receivers.
     * LocalBroadcastManager.unregisterReceiver removes all three filters registered for
     * checkInReceiver. The view model's disposables are cleared here too.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        UiHelper.disableSecureWindow(mActivity)
        if (binding != null) {
            LocalBroadcastManager.getInstance(mActivity!!).unregisterReceiver(
                checkInReceiver
            )
            // A view that still has a parent cannot be added to another container, so the retained
            // root is detached before the next onCreateView reuses it.
            val parent = binding!!.root.parent as ViewGroup?
            parent?.removeAllViews()
        }
        UiHelper.resetBrightness(mActivity)
        if (viewModel.compositeDisposable != null) viewModel.compositeDisposable!!.clear()
    }

    /**
     * Runs on every onViewCreated. Country setup comes before argument reading, and both come
     * before the first render or fetch. Because onPause clears the arguments, a later run keeps
     * the fields from the first run.
     */
    protected fun setupViews() {
        // Without a lifecycle owner, the LiveData-backed bindings set through setProductModel
        // would not update the views.
        binding!!.lifecycleOwner = this
        binding!!.setProductModel(viewModel)
        (mActivity as HomeActivity).setPermissionResults(this)

        // One receiver serves three actions. Its onReceive sorts them by intent action.
        LocalBroadcastManager.getInstance(mActivity!!).registerReceiver(
            checkInReceiver,
            IntentFilter("COUPON_CHECKIN_CONFIRMATION")
        )
        LocalBroadcastManager.getInstance(
            mActivity!!
        ).registerReceiver(
            checkInReceiver,
            IntentFilter("FORCE_CHECKOUT_SILENT_NOTIFICATION")
        )
        LocalBroadcastManager.getInstance(
            mActivity!!
        ).registerReceiver(
            checkInReceiver,
            IntentFilter("LEAD_CHECK_OUT_SILENT_NOTIFICATION")
        )
        // The country has to be built before updateCountryUi, which reads its dial code and flag.
        loadCountryCode(PreferenceStore.getSession().profileRes)
        updateCountryUi(selectedCountry)
        if (arguments != null) {
            // A couponId argument that is not numeric makes toLong throw a NumberFormatException
            // here.
            couponListModel = if (arguments != null) arguments!!
                .getParcelable("COUPON_LIST_MODEL") else null
            comingFrom = if (arguments != null) arguments!!.getString("COMING_FROM") else null
            couponId = if (arguments != null && arguments!!
                    .getString("couponId") != null
            ) arguments!!
                .getString("couponId")!!
                .toLong() else 0
        }
        // Any COMING_FROM containing "Notification" sets state action 27, and every other route
        // sets 5.
        if (comingFrom != null && comingFrom!!.contains("Notification")) {
            HomeActivity.setStateAction(27)
        } else {
            HomeActivity.setStateAction(5)
        }
        // Each observeForever handler is added only when the LiveData has no observers yet, so
        // repeated setupViews runs do not stack duplicate handlers.
        if (viewModel.uiEventsLiveData.hasObservers()) viewModel.uiEventsLiveData
            .removeObservers(this) else observeNotifications()
        if (viewModel.networkResultLiveData.hasObservers()) viewModel.networkResultLiveData
            .removeObserver(Observer<Resource> { }) else observeCheckInResponses()
        binding!!.backbtLayout.setOnClickListener { mActivity!!.onBackPressed() }
        // Evaluated as (non-empty and equal to "Notification") or equal to "NOTIFICATION_FLOW",
        // both ignoring case. These routes fetch the pass by couponId, and the LOADING branch
        // shows the shimmer meanwhile. Every other route renders the pass it was given.
        if (TextHelper.isNonEmpty(comingFrom) && comingFrom.equals(
                "Notification",
                ignoreCase = true
            ) || comingFrom.equals("NOTIFICATION_FLOW", ignoreCase = true)
        ) {
            val couponReference = passRepository.buildCouponIdRequest(couponId)
            viewModel.requestCouponDetail(couponReference)
        } else {
            updateUi()
        }
    }

    /**
     * Replaces the content of home_container, so this screen leaves the container.
     */
    fun navigateTo(fragment: Fragment) {
        FragmentNavigator.replaceFragment(
            context,
            fragment, R.id.home_container,
            3
        )
    }

    /**
     * Handles UI events posted by the view model. observeForever is not tied to the fragment
     * lifecycle, so events are handled whatever the fragment's state.
     */
    fun observeNotifications() {
        viewModel.uiEventsLiveData
            .observeForever(Observer<StatusData> { messgeNotifyStatus ->
                when (messgeNotifyStatus.status) {
                    // Builds the outlet list for the transactions screen. Each store's outlet id
                    // is encrypted with AppUtils.encrypt, and stores with no id are skipped.
                    // courseIds stays empty. The full store list and the pass source also go in
                    // the bundle.
                    ResultStatus.MY_PASSES -> {
                        val passes_list: MutableList<String> = ArrayList()
                        val course_list = ArrayList<String>()
                        if (couponListModel != null) {
                            if (TextHelper.hasItems(couponListModel!!.storeBean)) {
                                val list = couponListModel!!.storeBean
                                for (store in list!!) {
                                    val outletOid = store.getOutletOid()
                                    if (outletOid != null) {
                                        passes_list.add(
                                            AppUtils.encrypt(
                                                outletOid.toString()
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        val reedemReq = Bundle()
                        val modelcourseStoreSelection = CourseStoreSelection()
                        modelcourseStoreSelection.storeIds = passes_list
                        modelcourseStoreSelection.courseIds = course_list
                        reedemReq.putParcelable("REEDEM_REQ", modelcourseStoreSelection)
                        reedemReq.putParcelableArrayList(
                            "COUPON_LIST_MODEL",
                            couponListModel!!.storeBean as ArrayList<out Parcelable?>
                        )
                        reedemReq.putString(
                            "ACCESS_PASS_SOURCE",
                            couponListModel!!.accessPassSource
                        )
                        reedemReq.putString("COMING_FROM", "MY_PASSES")
                        val fragment: Fragment = TransactionsFragment()
                        fragment.arguments = reedemReq
                        FragmentNavigator.replaceFragment(
                            context,
                            fragment, R.id.home_container,
                            3
                        )
                    }

                    // Which screen opens depends on the label updateShareButtons wrote. The share
                    // label expands the sheet over a transparent overlay and dims and disables the
                    // back button until share or cancel restores it. Any other label opens
                    // ShareAccessPassFragment with the pending passes in ACCEPT_REJECT_FLOW mode.
                    ResultStatus.SHARE -> {
                        if (binding!!.lableShare.text.toString().equals(
                                mActivity!!.getString(R.string.share), true
                            )
                        ) {
                            animateShareLayout(1000)
                            binding!!.transaprentLayout.visibility = View.VISIBLE
                            // The overlay and the sheet root are routed to onClick so taps on them
                            // do not reach the views underneath.
                            binding!!.transaprentLayout.setOnClickListener(this@CheckInCheckOutFragment)
                            binding!!.sharebottomsheet.root
                                .setOnClickListener(this@CheckInCheckOutFragment)
                            binding!!.backbtLayout.alpha = 0.5f
                            binding!!.backbtLayout.isEnabled = false
                        } else {
                            val acceptRejectScreen = Bundle()
                            acceptRejectScreen.putString(
                                "COMING_FROM",
                                "ACCEPT_REJECT_FLOW"
                            )
                            val acceptRejectList = passRepository.buildShareItemList(
                                couponListModel!!.acceptPendingPass as ArrayList<PassSharedByModel>,
                                couponListModel
                            )
                            acceptRejectScreen.putParcelableArrayList(
                                "ACCEPT_REJECT_LIST",
                                acceptRejectList as ArrayList<out Parcelable?>
                            )
                            val fragment: Fragment =
                                ShareAccessPassFragment(this@CheckInCheckOutFragment)
                            fragment.arguments = acceptRejectScreen
                            FragmentNavigator.addFragment(
                                context,
                                fragment,
                                R.id.home_container,
                                false,
                                3
                            )
                        }
                    }

                    // Check-in starts by asking HomeActivity for permission with code 783. The
                    // answer comes back through onResult(isGranted, requestCode), which calls
                    // continueCheckInFlow.
                    ResultStatus.CHECK_IN -> {
                        (mActivity as HomeActivity).requestPermission(783)
                    }

                    ResultStatus.CHECK_OUT -> {
                        showCheckOutDialog()
                    }

                    // Builds the lookup number as the dial code followed by the trimmed input,
                    // with no plus sign. For example, dialCode "44" and input " 12345 " give
                    // "4412345". The response arrives as REGISTERED_NUMBER.
                    ResultStatus.SUCCESS -> {
                        val countryPhoneCode = selectedCountry?.dialCode
                        val phoneNumber = binding!!.sharebottomsheet.editTextMobile.text
                            .toString()
                        val phoneNumberToken = countryPhoneCode + phoneNumber.trim()
                        viewModel.requestRegisteredNumber(
                            passRepository.buildPhoneNumberRequest(
                                phoneNumberToken,
                                couponListModel!!.couponId
                            )
                        )
                    }

                    // Undoes showQrCode: secure mode off, normal brightness, QR hidden.
                    ResultStatus.BIG_QR_CODE_CLICK -> {
                        UiHelper.disableSecureWindow(mActivity)
                        UiHelper.setScreenBrightness(false, mActivity)
                        viewModel.qrCodeVisibility.setValue(View.GONE)
                    }

                    // The validation message travels in the event's data and is shown in an
                    // incomplete_data dialog.
                    ResultStatus.ERROR_MOBILE -> UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        messgeNotifyStatus.data.toString(),
                        mActivity!!.getString(R.string.incomplete_data)
                    )

                    // Sends the accept decision straight away, with no confirmation. Its progress
                    // shows on the accept button (loader 3).
                    ResultStatus.ACCEPT_CLICK -> {
                        spouseShare = true
                        viewModel.requestAcceptReject(
                            passRepository.buildShareList(
                                couponListModel,
                                ViyaApp.getAppContext().getString(R.string.accept)
                            )
                        )
                    }

                    // A reject is confirmed first. The request goes out only from
                    // showRejectDialog's yes callback, with its progress shown on that dialog
                    // (loader 4).
                    ResultStatus.REJECT_CLICK -> {
                        spouseShare = false
                        showRejectDialog()
                    }

                    else -> {}
                }
            })
    }

    /**
     * Handles request results. response.status carries the outcome and response.error names the
     * request kind. For each kind, the branches turn off the loader or dialog the LOADING branch
     * switched on and then show the result or an error.
     */
    private fun observeCheckInResponses() {
        viewModel.networkResultLiveData
            .observeForever(Observer<Resource> { response ->
                when (response.status) {
                    // Maps each request to its loader: check-in button (1), share sheet button
                    // (2), accept button or dialog (3 or 4), confirm dialog (4). A detail fetch
                    // clears loader 1 and shows the shimmer.
                    ResultStatus.LOADING -> {
                        if (response.error == ResultStatus.CHECK_IN) {
                            setLoadingState(true, 1)
                        }
                        if (response.error == ResultStatus.COMPLIMENTARY_DETAIL) {
                            setLoadingState(false, 1)
                            showViewState(ResultStatus.ON_SHOW_SHIMMER, "")
                        }
                        if (response.error == ResultStatus.REGISTERED_NUMBER) {
                            setLoadingState(true, 2)
                        }
                        if (response.error == ResultStatus.CONFIRM_SHARE_PASS) {
                            setLoadingState(true, 4)
                        }
                        if (response.error == ResultStatus.ACCEPT_OR_REJECT) {
                            // spouseShare is set by ACCEPT_CLICK (true) or REJECT_CLICK (false)
                            // before the request goes out. It picks the accept-button loader (3)
                            // or the reject dialog (4) for the same ACCEPT_OR_REJECT call.
                            if (spouseShare) {
                                setLoadingState(true, 3)
                            } else {
                                setLoadingState(true, 4)
                            }
                        }
                    }

                    // Each success leads to its next step: check-out shows the server message,
                    // check-in shows the QR code, a detail fetch re-renders, a phone lookup asks
                    // for confirmation, and a confirmed share or a reject opens My Passes.
                    ResultStatus.SUCCESS -> {
                        if (response.error == ResultStatus.ACCESSPASS_CHECKOUT) {
                            // Relies on the check-out confirmation dialog from showCheckOutDialog
                            // still being held. The touch block it set is lifted here.
                            progressDialog!!.dismiss()
                            mActivity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                            checkOutModel = response.data as NotificationResponse?
                            val message = checkOutModel?.message
                            // A null message shows no dialog, so the screen stays as it was after
                            // the check-out.
                            if (message != null) {
                                showInfoDialog(message)
                            }
                        }
                        if (response.error == ResultStatus.CHECK_IN) {
                            setLoadingState(false, 1)
                            checkInModel = response.data as CouponResult?
                            showQrCode(checkInModel!!)
                        }
                        if (response.error == ResultStatus.COMPLIMENTARY_DETAIL) {
                            // The fetched pass replaces the current one wholesale before updateUi
                            // redraws from it.
                            couponListModel = response.data as CouponListResModel
                            showViewState(ResultStatus.ON_SHOW_DATA, "")
                            updateUi()
                        }
                        if (response.error == ResultStatus.REGISTERED_NUMBER) {
                            setLoadingState(false, 2)
                            registeredNumberResModel = response.data as RegisteredNumberResModel
                            showShareConfirmDialog(registeredNumberResModel)
                        }
                        if (response.error == ResultStatus.CONFIRM_SHARE_PASS) {
                            setLoadingState(false, 4)
                            openMyPasses()
                        }
                        if (response.error == ResultStatus.ACCEPT_OR_REJECT) {
                            if (spouseShare) {
                                showAcceptingPassDialog()
                            } else {
                                setLoadingState(false, 4)
                                openMyPasses()
                            }
                        }
                    }

                    ResultStatus.AUTH_FAIL -> {
                        if (response.error == ResultStatus.CHECK_IN) {
                            setLoadingState(false, 1)
                        }
                        if (response.error == ResultStatus.ACCESSPASS_CHECKOUT) {
                            mActivity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                            progressDialog?.dismiss()
                        } else if (response.error == ResultStatus.CONFIRM_SHARE_PASS) {
                            progressDialog?.dismiss()
                            setLoadingState(false, 2)
                        } else if (response.error == ResultStatus.REGISTERED_NUMBER) {
                            setLoadingState(false, 2)
                        } else if (response.error == ResultStatus.ACCEPT_OR_REJECT) {
                            if (spouseShare) {
                                setLoadingState(false, 3)
                            } else {
                                setLoadingState(false, 4)
                            }
                        }
                        // Every AUTH_FAIL status, whatever the request, is handed back to the view
                        // model after its loader has been reset.
                        viewModel.retryAfterRefresh(response.error)
                    }

                    // A plain FAIL replaces the whole screen with the error layout, whatever the
                    // request was.
                    ResultStatus.FAIL -> {
                        showViewState(ResultStatus.ON_SHOW_ERROR, response.data.toString())
                    }

                    // Server rejections of known requests show the server text in a
                    // viya_information dialog and reset that request's loader. Any other request,
                    // including the detail fetch, falls through to the full-screen error.
                    ResultStatus.FAIL_400 -> {
                        if (response.error == ResultStatus.CHECK_IN) {
                            setLoadingState(false, 1)
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                response.data.toString(),
                                resources.getString(R.string.viya_information)
                            )
                        } else if (response.error == ResultStatus.ACCESSPASS_CHECKOUT) {
                            mActivity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                            progressDialog?.dismiss()
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                response.data.toString(),
                                resources.getString(R.string.viya_information)
                            )
                        } else if (response.error == ResultStatus.REGISTERED_NUMBER) {
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                response.data.toString(),
                                mActivity!!.getString(R.string.viya_information)
                            )
                            setLoadingState(false, 2)
                        } else if (response.error == ResultStatus.CONFIRM_SHARE_PASS) {
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                response.data.toString(),
                                mActivity!!.getString(R.string.viya_information)
                            )
                            progressDialog?.dismiss()
                            setLoadingState(false, 2)
                        } else if (response.error == ResultStatus.ACCEPT_OR_REJECT) {
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                response.data.toString(),
                                mActivity!!.getString(R.string.viya_information)
                            )
                            if (spouseShare) {
                                setLoadingState(false, 3)
                            } else {
                                setLoadingState(false, 4)
                            }
                        } else {
                            showViewState(ResultStatus.ON_SHOW_ERROR, response.data.toString())
                        }
                    }

                    // Mirrors the FAIL_400 handling, but the dialogs use the connection title.
                    ResultStatus.NO_INTERNET -> {
                        if (response.error == ResultStatus.CHECK_IN) {
                            setLoadingState(false, 1)
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                response.data.toString(),
                                resources.getString(R.string.connection)
                            )
                        } else if (response.error == ResultStatus.ACCESSPASS_CHECKOUT) {
                            mActivity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                            progressDialog?.dismiss()
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                response.data.toString(),
                                resources.getString(R.string.connection)
                            )
                        } else if (response.error == ResultStatus.REGISTERED_NUMBER) {
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                response.data.toString(),
                                mActivity!!.getString(R.string.connection)
                            )
                            setLoadingState(false, 2)
                        } else if (response.error == ResultStatus.CONFIRM_SHARE_PASS) {
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                response.data.toString(),
                                mActivity!!.getString(R.string.connection)
                            )
                            progressDialog?.dismiss()
                            setLoadingState(false, 2)
                        } else if (response.error == ResultStatus.ACCEPT_OR_REJECT) {
                            UiHelper.showErrorDialogSafely(
                                binding!!.root,
                                response.data.toString(),
                                mActivity!!.getString(R.string.connection)
                            )
                            if (spouseShare) {
                                setLoadingState(false, 3)
                            } else {
                                setLoadingState(false, 4)
                            }
                        } else {
                            showViewState(ResultStatus.ON_SHOW_ERROR, response.data.toString())
                        }
                    }

                    else -> {}
                }
            })
    }


    /**
     * Called on an accept success. It resets the accept button, replaces any info dialog, and
     * shows a non-cancelable accepting_pass dialog whose OK opens My Passes.
     */
    private fun showAcceptingPassDialog() {
        if (customDialog != null) {
            customDialog!!.dismiss()
            customDialog = null
        }
        setLoadingState(false, 3)

        customDialog = CustomDialog(
            mActivity!!,
            mActivity!!.getString(R.string.access_pass),
            mActivity!!.getString(R.string.accepting_pass), null, false
        )
        customDialog!!.setSingleButtonText(mActivity!!.getString(R.string.OK))
        // The window background is set transparent so only the dialog layout's own background is
        // drawn.
        Objects.requireNonNull(customDialog!!.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog!!.setCancelable(false)
        customDialog!!.show()
        customDialog!!.setOkCallback(object: CustomDialog.OkCallcack {
            override fun onOk() {
                openMyPasses()
                customDialog!!.dismiss()
            }
        })
    }

    /**
     * Secure mode is switched on before the code is drawn. BIG_QR_CODE_CLICK and teardown switch it off
     * again.
     */
    private fun showQrCode(checkInModel: CouponResult) {
        // Secure mode is set before the bitmap is drawn.
        UiHelper.enableSecureWindow(mActivity)
        // The QR code is shown only when a coupon code came back. The code is encoded as
        // AppUtils.encryptNoWrap of the coupon code, not the raw code, and brightness is raised
        // for scanning.
        if (TextHelper.isNonEmpty(checkInModel.couponCode)) {
            viewModel.qrCodeVisibility.setValue(View.VISIBLE)
            val imageCode =
                ImageUtils.generateQrCode(AppUtils.encryptNoWrap(checkInModel.couponCode))
            binding!!.qrCodeLayout.image.setImageBitmap(imageCode)
            UiHelper.setScreenBrightness(true, mActivity)
        }
    }

    /**
     * Asks for confirmation before checking out. The confirming callback sends the checkout with
     * the pass's id, code, checked-in store and checkout id, each run through AppUtils.decrypt. It
     * switches the dialog to its loading state and blocks touches on the whole activity window.
     * The ACCESSPASS_CHECKOUT branches of observeCheckInResponses lift that block.
     */
    private fun showCheckOutDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
        progressDialog = ProgressDialog(
            mActivity, ViyaApp.getAppContext().getString(R.string.check_out),
            ViyaApp.getAppContext().getString(R.string.are_you_sure_want_to_check_out), null, true
        )
        Objects.requireNonNull(progressDialog!!.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog!!.setYesButtonText(resources.getString(R.string.no))
        progressDialog!!.setNoButtonText(resources.getString(R.string.yes))
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
        progressDialog!!.setYesCallback(object: ProgressDialog.SecondCallcack {
            override fun onYes() {
                viewModel.requestCheckout(
                    CheckoutRequest(
                        AppUtils.decrypt(couponListModel!!.couponId),
                        AppUtils.decrypt(couponListModel!!.couponCode),
                        AppUtils.decrypt(couponListModel!!.checkedInStore.toString()),
                        AppUtils.decrypt(couponListModel!!.checkOutId)
                    )
                )
                progressDialog!!.setLoading(true, "")
                mActivity!!.window
                    .setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
            }
        })
        progressDialog!!.setNoCallback(object: ProgressDialog.FirstCallcack {
            override fun onNo() {
                progressDialog!!.dismiss()
            }
        })
    }

    /**
     * Shows a server message under the viya_information title. Its OK always leads to My Passes.
     */
    private fun showInfoDialog(message: String?) {
        if (customDialog != null) {
            customDialog!!.dismiss()
            customDialog = null
        }
        customDialog = CustomDialog(activity, getString(R.string.viya_information), message, null, false)
        Objects.requireNonNull(customDialog!!.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog!!.setSingleButtonText(resources.getString(R.string.OK))
        customDialog!!.setCancelable(false)
        customDialog!!.show()
        customDialog!!.setOkCallback(object: CustomDialog.OkCallcack {
            override fun onOk() {
                openMyPasses()
                customDialog!!.dismiss()
            }
        })
    }

    /**
     * Used when a check-out notification arrives for a checked-in pass. Like showInfoDialog, its
     * OK leads to My Passes.
     */
    private fun showCheckOutMessage(message: String?) {
        if (customDialog != null) {
            customDialog!!.dismiss()
            customDialog = null
        }
        customDialog = CustomDialog(activity, getString(R.string.check_out), message, null, false)
        Objects.requireNonNull(customDialog!!.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        customDialog!!.setSingleButtonText(resources.getString(R.string.OK))
        customDialog!!.setCancelable(false)
        customDialog!!.show()
        customDialog!!.setOkCallback(object: CustomDialog.OkCallcack {
            override fun onOk() {
                openMyPasses()
                customDialog!!.dismiss()
            }
        })
    }

    /**
     * Names the recipient in the confirmation body. A member with a non-empty firstName is named
     * by first name, and anyone else by phoneNumber, each followed by a comma. If the share
     * request builder returns null, nothing is sent and the dialog stays open.
     */
    private fun showShareConfirmDialog(registeredNumber: RegisteredNumberResModel) {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
        val body: String
        if (registeredNumber.isMember) {
            if (TextHelper.isNonEmpty(registeredNumber.firstName)) {
                body = mActivity!!.getString(R.string.pass_to_be_shared) + " " + registeredNumber.firstName + ","
            } else {
                body = mActivity!!.getString(R.string.pass_to_be_shared) + " " + registeredNumber.phoneNumber + ","
            }
        } else {
            body = mActivity!!.getString(R.string.pass_to_be_shared) + " " + registeredNumber.phoneNumber + ","
        }
        progressDialog = ProgressDialog(
            mActivity!!,
            mActivity!!.getString(R.string.access_pass),
            getString(R.string.please_confirm), body, true
        )
        Objects.requireNonNull(progressDialog!!.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog!!.setYesButtonText(resources.getString(R.string.cancel))
        progressDialog!!.setNoButtonText(resources.getString(R.string.confirm))
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
        progressDialog!!.setYesCallback(object: ProgressDialog.SecondCallcack {
            override fun onYes() {
                val couponModel = couponListModel
                if (couponModel != null) {
                    val shareRequest = passRepository.buildRegisteredNumberRequest(couponModel, registeredNumber)
                    if (shareRequest != null) {
                        viewModel.requestSharePass(shareRequest)
                    }
                }
            }
        })
        progressDialog!!.setNoCallback(object: ProgressDialog.FirstCallcack {
            override fun onNo() {
                progressDialog!!.dismiss()
            }
        })
    }

    /**
     * Replaces this screen with CouponListFragment in MY_PASSES mode. It is the common exit after
     * check-out, sharing and accept/reject.
     */
    private fun openMyPasses() {
        val reedemReq = Bundle()
        val fragment: Fragment = CouponListFragment()
        reedemReq.putString("COMING_FROM", "MY_PASSES")
        fragment.arguments = reedemReq
        navigateTo(fragment)
    }

    /**
     * The confirming callback sends the reject decision. spouseShare is already false, so the
     * responses drive this dialog's loading state and dismissal.
     */
    private fun showRejectDialog() {
        if (progressDialog != null) {
            progressDialog!!.dismiss()
            progressDialog = null
        }
        progressDialog = ProgressDialog(
            mActivity!!, mActivity!!.getString(R.string.access_pass),
            mActivity!!.getString(R.string.rejecting_pass), null, true
        )
        Objects.requireNonNull(progressDialog!!.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        progressDialog!!.setYesButtonText(resources.getString(R.string.no))
        progressDialog!!.setNoButtonText(resources.getString(R.string.yes))
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
        progressDialog!!.setYesCallback(object: ProgressDialog.SecondCallcack {
            override fun onYes() {
                viewModel.requestAcceptReject(
                    passRepository.buildShareList(
                        couponListModel,
                        ViyaApp.getAppContext().getString(R.string.reject)
                    )
                )
            }
        })
        progressDialog!!.setNoCallback(object: ProgressDialog.FirstCallcack {
            override fun onNo() {
                progressDialog!!.dismiss()
            }
        })
    }

    /**
     * Picks the pass to check in with, in this order: a pre-selected shared pass, then
     * passSharedTo, then passSharedBy, then the last pick. A list with more than one entry opens
     * ShareAccessPassFragment in BEFORE_CHECKIN mode, and its choice comes back through
     * onResult(ApiResponse) as CHECK_IN. A single entry is submitted directly.
     */
    private fun continueCheckInFlow() {
        val beforeCheckIn = Bundle()
        if (couponListModel!!.isSharedPassSelected) {
            submitSharedPass(passSharedBy)
        } else if (TextHelper.hasItems(couponListModel!!.passSharedTo)) {
            beforeCheckIn.putString("COMING_FROM", "BEFORE_CHECKIN")
            if (couponListModel!!.passSharedTo!!.size > 1) {
                beforeCheckIn.putParcelableArrayList(
                    "SHARED_PASESS_LIST",
                    couponListModel!!.passSharedTo as ArrayList<out Parcelable?>
                )
                val fragment: Fragment = ShareAccessPassFragment(this@CheckInCheckOutFragment)
                fragment.arguments = beforeCheckIn
                FragmentNavigator.addFragment(
                    context,
                    fragment,
                    R.id.home_container,
                    false,
                    3
                )
            } else {
                submitSharedPass(
                    couponListModel!!.passSharedTo!![0]
                )
            }
        } else if (TextHelper.hasItems(couponListModel!!.passSharedBy)) {
            beforeCheckIn.putString("COMING_FROM", "BEFORE_CHECKIN")
            if (couponListModel!!.passSharedBy!!.size > 1) {
                beforeCheckIn.putParcelableArrayList(
                    "SHARED_PASESS_LIST",
                    couponListModel!!.passSharedBy as ArrayList<out Parcelable?>
                )
                val fragment: Fragment = ShareAccessPassFragment(this@CheckInCheckOutFragment)
                fragment.arguments = beforeCheckIn
                FragmentNavigator.addFragment(
                    context,
                    fragment,
                    R.id.home_container,
                    false,
                    3
                )
            } else {
                submitSharedPass(
                    couponListModel!!.passSharedBy!![0]
                )
            }
        } else {
            // passSharedBy is set only by a CHECK_IN action event (the share screen's pick), so it may still be
            // null here.
            submitSharedPass(passSharedBy)
        }
    }

    /**
     * Loader numbers: 1 is the check-in button, 2 the share sheet button, 3 the accept button, 4
     * the current progressDialog. Every loading call blocks touches on the whole window, and every
     * reset unblocks it, even if another loader is still running. Resetting loader 4 dismisses the
     * dialog outright.
     */
    private fun setLoadingState(isLoading: Boolean, loader: Int) {
        when (loader) {
            1 -> if (isLoading) {
                viewModel.checkInLoaderVisibility.setValue(View.VISIBLE)
                binding!!.btnCheckIn.text = ""
                mActivity!!.window
                    .setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
            } else {
                viewModel.checkInLoaderVisibility.setValue(View.GONE)
                binding!!.btnCheckIn.text = mActivity!!.getString(R.string.check_in)
                mActivity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }

            2 -> if (isLoading) {
                binding!!.sharebottomsheet.progressAccessShare.visibility = View.VISIBLE
                binding!!.sharebottomsheet.btnShare.text = ""
                mActivity!!.window
                    .setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
            } else {
                binding!!.sharebottomsheet.progressAccessShare.visibility = View.GONE
                binding!!.sharebottomsheet.btnShare.text =
                    ViyaApp.getAppContext().getString(R.string.share_now)
                mActivity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }

            3 -> if (isLoading) {
                binding!!.acceptProgress.visibility = View.VISIBLE
                binding!!.btAccept.text = ""
                mActivity!!.window
                    .setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
            } else {
                binding!!.acceptProgress.visibility = View.GONE
                binding!!.btAccept.text = mActivity!!.getString(R.string.accept)
                mActivity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }

            4 -> if (isLoading) {
                progressDialog?.setLoading(true, "")
                mActivity!!.window
                    .setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
            } else {
                progressDialog?.dismiss()
                mActivity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    /**
     * CHECK_IN (the pass picked on the share screen) stores it so a later check-in with no other candidate reuses
     * it.
     */
    private fun handleActionEvent(actionEvent: ApiResponse) {
        when (actionEvent.status) {
            // Shows a thank_you dialog and registers this fragment as the error dialog callback,
            // so the dialog's result returns through onResult(ApiResponse).
            ResultStatus.ACCESSPASS_CHECKOUT -> {
                UiHelper.showErrorDialogSafely(
                    binding!!.root,
                    mActivity!!.getString(R.string.thank_you),
                    mActivity!!.getString(R.string.access_pass)
                )
                UiHelper.setErrorDialogCallback(this)
            }


            // This is the path by which the share screen's pick returns and is checked in.
            ResultStatus.CHECK_IN -> {
                val sharedBy = actionEvent.data as PassSharedByModel
                passSharedBy = sharedBy
                submitSharedPass(
                    sharedBy
                )
            }

            // A confirmed share reported by a callback leads to My Passes, like the network
            // success does.
            ResultStatus.CONFIRM_SHARE_PASS -> {
                openMyPasses()
            }

            else -> {}
        }
    }

    /**
     * Hides the QR code and restores normal brightness. It is called when the check-in
     * confirmation broadcast arrives, before the pass is reloaded.
     */
    private fun hideLoadingOverlay() {
        UiHelper.setScreenBrightness(false, mActivity)
        viewModel.qrCodeVisibility.setValue(View.GONE)
    }

    /**
     * Picks the default share country in this order: the session's country name code when the
     * profile has a country code, then the location country, then the network country, then the
     * ae_uppercase string. If the profile has a code but the session code is null, no country is
     * set.
     */
    private fun loadCountryCode(profileRes: UserProfile?) {
        if (profileRes != null && TextHelper.isNonEmpty(profileRes.countryCode)) {
            val countryNameCode = PreferenceStore.getSession().countryNameCode
            if (countryNameCode != null) {
                setCountryCode(countryNameCode)
            }
        } else if (TextHelper.isNonEmpty(LocationUtils.getCountryCode())) {
            setCountryCode(LocationUtils.getCountryCode())
        } else if (TextHelper.isNonEmpty(LocationUtils.getNetworkCountryCode())) {
            setCountryCode(LocationUtils.getNetworkCountryCode())
        } else {
            setCountryCode(getString(R.string.ae_uppercase))
        }
    }

    /**
     * Builds the CountryModel for code, in the system language, and stores it as selectedCountry.
     */
    private fun setCountryCode(code: String) {
        val countryCodeBuilder = CountryCodeBuilder(activity)
        countryCodeBuilder.setCountryCode(code)
        countryCodeBuilder.setLanguage(AppUtils.getSystemLanguage())
        selectedCountry = countryCodeBuilder.build()
        AppLogger.error(CheckInCheckOutFragment::class.java.name, LocationUtils.getNetworkCountryCode())
    }

    /**
     * Clears the stored login id and the typed mobile number when the session has no country code,
     * or when the chosen country's code differs from it. The match ignores case, so "AE" and "ae"
     * count as the same.
     */
    private fun updateCountryUi(selectedCountry: CountryModel?) {
        val session = PreferenceStore.getSession()
        if (!TextHelper.isNonEmpty(session.countryNameCode) || selectedCountry != null &&
            !selectedCountry.countryCode.equals(session.countryNameCode, ignoreCase = true)
        ) {
            session.userLoginId = ""
            binding!!.sharebottomsheet.editTextMobile.text!!.clear()
        }

        binding!!.sharebottomsheet.textViewCounCode.text =
            "+" + if (selectedCountry != null) selectedCountry.dialCode else null
        if (selectedCountry != null) updateCountryFlag(
            selectedCountry.index
        )
    }

    /**
     * The index from CountryModel is used directly as a drawable resource id.
     */
    private fun updateCountryFlag(flagResId: Int) {
        binding!!.sharebottomsheet.spinnerCountryFlag.setImageResource(flagResId)
    }

    /**
     * Handles the three actions registered in setupViews. A check-in confirmation reloads the pass
     * by its own id. Either check-out notification dismisses any open two-button dialog and, if
     * the pass on screen is marked checked in, shows the checked-out message that leads to My
     * Passes.
     */
    private val checkInReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == null) return
            when (intent.action) {
                "COUPON_CHECKIN_CONFIRMATION" -> {
                    if (couponListModel == null) return
                    hideLoadingOverlay()
                    // couponId is taken from the loaded pass rather than the arguments, so the
                    // reload works even after onPause cleared them.
                    couponId = couponListModel!!.couponId!!.toLong()
                    val couponRef = passRepository.buildCouponIdRequest(couponId)
                    viewModel.requestCouponDetail(couponRef)
                }
                "FORCE_CHECKOUT_SILENT_NOTIFICATION", "LEAD_CHECK_OUT_SILENT_NOTIFICATION" -> {
                    if (progressDialog != null) progressDialog!!.dismiss()
                    if (couponListModel != null && couponListModel!!.isCheckedIn) {
                        showCheckOutMessage(getString(R.string.you_have_been_checked_out_from_the_pass))
                    }
                }
            }
        }
    }



    /**
     * setupViews must come first, because it binds the view model and reads the arguments that the
     * rest depends on.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupClickListeners()
    }

    /**
     * The share, cancel and flag controls of the bottom sheet all route to onClick.
     */
    protected fun setupClickListeners() {
        binding!!.sharebottomsheet.btnShare.setOnClickListener(this)
        binding!!.sharebottomsheet.btnCancel.setOnClickListener(this)
        binding!!.sharebottomsheet.spinnerCountryFlag.setOnClickListener(this)
    }

    /**
     * The arguments are cleared so that, when the retained view is set up again, setupViews keeps
     * the current pass instead of reading the original arguments again.
     */
    override fun onPause() {
        super.onPause()
        if (arguments != null) {
            arguments?.clear()
            arguments = null
        }
    }

    /**
     * Hides the bottom navigation every time the screen resumes, using the handle set in
     * onCreateView.
     */
    override fun onResume() {
        super.onResume()
        hideBottomNavigation!!.onClose()
    }

    /**
     * Receives results from ShareAccessPassFragment and the error dialog. Null results are
     * ignored.
     */
    override fun onResult(actionEvent: ApiResponse?) {
        if (actionEvent != null) {
            handleActionEvent(actionEvent)
        }
    }

    /**
     * Share restores the back button and validates the typed number only when a country with a
     * dial code is chosen. Cancel hides the overlay and calls animateShareLayout, which collapses
     * the sheet because it is visible. The flag opens the country picker.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_share -> {
                binding!!.backbtLayout.alpha = 1f
                binding!!.backbtLayout.isEnabled = true
                if (selectedCountry != null) {
                    selectedCountry!!.dialCode?.let {
                        viewModel.validatePhoneNumber(
                            binding!!.sharebottomsheet.editTextMobile.text.toString(),
                            it
                        )
                    }
                }
            }
            R.id.btn_Cancel -> {
                binding!!.transaprentLayout.visibility = View.GONE
                animateShareLayout(1000)
                binding!!.backbtLayout.alpha = 1f
                binding!!.backbtLayout.isEnabled = true
            }
            R.id.spinnerCountryFlag -> openCountryPicker()
        }
    }

    /**
     * Request code 200 matches the check in onActivityResult. The app language code is passed so
     * the picker can show country names in that language.
     */
    fun openCountryPicker() {
        val intent = Intent(activity, SearchCountryActivity::class.java)
        intent.putExtra("COUNTRY_LANG", AppUtils.getLanguageCode())
        startActivityForResult(intent, 200)
    }
}
