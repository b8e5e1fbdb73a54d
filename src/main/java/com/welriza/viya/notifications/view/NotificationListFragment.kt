/*
 * Shows the user's in-app notification list and turns a tap on a row into navigation to a matching
 * screen. setupViews wires the binding, the adapter and two LiveData observers on the injected
 * NotificationViewModel, then starts the first load. The results observer switches between the
 * shimmer, list and error views through the view model's visibility fields. A tap reaches onResult
 * from the adapter: an unread row first requests a status update and waits for the observer to
 * call handleItemClick, while any other row calls it at once. handleItemClick and
 * routeNotification pick a destination fragment from the notification's type, coupon type,
 * category and offer type, fill the shared fragmentArgs bundle and replace the home container.
 */
package com.welriza.viya.notifications.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.welriza.viya.aboutus.AboutUsFragment
import com.welriza.viya.cart.payment.CheckInCheckOutFragment
import com.welriza.viya.cart.payment.PurchaseCouponDetailFragment
import com.welriza.viya.coupon.detail.CouponListFragment
import com.welriza.viya.coupon.detail.DineCouponDetailFragment
import com.welriza.viya.coupon.detail.HomeFragment
import com.welriza.viya.coupon.detail.NonMemberCouponDetailFragment
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.database.PreferenceStore
import com.welriza.viya.databinding.ShimmerListBinding6
import com.welriza.viya.faq.presentation.view.fragment.FaqFragment
import com.welriza.viya.firebase.DineAnalyticsEvents
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.location.outlet.list.CourseDetailFragment
import com.welriza.viya.location.outlet.list.OutletDetailFragment
import com.welriza.viya.location.outlet.list.TransactionsFragment
import com.welriza.viya.location.outlet.list.UpdatesFragment2
import com.welriza.viya.net.model.NotificationResponse
import com.welriza.viya.notification.model.Notification as NotificationItem
import com.welriza.viya.notification.model.NotificationList
import com.welriza.viya.notification.adapter.NotificationAdapter
import com.welriza.viya.notification.viewmodel.NotificationViewModel
import com.welriza.viya.onboarding.welcome.WelcomeFragment
import com.welriza.viya.profile.presentation.view.fragment.ProfileFragment
import com.welriza.viya.profile.presentation.view.fragment.RenewNowFragment
import com.welriza.viya.rewards.view.RewardsFragment
import com.welriza.viya.settings.response.UserSettingsResponse
import com.welriza.viya.accesspass.detail.fragment.AccessDetailFragment
import com.welriza.viya.dine.booking.summary.DineTransactionDetailFragment
import com.welriza.viya.dine.booking.summary.VoidTransactionDetailFragment
import com.welriza.viya.transactions.golf.presentation.edit.GolfMemberTransactionDetailFragment
import com.welriza.viya.transactions.golf.presentation.edit.NonMemberBookingDetailsFragment
import com.welriza.viya.tournament.transaction.details.TransactionDetailsFragment
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject

/**
 * Implements CommonCallBackListner so that the adapter, which is built with this fragment as its
 * listener, can report row taps through onResult.
 */
class NotificationListFragment : BaseFragment(), CommonCallBackListner {

    /**
     * Kept across onDestroyView so onCreateView can return the same root. A non-null value also
     * means setupViews has already run.
     */
    private var binding: ShimmerListBinding6? = null
    private var adapter: NotificationAdapter? = null
    /**
     * Set in onAttach from the attaching context. The many !! uses below rely on it, so they only
     * hold after attachment.
     */
    private var activity: Activity? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * The notification the user last tapped, set in onResult. handleItemClick and the
     * status-success branch read it with !!, so they must only run after a tap.
     */
    private var selectedItem: NotificationItem? = null
    /**
     * Resolved from Koin on the first access of value and cached by Lazy, so every call in this
     * fragment uses the same view model instance.
     */
    private val viewModel: Lazy<NotificationViewModel> = inject(NotificationViewModel::class.java)
    /**
     * Argument bundle shared by the destination fragments. Some routes replace it with a new
     * Bundle first, while others add keys to whatever it already holds. Keys from an earlier
     * navigation in this fragment's lifetime can therefore remain, and one bundle object can
     * become the arguments of more than one fragment.
     */
    private var fragmentArgs: Bundle = Bundle()


    /**
     * The inflated binding is stored in a ShimmerListBinding6 field, so this layout must generate
     * that binding class or the assignment fails at run time.
     */
    protected open val layoutId: Int
        get() {
            return R.layout.fragment_notification
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is kept while the binding exists and reused when coming back to the fragment
        if (binding != null) {
            return binding!!.root
        }
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // setupViews and setupToolbar run only on the first creation. Later calls return the kept
        // root above and skip both.
        setupViews()
        setupToolbar()
        return binding!!.root
    }

