/*
 * Hosts the app's bottom-navigation shell. Every screen is loaded into one container,
 * R.id.home_container, beneath a menu and a floating home button. On creation it reads the launch
 * extras and either shows the home screen or routes a push-notification tag, QR deep link or
 * response code to a specific screen. Tab taps and the home button first ask the cart view model
 * for the cart size, and the observer from observeResponses then switches tab or asks, through a
 * dialog, to drop the cart. Back presses are dispatched on the static pendingAction code.
 * Permission, payment and activity results are relayed to listeners set through
 * setPermissionResults and setCallBackListener.
 */
package com.welriza.viya.home.presentation.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.aboutus.AboutUsFragment
import com.welriza.viya.aboutus.MoreFragment
import com.welriza.viya.onboarding.welcome.WelcomeFragment
import com.welriza.viya.cart.payment.CartPaymentFragment
import com.welriza.viya.cart.payment.CheckInCheckOutFragment
import com.welriza.viya.cart.payment.PurchaseCouponDetailFragment
import com.welriza.viya.cart.payment.ShareAccessPassFragment
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseActivity
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.dialog.WelcomeDialogFragment
import com.welriza.viya.coupon.detail.CardFragment
import com.welriza.viya.coupon.detail.DineCouponDetailFragment
import com.welriza.viya.coupon.detail.CouponListFragment
import com.welriza.viya.coupon.detail.HomeFragment
import com.welriza.viya.coupon.detail.NonMemberCouponDetailFragment
import com.welriza.viya.barcode.cart.CartViewModel
import com.welriza.viya.databinding.ContentBinding
import com.welriza.viya.location.outlet.list.CourseDetailFragment
import com.welriza.viya.location.outlet.list.OutletDetailFragment
import com.welriza.viya.location.outlet.list.TransactionsFragment
import com.welriza.viya.location.outlet.list.UpdatesFragment2
import com.welriza.viya.faq.presentation.view.fragment.FaqFragment
import com.welriza.viya.firebase.DineAnalyticsEvents
import com.welriza.viya.firebase.ExploreTracker
import com.welriza.viya.golf.confirmtime.BookingFragment
import com.welriza.viya.golf.confirmtime.FindAvailabilityFragment
import com.welriza.viya.golf.confirmtime.FindAvailabilityMemberFragment
import com.welriza.viya.golf.confirmtime.FindAvailabilityMemberFragment2
import com.welriza.viya.golf.confirmtime.GolfCartFragment
import com.welriza.viya.golf.confirmtime.GolfPlayerConfirmFragment
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.LocationClient
import com.welriza.viya.helpers.LocationUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.menu.webview.view.MenuWebFragment
import com.welriza.viya.net.model.NotificationResponse
import com.welriza.viya.payment.webview.PaymentWebViewFragment
import com.welriza.viya.profile.presentation.view.fragment.CarDetailsFragment
import com.welriza.viya.profile.presentation.view.fragment.EditProfileFragment
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment
import com.welriza.viya.profile.presentation.view.fragment.RenewMembershipPaymentFragment
import com.welriza.viya.profile.presentation.view.fragment.RenewNowFragment
import com.welriza.viya.rewards.view.RewardsFragment
import com.welriza.viya.signup.presentation.view.WelcomeActivity
import com.welriza.viya.accesspass.detail.fragment.AccessDetailFragment
import com.welriza.viya.dine.booking.summary.DinePaymentConfirmedFragment
import com.welriza.viya.dine.booking.summary.DineTransactionDetailFragment
import com.welriza.viya.dine.booking.summary.VoidTransactionDetailFragment
import com.welriza.viya.transactions.golf.presentation.edit.GolfMemberTransactionDetailFragment
import com.welriza.viya.transactions.golf.presentation.edit.NonMemberBookingDetailsFragment
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment
import com.welriza.viya.tournament.transaction.details.TransactionDetailsFragment
import com.welriza.viya.util.alertDialog.CustomDialog
import com.tt.util.PermissionDenial
import com.tt.util.permission.PermissionCallback
import com.tt.util.permission.PermissionListener
import com.tt.util.permission.PermissionUtil
import com.wasl.viya.app.R
import java.util.Locale
import payment.sdk.android.PaymentClient
import payment.sdk.android.cardpayment.CardPaymentData
import org.koin.java.KoinJavaComponent.inject

/**
 * Implements HideBottomNavigation, whose hide and onClose show and slide away the navigation bar.
 * It is also the menu-item listener that starts the cart check, the click listener for the
 * floating home button, and the PermissionListener that PermissionUtil reports denials to.
 */
