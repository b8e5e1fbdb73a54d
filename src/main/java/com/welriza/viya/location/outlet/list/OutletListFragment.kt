/*
 * Shows a list of outlets in a pull-to-refresh list, filled from one of three sources picked by
 * the "COMING_FROM" argument: a redeem request, a coupon list passed in the arguments, or a
 * general outlet fetch. Loading starts when the host activity reports a permission result to
 * onResult(Boolean, Int), which records connectivity in online and calls loadContent. The view
 * model's response LiveData then drives the shimmer, the list and the error dialogs. Item clicks,
 * search, call and direction events arrive through onResult(ApiResponse). outletItems keeps the
 * full loaded list, which search filters and later restores, and pendingDirections makes the next
 * permission result open a map instead of reloading.
 */
package com.welriza.viya.location.outlet.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.maps.model.LatLng
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.RefreshableListBinding
import com.welriza.viya.firebase.ExploreTracker
import com.welriza.viya.coupon.model.Outlet as StoreBeanResModel
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.outlet.model.Course
import com.welriza.viya.outlet.model.Outlet
import com.welriza.viya.outlet.model.OutletInfo
import com.welriza.viya.outlet.model.OutletListResponse
import com.welriza.viya.outlet.mapping.OutletListUseCase
import com.welriza.viya.home.adapter.OutletListAdapter
import com.welriza.viya.outlet.result.OutletViewModel
import com.welriza.viya.loyalty.model.CourseStoreSelection
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.LocationUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import kotlin.Lazy
import org.koin.java.KoinJavaComponent.inject

class OutletListFragment : BaseFragment(), HomeActivity.PermissionResults, CommonCallBackListner {

    /**
     * Kept across view recreations; while it is non-null, onCreateView hands back the same root
     * instead of inflating again.
     */
    private var binding: RefreshableListBinding? = null
    private var adapter: OutletListAdapter? = null
    /**
     * Outlets passed under "COUPON_LIST_MODEL"; read only by the MY_PASSES / VOUCHER branch of
     * loadContent.
     */
    private var couponList: List<StoreBeanResModel>? = null

    /**
     * Set when the cached root is returned, so onViewCreated skips the one-time setup.
     */
    private var viewReused = false
    /**
     * True during a pull-to-refresh; while set, setLoadingState does not start the shimmer,
     * because the swipe spinner already shows progress.
     */
    private var refreshing = false
    /**
     * Tells the next permission result to open directions instead of reloading the list;
     * pendingEvent carries the LatLng for that map.
     */
    private var pendingDirections = false
    private var pendingEvent: ApiResponse? = null
    private var redeemRequest: CourseStoreSelection? = null
    private var comingFrom: String? = null
    private var accessPassSource: String? = null

    /**
     * Koin lazy injections; each .value access resolves the same instance.
     */
    private val viewModel: Lazy<OutletViewModel> = inject(OutletViewModel::class.java)
    private val repository: Lazy<OutletListUseCase> = inject(OutletListUseCase::class.java)