    protected open fun setupViews() {
        // The host activity must implement HideBottomNavigation: a non-null activity of another
        // type makes this cast throw, and onResume calls hide() on the result with !!.
        hideBottomNavigation = activity as HideBottomNavigation?
        LocalBroadcastManager.getInstance(activity!!)
            .registerReceiver(notificationReceiver, IntentFilter("NOTIFICATION_LIST"))
        binding!!.apply {
            // With the fragment as lifecycle owner, the LiveData the layout binds to, such as the
            // three visibility fields, updates the views while the fragment is active.
            setLifecycleOwner(this@NotificationListFragment)
            setViewModel(this@NotificationListFragment.viewModel.value)
            // setupRecyclerView also puts the screen in the data state before any response
            // arrives.
            setupRecyclerView()
            if (this@NotificationListFragment.viewModel.value != null) {
                if (this@NotificationListFragment.viewModel.value.getResults().hasObservers()) {
                    this@NotificationListFragment.viewModel.value.getResults().removeObservers(this@NotificationListFragment)
                } else {
                    observeResponses()
                }
            } else {
                observeResponses()
            }

            if (this@NotificationListFragment.viewModel.value != null) {
                if (this@NotificationListFragment.viewModel.value.getMessages().hasObservers()) {
                    this@NotificationListFragment.viewModel.value.getMessages().removeObservers(this@NotificationListFragment)
                } else {
                    observeMessageStatus()
                }
            } else {
                observeMessageStatus()
            }

            // Starts the first list load. After this, the screen state changes only through the
            // observers set up above.
            this@NotificationListFragment.viewModel.value.checkNetworkAndLoadNotifications()
            updateNotificationSwitch()

            // The switch is shown unchecked, and only while notifications are off (see
            // updateNotificationSwitch). Checking it opens the system notification settings for
            // this app. The app_package and app_uid extras serve older Android versions, and
            // EXTRA_APP_PACKAGE serves newer ones. Unchecking does nothing, and onResume resets
            // the switch when the user returns.
            toobarContainer.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", activity!!.packageName)
                    intent.putExtra("app_uid", activity!!.applicationInfo.uid)
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity!!.packageName)
                    startActivity(intent)
                }
            }

            // Manual reload, shown by the broadcast receiver. The button hides itself once it is
            // tapped.
            btPullRefresh.setOnClickListener {
                this@NotificationListFragment.viewModel.value.loadNotifications()
                btPullRefresh.visibility = View.GONE
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            // Unregistered only while the binding exists, which matches the register call made in
            // setupViews.
            LocalBroadcastManager.getInstance(activity!!).unregisterReceiver(notificationReceiver)
            // The root is kept for reuse, so it is detached from its old parent here. onCreateView
            // returns this same view next time, and adding a view that still has a parent throws
            // IllegalStateException.
            val parent = binding!!.root.parent as ViewGroup?
            parent?.removeAllViews()
        }
        // Clears the view model's disposables collection when the view is torn down.
        if (viewModel.value.getDisposables() != null) {
            viewModel.value.getDisposables().clear()
        }
    }

    protected open fun setupToolbar() {
        binding!!.toobarContainer.toolbarTitle.text = resources.getString(R.string.notifications)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Arguments must not be changed once the fragment's state has been saved, so they are
        // cleared and detached only while isStateSaved is false.
        if (arguments != null && !isStateSaved) {
            val bundle = arguments
            bundle?.clear()
            arguments = null
        }
    }

    /**
     * These values are shared by every instance of this fragment and outlive any single one.
     */
    companion object {
        @JvmField
        var isPermissionPending = false
        /**
         * Adapter position passed to notifyItemChanged after a status update succeeds. It must
         * point at the row of selectedItem, or the read state is drawn on the wrong row.
         */
        var lastPosition: Int = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A context that is not an Activity makes this cast throw ClassCastException.
        activity = context as Activity
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the permission each time the screen returns, for example after the user comes
        // back from the settings screen opened by the switch.
        updateNotificationSwitch()
        hideBottomNavigation!!.hide()
    }

    /**
     * Builds the adapter with this fragment as its click listener and attaches it with a vertical
     * linear layout.
     */
    private fun setupRecyclerView() {
        // Starts in the data state, so the shimmer and error views stay hidden until a load
        // reports LOADING or fails.
        renderState(ResultStatus.ON_SHOW_DATA, "")
        adapter = NotificationAdapter(activity!!, this)
        binding!!.notificationRecycler.layoutManager = LinearLayoutManager(getActivity())
        binding!!.notificationRecycler.adapter = adapter
    }

    private fun observeResponses() {
        // response.error holds a tag that says which request the response belongs to:
        // NOTIFICATION_LIST for the list load and NOTIFICATION_STATUS for marking a tapped item
        // read. Each status branch below splits on that tag.
        viewModel.value.getResults().observeForever { response ->
            UiHelper.hideKeyboard(getActivity())
            when (response.status) {
                // Only the list request shows the shimmer. A status request in progress leaves the
                // screen unchanged.
                ResultStatus.LOADING -> if (response.error == ResultStatus.NOTIFICATION_LIST) {
                    showLoading(true)
                }
                // A failed status request still calls handleItemClick, so the tapped notification
                // opens even when marking it read fails. The FAIL, ERROR_LAYOUT and fallback
                // branches do the same.
                ResultStatus.FAIL_400 -> if (response.error == ResultStatus.NOTIFICATION_LIST) {
                    showLoading(false)
                    UiHelper.showErrorDialogSafely(
                        binding!!.root,
                        response.data as String?,
                        resources.getString(R.string.viya_information)
                    )
                } else if (response.error == ResultStatus.NOTIFICATION_STATUS) {
                    handleItemClick()
                }
                // A plain FAIL on the list puts its message in the error layout. FAIL_400 above
                // instead shows the list view with a dialog over it.
                ResultStatus.FAIL -> if (response.error == ResultStatus.NOTIFICATION_LIST) {
                    showLoading(false)
                    renderState(ResultStatus.ON_SHOW_ERROR, response.data as String?)
                } else if (response.error == ResultStatus.NOTIFICATION_STATUS) {
                    handleItemClick()
                }
                // Passes the tag of the failed request to the view model's refreshAuth.
                ResultStatus.AUTH_FAIL -> viewModel.value.refreshAuth(response.error)
                ResultStatus.SUCCESS -> if (response.error == ResultStatus.USER_SETTINGS) {
                    val response1 = response.data as UserSettingsResponse?
                } else if (response.error == ResultStatus.GLOBAL_SETTING) {
                } else if (response.error == ResultStatus.NOTIFICATION_LIST) {
                    showLoading(false)
                    // A null body, an empty list or a first item without activityType all show the
                    // no-notifications text. Only the first item is checked: for example, three
                    // items whose first has a null activityType show the message and none of the
                    // rows.
                    val baseResponse = response.data as NotificationList?
                    if (baseResponse != null) {
                        val notifications = baseResponse.notifications
                        if (notifications != null && notifications.size > 0) {
                            if (notifications[0].activityType != null) {
                                adapter!!.setData(notifications)
                            } else {
                                renderState(ResultStatus.ON_SHOW_ERROR, getString(R.string.no_notification_found))
                            }
                        } else {
                            renderState(ResultStatus.ON_SHOW_ERROR, getString(R.string.no_notification_found))
                        }
                    } else {
                        renderState(ResultStatus.ON_SHOW_ERROR, getString(R.string.no_notification_found))
                    }
                } else if (response.error == ResultStatus.NOTIFICATION_STATUS) {
                    // Status update succeeded. The count from the response is turned into a
                    // string, passed to AppUtils.decrypt and saved in the session. The tapped item
                    // is then given the read string, only its row at lastPosition is redrawn with
                    // selectedItem as the change payload, and the destination is opened.
                    val response1 = response.data as NotificationResponse?
                    val appSession = PreferenceStore.getSession()
                    appSession.notificationCount = AppUtils.decrypt("" + response1!!.notificationCount)
                    PreferenceStore.saveSession(appSession)
                    selectedItem!!.status = ViyaApp.context.resources.getString(R.string.read)
                    adapter!!.notifyItemChanged(lastPosition, selectedItem)
                    handleItemClick()
                }
                // ERROR_LAYOUT on the list shows the no-notifications text rather than the
                // response data.
                ResultStatus.ERROR_LAYOUT -> if (response.error == ResultStatus.NOTIFICATION_LIST) {
                    showLoading(false)
                    renderState(ResultStatus.ON_SHOW_ERROR, getString(R.string.no_notification_found))
                } else if (response.error == ResultStatus.NOTIFICATION_STATUS) {
                    handleItemClick()
                }
                else -> {
                    // For any other status, a status request still navigates. Any other request
                    // stops the loader and shows the response data in a dialog titled with the
                    // connection string.
                    if (response.error == ResultStatus.NOTIFICATION_STATUS) {
                        handleItemClick()
                    } else {
                        showLoading(false)
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            response.data as String?,
                            resources.getString(R.string.connection)
                        )
                    }
                }
            }
        }
    }

    private fun observeMessageStatus() {
        // Only NO_INTERNET from the messages LiveData changes the screen: it shows the error state
        // with the internet-check text. All other statuses are ignored.
        viewModel.value.getMessages().observeForever { messgeNotifyStatus ->
            when (messgeNotifyStatus.status) {
                ResultStatus.NO_INTERNET -> renderState(ResultStatus.ON_SHOW_ERROR, getString(R.string.internet_check))
                else -> {}
            }
        }
    }

    /**
     * Hides the error view in both cases. While loading, the shimmer is shown in place of the
     * list; when done, the list is shown in place of the shimmer.
     */
    private fun showLoading(isLoading: Boolean) {
        viewModel.value.errorVisibility.setValue(View.GONE)
        if (isLoading) {
            viewModel.value.shimmerVisibility.setValue(View.VISIBLE)
            viewModel.value.dataVisibility.setValue(View.GONE)
        } else {
            viewModel.value.shimmerVisibility.setValue(View.GONE)
            viewModel.value.dataVisibility.setValue(View.VISIBLE)
        }
    }

    /**
     * Sets all three visibility fields, so exactly one of shimmer, list and error is visible.
     * ON_SHOW_NO_INTERNET shows the error view without changing its text, while ON_SHOW_ERROR also
     * writes errorMessage into it. Any other status leaves the screen as it is.
     */
    private fun renderState(status: ResultStatus, errorMessage: String?) {
        when (status) {
            ResultStatus.ON_SHOW_NO_INTERNET -> {
                viewModel.value.shimmerVisibility.setValue(View.GONE)
                viewModel.value.dataVisibility.setValue(View.GONE)
                viewModel.value.errorVisibility.setValue(View.VISIBLE)
            }

            ResultStatus.ON_SHOW_SHIMMER -> {
                viewModel.value.shimmerVisibility.setValue(View.VISIBLE)
                viewModel.value.dataVisibility.setValue(View.GONE)
                viewModel.value.errorVisibility.setValue(View.GONE)
            }

            ResultStatus.ON_SHOW_DATA -> {
                viewModel.value.shimmerVisibility.setValue(View.GONE)
                viewModel.value.dataVisibility.setValue(View.VISIBLE)
                viewModel.value.errorVisibility.setValue(View.GONE)
            }

            ResultStatus.ON_SHOW_ERROR -> {
                viewModel.value.shimmerVisibility.setValue(View.GONE)
                viewModel.value.dataVisibility.setValue(View.GONE)
                viewModel.value.errorVisibility.setValue(View.VISIBLE)
                binding!!.errorLayout.textError.text = errorMessage
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HomeActivity.setStateAction(30)
    }

    override fun onResult(response: ApiResponse?) {
        // The callback data is cast to a notification and stored before the status is checked.
        selectedItem = response?.data as NotificationItem
        // Row taps only. An unread item, compared ignoring case so UNREAD also counts, has its
        // contentId put into the view model's errorMessage and a status update started; navigation
        // then waits for the results observer. Any other status opens the destination at once.
        if (response?.status == ResultStatus.ITEM_CLICK) {
            if ((response.data as NotificationItem).status.equals("Unread", true)) {
                viewModel.value.errorMessage.setValue((response.data as NotificationItem).contentId)
                viewModel.value.checkNetworkAndLoadStatus()

            } else {
                handleItemClick()
            }
        }
    }

    /**
     * Chooses between the coupon openers and routeNotification. For example, type Specific Url
     * goes straight to routeNotification; couponType ACCESS_COUPON opens a redemption coupon by
     * couponId; couponType voucher in any case opens openVoucherDetails; any other or empty coupon
     * type falls back to routeNotification.
     */
    private fun handleItemClick() {
        // This check ignores case, but the when in routeNotification matches exactly. A type such
        // as specific url therefore reaches routeNotification and matches none of its cases.
        if (selectedItem!!.notificationContent?.type.equals("Specific Url", true)) {
            routeNotification(selectedItem!!)
        } else if (TextHelper.isNonEmpty(selectedItem!!.notificationContent?.couponType)) {
            if (selectedItem!!.notificationContent?.couponType.equals("ACCESS_COUPON", true)) {
                openRedemptionCoupon(selectedItem!!)
            } else if (TextHelper.isNonEmpty(selectedItem!!.notificationContent?.couponType)) {
                if (selectedItem!!.notificationContent?.couponType.equals("Voucher", true)) {
                    openVoucherDetails(selectedItem!!)
                } else {
                    routeNotification(selectedItem!!)
                }
            } else {
                routeNotification(selectedItem!!)
            }
        } else {
            routeNotification(selectedItem!!)
        }
    }

    // Updates the refresh button when a notification arrives while the list is shown
    private val notificationReceiver = object : BroadcastReceiver() {
        // With no permission request pending, the button stays hidden. After one, it appears only
        // if notifications are now enabled, and the flag is reset so that later broadcasts hide it
        // again.
        override fun onReceive(context: Context, intent: Intent) {
            if (!isPermissionPending) {
                binding!!.btPullRefresh.visibility = View.GONE
            } else {
                if (NotificationManagerCompat.from(activity!!)
                        .areNotificationsEnabled()
                ) {
                    binding!!.btPullRefresh.visibility = View.VISIBLE
                } else {
                    binding!!.btPullRefresh.visibility = View.GONE
                }
                isPermissionPending = false
            }

        }
    }

    /**
     * Stores the yes string in the session's notificaitonAccess when notifications are disabled
     * and the no string when they are enabled. It shows the unchecked switch only in the disabled
     * case. Because it uses binding with !!, it must run only after onCreateView.
     */
    private fun updateNotificationSwitch() {
        if (viewModel != null && activity != null) {
            val appSession = PreferenceStore.getSession()
            val notificationManagerCompat = NotificationManagerCompat.from(activity!!)
            if (!notificationManagerCompat.areNotificationsEnabled()) {
                appSession.notificaitonAccess = activity!!.getString(R.string.yes)
                PreferenceStore.saveSession(appSession)
                binding!!.toobarContainer.notificationSwitch.visibility = View.VISIBLE
                binding!!.toobarContainer.notificationSwitch.isChecked = false
            } else {
                appSession.notificaitonAccess = activity!!.getString(R.string.no)
                PreferenceStore.saveSession(appSession)
                binding!!.toobarContainer.notificationSwitch.visibility = View.GONE
            }
        }
    }

    /**
     * Maps the notification's type to a destination through an exact, case-sensitive when; an
     * unknown or null type opens nothing. Each route takes its id from a different content field:
     * orderId for golf, tournament and most coupon screens; typeId for outlets, courses, press
     * releases, banners and Specific Url coupons; couponId for passes and vouchers; txnOid for
     * access details.
     */
    private fun routeNotification(notificationWrapper: NotificationItem) {
        when (notificationWrapper.notificationContent?.type) {
            "Transaction Details - GOLF MEMBER" -> {
                openGolfTransaction(notificationWrapper)
            }

            "Voucher" -> {
                // The voucher and pass lists start from a new bundle, so only these two keys reach
                // CouponListFragment.
                fragmentArgs = Bundle()
                val couponListFragment = CouponListFragment()
                fragmentArgs.putString("COMING_FROM", "MY_VOUCHERS")
                fragmentArgs.putBoolean("IS_COMING_FROM_NOTIF_LIST", true)
                couponListFragment.arguments = fragmentArgs
                navigateTo(couponListFragment)
            }

            "OUTLET" -> {
                openOutlet(notificationWrapper)
            }

            "Transaction Details - DINE - PENDING PAYMENT",
            "Transaction Details - DINE" -> {
                // A transaction status equal, ignoring case, to any of the three void strings
                // opens the void detail screen. Any other status, including null, logs a Dine
                // analytics selection event and opens the table transaction screen.
                if (notificationWrapper.notificationContent?.txnStatus.equals(
                        activity!!.getString(R.string.void_in_progress2),
                        true
                    ) || notificationWrapper.notificationContent?.txnStatus.equals(
                        activity!!.getString(R.string.void_in_progress),
                        true
                    ) || notificationWrapper.notificationContent?.txnStatus.equals(
                        activity!!.getString(R.string.void_),
                        true
                    )
                ) {
                    openTransactionDetail(notificationWrapper)
                } else {
                    DineAnalyticsEvents.logSelectionEvent(
                        activity,
                        "Dine_Transactions",
                        "NotificationListingScreen",
                        "Dine_InApp_Notification",
                        null,
                        NotificationListFragment::class.java.simpleName
                    )
                    openTableTransaction(notificationWrapper)
                }
            }

            "My Profile - DINE BOOKING" -> {
                (getActivity() as HomeActivity?)!!.openNotificationList(
                    "DINE",
                    "COMING_FROM_NOTIFICATION_LISTING"
                )
            }

            "Coupon - My Dine Coupons" -> {
                openMyDineCoupons(notificationWrapper)
            }

            "Transaction Details - GOLF NON MEMBER" -> {
                openGolfNonMember(notificationWrapper)
            }

            "Transaction Details - TOURNAMENT NON MEMBER" -> {
                openTournamentTransaction(notificationWrapper)
            }

            "Specific Url" -> {
                // Specific Url coupons are tested in order: ACCESS_COUPON, then COUPON (GOLF
                // category opens the golf voucher, any other the coupon details), then VOUCHER.
                // Each match returns, so only one screen opens. A coupon type that matches none,
                // or an empty one, opens nothing.
                if (TextHelper.isNonEmpty(notificationWrapper.notificationContent?.couponType)
                    && notificationWrapper.notificationContent?.couponType.equals("ACCESS_COUPON", true)
                ) {
                    openAccessCoupon(notificationWrapper)
                    return
                }
                if (TextHelper.isNonEmpty(notificationWrapper.notificationContent?.couponType)
                    && notificationWrapper.notificationContent?.couponType.equals("COUPON", true)
                ) {
                    if (TextHelper.isNonEmpty(notificationWrapper.notificationContent?.couponCategory)
                        && notificationWrapper.notificationContent?.couponCategory.equals("GOLF", true)
                    ) {
                        openGolfVoucher(notificationWrapper)
                        return
                    }
                    openCouponDetails(notificationWrapper)
                    return
                }
                if (TextHelper.isNonEmpty(notificationWrapper.notificationContent?.couponType)) {
                    if (notificationWrapper.notificationContent?.couponType.equals("VOUCHER", true)) {
                        if (TextHelper.isNonEmpty(notificationWrapper.notificationContent?.couponCategory)
                            && notificationWrapper.notificationContent?.couponCategory.equals("GOLF", true)
                        ) {
                            // These VOUCHER paths add to the existing fragmentArgs rather than to
                            // a new bundle.
                            val couponDetailFragment = NonMemberCouponDetailFragment()
                            fragmentArgs.putString("COMING_FROM", "VOUCHER_DETAILS_GOLF_NOTIFICATION_FLOW")
                            fragmentArgs.putString("couponId", notificationWrapper.notificationContent?.typeId)
                            couponDetailFragment.arguments = fragmentArgs
                            navigateTo(couponDetailFragment)
                            return
                        }
                        // This offer type check is case-sensitive, unlike the ones in
                        // openAccessCoupon, so on_purchase_basis falls through to
                        // DineCouponDetailFragment.
                        if (notificationWrapper.notificationContent?.offerType.equals("ON_PURCHASE_BASIS")) {
                            fragmentArgs.putString("couponId", notificationWrapper.notificationContent?.typeId)
                            fragmentArgs.putString("COMING_FROM", "NOTIFICATION_FLOW")
                            val couponDetailFragment = PurchaseCouponDetailFragment()
                            couponDetailFragment.arguments = fragmentArgs
                            navigateTo(couponDetailFragment)
                            return
                        }
                        val couponDetailFragment = DineCouponDetailFragment()
                        fragmentArgs.putString("COMING_FROM", "VOUCHER_DETAILS_NOTIFICATION_FLOW")
                        fragmentArgs.putString("couponId", notificationWrapper.notificationContent?.typeId)
                        couponDetailFragment.arguments = fragmentArgs
                        navigateTo(couponDetailFragment)
                    }
                }
            }

            "Transaction Details - TABLE" -> {
                openTableTransaction(notificationWrapper)
            }

            "Transcation Details - Access Pass",
            "Transaction Details - Voucher" -> {
                // Both type strings on the case above open the access detail screen keyed by
                // txnOid.
                fragmentArgs = Bundle()
                val accessDetailFragment = AccessDetailFragment()
                fragmentArgs.putString("TXN_OID", notificationWrapper.notificationContent?.txnOid)
                accessDetailFragment.arguments = fragmentArgs
                navigateTo(accessDetailFragment)
            }

            "My Profile" -> {
                val profileFragment = ProfileFragment()
                val bundle = Bundle()
                bundle.putString("IS_COME_FROM", "COMING_FROM_NOTIFICATION_LISTING")
                profileFragment.arguments = bundle
                navigateTo(profileFragment)
            }

            "Transcation Details  - Access Pass" -> {
                // This type has two spaces before the dash, so it is a different key from the
                // Access Pass case above and opens the pass list instead.
                fragmentArgs = Bundle()
                val couponListFragment = CouponListFragment()
                fragmentArgs.putString("COMING_FROM", "MY_PASSES")
                fragmentArgs.putBoolean("IS_COMING_FROM_NOTIF_LIST", true)
                couponListFragment.arguments = fragmentArgs
                navigateTo(couponListFragment)
            }

            "My Profile - GOLF BOOKING" -> {
                (getActivity() as HomeActivity?)!!.openNotificationList(
                    "COMING_CONFIRMATION",
                    "COMING_FROM_NOTIFICATION_LISTING"
                )
            }

            "Coupon - My Golf Coupons" -> {
                openGolfCoupons(notificationWrapper)
            }

            "Transaction Details - TOURNAMENT MEMBER" -> {
                openTournamentTransaction(notificationWrapper)
            }

            "Press Release - Course" -> if (notificationWrapper.notificationContent?.typeId != null) {
                // Press releases need a numeric typeId: toInt throws NumberFormatException on any
                // other text, and a null typeId opens nothing.
                openDetailScreen(
                    notificationWrapper.notificationContent?.typeId!!.toInt(),
                    ResultStatus.COURSE_DETAIL_SCREEN
                )
            }

            "FAQs" -> {
                val faqFragment = FaqFragment()
                val bundle = Bundle()
                bundle.putString("COMING_FROM", "COMING_FROM_NOTIFICATION_LISTING")
                faqFragment.arguments = bundle
                navigateTo(faqFragment)
            }

            "Press Release - Outlet" -> {
                if (notificationWrapper.notificationContent?.typeId != null) openDetailScreen(
                    notificationWrapper.notificationContent?.typeId!!.toInt(),
                    ResultStatus.OUTLET_DETAIL_SCREEN
                )
            }

            "Coupon - My Experience Coupons" -> {
                openExperienceCoupons(notificationWrapper)
            }

            "Home Screen" -> {
                (getActivity() as HomeActivity?)!!.openHome(null)
            }

            "My Passes Details" -> {
                fragmentArgs = Bundle()
                fragmentArgs.putString(
                    "couponId",
                    notificationWrapper.notificationContent?.couponId
                )
                fragmentArgs.putString("COMING_FROM", "NOTIFICATION_FLOW")
                val couponDetailFragment = CheckInCheckOutFragment()
                couponDetailFragment.arguments = fragmentArgs
                navigateTo(couponDetailFragment)
            }

            "My Rewards" -> {
                val rewardsFragment = RewardsFragment()
                val bundle = Bundle()
                bundle.putString("IS_COME_FROM", "COMING_FROM_NOTIFICATION_LISTING")
                rewardsFragment.arguments = bundle
                navigateTo(rewardsFragment)
            }

            "Partners" -> {
                val args = Bundle()
                val fragmentTransactions = TransactionsFragment()
                args.putString("COMING_FROM", "Partners")
                fragmentTransactions.arguments = args
                navigateTo(fragmentTransactions)
            }

            "About Us" -> {
                val aboutUsFragment = AboutUsFragment()
                val bundle = Bundle()
                bundle.putString("COMING_FROM", "COMING_FROM_NOTIFICATION_LISTING")
                aboutUsFragment.arguments = bundle
                navigateTo(aboutUsFragment)
            }

            "Benefits" -> {
                val welcomeFragment = WelcomeFragment()
                val bundle = Bundle()
                bundle.putString("COMING_FROM", "COMING_FROM_NOTIFICATION_LISTING")
                welcomeFragment.arguments = bundle
                navigateTo(welcomeFragment)
            }

            "Coupon - My Relax Coupons" -> {
                openRelaxCoupons(notificationWrapper)
            }

            "BANNER" -> {
                val bundle = Bundle()
                val homeFragment = HomeFragment()
                bundle.putString("COMING_FROM", "NOTIFICATION_LISTING_FLOW")
                // BANNER_POS is added only when typeId is present, and toInt throws on non-numeric
                // text.
                if (notificationWrapper.notificationContent?.typeId != null) bundle.putInt(
                    "BANNER_POS",
                    notificationWrapper.notificationContent?.typeId!!.toInt()
                )
                homeFragment.arguments = bundle
                navigateTo(homeFragment)
            }

            "COURSE" -> {
                openCourseDetail(notificationWrapper)
            }

            "Membership Renewal - Details" -> {
                fragmentArgs = Bundle()
                fragmentArgs.putString("COMING_FROM", "NOTIFICATION_LISTING_FLOW")
                val renewNowFragment = RenewNowFragment()
                renewNowFragment.arguments = fragmentArgs
                navigateTo(renewNowFragment)
            }

            else -> {}
        }

    }

    /**
     * Reached from handleItemClick for couponType Voucher and keyed by couponId. The
     * ON_PURCHASE_BASIS check is case-sensitive, and the keys are added to the shared fragmentArgs
     * without resetting it.
     */
    private fun openVoucherDetails(notificationWrapper: NotificationItem) {
        val couponId = notificationWrapper.notificationContent?.couponId
        if (notificationWrapper.notificationContent?.offerType.equals("ON_PURCHASE_BASIS")) {
            fragmentArgs.putString("couponId", couponId)
            fragmentArgs.putString("COMING_FROM", "NOTIFICATION_FLOW")
            val couponDetailFragment = PurchaseCouponDetailFragment()
            couponDetailFragment.arguments = fragmentArgs
            navigateTo(couponDetailFragment)
        } else {
            val couponDetailFragment = DineCouponDetailFragment()
            fragmentArgs.putString("COMING_FROM", "VOUCHER_DETAILS_NOTIFICATION_FLOW")
            fragmentArgs.putString("couponId", couponId)
            couponDetailFragment.arguments = fragmentArgs
            navigateTo(couponDetailFragment)
        }
    }

    /**
     * The void detail screen receives both the order id and the transaction id.
     */
    private fun openTransactionDetail(notificationWrapper: NotificationItem) {
        val transactionDetailsFragment = VoidTransactionDetailFragment()
        fragmentArgs.putString("ORDER_ID", notificationWrapper.notificationContent?.orderId)
        fragmentArgs.putString("TXN_OID", notificationWrapper.notificationContent?.txnOid)
        transactionDetailsFragment.arguments = fragmentArgs
        navigateTo(transactionDetailsFragment)
    }

    private fun openTableTransaction(notificationWrapper: NotificationItem) {
        val transactionDetailsFragment = DineTransactionDetailFragment()
        fragmentArgs.putString("ORDER_ID", notificationWrapper.notificationContent?.orderId)
        fragmentArgs.putString("TXN_OID", notificationWrapper.notificationContent?.txnOid)
        // Unlike openTransactionDetail, this also sets DINE_TRANSACTION_DETAIL to YES on top of
        // the same two ids.
        fragmentArgs.putString("DINE_TRANSACTION_DETAIL", "YES")
        transactionDetailsFragment.arguments = fragmentArgs
        navigateTo(transactionDetailsFragment)
    }

    /**
     * Starts from a new bundle and takes the coupon id from typeId. Only ON_REDEMPTION_BASIS (the
     * check-in/check-out screen) and ON_PURCHASE_BASIS, compared ignoring case, navigate; an empty
     * or different offer type opens nothing.
     */
    private fun openAccessCoupon(notificationWrapper: NotificationItem) {
        fragmentArgs = Bundle()
        fragmentArgs.putString("couponId", notificationWrapper.notificationContent?.typeId)
        fragmentArgs.putString("COMING_FROM", "NOTIFICATION_FLOW")
        if (TextHelper.isNonEmpty(notificationWrapper.notificationContent?.offerType)) {
            if (notificationWrapper.notificationContent?.offerType.equals(
                    "ON_REDEMPTION_BASIS",
                    true
                )
            ) {
                val couponDetailFragment = CheckInCheckOutFragment()
                couponDetailFragment.arguments = fragmentArgs
                navigateTo(couponDetailFragment)
            } else if (notificationWrapper.notificationContent?.offerType.equals(
                    "ON_PURCHASE_BASIS",
                    true
                )
            ) {
                val couponDetailFragment = PurchaseCouponDetailFragment()
                couponDetailFragment.arguments = fragmentArgs
                navigateTo(couponDetailFragment)
            }
        }
    }

    /**
     * Makes the same offer type choice as openAccessCoupon, but is reached from handleItemClick
     * and keyed by couponId instead of typeId.
     */
    private fun openRedemptionCoupon(notificationWrapper: NotificationItem) {
        fragmentArgs = Bundle()
        fragmentArgs.putString("couponId", notificationWrapper.notificationContent?.couponId)
        fragmentArgs.putString("COMING_FROM", "NOTIFICATION_FLOW")
        if (TextHelper.isNonEmpty(notificationWrapper.notificationContent?.offerType)) {
            if (notificationWrapper.notificationContent?.offerType.equals(
                    "ON_REDEMPTION_BASIS",
                    true
                )
            ) {
                val couponDetailFragment = CheckInCheckOutFragment()
                couponDetailFragment.arguments = fragmentArgs
                navigateTo(couponDetailFragment)
            } else if (notificationWrapper.notificationContent?.offerType.equals(
                    "ON_PURCHASE_BASIS",
                    true
                )
            ) {
                val couponDetailFragment = PurchaseCouponDetailFragment()
                couponDetailFragment.arguments = fragmentArgs
                navigateTo(couponDetailFragment)
            }
        }
    }

    /**
     * Ref_Id comes from orderId and current_tab is fixed to upcoming. The golf member and
     * tournament openers below fill the same two keys.
     */
    private fun openGolfNonMember(notificationWrapper: NotificationItem) {
        val transactionDetailsFragment =
            NonMemberBookingDetailsFragment()
        fragmentArgs.putString(
            "Ref_Id",
            notificationWrapper.notificationContent?.orderId
        )
        fragmentArgs.putString("current_tab", "upcoming")
        transactionDetailsFragment.arguments = fragmentArgs
        navigateTo(transactionDetailsFragment)
    }

    private fun openGolfTransaction(notificationWrapper: NotificationItem) {
        val transactionDetailsFragment =
            GolfMemberTransactionDetailFragment()
        fragmentArgs.putString("Ref_Id", notificationWrapper.notificationContent?.orderId)
        fragmentArgs.putString("current_tab", "upcoming")
        transactionDetailsFragment.arguments = fragmentArgs
        navigateTo(transactionDetailsFragment)
    }

    private fun openTournamentTransaction(notificationWrapper: NotificationItem) {
        val transactionDetailsFragment =
            TransactionDetailsFragment()
        fragmentArgs.putString("Ref_Id", notificationWrapper.notificationContent?.orderId)
        fragmentArgs.putString("current_tab", "upcoming")
        transactionDetailsFragment.arguments = fragmentArgs
        navigateTo(transactionDetailsFragment)
    }

    /**
     * Keyed by typeId and used on the Specific Url COUPON path with the GOLF category.
     */
    private fun openGolfVoucher(notificationWrapper: NotificationItem) {
        val couponDetailFragment = NonMemberCouponDetailFragment()
        fragmentArgs.putString("COMING_FROM", "COMING_FROM_NOTIFICATION")
        fragmentArgs.putString("couponId", notificationWrapper.notificationContent?.typeId)
        couponDetailFragment.arguments = fragmentArgs
        navigateTo(couponDetailFragment)
    }


    /**
     * The experience, golf, relax and dine coupon openers pass orderId as couponId, unlike
     * openCouponDetails and openGolfVoucher, which pass typeId.
     */
    private fun openExperienceCoupons(notificationWrapper: NotificationItem) {
        val couponDetailFragment = DineCouponDetailFragment()
        fragmentArgs.putString("COMING_FROM", "COMING_FROM_NOTIFICATION")
        fragmentArgs.putString("couponId", notificationWrapper.notificationContent?.orderId)
        couponDetailFragment.arguments = fragmentArgs
        navigateTo(couponDetailFragment)
    }

    private fun openGolfCoupons(notificationWrapper: NotificationItem) {
        val couponDetailFragment = NonMemberCouponDetailFragment()
        fragmentArgs.putString("COMING_FROM", "COMING_FROM_NOTIFICATION")
        fragmentArgs.putString("couponId", notificationWrapper.notificationContent?.orderId)
        couponDetailFragment.arguments = fragmentArgs
        navigateTo(couponDetailFragment)
    }


    private fun openRelaxCoupons(notificationWrapper: NotificationItem) {
        val couponDetailFragment = DineCouponDetailFragment()
        fragmentArgs.putString("COMING_FROM", "COMING_FROM_NOTIFICATION")
        fragmentArgs.putString("couponId", notificationWrapper.notificationContent?.orderId)
        couponDetailFragment.arguments = fragmentArgs
        navigateTo(couponDetailFragment)
    }

    private fun openMyDineCoupons(notificationWrapper: NotificationItem) {
        val couponDetailFragment = DineCouponDetailFragment()
        fragmentArgs.putString("COMING_FROM", "COMING_FROM_NOTIFICATION")
        fragmentArgs.putString("couponId", notificationWrapper.notificationContent?.orderId)
        couponDetailFragment.arguments = fragmentArgs
        navigateTo(couponDetailFragment)
    }


    /**
     * Used on the Specific Url COUPON path for any category other than GOLF.
     */
    private fun openCouponDetails(notificationWrapper: NotificationItem) {
        val couponDetailFragment = DineCouponDetailFragment()
        fragmentArgs.putString("COMING_FROM", "COMING_FROM_NOTIFICATION")
        fragmentArgs.putString("couponId", notificationWrapper.notificationContent?.typeId)
        couponDetailFragment.arguments = fragmentArgs
        navigateTo(couponDetailFragment)
    }


    /**
     * OUTLET_ID is left out when typeId is null, so the outlet screen then receives only
     * COMING_FROM.
     */
    private fun openOutlet(notificationWrapper: NotificationItem) {
        fragmentArgs = Bundle()
        val outletDetailFragment = OutletDetailFragment()
        fragmentArgs.putString("COMING_FROM", "NOTIFICATION_LISTING_FLOW")
        if (notificationWrapper.notificationContent?.typeId != null) fragmentArgs.putString(
            "OUTLET_ID",
            notificationWrapper.notificationContent?.typeId
        )
        outletDetailFragment.arguments = fragmentArgs
        navigateTo(outletDetailFragment)
    }

    /**
     * Wraps the id and the screen status in a common data model from AppUtils and opens
     * UpdatesFragment2 with it under COMMON_DATA_MODEL.
     */
    private fun openDetailScreen(typeId: Int, outletDetail: ResultStatus) {
        val updatesFragment = UpdatesFragment2()
        val bundle = Bundle()
        val commonDataModel = AppUtils.createCommonModel(-3, outletDetail, typeId)
        bundle.putParcelable("COMMON_DATA_MODEL", commonDataModel)
        updatesFragment.arguments = bundle
        navigateTo(updatesFragment)
    }



    private fun openCourseDetail(notificationWrapper: NotificationItem) {
        fragmentArgs = Bundle()
        val courseDetailFragment = CourseDetailFragment()
        fragmentArgs.putString("IS_COME_FROM", "NOTIFICATION_LISTING_FLOW")
        // toString on a null typeId gives the text null, so Course_OID is always present.
        fragmentArgs.putString("Course_OID", notificationWrapper.notificationContent?.typeId.toString())
        courseDetailFragment.arguments = fragmentArgs
        navigateTo(courseDetailFragment)
    }

    /**
     * Every destination replaces the content of R.id.home_container through FragmentNavigator,
     * using the host activity.
     */
    private fun navigateTo(fragment: Fragment) {
        FragmentNavigator.replaceFragment(
            getActivity(),
            fragment,
            R.id.home_container,
            3
        )
    }

}
