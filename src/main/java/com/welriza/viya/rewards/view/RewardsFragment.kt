/*
 * Shows a user's loyalty statement: a points summary, points that expire grouped by month, and
 * past transactions, and lets the user open transaction details or the outlets where expiring
 * points can be spent. On first view creation it inflates the layout, registers forever-observers
 * on the injected view model's LiveData, sets up three lists and asks the view model to check
 * connectivity. The profile observer then drives the loading, error and success states. A
 * successful USER_REWARDS response is cached and passed to the summary, expiry and transaction
 * binders. Adapter clicks come back through onResult and onTransactionClick, which navigate by
 * replacing the fragment in the home container; the binding is kept across view destruction, so
 * setup runs once per fragment instance.
 */
package com.welriza.viya.rewards.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.common.StatusData
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.ProductDetailBinding2
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.location.outlet.list.TransactionsFragment
import com.welriza.viya.loyalty.model.CourseStoreSelection
import com.welriza.viya.loyalty.model.LoyaltyStatement
import com.welriza.viya.loyalty.model.LoyaltyTransaction
import com.welriza.viya.loyalty.model.MonthSelection
import com.welriza.viya.loyalty.model.PointsExpiry
import com.welriza.viya.rewards.domain.ExpiryUseCase
import com.welriza.viya.rewards.presentation.view.adapter.PastTransactionAdapter
import com.welriza.viya.rewards.presentation.view.adapter.RewardsExpiryAdapter
import com.welriza.viya.rewards.presentation.view.adapter.RewardsMonthAdapter
import com.welriza.viya.rewards.RewardsViewModel
import com.welriza.viya.transactions.golf.presentation.edit.GolfMemberTransactionDetailFragment
import com.welriza.viya.transactions.golf.presentation.edit.NonMemberBookingDetailsFragment
import com.welriza.viya.transactions.golf.presentation.edit.TransactionTabsFragment
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class RewardsFragment : BaseFragment(), View.OnClickListener, CommonCallBackListner,
    PastTransactionAdapter.PastTransactionsClickListner {
    /**
     * Inflated once in onCreateView and never cleared, so a view coming back from the back stack
     * reuses the same views and skips setup; every binder dereferences it with !! and relies on
     * onCreateView having run.
     */
    private var binding: ProductDetailBinding2? = null
    /**
     * Host activity cast from the context in onAttach; the adapters and the credit string lookup
     * use it, so they need the fragment to be attached.
     */
    private var activity: Activity? = null
    /**
     * Set in initViews by casting the host; onPause calls it unguarded, so the host has to
     * implement HideBottomNavigation.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null
    private var expiryMonthAdapter: RewardsMonthAdapter? = null
    private var expiryPointsAdapter: RewardsExpiryAdapter? = null
    private var transactionAdapter: PastTransactionAdapter? = null
    /**
     * Injected through Koin; its LiveData fields carry both API results and the visibility values
     * that the bound layout reads.
     */
    private val rewardsViewModel: RewardsViewModel by inject(RewardsViewModel::class.java)
    /**
     * Builds the month strip from the expiry list and filters expiry entries by month and year;
     * used at first bind and on each month click.
     */
    private val rewardsRepository: ExpiryUseCase by inject(ExpiryUseCase::class.java)
    /**
     * Last statement from a successful USER_REWARDS response; the redeem navigation reads its
     * currency code from here.
     */
    private var rewardsData: LoyaltyStatement? = null
    private var comingFrom: String? = null
    /**
     * Both observers are registered with observeForever, so they are not tied to a lifecycle;
     * onDestroy removes them, and without that the view model would keep this fragment reachable.
     */
    private var categoryObserver: Observer<StatusData>? = null
    private var profileObserver: Observer<Resource>? = null

    /**
     * Reacts only to NO_INTERNET results from the connectivity check, showing the inline error
     * layout with the result data as text; other statuses are ignored here.
     */
    private fun observeEvents() {
        categoryObserver = object : Observer<StatusData> {
            override fun onChanged(result: StatusData) {
                UiHelper.hideKeyboard(
                    getActivity()
                )
                if (result.status === ResultStatus.NO_INTERNET) {
                    showErrorLayout(ResultStatus.ON_SHOW_ERROR, result.data.toString())
                }
            }
        }
        rewardsViewModel.categoryData.observeForever(categoryObserver!!)
    }

    private fun observeRewardsResponses() {
        profileObserver = object : Observer<Resource> {
            override fun onChanged(response: Resource) {
                UiHelper.hideKeyboard(
                    getActivity()
                )
                // LOADING, SUCCESS, FAIL and the fallback branch act only when the response is
                // tagged USER_REWARDS, so responses for other requests on the same LiveData are
                // ignored; AUTH_FAIL and FAIL_400 are handled whatever the tag.
                when (response.status) {
                    ResultStatus.LOADING -> {
                        if (response.error === ResultStatus.USER_REWARDS) {
                            setLoadingState(true)
                        }
                    }

                    ResultStatus.SUCCESS -> {
                        if (response.error === ResultStatus.USER_REWARDS) {
                            setLoadingState(false)
                            // Cached before binding so that later redeem clicks can read the
                            // currency.
                            rewardsData = response.data as LoyaltyStatement?
                            bindRewardsData(rewardsData!!)
                        }
                    }

                    ResultStatus.FAIL -> {
                        if (response.error === ResultStatus.USER_REWARDS) {
                            setLoadingState(false)
                            showErrorLayout(ResultStatus.ON_SHOW_ERROR, response.data.toString())
                        }
                    }

                    ResultStatus.AUTH_FAIL -> {
                        // Only asks the view model to refresh authentication; the shimmer and
                        // error views keep their current state.
                        rewardsViewModel.refreshAuth()
                    }

                    ResultStatus.FAIL_400 -> {
                        setLoadingState(false)
                        // Shown as a dialog over the root view with the response data as the
                        // message, instead of the inline error layout used for FAIL.
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            response.data as String?,
                            resources.getString(R.string.viya_information)
                        )
                    }

                    else -> {
                        if (response.error === ResultStatus.USER_REWARDS) {
                            setLoadingState(false)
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
        rewardsViewModel.profileData.observeForever(profileObserver!!)
    }

    /**
     * Switches between shimmer and content by pushing View visibility constants into the view
     * model's LiveData. statusLive is set to GONE in both cases, so any earlier error layout is
     * hidden when loading starts or ends. For example, true leaves pointsLive VISIBLE and tierLive
     * GONE, and false does the reverse.
     */
    private fun setLoadingState(loading: Boolean) {
        rewardsViewModel.statusLive.setValue(View.GONE)
        when (loading) {
            true -> {
                binding!!.shimmer.startShimmer()
                rewardsViewModel.pointsLive.setValue(View.VISIBLE)
                rewardsViewModel.tierLive.setValue(View.GONE)
            }

            false -> {
                binding!!.shimmer.stopShimmer()
                rewardsViewModel.pointsLive.setValue(View.GONE)
                rewardsViewModel.tierLive.setValue(View.VISIBLE)
            }
        }
    }

    /**
     * snap to center selected view after layout
     */
    private fun snapToCenter() {
        // Scrolls to item 7 first, then compares it with the middle of the visible range. With
        // items 0 to 4 visible the middle is 2, which is below 7, so it scrolls on to 8; a middle
        // above 7 scrolls to 6 instead.
        val lm =
            binding!!.expiryMonthRecyclerview.layoutManager as LinearLayoutManager?
        binding!!.expiryMonthRecyclerview.smoothScrollToPosition(7)
        val posn =
            (lm!!.findFirstVisibleItemPosition() + lm.findLastVisibleItemPosition()) / 2

        //Scroll appropriately, for now I just handle left and right cases,
        //AKA, where it is in first visible and where it is in last visible

        if (7 > posn) {           //7 is my selected item
            binding!!.expiryMonthRecyclerview.smoothScrollToPosition(7 + 1) //Offset by one forward in the list
        } else if (7 < posn) {
            binding!!.expiryMonthRecyclerview.smoothScrollToPosition(7 - 1) //Offset by one back in the  list
        }
        //Otherwise I'm in the center and I don't need to perform any scrolling
    }

    /**
     * Creates the expiry list adapter with the host activity and this fragment; it starts empty
     * and is filled by bindExpirySection and by month clicks.
     */
    private fun setupExpiryPointsList() {
        expiryPointsAdapter = RewardsExpiryAdapter(
            activity!!, this
        )
        binding!!.expiryPointsRecyclerview.setAdapter(expiryPointsAdapter)
    }

    /**
     * Hides the whole expiry block when the statement has no expiry entries. Otherwise it stores
     * the entries and the redeem list in the view model, fills the month strip and shows the
     * entries of the first built month, so that month is the one shown before any click.
     */
    private fun bindExpirySection(statement: LoyaltyStatement) {
        if (TextHelper.hasItems(statement.expiry)) {
            binding!!.expiryContainer.visibility = View.VISIBLE
            rewardsViewModel.expiryList.setValue(statement.expiry)
            rewardsViewModel.rewardItems.setValue(statement.redeemList)
            expiryMonthAdapter!!.updateMonths(
                rewardsRepository.buildExpiryMonths(
                    rewardsViewModel.expiryList.value!!
                )
            )
            // Built again from the same list to take its first month; index 0 requires the builder
            // to return at least one month for a non-empty expiry list.
            val monthData = rewardsRepository.buildExpiryMonths(
                rewardsViewModel.expiryList.value!!
            )[0]
            val items = rewardsRepository.filterByMonthYear(
                monthData.monthCode!!,
                monthData.yearName!!,
                rewardsViewModel.expiryList.value!!
            )
            expiryPointsAdapter!!.updateExpiryList(items)
            expiryPointsAdapter!!.setBalances(statement.redeemList)
            try {
                // The year label comes from the first filtered entry, whose expiryDate must match
                // yyyy-MM-dd HH:mm:ss. On a ParseException the error is logged and reported, and
                // the label keeps its earlier text.
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                binding!!.expiryYear.text = DateFormat.format("yyyy", sdf.parse(items[0].expiryDate))
            } catch (e: ParseException) {
                e.message?.let { Log.e(tag, it) }
                e.message?.let { AnalyticsLogger.log(it) }
                AnalyticsLogger.recordException(e)
            }
        } else {
            binding!!.expiryContainer.visibility = View.GONE
        }
    }

    /**
     * Turns raw transactions into a list tagged with adapter view types and hands it to the
     * transaction adapter together with the statement currency. A null statement, a missing
     * pastTransactions or an empty list hides the section and leaves the adapter as it was.
     */
    private fun bindPastTransactions(statement: LoyaltyStatement?) {
        try {
            if ((statement == null) || (statement.pastTransactions == null) || !TextHelper.hasItems(statement.pastTransactions!!.transactionList)) {
                binding!!.pastTransParentLayout.visibility = View.GONE
                return
            }
            val list = statement.pastTransactions!!.transactionList
            val newList: MutableList<LoyaltyTransaction> = ArrayList()
            // view types used by the past transactions list
            for (data: LoyaltyTransaction in list!!) {
                // A non-empty transactionType picks the view type, and any type not listed below
                // is dropped. For example, GOLF with an empty courseList, DINE with paymentStatus
                // payment_initiated and an unknown type give a one-item list holding the DINE
                // entry with viewType 99.
                if (data.transactionType.isNotEmpty()) {
                    when (data.transactionType) {
                        "GOLF" -> {
                            data.viewType = 100
                            if (TextHelper.hasItems(data.courseList)) {
                                newList.add(data)
                            }
                        }

                        "TABLE_BOOKING" -> {
                            data.viewType = 101
                            newList.add(data)
                        }

                        "DINE" -> {
                            // DINE entries get the statement currency copied onto them; the
                            // payment status check ignores case, and a null status counts as not
                            // initiated.
                            data.currencyCode = statement.currencyCode
                            if (data.paymentStatus?.equals("PAYMENT_INITIATED", true) == true) {
                                data.viewType = 99
                            } else {
                                data.viewType = 102
                            }
                            newList.add(data)
                        }

                        "COUPON_PURCHASE" -> {
                            data.viewType = 126
                            newList.add(data)
                        }

                        "TOURNAMENT" -> {
                            data.viewType = 123
                            newList.add(data)
                        }

                        "HOTEL_AND_GOLF" -> {
                            data.viewType = 127
                            newList.add(data)
                        }

                        "HOTEL" -> {
                            data.viewType = 128
                            newList.add(data)
                        }

                        "EXPERIENCE" -> {
                            data.viewType = 129
                            newList.add(data)
                        }
                    }
                } else if (data.manualTransactionType != null) {
                    // With an empty transactionType the manual type decides: a case-insensitive
                    // match with the localized credit string gives 124, anything else gives 125,
                    // and an entry with neither type is dropped. The string comes from the host
                    // activity's resources, so the match depends on the current locale.
                    if (data.manualTransactionType.equals(activity!!.getString(R.string.credit), ignoreCase = true)) {
                        data.viewType = 124
                        newList.add(data)
                    } else {
                        data.viewType = 125
                        newList.add(data)
                    }
                }
            }
            transactionAdapter!!.setTransactions(
                newList,
                statement.currencyCode
            )
        } catch (e: Exception) {
            // Any exception while tagging is logged locally and reported to analytics; the adapter
            // then keeps its previous list.
            AppLogger.error(
                RewardsFragment::class.java.simpleName,
                e.message
            )
            e.message?.let { AnalyticsLogger.log(it) }
            AnalyticsLogger.recordException(e)
        }
    }

    /**
     * Prepares the month strip with a fixed size and nested scrolling turned off; months arrive
     * later through updateMonths.
     */
    private fun setupExpiryMonthList() {
        binding!!.expiryMonthRecyclerview.setHasFixedSize(true)
        binding!!.expiryMonthRecyclerview.setNestedScrollingEnabled(false)
        expiryMonthAdapter = RewardsMonthAdapter(
            activity!!, this
        )
        binding!!.expiryMonthRecyclerview.setAdapter(expiryMonthAdapter)
        binding!!.expiryMonthRecyclerview.setNestedScrollingEnabled(false)
    }

    /**
     * Sets a vertical linear layout manager and creates the transaction adapter only when a
     * context is available; past transactions are bound into it after the first successful
     * response.
     */
    private fun setupRewardsList() {
        binding!!.rewardsRecyclerview.setHasFixedSize(true)
        binding!!.rewardsRecyclerview.setNestedScrollingEnabled(false)
        binding!!.rewardsRecyclerview.setLayoutManager(LinearLayoutManager(getActivity()))
        binding!!.rewardsRecyclerview.setNestedScrollingEnabled(false)

        transactionAdapter = context?.let {
            PastTransactionAdapter(
                it,
                this
            )
        }
        binding!!.rewardsRecyclerview.setAdapter(transactionAdapter)
    }

    /**
     * Fills the points summary with the current balance, earned points and saved amount. Money
     * values are parsed to double, grouped by FormatUtils and placed after the localized worth
     * label and the currency, so a currency of AED and a rewardWorth of 1500 give the worth label,
     * then AED, then the grouped form of 1500.0.
     */
    private fun bindPointsSummary(statement: LoyaltyStatement) {
        val rewards = statement.rewards
        if (TextHelper.isNonEmpty(rewards!!.currentBalancePoints.toString())) binding!!.pointsValueText.text = rewards.currentBalancePoints.toString()
        else binding!!.pointsValueText.text = "0"
        binding!!.worthValueText.text = "${getString(R.string.worth)} ${statement.currencyCode} ${
            FormatUtils.formatGroupedDecimal(
                FormatUtils.parseDouble(rewards.rewardWorth)
            )
        }"
        binding!!.pointsEarnedValueText.text = rewards.pointsEarned.toString()
        binding!!.pointsWorthValueText.text = "${getString(R.string.worth)} ${statement.currencyCode} ${
            FormatUtils.formatGroupedDecimal(
                FormatUtils.parseDouble(rewards.pointsEarnedCurrency)
            )
        }"


        if (FormatUtils.parseDouble(rewards.pointsSavedCurrency).toString() == "") binding!!.savedValueText.text = "0.00"
        else binding!!.savedValueText.text = FormatUtils.formatGroupedDecimal(
            FormatUtils.parseDouble(rewards.pointsSavedCurrency)
        ).toString()
        // The currency goes in its own view, with a trailing space before the saved amount.
        binding!!.savedAED.text = statement.currencyCode + " "
    }

    /**
     * Acts only for ON_SHOW_ERROR: it shows the error layout with msg and hides both the shimmer
     * area and the tier content. Both callers in this class pass ON_SHOW_ERROR.
     */
    private fun showErrorLayout(status: ResultStatus, msg: String?) {
        if (status === ResultStatus.ON_SHOW_ERROR) {
            rewardsViewModel.statusLive.setValue(View.VISIBLE)
            rewardsViewModel.tierLive.setValue(View.GONE)
            rewardsViewModel.pointsLive.setValue(View.GONE)
            binding!!.errorLayout.textError.text = msg
        }
    }

    /**
     * Binds the three sections from one statement; bindPointsSummary and bindExpirySection need a
     * non-null statement, while bindPastTransactions also copes with null.
     */
    private fun bindRewardsData(statement: LoyaltyStatement) {
        bindPointsSummary(statement)
        bindExpirySection(statement)
        bindPastTransactions(statement)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the fragment is attached to a context that is not an Activity.
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs on every view creation, before the binding check.
        UiHelper.disableSecureWindow(getActivity())
        // Setup runs only for the first view. Later calls return the kept root, so observers and
        // adapters are not registered twice; setStateAction(6) is called on both paths.
        if (binding == null) {
            binding = DataBindingUtil.inflate(
                inflater,
                layoutId,
                container,
                false
            )
            HomeActivity.setStateAction(6)
            initViews()
            onAfterViewInit()
        } else {
            HomeActivity.setStateAction(6)
        }
        return binding!!.root
    }

    /**
     * Ignores transactions from the CLUB_SPENT channel and those with no customerType. MEMBER, in
     * any case, opens the member detail screen, and any other customer type opens the non-member
     * booking details; both receive the transaction id as Ref_Id and an empty current_tab.
     */
    override fun onTransactionClick(position: Int) {
        if (transactionAdapter!!.transactions[position].appChannel != null) {
            if (transactionAdapter!!.transactions[position].appChannel.equals("CLUB_SPENT", true)) return
        }
        if (transactionAdapter!!.transactions[position].customerType != null) {
            val transactionId: String? = transactionAdapter!!.transactions[position].transactionId
            if (transactionAdapter!!.transactions[position].customerType.equals("MEMBER", true)) {
                val nextFrag: Fragment = GolfMemberTransactionDetailFragment()
                val bundle = Bundle()
                bundle.putString("Ref_Id", transactionId)
                bundle.putString("current_tab", "")
                nextFrag.arguments = bundle
                FragmentNavigator.replaceFragment(getActivity(), nextFrag, R.id.home_container, 3)
            } else {
                val nextFrag: Fragment = NonMemberBookingDetailsFragment()
                val bundle = Bundle()
                bundle.putString("Ref_Id", transactionId)
                bundle.putString("current_tab", "")
                nextFrag.arguments = bundle
                FragmentNavigator.replaceFragment(getActivity(), nextFrag, R.id.home_container, 3)
            }
        }
    }

    override fun onDestroyView() {
        // Only the view model's disposables are cleared here; the binding and the observers
        // survive, so a returning view reuses them.
        super.onDestroyView()
        if (rewardsViewModel.disposables != null) {
            rewardsViewModel.disposables!!.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forever observers have to be removed by hand; these two lines undo observeEvents and
        // observeRewardsResponses.
        categoryObserver?.let { rewardsViewModel.categoryData.removeObserver(it) }
        profileObserver?.let { rewardsViewModel.profileData.removeObserver(it) }
        // Setting arguments after the state is saved makes Fragment throw IllegalStateException,
        // so they are cleared only while the state is not saved.
        if (arguments != null && !isStateSaved) {
            arguments?.clear()
            arguments = null
        }
    }

    /**
     * Handles callbacks passed to the adapters: month selections filter the expiry list again, and
     * redeem-outlet clicks open the outlet list. Other statuses are ignored.
     */
    override fun onResult(result: ApiResponse?) {
        result?.status?.let {
            when (it) {
                ResultStatus.MONTH_CLICK -> {
                    val data = result.data as MonthSelection
                    // Filters the cached expiry list by the clicked month; an empty result leaves
                    // the year label and the list as they were.
                    val items = rewardsRepository.filterByMonthYear(
                        data.monthCode!!,
                        data.yearName!!,
                        rewardsViewModel.expiryList.value!!
                    )
                    if (TextHelper.hasItems(items)) {
                        // Converted with DateUtils2 from the same input pattern that
                        // bindExpirySection parses.
                        binding!!.expiryYear.text =
                            DateUtils2.convertDate(
                                "yyyy",
                                "yyyy-MM-dd HH:mm:ss",
                                items[0].expiryDate
                            )
                        expiryPointsAdapter!!.updateExpiryList(items)
                    }
                }

                ResultStatus.REDEEM_OUTLET_CLICK -> {
                    // Needs at least one redeem item. Only the first item's storeIds are sent,
                    // along with the clicked PointsExpiry, the source tag and the cached statement
                    // currency; with no redeem items, a dialog reports that store ids are
                    // unavailable.
                    if (TextHelper.hasItems(rewardsViewModel.rewardItems.value)) {
                        val bundle = Bundle()
                        val req = CourseStoreSelection()
                        val storeIds: MutableList<String?> = ArrayList()
                        for (ids in rewardsViewModel.rewardItems.value!![0].storeIds!!) {
                            storeIds.add(AppUtils.decrypt(ids.toString()))
                        }
                        req.storeIds = rewardsViewModel.rewardItems.value!![0].storeIds!!
                        bundle.putParcelable("REEDEM_REQ", req)
                        bundle.putParcelable("EXPIRY_POINT", result.data as PointsExpiry)
                        bundle.putString("COMING_FROM", "REWARDS_FRAGMENT")
                        bundle.putString("CURRENCY_CODE", rewardsData!!.currencyCode)
                        val nextFrag: Fragment =
                            TransactionsFragment()
                        nextFrag.arguments = bundle
                        FragmentNavigator.replaceFragment(
                            getActivity(),
                            nextFrag,
                            R.id.home_container,
                            3
                        )
                    } else {
                        UiHelper.showErrorDialogSafely(
                            binding!!.root,
                            ViyaApp.getInstance().getString(R.string.storeid_not_available),
                            resources.getString(R.string.details_unavialble)
                        )
                    }
                }
                else -> {}
            }
        }
    }

    override fun onClick(v: View) {
        // Only bt_view_all_transactions is handled, and it opens the transaction tabs with
        // IS_COME_FROM set to DINE; bindClickListeners registers this listener only on the title
        // view.
        when (v.id) {
            R.id.bt_view_all_transactions -> {
                val nextFrag: Fragment = TransactionTabsFragment()
                val bundle = Bundle()
                bundle.putString("IS_COME_FROM", "DINE")
                nextFrag.arguments = bundle
                FragmentNavigator.replaceFragment(getActivity(), nextFrag, R.id.home_container, 3)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the bottom navigation each time the fragment pauses.
        hideBottomNavigation!!.hide()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // IS_COME_FROM is read on each view creation; when the fragment is opened from the
        // notification listing, setStateAction(5) replaces the 6 set in onCreateView.
        if (arguments != null) {
            comingFrom = arguments?.getString("IS_COME_FROM")
        }

        if (comingFrom != null && comingFrom.equals(
                "COMING_FROM_NOTIFICATION_LISTING",
                ignoreCase = true
            )
        ) {
            HomeActivity.setStateAction(5)
        }
    }

    /**
     * Layout inflated by onCreateView.
     */
    protected val layoutId: Int
        protected get() {
            return R.layout.rewards_fragment_layout
        }

    protected fun onAfterViewInit() {
    }

    /**
     * Must run after the binding is set. Observers are registered first, then the three lists,
     * click listeners and the loading shimmer are set up, and finally checkInternet starts the
     * flow whose results reach those observers.
     */
    protected fun initViews() {
        hideBottomNavigation = activity as HideBottomNavigation?
        binding!!.lifecycleOwner = this
        binding!!.viewModel = rewardsViewModel
        // A new rewards observer is registered only when profileData has no observers yet;
        // otherwise the observers owned by this fragment's lifecycle are removed and none is
        // added. The next line does the same for categoryData.
        if (rewardsViewModel != null) if (rewardsViewModel.profileData.hasObservers()) rewardsViewModel.profileData.removeObservers(this) else observeRewardsResponses() else observeRewardsResponses()
        if (rewardsViewModel != null) if (rewardsViewModel.categoryData.hasObservers()) rewardsViewModel.categoryData.removeObservers(this) else observeEvents() else observeEvents()
        setupExpiryMonthList()
        setupExpiryPointsList()
        setupRewardsList()
        // Called right after the month adapter is set, before any months are bound.
        snapToCenter()
        bindClickListeners()
        setLoadingState(true)
        rewardsViewModel.checkInternet()
    }

    protected fun bindClickListeners() {
        binding!!.title.setOnClickListener(this)
    }
}