class HomeActivity : BaseActivity(), HideBottomNavigation,
    BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener,
    PermissionListener {

    /**
     * Counts back presses for exitApp: 0 means the next back press in state 2 only shows the hint,
     * and 1 means it calls finishAffinity. openHome, showFragment, popBackStackSafe and the
     * fallback branch of handleBackNavigation reset it to 0, so any navigation in between restarts
     * the two-press sequence.
     */
    private var isPopBackClicked: Int = 0
    /**
     * At most one confirmation dialog is kept; both dialog builders dismiss and drop an existing
     * one before building the next.
     */
    private var dialog: CustomDialog? = null
    /**
     * Filled from the COMMON_DATA_MODEL extra. At startup its code picks the welcome dialog (110)
     * or the edit-profile screen (126).
     */
    private var commonDataModel: ApiResponse? = null
    /**
     * Bundle reused as fragment arguments by several methods. Some replace it with a fresh Bundle
     * first, but openTransactionList and openNotificationList add to whatever instance is current,
     * so keys put there earlier travel along.
     */
    private var extrasBundle: Bundle? = null
    /**
     * Listener registered through setPermissionResults. notifyPermissionResult forwards every
     * permission and location outcome to it, and the outcome is dropped while it is null.
     */
    private var permissionResults: PermissionResults? = null
    /**
     * Receives payment outcomes from sendCallbackResult and the cancellation sent by back state
     * 39. Only the last listener set is kept.
     */
    private var callBackListener: CommonCallBackListner? = null
    private var binding: ContentBinding? = null
    private var appContext: Context? = null
    /**
     * Resolved through Koin on first access to value. Every cart, connectivity and status call in
     * this activity goes through this one instance.
     */
    private val viewModel: Lazy<CartViewModel?> = inject(CartViewModel::class.java)
    private val permissionUtil: PermissionUtil = PermissionUtil()
    /**
     * Last comeFrom passed to openHome; restoreScreen hands it back to openHome when the activity
     * is created with saved state.
     */
    private var pendingScreenTag: String? = null
    private var isComingFromQrCode: Boolean = false
    private var deepLinkUrl: String? = null
    /**
     * Read from the QR_CODE_FOR extra, with 0 when absent; in initBinding only 127 opens the menu
     * web screen.
     */
    private var qrCodeFor: Int = 0
    private var txnOid: String? = null
    private var txnStatus: String? = null
    private var contentId: Int = 0
    private var fromNotification: Boolean = false
    private var screenTag: String? = ""
    private var orderId: String? = null
    private var typeId = 0
    /**
     * Id of the last bottom menu item tapped, read when the cart size comes back.
     * handleBackNavigation sets it to 0, so a count requested by back navigation falls into the
     * else branches of CART_SIZE_COUNT.
     */
    private var selectedMenuItemId: Int = 0
    /**
     * True when the cart check was started by the floating home button, false when a menu item
     * started it. It decides which branch of CART_SIZE_COUNT runs.
     */
    private var isFabClicked: Boolean = false
    private var offerType: String? = null
    /**
     * Kept so that onDestroy can remove the observer registered with observeForever, which is not
     * tied to this activity's lifecycle.
     */
    private var responsesObserver: Observer<StatusData>? = null

    /**
     * Callback for permission and location outcomes. It receives true with 77 once a location is
     * stored, false with 783 when the location request is cancelled, true or false with 785 for
     * the calendar request, and false with whatever code PermissionUtil reports through
     * onPermissionResult.
     */
    interface PermissionResults {
        fun onResult(boolean: Boolean, requestCode: Int)
    }

    fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    /**
     * Dereferences binding, so onCreate calls it only after initBinding has set the content view.
     */
    fun setupListeners() {
        binding!!.naviagtionContent.fabHomeButton.setOnClickListener(this)
        binding!!.naviagtionContent.bottomNavigation.setOnNavigationItemSelectedListener(this)
    }

    /**
     * Floating home button handler. It marks the tap as coming from the button and asks for the
     * cart size; the CART_SIZE_COUNT branch of observeResponses then calls handleCartCount.
     */
    override fun onClick(view: View) {
        isFabClicked = true
        viewModel.value!!.fetchCartSize()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initBinding sets the content view, because requesting a window feature
        // after content has been added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // Forces English (US) both as the JVM default locale and in the resource configuration, so
        // formatting and string lookups do not follow the device language.
        Locale.setDefault(
            Locale(
                getString(R.string.en_lowercase), getString(R.string.us_uppercase)
            )
        )
        val testConfig = Configuration()
        testConfig.locale = Locale.US
        baseContext.resources.updateConfiguration(
            testConfig, baseContext.resources.displayMetrics
        )

        initBinding()
        setupListeners()
        PaymentClient(this)
        ViyaApp.setCurrentActivity(this)
        // Runs after initBinding, so on a restore the home screen is loaded again on top of
        // whatever initBinding already chose.
        restoreScreen(savedInstanceState)
        AppUtils.logDatabaseKey()
    }

    private fun restoreScreen(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            openHome(pendingScreenTag)
        }
    }

    /**
     * Sets the layout and binds the view model, then picks the first screen from the launch
     * intent. A normal launch gets the home screen. A launch whose Notification extra is true gets
     * the notification target. A QR menu screen or a response-code screen is then loaded after
     * either of these.
     */
    fun initBinding() {
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding!!.setModel(viewModel.value)
        binding!!.lifecycleOwner = this
        appContext = this
        extrasBundle = Bundle()
        AppUtils.setLightStatusBar(this)

        if (viewModel.value != null) {
            if (viewModel.value!!.results.hasObservers()) {
                viewModel.value!!.results.removeObservers(this)
            } else {
                observeResponses()
            }
        } else {
            observeResponses()
        }

        // Extras are copied into fields first, because hasNotificationExtra and the QR branch
        // below read them.
        if (intent != null) {
            if (intent.getParcelableExtra<ApiResponse>("COMMON_DATA_MODEL") != null) {
                commonDataModel =
                    intent.getParcelableExtra("COMMON_DATA_MODEL")
            }
            isComingFromQrCode = intent.getBooleanExtra("IS_COMING_FROM_QR_CODE", false)
            qrCodeFor = intent.getIntExtra("QR_CODE_FOR", 0)
            if (intent.getStringExtra("DEEP_LINK_URL") != null) {
                deepLinkUrl = intent.getStringExtra("DEEP_LINK_URL")
            }
        }

        // A plain launch shows home and clears the cart. A notification launch leaves the cart to
        // handleNotificationScreen, which keeps it only for the ACCESS_COUPON tag.
        if (hasNotificationExtra().not()) {
            openHome(null)
            viewModel.value!!.deleteCart()
        } else {
            handleIntentExtras()
        }
        // A QR launch with a non-empty URL skips the response-code checks entirely. When qrCodeFor
        // is then anything but 127, nothing more is loaded here.
        if (isComingFromQrCode && TextHelper.isNonEmpty(deepLinkUrl)) {
            if (qrCodeFor == 127) {
                openMenuWebFragment(deepLinkUrl)
            }
        } else {
            // Example: a model with code 126 loads EditProfileFragment with
            // IS_COME_FROM_SELECT_PROFILE set to true. Any other code, or no model at all, adds
            // nothing.
            if (commonDataModel?.code == 110) {
                showWelcomeDialog()
            } else if (commonDataModel?.code == 126) {
                val editProfileFragment: Fragment = EditProfileFragment()
                extrasBundle!!.putBoolean("IS_COME_FROM_SELECT_PROFILE", true)
                editProfileFragment.arguments = extrasBundle
                loadFragment(editProfileFragment)
            }
        }
    }

    /**
     * Side effect: stores the Notification extra in fromNotification. With a null intent the field
     * keeps its previous value, which is false on a new activity.
     */
    private fun hasNotificationExtra(): Boolean {
        intent?.let {
            fromNotification = it.getBooleanExtra("Notification", false)
        }
        return fromNotification
    }

    /**
     * Copies the routing extras into fields, using 0 or null when an extra is absent, and routes
     * only for a logged-in session.
     */
    private fun handleIntentExtras() {
        intent?.let {
            contentId = it.getIntExtra("contentId", 0)
            screenTag = it.getStringExtra("SCREEN_TAG")
            orderId = it.getStringExtra("orderId")
            typeId = it.getIntExtra("TYPE_ID", 0)
            offerType = it.getStringExtra("offerType")
        }
        // contentId is written straight into the view model's cartSize before observeConnectivity
        // is started.
        setContentId(contentId)

        // A logged-out user is sent to WelcomeActivity without finishing this activity and without
        // opening the notification target.
        if (PreferenceStore.getSession().isLogin.not()) {
            val intentWlc = Intent(this, WelcomeActivity::class.java)
            startActivity(intentWlc)
        } else {
            screenTag?.let {
                handleNotificationScreen(it)
            }
        }
    }

    /**
     * Matches the tag exactly and case-sensitively. A tag with no branch loads nothing, and on
     * this path initBinding has not loaded home, so the container keeps its current content. Tags
     * that differ only slightly go to different branches: Transcation Details - Access Pass with
     * one space opens the access detail, while the variant with two spaces opens the pass list.
     */
    private fun handleNotificationScreen(screenTag: String) {
        // The cart survives only for ACCESS_COUPON, compared ignoring case, so that tag does not
        // wipe a pending purchase.
        if (screenTag.equals("ACCESS_COUPON", true).not()) {
            viewModel.value!!.deleteCart()
        }

        when (screenTag) {
            "Transaction Details - GOLF MEMBER" -> {
                val tournamentFragment = GolfMemberTransactionDetailFragment()
                val bundle = Bundle().apply {
                    putString("Ref_Id", orderId)
                    putString("current_tab", "upcoming")
                    putString("COMING_FROM", "COMING_FROM_NOTIFICATION")
                }
                tournamentFragment.arguments = bundle
                showFragment(tournamentFragment, fragmentTag = 4)
            }

            "MY_VOUCHERS" -> {
                val bundle = Bundle()
                // An offerType containing ON_PURCHASE_BASIS opens the purchase detail through
                // loadFragment, which checks no menu item. Any other type, or none, opens the
                // voucher list under item 4.
                if (TextHelper.isNonEmpty(offerType) && offerType!!.contains("ON_PURCHASE_BASIS")) {
                    bundle.putString("couponId", orderId)
                    bundle.putString("COMING_FROM", "Notification")
                    val purchasePromotionsFragment = PurchaseCouponDetailFragment()
                    purchasePromotionsFragment.arguments = bundle
                    loadFragment(purchasePromotionsFragment)
                } else {
                    val couponListFragment = CouponListFragment()
                    bundle.putString("COMING_FROM", "MY_VOUCHERS")
                    bundle.putString("IS_COME_FROM", "NOTIFICATION_FLOW")
                    couponListFragment.arguments = bundle
                    showFragment(couponListFragment, fragmentTag = 4)
                }
            }

            "Voucher" -> {
                val bundle = Bundle()
                val voucherFragment = CouponListFragment()
                bundle.putString("COMING_FROM", "MY_VOUCHERS")
                bundle.putString("IS_COME_FROM", "NOTIFICATION_FLOW")
                voucherFragment.arguments = bundle
                showFragment(voucherFragment, fragmentTag = 4)
            }

            "OUTLET" -> {
                val fragment = OutletDetailFragment()
                val bundle = Bundle().apply {
                    putString("COMING_FROM", "NOTIFICATION_FLOW")
                    putInt("OUTLET_ID", typeId)
                }
                fragment.arguments = bundle
                showFragment(fragment, fragmentTag = 3)
            }

            "Transaction Details - DINE - PENDING PAYMENT",
            "Transaction Details - TABLE",
            "Transaction Details - DINE" -> {
                openDineDetail()
            }

            "My Profile - DINE BOOKING" -> {
                openTransactionList(comeFrom = "DINE")
            }

            "Coupon - My Dine Coupons" -> {
                val coupondetailscreen = DineCouponDetailFragment()
                val bundle = Bundle().apply {
                    putString("COMING_FROM", "DineRelaxExpCoupon")
                    putString("couponId", orderId)
                }
                coupondetailscreen.arguments = bundle
                showFragment(coupondetailscreen, fragmentTag = 2)
            }

            "Transaction Details - GOLF NON MEMBER" -> {
                val tournamentFragment = NonMemberBookingDetailsFragment()
                val bundle = Bundle().apply {
                    putString("Ref_Id", orderId)
                    putString("current_tab", "upcoming")
                    putString("COMING_FROM", "COMING_FROM_NOTIFICATION")
                }
                tournamentFragment.arguments = bundle
                showFragment(tournamentFragment, fragmentTag = 4)
            }

            "Transaction Details - TOURNAMENT NON MEMBER",
            "Transaction Details - TOURNAMENT MEMBER" -> {
                openTournamentDetail()
            }

            "Transcation Details - Access Pass",
            "Transaction Details - Voucher" -> {
                openAccessPassDetail()
            }

            "My Profile" -> {
                loadFragment(ProfileFragment())
                // loadFragment does not touch the menu, so the profile item is checked separately.
                selectProfileTab()
            }

            "Transcation Details  - Access Pass" -> {
                // Replaces the shared extrasBundle first, so keys left by earlier flows are not
                // passed to the pass list.
                extrasBundle = Bundle()
                val passesFragment = CouponListFragment()
                extrasBundle!!.putString("COMING_FROM", "MY_PASSES")
                extrasBundle!!.putString("IS_COME_FROM", "NOTIFICATION_FLOW")
                passesFragment.arguments = extrasBundle
                showFragment(passesFragment, fragmentTag = 4)
            }

            "My Profile - GOLF BOOKING" -> {
                openTransactionList(comeFrom = "COMING_CONFIRMATION")
            }

            "Coupon - My Golf Coupons" -> {
                val couponScreen = NonMemberCouponDetailFragment()
                val bundle = Bundle().apply {
                    putString("COMING_FROM", "GOLF")
                    putString("couponId", orderId)
                }
                couponScreen.arguments = bundle
                showFragment(couponScreen, fragmentTag = 2)
            }

            "Press Release - Course" -> {
                // Same path as the Press Release - Outlet tag; the two differ only in the
                // ResultStatus passed along with typeId.
                openCommonDetail(typeId, ResultStatus.COURSE_DETAIL_SCREEN)
            }

            "Coupon - Coupon Details" -> {
                openHome(null)
            }

            "FAQs" -> {
                val fragment = FaqFragment()
                val bundle = Bundle().apply {
                    putString("COMING_FROM", "COMING_FROM_NOTIFICATION")
                }
                fragment.arguments = bundle
                showFragment(fragment, fragmentTag = 4)
            }

            "Press Release - Outlet" -> {
                openCommonDetail(typeId, ResultStatus.OUTLET_DETAIL_SCREEN)
            }

            "HOME_SCREEN" -> {
                openHome(null)
            }

            "VOUCHER_DETAILS_GOLF" -> {
                val coupondetailscreen = NonMemberCouponDetailFragment()
                val bundle = Bundle().apply {
                    putString("COMING_FROM", "VOUCHER_DETAILS_GOLF")
                    putString("couponId", orderId)
                }
                coupondetailscreen.arguments = bundle
                showFragment(coupondetailscreen, fragmentTag = 2)
            }

            "Coupon - My Experience Coupons" -> {
                val coupondetailscreen = DineCouponDetailFragment()
                val bundle = Bundle().apply {
                    putString("COMING_FROM", "EXPERIENCE")
                    putString("couponId", orderId)
                }
                coupondetailscreen.arguments = bundle
                showFragment(coupondetailscreen, fragmentTag = 2)
            }

            "ON_PURCHASE_BASIS" -> {
                // Opens the coupon purchase screen. openCouponFromNotification first asks to drop
                // a cart that belongs to another category.
                openCouponFromNotification()
            }

            "My Passes Details" -> {
                openPassesDetails()
            }

            "ON_REDEMPTION_BASIS" -> {
                openPassesDetails()
            }

            "My Rewards" -> {
                openRewards()
            }

            "Partners" -> {
                openExplore()
            }

            "VOUCHER_DETAILS" -> {
                // The bundle already holds couponId; only COMING_FROM and the target fragment
                // depend on offerType.
                val bundle = Bundle().also {
                    it.putString("couponId", orderId)
                }
                if (TextHelper.isNonEmpty(offerType) && offerType!!.contains("ON_PURCHASE_BASIS")) {
                    bundle.putString("COMING_FROM", "Notification")
                    val purchasePromotionsFragment = PurchaseCouponDetailFragment()
                    purchasePromotionsFragment.arguments = bundle
                    loadFragment(purchasePromotionsFragment)
                } else {
                    val couponScreenFragment = DineCouponDetailFragment()
                    bundle.putString("COMING_FROM", "VOUCHER_DETAILS")
                    couponScreenFragment.arguments = bundle
                    showFragment(couponScreenFragment, fragmentTag = 2)
                }
            }

            "About Us" -> {
                val fragment = AboutUsFragment()
                val bundle = Bundle().apply {
                    putString("COMING_FROM", "COMING_FROM_NOTIFICATION")
                }
                fragment.arguments = bundle
                showFragment(fragment, fragmentTag = 4)
            }

            "Benefits" -> {
                val fragment = WelcomeFragment()
                val bundle = Bundle().apply {
                    putString("COMING_FROM", "COMING_FROM_NOTIFICATION")
                }
                fragment.arguments = bundle
                showFragment(fragment, fragmentTag = 4)
            }

            "Coupon - My Relax Coupons" -> {
                val coupondetailscreen = DineCouponDetailFragment()
                val bundle = Bundle().apply {
                    putString("COMING_FROM", "RELAX")
                    putString("couponId", orderId)
                }
                coupondetailscreen.arguments = bundle
                showFragment(coupondetailscreen, fragmentTag = 2)
            }

            "BANNER" -> {
                val bundle = Bundle()
                val homeFragment = HomeFragment()
                bundle.putString("COMING_FROM", "NOTIFICATION_FLOW")
                // typeId from the TYPE_ID extra serves as BANNER_POS here. Other branches use it
                // as OUTLET_ID and, converted to text, as Course_OID.
                bundle.putInt("BANNER_POS", typeId)
                homeFragment.arguments = bundle
                loadFragment(homeFragment)
                showHomeIcon()
            }

            "COURSE" -> {
                val fragment = CourseDetailFragment()
                val bundle = Bundle().apply {
                    putString("IS_COME_FROM", "NOTIFICATION_FLOW")
                    putString("Course_OID", typeId.toString())
                }
                fragment.arguments = bundle
                showFragment(fragment, fragmentTag = 3)
            }

            "Membership Renewal - Details" -> {
                val renewlFragment = RenewNowFragment()

                val bundle = Bundle().apply {
                    putString("COMING_FROM", "NOTIFICATION_FLOW")
                }
                renewlFragment.arguments = bundle
                loadFragment(renewlFragment)
            }
        }
    }

    /**
     * txnOid is read from the intent here. A missing extra becomes the text null through the
     * string template.
     */
    private fun openAccessPassDetail() {
        extrasBundle = Bundle()
        val accessFragment = AccessDetailFragment()
        intent?.let {
            txnOid = it.getStringExtra("txnOid")
        }
        extrasBundle!!.putString("TXN_OID", "$txnOid")
        extrasBundle!!.putString("IS_COME_FROM", "NOTIFICATION_FLOW")
        accessFragment.arguments = extrasBundle
        showFragment(accessFragment, fragmentTag = 4)
    }

    private fun openTournamentDetail() {
        val tournamentFragment = TransactionDetailsFragment()
        val bundle = Bundle().apply {
            putString("Ref_Id", orderId)
            putString("current_tab", "upcoming")
            putBoolean("NOTIFICATION_FLOW", true)
        }
        tournamentFragment.arguments = bundle
        showFragment(tournamentFragment, fragmentTag = 4)
    }

    /**
     * Three void statuses, compared ignoring case against string resources, open the void detail.
     * Any other status, including none, logs a dine push-notification selection event and opens
     * the regular dine detail. Both targets receive the same bundle.
     */
    private fun openDineDetail() {
        intent?.let {
            txnOid = it.getStringExtra("txnOid")
            txnStatus = it.getStringExtra("txnStatus")
        }
        val bundle = Bundle().apply {
            putString("ORDER_ID", orderId)
            putString("TXN_OID", txnOid)
            putString("DINE_TRANSACTION_DETAIL", "YES")
            putString("COMING_FROM", "Notification")
        }
        if (TextHelper.isNonEmpty(txnStatus) && (txnStatus.equals(
                getString(R.string.void_in_progress), true
            ) || txnStatus.equals(getString(R.string.void_), true) || txnStatus.equals(
                getString(R.string.void_in_progress2), true
            ))
        ) {
            val voidTxnFragment = VoidTransactionDetailFragment()
            voidTxnFragment.arguments = bundle
            showFragment(voidTxnFragment, fragmentTag = 4)
        } else {
            DineAnalyticsEvents.logSelectionEvent(
                ViyaApp.getInstance(),
                "Dine_Transactions",
                "HomeScreen",
                "Dine_Push_Notification",
                null,
                HomeActivity::class.java.simpleName
            )
            val dineTxnFragment = DineTransactionDetailFragment()
            dineTxnFragment.arguments = bundle
            showFragment(dineTxnFragment, fragmentTag = 4)
        }
    }

    /**
     * Wraps typeId in a model built by AppUtils.createCommonModel with -2 and the given status.
     * The model goes under the same COMMON_DATA_MODEL key that the launch intent uses.
     */
    private fun openCommonDetail(typeId: Int, status: ResultStatus) {
        val updatesFragment: Fragment = UpdatesFragment2()
        val bundle = Bundle().apply {
            putParcelable("COMMON_DATA_MODEL", AppUtils.createCommonModel(-2, status, typeId))
        }
        updatesFragment.arguments = bundle
        showFragment(updatesFragment, fragmentTag = 3)
    }

    /**
     * Menu index 4 is the profile item. openTransactionList and showFragment with tag 4 check the
     * same item.
     */
    fun selectProfileTab() {
        val profileIcon = binding!!.naviagtionContent.bottomNavigation.menu.getItem(4)
        profileIcon.isChecked = true
    }

    private fun setContentId(contentId: Int) {
        viewModel.value!!.cartSize.value = contentId
        viewModel.value!!.observeConnectivity()
    }

    /**
     * Single observer for every StatusData the view model posts. It is registered with
     * observeForever, so it stays active while the activity is stopped and is removed only in
     * onDestroy. The keyboard is hidden for every status, including those no branch handles.
     */
    private fun observeResponses() {
        val observer = object : Observer<StatusData> {
            override fun onChanged(status: StatusData) {
                UiHelper.hideKeyboard(this@HomeActivity)
                when (status.status) {

                    ResultStatus.CART_SIZE_COUNT -> {
                        // Example: tapping the rewards item with 2 items in the cart gives
                        // cartSize 2 with isFabClicked false, so showCancelTransactionDialog(1)
                        // asks first. With 0 items, openRewards runs directly. Items map to
                        // positions as follows: cards 0, rewards 1, location 3, more 4, anything
                        // else 6.
                        val cartSize = status.data as Int
                        if (isFabClicked) {
                            handleCartCount(cartSize)
                        } else if (cartSize > 0) {
                            when (selectedMenuItemId) {
                                R.id.action_cards -> showCancelTransactionDialog(0)
                                R.id.action_more -> showCancelTransactionDialog(4)
                                R.id.action_location -> showCancelTransactionDialog(3)
                                R.id.action_rewards -> showCancelTransactionDialog(1)
                                else -> showCancelTransactionDialog(6)
                            }
                        } else {
                            when (selectedMenuItemId) {
                                R.id.action_cards -> {
                                    loadFragment(CardFragment())
                                    selectBottomNavItem(0)
                                }

                                R.id.action_more -> openMore()
                                R.id.action_location -> openExplore()
                                R.id.action_rewards -> openRewards()
                                else -> openHome(null)
                            }
                        }
                    }

                    // Pops one entry, whatever count the status carries.
                    ResultStatus.CART_SIZE_COUNT_FLOW_FROM_CART_SCREN -> {
                        popBackStackSafe()
                    }

                    ResultStatus.NOTIFICATION_STATUS -> {
                        if (status.data is NotificationResponse) {
                            val response = status.data as NotificationResponse
                            val session = PreferenceStore.getSession()
                            // The count is turned into a string with "" + and passed through
                            // AppUtils.decrypt before being stored in the session.
                            session.notificationCount =
                                AppUtils.decrypt("" + response.notificationCount)
                            PreferenceStore.saveSession(session)
                        }
                    }

                    // Shows the status data as text in an error dialog anchored on the root view,
                    // together with the connectivity string.
                    ResultStatus.FAIL_DB -> UiHelper.showErrorDialogSafely(
                        binding!!.root, status.data.toString(), resources.getString(
                            R.string.connectivity
                        )
                    )

                    else -> {}
                }
            }
        }
        responsesObserver = observer
        viewModel.value!!.results.observeForever(observer)
    }

    /**
     * Checks the item at the given position and swaps the home button image: home_placeholder when
     * the home index 2 is selected, home_active_placeholder otherwise.
     */
    private fun selectBottomNavItem(position: Int) {
        val bottomNavigationView = binding!!.naviagtionContent.bottomNavigation
        val menuItem = bottomNavigationView.menu.getItem(position)
        menuItem.isChecked = true
        if (position == 2) {
            showHomeIcon()
        } else {
            showActiveHomeIcon()
        }
    }

    /**
     * The position names the tab to open on confirm, as in showTabFragment, or 6 for home. The
     * button set up by setYesButtonText shows R.string.no and runs the yes callback; the other
     * button shows R.string.yes and only dismisses.
     */
    private fun showCancelTransactionDialog(position: Int) {
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
        // A promotions sub-tab, compared ignoring case, gets the purchase-cancel wording; any
        // other or missing sub-tab gets the transaction-cancel wording.
        val session = PreferenceStore.getSession()
        if (session.subActiveTabforCart != null && session.subActiveTabforCart.equals(
                getString(R.string.promotions), true
            )
        ) {
            dialog = CustomDialog(
                this@HomeActivity,
                getString(R.string.cancel_purchase),
                getString(R.string.voucher_cancel),
                null,
                true
            )
        } else {
            dialog = CustomDialog(
                this@HomeActivity,
                getString(R.string.cancel_transaction),
                getString(R.string.remove_pass_purchase),
                null,
                true
            )
        }
        // A transparent window background means only the dialog's own layout is drawn.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setYesButtonText(resources.getString(R.string.no))
        dialog!!.setNoButtonText(resources.getString(R.string.yes))
        dialog!!.setCancelable(false)
        dialog!!.show()

        // Confirming clears both cart tab markers in the session before navigating. Checks run in
        // this order: back state 4 deletes the cart and goes home; positions 0 to 4 open that tab
        // and then delete the cart; position 6 deletes the cart and goes home; any other position
        // only pops one entry.
        dialog!!.setYesCallback {
            PreferenceStore.getSession().run {
                activeTabForCart = null
                subActiveTabforCart = null
                PreferenceStore.saveSession(this)
            }
            dialog!!.dismiss()

            if (pendingAction == 4) {
                viewModel.value!!.deleteCart()
                openHome(null)
            } else if (position < 5) {
                showTabFragment(position)
                viewModel.value!!.deleteCart()
            } else if (position == 6) {
                viewModel.value!!.deleteCart()
                openHome(null)
            } else {
                popBackStackSafe()
            }
        }

        dialog!!.setNoCallback {
            dialog!!.dismiss()
        }
    }

    /**
     * Position 2 is the home tab. Positions outside 0 to 4 do nothing.
     */
    private fun showTabFragment(position: Int) {
        when (position) {
            0 -> {
                loadFragment(CardFragment())
                selectBottomNavItem(0)
            }

            1 -> openRewards()
            2 -> showHomeTab()
            3 -> openExplore()
            4 -> openMore()
        }
    }

    /**
     * The explore tab shows TransactionsFragment at menu index 3, after an Explore_select event is
     * logged.
     */
    fun openExplore() {
        ExploreTracker.logUserEvent(
            appContext,
            "Explore_select",
            "HomeScreen",
            HomeActivity::class.java.simpleName
        )

        val exploreFragment = TransactionsFragment()
        loadFragment(exploreFragment)
        selectBottomNavItem(3)
    }

    fun openRewards() {
        val rewardScreenFragment = RewardsFragment()
        loadFragment(rewardScreenFragment)
        selectBottomNavItem(1)
        val rewardsIcon = binding!!.naviagtionContent.bottomNavigation.menu.getItem(1)
        rewardsIcon.isChecked = true
    }

    private fun openMore() {
        selectBottomNavItem(4)
        loadFragment(MoreFragment())
    }

    /**
     * Public wrapper over selectBottomNavItem. It checks an item and swaps the home image but
     * loads no screen.
     */
    fun selectBottomTab(position: Int) {
        selectBottomNavItem(position)
    }

    /**
     * The message comes from the stored session. Any exception while creating or showing the
     * dialog is logged, and the home screen is opened instead.
     */
    private fun showWelcomeDialog() {
        try {
            val dialogFragment = createWelcomeDialog(
                PreferenceStore.getSession().welcomeMessage
            )
            if (!dialogFragment.isAdded) {
                dialogFragment.setStyle(0, R.style.AppTheme)
                dialogFragment.isCancelable = true
                dialogFragment.show(
                    supportFragmentManager, "Welcome dialogue"
                )
            }
        } catch (ex: Exception) {
            ex.message?.let {
                AnalyticsLogger.log(it)
            }
            AnalyticsLogger.recordException(ex)
            openHome(null)
        }
    }

    /**
     * Every back press goes through handleBackNavigation. super.onBackPressed is not called, so
     * the default back handling never runs.
     */
    override fun onBackPressed() {
        handleBackNavigation()
    }

    /**
     * Clears the intent's data and extras, so later reads in this instance no longer see the
     * launch values. Examples are hasNotificationExtra and openCouponFromNotification.
     */
    override fun onPause() {
        super.onPause()
        intent?.let {
            it.data = null
        }
        intent.replaceExtras(Bundle())
    }

    /**
     * When the whole app goes to the background while defaultTab is 2, other activities are closed
     * through AppUtils.killOtherActivities.
     */
    override fun onStop() {
        super.onStop()
        if (AppUtils.isAppInBackground(this) && defaultTab == 2) {
            AppUtils.killOtherActivities(this@HomeActivity)
        }
    }

    /**
     * Removes the observer registered with observeForever before super.onDestroy; otherwise it
     * would stay registered with the LiveData after this activity is gone.
     */
    override fun onDestroy() {
        responsesObserver?.let { viewModel.value?.results?.removeObserver(it) }
        responsesObserver = null
        super.onDestroy()
    }

    /**
     * Requests a pop of the top entry and resets the exit counter. An exception is logged to
     * analytics and AppLogger and then ignored.
     */
    private fun popBackStackSafe() {
        try {
            isPopBackClicked = 0
            supportFragmentManager.popBackStack()
        } catch (ex: Exception) {
            AnalyticsLogger.log(ex.message!!)
            AnalyticsLogger.recordException(ex)
            AppLogger.error(HomeActivity::class.java.simpleName, ex.message)
        }
    }

    /**
     * Returns false, so the view does not mark the tapped item itself. The item is checked later
     * by whichever opener runs once the cart size comes back.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        viewModel.value!!.fetchCartSize()
        selectedMenuItemId = item.itemId
        isFabClicked = false
        return false
    }

    /**
     * Brings the navigation bar, the image container and the floating home button back into view.
     */
    override fun hide() {
        showView(binding!!.naviagtionContent.navigationParentLayout)
        showView(binding!!.naviagtionContent.imageContainer)
        binding!!.naviagtionContent.fabHomeButton.visibility = View.VISIBLE
    }

    /**
     * Starts sliding the navigation bar and image container down by their own height, and removes
     * them and the floating button from the layout.
     */
    override fun onClose() {
        hideView(binding!!.naviagtionContent.navigationParentLayout)
        hideView(binding!!.naviagtionContent.imageContainer)
        binding!!.naviagtionContent.fabHomeButton.visibility = View.GONE
    }

    /**
     * Opens the home tab from the cart flow. Unlike openHome, it always passes a null comeFrom and
     * does not special-case EditProfileFragment.
     */
    private fun showHomeTab() {
        selectBottomNavItem(2)
        loadFragment(createHomeFragment(null))
    }

    private fun showHomeIcon() {
        binding!!.naviagtionContent.fabHomeButton.setImageResource(R.drawable.home_placeholder)
    }

    private fun showActiveHomeIcon() {
        binding!!.naviagtionContent.fabHomeButton.setImageResource(R.drawable.home_active_placeholder)
    }

    /**
     * A translationY of 0 over 500 ms undoes the offset that hideView leaves. Visibility is set at
     * once.
     */
    fun showView(view: ConstraintLayout) {
        view.clearAnimation()
        view.animate().translationY(0F).duration = 500
        view.visibility = View.VISIBLE
    }

    private fun hideView(view: ConstraintLayout) {
        view.clearAnimation()
        view.animate().translationY(view.height.toFloat()).duration = 700
        view.visibility = View.GONE
    }

    /**
     * Request code 783 repeats the location permission request. For code 1, RESULT_OK runs
     * onPermissionGranted, while RESULT_CANCELED clears the saved location and reports false with
     * 783. Code 1001 carries card payment data, and missing data is reported as a cancelled
     * payment. Code 785 reports calendar success only when data is present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            783 -> requestPermission(783)
            1 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> onPermissionGranted()
                    Activity.RESULT_CANCELED -> {
                        LocationUtils.saveLocation(null)
                        notifyPermissionResult(false, 783)
                    }
                }
            }

            1001 -> {
                if (null != data) {
                    val response = CardPaymentData.getFromIntent(data)
                    handlePaymentResult(response)
                } else {
                    sendCallbackResult(
                        ResultStatus.NEWCARD_FAIL,
                        resources.getString(R.string.your_payment_has_been_cancelled)
                    )
                }
            }

            785 -> {
                data?.let {
                    notifyPermissionResult(true, 785)
                }
            }
        }
    }

    /**
     * A granted location request (783) goes straight to onPermissionGranted. A refusal stores the
     * not_allowed string as locationAccess and hands the result to PermissionUtil with this
     * activity as the PermissionListener, whose onPermissionResult always reports false. Code 785
     * reports true directly or goes the same PermissionUtil way. Exceptions are logged and
     * swallowed.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            when (requestCode) {
                783 -> {
                    if (allPermissionsGranted(grantResults)) {
                        onPermissionGranted()
                    } else {
                        val session = PreferenceStore.getSession()
                        session.locationAccess = getString(R.string.not_allowed)
                        PreferenceStore.saveSession(session)
                        permissionUtil.onRequestPermissionsResult(
                            this,
                            requestCode,
                            permissions,
                            grantResults,
                            this
                        )
                    }
                }
                785 -> {
                    if (allPermissionsGranted(grantResults)) {
                        notifyPermissionResult(true, requestCode)
                    } else {
                        permissionUtil.onRequestPermissionsResult(
                            this,
                            requestCode,
                            permissions,
                            grantResults,
                            this
                        )
                    }
                }
            }
        } catch (exception: Exception) {
            exception.message?.let {
                AnalyticsLogger.log(it)
            }
            AnalyticsLogger.recordException(exception)
        }
    }

    /**
     * True only when the array is non-empty and its first two entries are PERMISSION_GRANTED.
     * Entries beyond the second are not checked.
     */
    private fun allPermissionsGranted(grantResults: IntArray): Boolean {
        return grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED
    }

    override fun onPermissionResult(requestCode: Int, libStatus: PermissionDenial) {
        notifyPermissionResult(false, requestCode)
    }

    /**
     * Exceptions thrown by the registered listener are logged and swallowed, so they do not reach
     * the caller.
     */
    private fun notifyPermissionResult(status: Boolean, requestCode: Int) {
        try {
            permissionResults?.onResult(status, requestCode)
        } catch (ex: Exception) {
            AppLogger.error(HomeActivity::class.java.simpleName, ex.message)
            ex.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(ex)
        }
    }

    /**
     * Confirming drops the cart and the session tab markers, then opens the purchase screen with
     * the given bundle. The other button returns home instead.
     */
    private fun showCancelPurchaseDialog(bundle: Bundle) {
        if (dialog != null) {
            dialog!!.dismiss()
            dialog = null
        }
        dialog = CustomDialog(
            this,
            getString(R.string.cancel_transaction),
            getString(R.string.remove_pass_purchase),
            null,
            true
        )
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setYesButtonText(resources.getString(R.string.no))
        dialog!!.setNoButtonText(resources.getString(R.string.yes))
        dialog!!.setCancelable(false)
        dialog!!.show()
        dialog!!.setYesCallback {
            val session = PreferenceStore.getSession()
            session.run {
                activeTabForCart = null
                subActiveTabforCart = null
                PreferenceStore.saveSession(this)
            }
            dialog!!.dismiss()
            viewModel.value!!.deleteCart()
            val purchaseFragment = PurchaseCouponDetailFragment()
            purchaseFragment.arguments = bundle
            loadFragment(purchaseFragment)
        }
        dialog!!.setNoCallback {
            dialog!!.dismiss()
            openHome(null)
        }
    }

    private fun openCouponFromNotification() {
        var couponId: String? = ""
        var couponCategory: String? = ""
        // A missing extra yields null. The empty-string defaults remain only when the intent
        // itself is null.
        if (intent != null) {
            couponId = intent.getStringExtra("couponId")
            couponCategory = intent.getStringExtra("couponCategory")
        }
        extrasBundle = Bundle().apply {
            putString("couponId", couponId)
            putString("COMING_FROM", "Notification")
        }
        val session = PreferenceStore.getSession()
        val activeTabCategory = session.activeTabForCart
        // Example: with activeTabForCart set to DINE and a couponCategory of golf, the two differ
        // even ignoring case, so the cancel dialog asks first. A category of dine would match and
        // open directly, as would a session with no cart tab.
        if (activeTabCategory != null && activeTabCategory.equals(couponCategory, true)
                .not()
        ) {
            showCancelPurchaseDialog(extrasBundle!!)
        } else {
            val purchasePromotionsFragment = PurchaseCouponDetailFragment()
            purchasePromotionsFragment.arguments = extrasBundle
            loadFragment(purchasePromotionsFragment)
        }
    }

    private fun openPassesDetails() {
        // couponId is null when the extra is missing; the empty-string default remains only for a
        // null intent.
        var couponId: String? = ""
        if (intent != null) {
            couponId = intent.getStringExtra("couponId")
        }
        extrasBundle = Bundle().apply {
            putString("couponId", couponId)
            putString("COMING_FROM", "Notification")
        }
        val purchasedPassesDetailFragment = CheckInCheckOutFragment()
        purchasedPassesDetailFragment.arguments = extrasBundle
        loadFragment(purchasedPassesDetailFragment)
    }

    /**
     * Reached only from the floating button. A non-empty cart asks through the dialog with
     * position 2, which on confirm opens home through showTabFragment.
     */
    private fun handleCartCount(cartSize: Int) {
        if (cartSize > 0) showCancelTransactionDialog(2)
        else showHomeTab()
    }

    /**
     * Stores comeFrom as pendingScreenTag for restoreScreen. If EditProfileFragment is current,
     * that same instance is loaded again and the menu is left alone, so this call cannot replace
     * an open profile edit with home.
     */
    fun openHome(comeFrom: String?) {
        isPopBackClicked = 0
        pendingScreenTag = comeFrom
        val currentFragment = getCurrentFragment()
        if (currentFragment is EditProfileFragment) {
            loadFragment(currentFragment)
        } else {
            loadFragment(createHomeFragment(comeFrom))
            val homeIcon = binding!!.naviagtionContent.bottomNavigation.menu.getItem(2)
            homeIcon.isChecked = true
            showHomeIcon()
        }
    }

    /**
     * IS_COME_FROM is put even when comeFrom is null.
     */
    private fun createHomeFragment(comeFrom: String?): HomeFragment {
        return HomeFragment().also {
            it.arguments = Bundle().apply { putString("IS_COME_FROM", comeFrom) }
        }
    }

    /**
     * Clears the golf cart on every call, adds the fragment through FragmentNavigator.addFragment
     * with true, and checks the menu item at fragmentTag. Example: fragmentTag 4 checks item 4 and
     * shows the active home image, while 2 checks home and shows home_placeholder.
     */
    private fun showFragment(fragment: Fragment, fragmentTag: Int) {
        viewModel.value!!.deleteGolfCart()
        isPopBackClicked = 0
        FragmentNavigator.addFragment(appContext, fragment, R.id.home_container, true, 3)
        val menuItem =
            binding!!.naviagtionContent.bottomNavigation.menu.getItem(fragmentTag)
        menuItem.isChecked = true
        if (fragmentTag == 2) {
            showHomeIcon()
        } else {
            showActiveHomeIcon()
        }
    }

    /**
     * Codes 1 and 2 are reported as success. Every other code, including -1 and 0, is reported as
     * a failure with the same message.
     */
    private fun handlePaymentResult(response: CardPaymentData) {
        when (response.code) {
            1, 2 -> {
                sendCallbackResult(
                    ResultStatus.NEWCARD_SUCCESS,
                    getString(R.string.payment_successfull)
                )
            }

            -1, 0 -> {
                sendCallbackResult(
                    ResultStatus.NEWCARD_FAIL,
                    resources.getString(R.string.your_payment_has_been_failed)
                )
            }

            else -> {
                sendCallbackResult(
                    ResultStatus.NEWCARD_FAIL,
                    resources.getString(R.string.your_payment_has_been_failed)
                )
            }
        }
    }

    fun setCallBackListener(callBackListener: CommonCallBackListner?) {
        this.callBackListener = callBackListener
    }

    /**
     * Nothing is sent while no listener is set. The model is built with -1, the status and the
     * message.
     */
    private fun sendCallbackResult(status: ResultStatus, data: Any?) {
        callBackListener?.onResult(AppUtils.createCommonModel(-1, status, data))
    }

    /**
     * Returns the fragment currently in home_container, or null before any has been added.
     */
    fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.home_container)
    }

    /**
     * Exactly one back stack entry counts as root; back state 18 then goes home instead of popping
     * by name.
     */
    private fun isRootFragment(): Boolean {
        return supportFragmentManager.backStackEntryCount == 1
    }

    // The first back press on the home screen shows a hint, the second one closes the app.
    private fun exitApp() {
        var count = isPopBackClicked
        if (count == 0) {
            count++
            isPopBackClicked = count
            // isPopBackClicked is already 1 here, so the next back press in state 2 exits unless
            // some navigation resets it first.
            UiHelper.showErrorDialogSafely(
                binding!!.naviagtionContent.homeContainer,
                getString(R.string.exit_app),
                resources.getString(R.string.app_closure)
            )
        } else {
            // finishAffinity closes this activity and those below it in the same task.
            finishAffinity()
        }
    }

    // Back press is routed by the screen state last set through setStateAction.
    @Synchronized
    private fun handleBackNavigation() {
        // Cleared so that a cart-size answer caused by back (state 4) takes the else branches of
        // CART_SIZE_COUNT. Those go home or ask with position 6, unless isFabClicked is still true
        // from an earlier tap.
        selectedMenuItemId = 0
        when (pendingAction) {
            // States 60 and 61 block back until the payment or update button is enabled. With any
            // other current fragment, back does nothing.
            60 -> {
                val currentFragment = getCurrentFragment()
                if (currentFragment is RenewMembershipPaymentFragment) {
                    if (currentFragment.isPayEnabled()) {
                        popBackStackSafe()
                    }
                }
            }

            61 -> {
                val currentFragment = getCurrentFragment()
                if (currentFragment is RenewNowFragment) {
                    if (currentFragment.isUpdateButtonEnabled()) {
                        popBackStackSafe()
                    }
                }
            }

            // On CardFragment, a visible large QR code is closed first; otherwise the home item is
            // checked and one entry is popped. Any other fragment ignores back in this state.
            1 -> {
                val currentFragment = getCurrentFragment()
                if (currentFragment is CardFragment) {
                    if (currentFragment.isBigQrCodeVisible) {
                        selectBottomNavItem(0)
                        currentFragment.hideBigQrCode()
                    } else {
                        selectBottomNavItem(2)
                        popBackStackSafe()
                    }
                }
            }

            2 -> exitApp()

            // A RenewMembershipPaymentFragment with pay disabled ignores back; in every other case
            // these states return home.
            3, 6, 7, 10, 11, 17, 22, 27 -> {
                val currentFragment = getCurrentFragment()
                if (currentFragment is RenewMembershipPaymentFragment) {
                    if (currentFragment.isPayEnabled()) {
                        openHome(null)
                    }
                } else {
                    openHome(null)
                }
            }

            // Back depends on the cart here. The count comes back through observeResponses, where
            // a non-empty cart asks before leaving and an empty one goes home.
            4 -> viewModel.value!!.fetchCartSize()

            // Checks the current fragment type in order. DineCouponDetailFragment hides its QR
            // code while canRefresh is true. CartPaymentFragment runs its pay action.
            // FindAvailabilityMemberFragment in the modify flow pops back to
            // GolfMemberTransactionDetailFragment. CarDetailsFragment cancels its edit, or loads
            // the profile when not editing. All others pop one entry.
            5, 20, 21, 23, 24, 25 -> {
                val currentFragment = getCurrentFragment()
                if (currentFragment is DineCouponDetailFragment) {
                    if (canRefresh) {
                        currentFragment.hideQrCode()
                    } else {
                        popBackStackSafe()
                    }
                } else if (currentFragment is CartPaymentFragment) {
                    currentFragment.onPayNowClick()
                } else if (currentFragment is FindAvailabilityMemberFragment) {
                    if (currentFragment.isModifyFlow) {
                        FragmentNavigator.popBackStackToName(
                            currentFragment,
                            GolfMemberTransactionDetailFragment::class.java.name,
                            this@HomeActivity
                        )
                    } else {
                        popBackStackSafe()
                    }
                } else if (currentFragment is ShareAccessPassFragment) {
                    if (currentFragment.isFlowStarted()) {
                        currentFragment.popFragment()
                    } else {
                        currentFragment.popFragment()
                    }
                } else if (currentFragment is CarDetailsFragment) {
                    if (currentFragment.isEditMode()) {
                        currentFragment.cancelEdit()
                    } else {
                        loadFragment(ProfileFragment())
                    }
                } else {
                    popBackStackSafe()
                }
            }

            8 -> openHome("GOLF")

            9 -> openTransactionList("COMING_CONFIRMATION")

            // The renewal bar is animated away first while it is still shown. Once it is hidden,
            // back clears user preferences and opens home with GOLF.
            12 -> {
                val currentFragment = getCurrentFragment()
                if (currentFragment is FindAvailabilityMemberFragment && !currentFragment.isMembershipBannerHidden) {
                    currentFragment.animateRenewalBar(1000)
                } else {
                    UiHelper.resetUserPreference()
                    openHome("GOLF")
                }
            }

            13 -> {
                UiHelper.resetUserPreference()
                openHome("GOLF")
            }

            // States 14, 34, 38 and 37 pass the back stack count minus 3, 2, 2 and 6 to
            // popHomeFragmentById. Example: with 7 entries, state 37 passes 1 and state 14 passes
            // 4.
            14 -> {
                FragmentNavigator.popHomeFragmentById(
                    supportFragmentManager.backStackEntryCount - 3,
                    this
                )
            }

            15 -> {
                val currentFragment = getCurrentFragment()
                if (currentFragment is EditProfileFragment && currentFragment.imageUpdated) {
                    loadFragment(ProfileFragment())
                } else {
                    popBackStackSafe()
                }
            }

            // Beyond the root, back works only while canNavigate is true. It switches the state to
            // 26 before popping to DineTransactionDetailFragment, so the next back press is
            // handled by state 26. With canNavigate false, back does nothing.
            18 -> {
                if (isRootFragment()) {
                    openHome(null)
                } else if (canNavigate) {
                    setStateAction(26)
                    FragmentNavigator.popBackStackByName(
                        DineTransactionDetailFragment::class.java.name,
                        supportFragmentManager
                    )
                }
            }

            // fragments.size counts fragments held by the manager, not back stack entries. With
            // more than one: the dine detail pops by its name, payment confirmation opens the DINE
            // transaction list, and anything else goes home. With one or none, the stack pops by
            // name.
            19 -> {
                if (supportFragmentManager.fragments.size > 1) {
                    val currentFragment = getCurrentFragment()
                    if (currentFragment is DineTransactionDetailFragment) {
                        FragmentNavigator.popBackStackByName(
                            DineTransactionDetailFragment::class.java.name,
                            supportFragmentManager
                        )
                    } else if (currentFragment is DinePaymentConfirmedFragment) {
                        openTransactionList("DINE")
                    } else {
                        openHome(null)
                    }
                } else {
                    FragmentNavigator.popBackStackByName(
                        DineTransactionDetailFragment::class.java.name,
                        supportFragmentManager
                    )
                }
            }

            // If the rewards item is checked, back pops within that tab; otherwise it returns
            // home.
            26 -> {
                val rewardIcon = binding!!.naviagtionContent.bottomNavigation.menu.getItem(1)
                if (rewardIcon.isChecked) {
                    popBackStackSafe()
                } else {
                    openHome(null)
                }
            }

            33 -> {
                val currentFragment = getCurrentFragment()
                if (currentFragment is GolfPlayerConfirmFragment) {
                    currentFragment.showUnlockDialog()
                } else {
                    popBackStackSafe()
                }
            }

            34, 38 -> {
                FragmentNavigator.popHomeFragmentById(
                    supportFragmentManager.backStackEntryCount - 2,
                    this
                )
            }

            // Always clears user preferences and the golf cart first. The target then depends on
            // the static comeFrom or comeFromFlow of the two availability fragments, compared
            // ignoring case. MODIFY calls navigateToHome, COURSE_DETAIL calls navigateToProfile
            // and COUPON_REDEEM_FLOW calls navigateToTracking; otherwise one entry is popped.
            35 -> {
                UiHelper.resetUserPreference()
                viewModel.value!!.deleteGolfCart()
                val currentFragment = getCurrentFragment()
                if (currentFragment is FindAvailabilityMemberFragment2) {
                    if (FindAvailabilityMemberFragment2.comeFrom.equals("MODIFY", true)) {
                        FragmentNavigator.navigateToHome(currentFragment)
                    } else if (FindAvailabilityMemberFragment2.comeFrom.equals("COURSE_DETAIL", true)) {
                        FragmentNavigator.navigateToProfile(currentFragment)
                    } else {
                        popBackStackSafe()
                    }
                } else if (currentFragment is FindAvailabilityFragment) {
                    if (FindAvailabilityFragment.comeFromFlow.equals("COUPON_REDEEM_FLOW", true)) {
                        FragmentNavigator.navigateToTracking(currentFragment)
                    } else {
                        popBackStackSafe()
                    }
                } else {
                    popBackStackSafe()
                }
            }

            36 -> {
                val currentFragment = getCurrentFragment()
                if (currentFragment is BookingFragment) {
                    currentFragment.tryExitOnBack()
                } else {
                    popBackStackSafe()
                }
            }

            37 -> {
                FragmentNavigator.popHomeFragmentById(
                    supportFragmentManager.backStackEntryCount - 6,
                    this
                )
            }

            39 -> {
                val currentFragment = getCurrentFragment()
                if (currentFragment is PaymentWebViewFragment) {
                    currentFragment.popBackStack()
                } else {
                    popBackStackSafe()
                }
                // After the web view or back stack is popped, the payment listener always receives
                // SAVEDCARD_FAIL with the cancelled message.
                callBackListener?.onResult(
                    AppUtils.createCommonModel(
                        -1,
                        ResultStatus.SAVEDCARD_FAIL, resources.getString(
                            R.string.your_payment_has_been_cancelled
                        )
                    )
                )
            }

            40 -> {
                FragmentNavigator.popBackStackByName(
                    VoidTransactionDetailFragment::class.java.name,
                    supportFragmentManager
                )
            }

            // Asks the view model through fetchCartSizeFromCartScreen instead of popping here.
            41 -> viewModel.value!!.fetchCartSizeFromCartScreen()

            // A visible add-to-cart layout is animated away first, and the next back press then
            // pops. Other fragments ignore back in state 43.
            43 -> {
                val currentFragment = getCurrentFragment()
                if (currentFragment is PurchaseCouponDetailFragment) {
                    if (!currentFragment.isAddToCartHidden()) {
                        currentFragment.animateAddToCartLayout(1000)
                    } else {
                        popBackStackSafe()
                    }
                }
            }

            // Like state 43, except that CartPaymentFragment pops only while pay-now is enabled
            // and other fragments pop.
            44 -> {
                val currentFragment = getCurrentFragment()
                if (currentFragment is CartPaymentFragment) {
                    if (currentFragment.isPayNowEnabled) {
                        popBackStackSafe()
                    }
                } else if (currentFragment is PurchaseCouponDetailFragment) {
                    if (!currentFragment.isAddToCartHidden()) {
                        currentFragment.animateAddToCartLayout(1000)
                    } else {
                        popBackStackSafe()
                    }
                } else {
                    popBackStackSafe()
                }
            }

            // Replaces the container with a new ProfileFragment instead of popping.
            45 -> FragmentNavigator.replaceFragment(appContext, ProfileFragment(), R.id.home_container, 3)

            46 -> popBackStackSafe()

            // Only GolfCartFragment reacts, by asking for confirmation; with any other fragment,
            // back does nothing.
            47 -> {
                val currentFragment = getCurrentFragment()
                if (currentFragment is GolfCartFragment) {
                    currentFragment.showBackConfirmDialog()
                }
            }

            else -> {
                // Any state not listed, including the initial 0, resets the exit counter and goes
                // home.
                isPopBackClicked = 0
                openHome(null)
            }
        }
    }

    /**
     * Checks menu item 4 before loading. The shared extrasBundle is mutated and handed over as the
     * fragment's arguments, so it carries any keys left by earlier use, such as
     * IS_COME_FROM_SELECT_PROFILE from initBinding.
     */
    fun openTransactionList(comeFrom: String?) {
        selectBottomTab(4)
        val transactionsFragment = TransactionTabsFragment()
        extrasBundle!!.let {
            it.putString("IS_COME_FROM", comeFrom)
            transactionsFragment.arguments = it
            loadFragment(transactionsFragment)
        }
    }

    /**
     * Works as openTransactionList does, and also puts IS_COMING_FROM_NOTIF_LIST into the same
     * shared bundle.
     */
    fun openNotificationList(comeFrom: String?, comeFromNotif: String?) {
        selectBottomTab(4)
        val transactionsFragment = TransactionTabsFragment()
        extrasBundle!!.let {
            it.putString("IS_COME_FROM", comeFrom)
            it.putString("IS_COMING_FROM_NOTIF_LIST", comeFromNotif)
            transactionsFragment.arguments = it
            loadFragment(transactionsFragment)
        }
    }

    /**
     * The fragment receives the URL and whether this launch came from a QR code. The parameter
     * shadows the field of the same name.
     */
    fun openMenuWebFragment(deepLinkUrl: String?) {
        val bundle = Bundle()
        val menuWebFragment = MenuWebFragment()
        bundle.putString("MENU_URL", deepLinkUrl)
        bundle.putBoolean("IS_COMING_FROM_QR_CODE", isComingFromQrCode)
        menuWebFragment.arguments = bundle
        loadFragment(menuWebFragment)
    }

    /**
     * Code 783 asks for location access and 785 for calendar access through PermissionUtil; other
     * codes do nothing. Both callbacks pass status only to the superclass. The location callback
     * then runs onPermissionGranted, and the calendar callback reports true with 785.
     */
    fun requestPermission(requestCode: Int) {
        when (requestCode) {
            783 -> {
                permissionUtil.requestLocationPermission(
                    this, object : PermissionCallback() {
                        override fun onResult(status: Boolean) {
                            super.onResult(status)
                            onPermissionGranted()
                        }
                    }, true, 783
                )
            }

            785 -> {
                permissionUtil.requestCalendarPermission(
                    this, object : PermissionCallback() {
                        override fun onResult(status: Boolean) {
                            super.onResult(status)
                            notifyPermissionResult(true, 785)
                        }
                    }, true, 785
                )
            }
        }
    }

    /**
     * Connects a new LocationClient on each call. Only with GPS on does it store the allowed
     * string and the country name and send a true result with 77. With GPS off, the listener hears
     * nothing from here.
     */
    fun onPermissionGranted() {
        val client = LocationClient()
        client.connect(this)
        if (LocationUtils.isGpsEnabled()) {
            val session = PreferenceStore.getSession()
            session.locationAccess = getString(R.string.allowed)
            session.countryName = LocationUtils.getCountryName()
            PreferenceStore.saveSession(session)
            notifyPermissionResult(true, 77)
        }
    }

    fun setPermissionResults(results: PermissionResults?) {
        permissionResults = results
    }

    /**
     * Replaces the container content through FragmentNavigator without the back stack flag that
     * showFragment passes, and checks no menu item.
     */
    fun loadFragment(fragment: Fragment) {
        FragmentNavigator.replaceFragment(appContext, fragment, R.id.home_container, 3)
    }

    /**
     * Static state shared by every HomeActivity instance and readable from other classes. It
     * outlives any single activity instance for as long as the process lives.
     */
    companion object {

        @JvmField
        var pendingTab = 0

        /**
         * Read in onStop: other activities are closed on going to the background only while this
         * is 2.
         */
        @JvmField
        var defaultTab = 2

        /**
         * Back navigation state. It is written only through setStateAction and read by
         * handleBackNavigation and the cart cancel dialog, and it is 0 until first set.
         */
        private var pendingAction = 0

        /**
         * Read by back state 18: while it is false, back there does nothing unless the stack holds
         * a single entry.
         */
        @JvmField
        var canNavigate = true

        /**
         * Read by back states 5, 20, 21, 23, 24 and 25: while it is true, back on
         * DineCouponDetailFragment hides its QR code instead of popping.
         */
        @JvmField
        var canRefresh = false

        @JvmField
        var isResumed = false

        @JvmField
        var isDestroyed = false

        @JvmField
        var loginStatus = 0

        /**
         * Builds a new dialog that carries the message under WELCOME_MESSAGE; a null message is
         * stored as null.
         */
        fun createWelcomeDialog(message: String?): WelcomeDialogFragment {
            val bundle = Bundle()
            bundle.putString("WELCOME_MESSAGE", message)
            val messageDialog = WelcomeDialogFragment()
            messageDialog.arguments = bundle
            return messageDialog
        }

        /**
         * JvmStatic, so Java code can call HomeActivity.setStateAction directly. The value stays
         * until the next call, whichever screen makes it.
         */
        @JvmStatic
        fun setStateAction(i: Int) {
            pendingAction = i
        }
    }
}