    /**
     * Full list from the last load; SEARCH_TEXT filters it and SEARCH_CLOSE puts it back in the
     * adapter.
     */
    private var outletItems: List<Outlet> = mutableListOf()
    /**
     * Last connectivity reported to onResult(Boolean, Int); passed to the sorting and mapping
     * calls on the use case.
     */
    private var online = false
    /**
     * Parent TransactionsFragment captured in onViewCreated and used to block and unblock touches
     * on tab 1 while loading.
     */
    var hostFragment: TransactionsFragment? = null
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse the view that was already inflated
        if (binding != null) {
            // onViewCreated reads this flag and skips listener and state setup for the returned
            // root.
            viewReused = true
            return binding!!.root
        }
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)

        binding?.run {
            // Gives layout expressions access to the view model's visibility, count and state
            // LiveData.
            setLifecycleOwner(this@OutletListFragment)
            setViewModel(this@OutletListFragment.viewModel.value)
        }

        // Arguments must be read before setupViews, because the adapter is built with comingFrom.
        arguments?.let { args ->
            comingFrom         = args.getString("COMING_FROM")
            accessPassSource   = args.getString("ACCESS_PASS_SOURCE")
            redeemRequest      = args.getParcelable("REEDEM_REQ")
            couponList         = args.getParcelableArrayList("COUPON_LIST_MODEL")
        }

        setupViews()

        (activity as HomeActivity?)!!.setPermissionResults(this)
        (activity as HomeActivity?)!!.requestPermission(783)

        (this.parentFragment as TransactionsFragment).setHeaderEnabled(false)

        // When observers already exist, this removes the ones owned by this fragment and does not
        // register a new one; only when there are none is observeViewModel attached.
        if (viewModel.value.response.hasObservers()) {
            viewModel.value.response.removeObservers(this)
        } else {
            observeViewModel()
        }

        return binding!!.root
    }

    /**
     * Registers this fragment as the static callback listener of TransactionsFragment, so search
     * events reach onResult(ApiResponse).
     */
    protected fun setupViews() {
        setupRecycler()
        TransactionsFragment.setCallbackListener(this)
        // Keeps the list hidden until a successful load or the coupon-list path sets it to
        // VISIBLE.
        viewModel.value.visibility.setValue(View.GONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set up only once for a freshly inflated view
        if (!viewReused) {
            initExtras()
            // A null comingFrom compares unequal to each name, so it falls through to action 7, as
            // do REWARDS_FRAGMENT and any other source.
            if (comingFrom.equals("COUPON_FRAGMENT", ignoreCase = true) ||
                comingFrom.equals("Partners", ignoreCase = true) ||
                comingFrom.equals("MY_PASSES", ignoreCase = true) ||
                comingFrom.equals("VOUCHER", ignoreCase = true)
            ) {
                HomeActivity.setStateAction(5)
            } else {
                HomeActivity.setStateAction(7)
            }

            // Tab 1 stays blocked until the outlet-list success, the redeem success or the
            // coupon-list path unblocks it.
            hostFragment = parentFragment as TransactionsFragment?
            hostFragment?.blockTabTouch(1)

            binding!!.swipeRefreshLayout.setOnRefreshListener(object :
                SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    refreshing = true
                    binding!!.swipeRefreshLayout.isRefreshing = true
                    // SEARCH_OPEN disables the layout, and no reload happens while it is disabled.
                    if (binding!!.swipeRefreshLayout.isEnabled) loadContent()
                }
            })
        }
    }

    protected fun getLayoutId(): Int = R.layout.location_list_fragment_layout

    protected fun initExtras() {}

    override fun onStop() {
        super.onStop()
        // LiveData hands its latest value to an observer when it becomes active again; posting
        // null makes that replay hit the null guard in the observer, so a stale result is not
        // handled twice.
        viewModel.value.response.postValue(null)
    }

    override fun onStart() {
        super.onStart()
        // Cleared on start; it is set to true only after an outlet list loads or an item is
        // opened.
        AppUtils.saveFlag(false)
    }

    private fun observeViewModel() {
        viewModel.value.response.observe(this, object : Observer<Resource> {
            override fun onChanged(resource: Resource?) {
                if (resource == null) return
                val status = resource.status
                when (status) {
                    ResultStatus.AUTH_FAIL -> viewModel.value.handleAuthFailure(resource.error)

                    ResultStatus.LOADING -> {
                        setLoadingState(true)
                    }
                    // Here resource.error is not an error but a tag naming the request that
                    // produced the data. A SUCCESS with any other tag only re-enables the header
                    // and leaves the loading state as it is.
                    ResultStatus.SUCCESS -> {
                        (this@OutletListFragment.parentFragment as TransactionsFragment).setHeaderEnabled(true)

                        when {
                            // The data is a List<Outlet>. The same list object that goes through
                            // sortOutlets is then stored and shown.
                            resource.error == ResultStatus.OUTLET_LIST -> {
                                AppUtils.saveFlag(true)
                                hostFragment?.unblockTabTouch(1)
                                setLoadingState(false)
                                val cleanList = resource.data as List<Outlet>?
                                repository.value.sortOutlets(online, cleanList!!)
                                outletItems = cleanList as List<Outlet>
                                adapter!!.setOutlets(cleanList)
                                viewModel.value.visibility.setValue(View.VISIBLE)
                            }

                            // Both redeem tags carry an OutletListResponse, which is mapped into
                            // outlet models using the current online flag.
                            resource.error == ResultStatus.REDEEM_OUTLET ||
                                    resource.error == ResultStatus.REDEEMABLE_OUTLET -> {
                                hostFragment?.unblockTabTouch(1)
                                setLoadingState(false)
                                val response = resource.data as OutletListResponse?
                                outletItems = repository.value.toMixedOutletModels(online, response!!)
                                adapter!!.setOutlets(outletItems)
                                viewModel.value.visibility.setValue(View.VISIBLE)
                            }
                        }
                    }

                    // For an outlet-list failure, a message equal to default_error (ignoring case)
                    // is shown under the connection title; any other message is shown as-is under
                    // the information title. Failures from other requests go into the inline error
                    // text.
                    ResultStatus.FAIL_400,
                    ResultStatus.FAIL -> {
                        setLoadingState(false)
                        if (resource.error == ResultStatus.OUTLET_LIST) {
                            if (resource.data.toString().equals(
                                    ViyaApp.getInstance().getString(R.string.default_error), true)
                            ) {
                                UiHelper.showErrorDialogSafely(
                                    binding!!.getRoot(),
                                    ViyaApp.getInstance().getString(R.string.default_error),
                                    resources.getString(R.string.connection)
                                )
                            } else {
                                UiHelper.showErrorDialogSafely(
                                    binding!!.getRoot(),
                                    resource.data as String?,
                                    resources.getString(R.string.viya_information)
                                )
                            }
                        } else {
                            binding!!.errorLayout.textError.text = resource.data as String?
                        }
                    }

                    // Swaps the list for the error layout driven by state, and shows the message
                    // there.
                    ResultStatus.ERROR_LAYOUT -> {
                        setLoadingState(false)
                        viewModel.value.visibility.setValue(View.GONE)
                        viewModel.value.state.setValue(View.VISIBLE)
                        binding!!.errorLayout.textError.text = resource.data as String?
                    }

                    // Outlet-list requests show a connectivity dialog, while other requests write
                    // the same text into the inline error view.
                    ResultStatus.NO_INTERNET -> {
                        setLoadingState(false)
                        if (resource.error == ResultStatus.OUTLET_LIST) {
                            UiHelper.showErrorDialogSafely(
                                binding!!.rootLayout,
                                ViyaApp.getInstance().getString(R.string.internet_check),
                                resources.getString(R.string.connectivity)
                            )
                        } else {
                            binding!!.errorLayout.textError.text = ViyaApp.getInstance().getString(R.string.internet_check)
                        }
                    }

                    else -> {
                        setLoadingState(false)
                        if (resource.error == ResultStatus.OUTLET_LIST) {
                            if (resource.data.toString().equals(
                                    ViyaApp.getInstance().getString(R.string.default_error), true)
                            ) {
                                UiHelper.showErrorDialogSafely(
                                    binding!!.getRoot(),
                                    ViyaApp.getInstance().getString(R.string.default_error),
                                    resources.getString(R.string.connection)
                                )
                            } else {
                                UiHelper.showErrorDialogSafely(
                                    binding!!.getRoot(),
                                    resource.data as String?,
                                    resources.getString(R.string.viya_information)
                                )
                            }
                        } else {
                            binding!!.errorLayout.textError.text = resource.data as String?
                        }
                    }
                }
            }
        })
    }

    /**
     * Example: a pull-to-refresh sets refreshing to true, so LOADING shows neither count nor
     * shimmer. Any result then calls this with false, which stops the shimmer, hides count and
     * clears both the spinner and the flag.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            if (!refreshing) {
                viewModel.value.count.setValue(View.VISIBLE)
                binding!!.shimmerViewOutletList.startShimmer()
            }
        } else {
            hideShimmer()
            viewModel.value.count.setValue(View.GONE)
            stopRefreshing()
        }
    }

    /**
     * REWARDS_FRAGMENT and COUPON_FRAGMENT require a "REEDEM_REQ" argument, since redeemRequest is
     * force-unwrapped.
     */
    private fun loadContent() {
        if (comingFrom.equals("REWARDS_FRAGMENT", true) ||
            comingFrom.equals("COUPON_FRAGMENT", true)
        ) {
            redeemRequest!!.let { req ->
                if (TextHelper.hasItems(req.courseIds)) {
                    viewModel.value.redeemableOutlet(req)
                } else {
                    viewModel.value.redeemOutlet(req)
                }
            }
        } else if (comingFrom.equals("MY_PASSES", true) || comingFrom.equals("VOUCHER", true)) {
            // No request is made on this path, so loading ends at once. If couponList is null, the
            // list stays hidden and tab 1 stays blocked.
            setLoadingState(false)
            if (couponList != null) {
                viewModel.value.messageLiveData.setValue(comingFrom)
                // The online flag is passed as false here, whatever the current connectivity.
                val cleanList = repository.value.toOutletModels(false, couponList!!)
                hostFragment?.unblockTabTouch(1)
                outletItems = cleanList
                adapter!!.setOutlets(cleanList)
                viewModel.value.visibility.setValue(View.VISIBLE)
            }
        } else {
            // The flag is reset before the fetch; the OUTLET_LIST success sets it back to true.
            AppUtils.saveFlag(false)
            viewModel.value.fetchOutletList()
        }
    }

    /**
     * The outlet's status is compared by identity. OUTLET_LIST opens outlet details, taking the id
     * from an OutletInfo payload (skipped when null) or from a coupon outlet. Any other status
     * expects a Course payload and opens course details.
     */
    private fun openItem(outlet: Outlet?) {
        val args = Bundle()
        AppUtils.saveFlag(true)
        val dataOutlet = outlet!!.payload

        if (outlet.status === ResultStatus.OUTLET_LIST) {
            val f: Fragment = OutletDetailFragment()
            args.putString("COMING_FROM", "PARTNERS")
            if (dataOutlet is OutletInfo) {
                dataOutlet.outletOid?.let {
                    args.putString("OUTLET_ID", it)
                }
            } else {
                args.putString("OUTLET_ID", (dataOutlet as StoreBeanResModel).getOutletOid())
            }
            f.arguments = args
            navigateTo(f)
        } else {
            val f: Fragment = CourseDetailFragment()
            args.putString("IS_COME_FROM", "PARTNERS")
            dataOutlet as Course
            val courseId = dataOutlet.courseId
            args.putString("Course_OID", courseId)
            f.arguments = args
            navigateTo(f)
        }
    }

    /**
     * Replaces the content of home_container with the given fragment through FragmentNavigator.
     */
    fun navigateTo(fragment: Fragment?) {
        FragmentNavigator.replaceFragment(
            requireContext(),
            fragment,
            R.id.home_container,
            3
        )
    }

    /**
     * A Unit property whose getter does the recycler setup, so every read attaches the adapter and
     * layout manager again and adds another scroll listener that hides the keyboard.
     */
    private val layoutManager: Unit
        get() {
            binding!!.locationListRecycler.adapter = adapter
            binding!!.locationListRecycler.layoutManager = LinearLayoutManager(activity)
            binding!!.locationListRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    UiHelper.hideKeyboard(activity)
                }
            })
        }

    fun hideShimmer() {
        // Checked first, so calling this when no shimmer is running does nothing.
        if (binding!!.shimmerViewOutletList.isShimmerStarted()) {
            binding!!.shimmerViewOutletList.stopShimmer()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.saveFlag(false)
        // Detaches the cached root from its old parent so the next onCreateView can return it into
        // a new container.
        binding?.let { (it.root.parent as ViewGroup?)?.removeAllViews() }
        viewModel.value.getDisposables()?.clear()
    }

    override fun onPause() {
        super.onPause()
        if (arguments != null) {
            // Once cleared, the arguments are not read again; the values already copied into
            // fields stay in use.
            arguments?.clear()
            arguments = null
        }
    }

    private fun setupRecycler() {
        // This fragment is the adapter's callback listener, so clicks come back to
        // onResult(ApiResponse).
        adapter = OutletListAdapter(activity, this, viewModel, comingFrom)
        layoutManager
    }

    override fun onResult(response: ApiResponse?) {
        // response must not be null. A null status ignores the event, as do statuses not listed
        // below.
        if (response!!.status != null) {
            when (response.status) {
                ResultStatus.ITEM_CLICK -> {
                    val outlet: Outlet? = response.data as Outlet?
                    ExploreTracker.logExploreItemEvent(requireContext(),
                        "Explore_listing_select",
                        "Explore",
                        outlet?.outletName, "ExploreScreen",
                        OutletListFragment::class.java.simpleName)

                    openItem(response.data as Outlet?)
                }

                // Opens outlet details for a pass. An OutletInfo payload stores OUTLET_ID as a
                // String, while a coupon outlet stores it as an Int from getOutletOid().toInt(),
                // which throws if the id is not numeric, and also passes the outlet itself.
                ResultStatus.ACCESS_TandC_CLICK -> {
                    val outletModel = response.data as Outlet?
                    val details = Bundle()
                    val outletDetailFragment: Fragment = OutletDetailFragment()
                    details.putString("COMING_FROM", "MY_PASSES")

                    val outletData = outletModel!!.payload
                    if (outletData is OutletInfo) {
                        outletData.outletOid?.let {
                            details.putString("OUTLET_ID", it)
                        }
                        details.putString("ACCESS_PASS_SOURCE", accessPassSource)
                    } else {
                        outletData as StoreBeanResModel
                        outletData.getOutletOid().let {
                            details.putInt("OUTLET_ID", it.toInt())
                        }
                        details.putParcelable("COUPON_LIST_MODEL", outletData)
                        details.putString("ACCESS_PASS_SOURCE", accessPassSource)
                    }
                    outletDetailFragment.arguments = details
                    navigateTo(outletDetailFragment)
                }

                ResultStatus.CALL_BUTTON_CLICK -> dialPhone(response.data as String?)

                // errorData holds the outlet used for analytics, and data holds the LatLng used
                // later by openMap. The map opens only when the permission result comes back.
                ResultStatus.DIRECTION_BUTTON_CLICK -> {
                    val outlet2 = response.errorData as Outlet?
                    ExploreTracker.logExploreEvent(
                        requireContext(),
                        "Explore_listing_directions", "", outlet2?.outletName,
                        "ExploreScreen",
                        OutletListFragment::class.java.simpleName
                    )

                    pendingDirections = true
                    pendingEvent = response
                    (activity as HomeActivity?)!!.requestPermission(783)
                }

                ResultStatus.SEARCH_TEXT -> {
                    // Each query filters the full outletItems, not what is currently shown. With
                    // no matches, the adapter keeps its previous rows behind the no-data text.
                    val outletList =
                        viewModel.value.filterList(outletItems, response.data as String?)
                    if (outletList.isNotEmpty()) {
                        showEmptyState(false)
                        adapter!!.setOutlets(outletList)
                    } else {
                        showEmptyState(true)
                    }
                }

                ResultStatus.SEARCH_OPEN -> binding!!.swipeRefreshLayout.isEnabled = false

                ResultStatus.SEARCH_CLOSE -> {
                    binding!!.swipeRefreshLayout.isEnabled = true
                    showEmptyState(false)
                    adapter!!.setOutlets(outletItems)
                }

                else -> {}
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the list's place in the layout.
     */
    private fun showEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding!!.noDataFoundText.visibility = View.VISIBLE
            binding!!.locationListRecycler.visibility = View.INVISIBLE
        } else {
            binding!!.noDataFoundText.visibility = View.INVISIBLE
            binding!!.locationListRecycler.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing when the fragment is detached or the number is null.
     */
    fun dialPhone(phone: String?) {
        activity?.let { ctx ->
            phone?.let { number ->
                AppUtils.dialPhone(ctx, number)
            }
        }
    }

    /**
     * status is not read. A pending direction clears its flag and opens the map only if an event
     * exists, GPS is on and the device is connected. Otherwise the list reloads in both branches,
     * and only the online value passed on differs.
     */
    override fun onResult(isConnected: Boolean, status: Int) {
        viewModel.value.setRefreshing(isConnected)
        if (pendingDirections) {
            pendingDirections = false
            if (pendingEvent != null && LocationUtils.isGpsEnabled() && isConnected) {
                LocationUtils.openMap(binding!!.root, pendingEvent!!.data as LatLng?)
            }
        } else {
            if (isConnected) {
                online = true
                loadContent()
            } else {
                online = false
                loadContent()
            }
        }
    }

    /**
     * Clears both the spinner and the flag, so the next LOADING can show the shimmer again.
     */
    private fun stopRefreshing() {
        binding!!.swipeRefreshLayout.isRefreshing = false
        refreshing = false
    }
}
