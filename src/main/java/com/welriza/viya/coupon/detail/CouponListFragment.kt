/*
 * Shows one of several lists in a single RecyclerView: filtered offer coupons, the user's
 * vouchers, the user's passes, or a coupon list handed in through arguments. onCreateView inflates
 * the binding once and keeps it for later views; readArguments copies the entry flags into fields,
 * and onViewCreated calls loadData unless skipRefresh is set. loadData registers one forever
 * observer on the view model's responses and starts the fetch chosen by comingFrom. The observer
 * routes each Resource by its status and by its error field, which names the list it belongs to,
 * into setViewState, setToolbarState and the list setup methods. Adapter clicks come back through
 * onResult, onVoucherClick and onCouponClick, which build argument bundles and replace
 * home_container with a detail fragment.
 */
package com.welriza.viya.coupon.detail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welriza.viya.cart.payment.CheckInCheckOutFragment
import com.welriza.viya.cart.payment.PurchaseCouponDetailFragment
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.databinding.ShimmerListBinding
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.coupon.model.FilterCollection
import com.welriza.viya.coupon.model.OfferSummary
import com.welriza.viya.coupon.model.Voucher
import com.welriza.viya.coupon.model.VoucherList
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.home.presentation.view.adapter.CouponAdapter
import com.welriza.viya.home.presentation.view.adapter.HomeMultiTypeAdapter
import com.welriza.viya.home.presentation.view.adapter.MultipleCouponAdapter
import com.welriza.viya.home.presentation.view.adapter.VoucherAdapter
import com.welriza.viya.barcode.cart.CouponVoucherViewModel
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent

/**
 * Acts as the click listener for the binding and for the adapters it creates, so every list row
 * ends up in one of the callback methods below.
 */
class CouponListFragment :
    BaseFragment(),
    CommonCallBackListner,
    MultipleCouponAdapter.ClickCallBack,
    VoucherAdapter.VoucherClickCallBack {

    /**
     * Created once in onCreateView and kept when the view is recreated, because onDestroyView does
     * not clear it; every view helper dereferences it with !!, so they must run after
     * onCreateView.
     */
    private var binding: ShimmerListBinding? = null
    /**
     * Resolved through Koin on the first .value access; the observer, the fetches and
     * onDestroyView all go through this one lazy.
     */
    private val viewModel: Lazy<CouponVoucherViewModel?> =
        KoinJavaComponent.inject(CouponVoucherViewModel::class.java)
    private var couponAdapter: HomeMultiTypeAdapter? = null
    private var multipleCouponAdapter: MultipleCouponAdapter? = null
    private var voucherAdapter: VoucherAdapter? = null
    /**
     * Assigned in onAttach; loadData casts it to HideBottomNavigation, and several string lookups
     * go through it with !!.
     */
    private var activity: Activity? = null
    /**
     * Set only in loadData; onResume dereferences it with !!, so a loadData call must come before
     * the first onResume.
     */
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * Latest OfferSummary from either a COUPON_LIST or a MY_PASSES success; both paths write this
     * one field, and setupDineList reads whatever it holds.
     */
    private var couponListResponse: OfferSummary? = null
    private var voucherListResponse: VoucherList? = null

    /**
     * Chooses the fetch in loadData: BANNERLIST, MY_VOUCHERS, MY_PASSES, or anything else for the
     * coupon list, compared ignoring case.
     */
    private var comingFrom: String? = null
    /**
     * Only decides which state value readArguments passes to HomeActivity.
     */
    private var comeFromFlow: String? = null
    private var dashboardImage: String? = null
    private var isComingFromNotif = false

    /**
     * Filter sent to fetchCouponList. It stays an empty FilterCollection when no DINE_REQ_MODEL
     * argument arrives, and its filterList picks the message shown for an empty result.
     */
    private var dineRequest = FilterCollection()
    /**
     * Filled from COUPON_MODEL in loadData and shown directly for BANNERLIST, without a network
     * fetch.
     */
    private var couponModels: ArrayList<CouponDetails>? = ArrayList()

    /**
     * True when the view is rebuilt from the kept binding outside the passes flow; it suppresses
     * loadData in onViewCreated and the fetches inside loadData.
     */
    private var skipRefresh = false


    protected fun getLayoutId(): Int = R.layout.fragment_coupon

    /**
     * Copies entry flags into fields and sets a HomeActivity state value. Precedence runs as
     * notification list first, then NOTIFICATION_FLOW, then the default. For example,
     * isComingFromNotif false with comeFromFlow "notification_flow" matches ignoring case and
     * selects 32.
     */
    private fun readArguments() {
        if (arguments != null) {
            this.comingFrom = arguments?.getString("COMING_FROM")
            this.comeFromFlow = arguments?.getString("IS_COME_FROM")
            // The filter is only replaced when the argument is present, so an earlier dineRequest
            // survives a bundle without it.
            val request = arguments?.getParcelable<FilterCollection>("DINE_REQ_MODEL")
            request?.let {
                this.dineRequest = it
            }
            // Bundle.getBoolean returns false when the key is absent, so a missing flag counts as
            // not coming from the notification list.
            isComingFromNotif =
                arguments?.getBoolean("IS_COMING_FROM_NOTIF_LIST")!!
            if (isComingFromNotif) {
                HomeActivity.setStateAction(5)
            } else if (comeFromFlow != null && comeFromFlow.equals(
                    "NOTIFICATION_FLOW",
                    ignoreCase = true
                )
            ) {
                HomeActivity.setStateAction(32)
            } else {
                HomeActivity.setStateAction(4)
            }
        } else {
            // Arguments are null after onPause cleared them, so this branch decides from the
            // values kept in the fields by the previous read.
            if (isComingFromNotif) {
                HomeActivity.setStateAction(5)
            } else if (comeFromFlow != null && comeFromFlow.equals(
                    "NOTIFICATION_FLOW",
                    ignoreCase = true
                )
            ) {
                HomeActivity.setStateAction(32)
            } else {
                HomeActivity.setStateAction(4)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host context is not an Activity.
        this.activity = context as Activity?
    }

    /**
     * On a first view the binding is built and wired. On later views the kept binding is returned
     * and skipRefresh decides whether data reloads. For example, a recreated view with comingFrom
     * "my_passes" gives skipRefresh false, so onViewCreated fetches passes again, while
     * "MY_VOUCHERS" gives true and the old list stays.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            // A fresh binding has no list yet, so loading must not be skipped.
            skipRefresh = false
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            binding!!.listener = this
            binding!!.viewModel = viewModel.value

            readArguments()

            // Registers this fragment with HomeFragment through its static setter.
            HomeFragment.setListener(this)
        } else {
            // Binding kept from an earlier view: only passes are reloaded
            if (comingFrom != null && comingFrom.equals("MY_PASSES", true)) {
                skipRefresh = false
            } else {
                skipRefresh = true
            }
        }
        // Runs on every view creation, so the HomeActivity state value is set again even for a
        // kept binding. Arguments are usually null by then, so the saved fields decide.
        readArguments()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!skipRefresh) {
            loadData()
        }

    }

    /**
     * Uses observeForever, so the observer is not tied to the view lifecycle and keeps receiving
     * responses until it is removed. Status is the outcome, while error tags the request kind
     * (COUPON_LIST, VOUCHER_LIST, MY_PASSES). The COUPON_LIST branches dereference homeFragment
     * with !!, so coupon-list responses need a HomeFragment parent.
     */
    private fun observeViewModel() {
        viewModel.value!!.responses.observeForever(
            Observer { response: Resource ->
                UiHelper.hideKeyboard(getActivity())
                // Yields null when there is no parent fragment; a parent of another type makes
                // this cast throw.
                val homeFragment = parentFragment as HomeFragment?
                homeFragment?.updateLoadingState(
                    true,
                    null
                )
                when (response.status) {
                    ResultStatus.LOADING -> {
                        // Vouchers and passes show their own toolbar and shimmer, the coupon list
                        // uses the parent's shimmer, and any other tag hides the toolbar.
                        if (response.error == ResultStatus.VOUCHER_LIST) {
                            setToolbarState(
                                getString(R.string.my_vouchers),
                                true,
                                null
                            )
                            setViewState(0)
                        } else if (response.error == ResultStatus.MY_PASSES) {
                            setToolbarState(
                                getString(R.string.my_passes),
                                true,
                                null
                            )
                            setViewState(0)
                        } else if (response.error == ResultStatus.COUPON_LIST) {
                            homeFragment!!.showShimmer()
                        } else {
                            setToolbarState(null, false, null)
                            setViewState(0)
                        }
                    }

                    ResultStatus.SUCCESS -> {
                        if (response.error == ResultStatus.COUPON_LIST) {
                            setViewState(1)
                            couponListResponse = response.data as OfferSummary?
                            if (couponListResponse?.couponList != null) {
                                if ((couponListResponse != null && couponListResponse!!.couponList != null && couponListResponse!!.couponList!!.size == 0)) {
                                    homeFragment!!.setFilterVisible(false)
                                } else {
                                    homeFragment!!.setFilterVisible(true)
                                }
                            } else {
                                homeFragment!!.setFilterVisible(false)
                            }

                            if (couponListResponse != null && TextHelper.hasItems(
                                    couponListResponse!!.couponList
                                )
                            ) {
                                // setupDineList re-reads couponListResponse rather than taking the
                                // list, so the field must be assigned first, as on the line above.
                                setupDineList(null)
                                val currentFragment = this@CouponListFragment.parentFragment
                                if (currentFragment is HomeFragment) {
                                    currentFragment.hideShimmer()
                                }
                            } else {
                                setViewState(2)
                                // An empty result with active filters keeps the filter visible and
                                // shows the reset-filter message; without filters it shows the
                                // no-offer message.
                                if (TextHelper.hasItems(dineRequest.filterList) && dineRequest.filterList!!.size > 0) {
                                    homeFragment!!.setFilterVisible(true)
                                    setErrorText(
                                        ViyaApp.instance.getString(R.string.reset_dine_filter_message)
                                    )
                                    homeFragment.setFilterVisible(true)
                                } else {
                                    setErrorText(
                                        ViyaApp.instance.getString(R.string.no_offer_available)
                                    )
                                }
                            }
                        } else if (response.error == ResultStatus.VOUCHER_LIST) {
                            voucherListResponse = response.data as VoucherList?
                            if (voucherListResponse != null && TextHelper.hasItems(
                                    voucherListResponse!!.getVoucherList()
                                )
                            ) {
                                setToolbarState(
                                    getString(R.string.my_vouchers),
                                    true,
                                    null
                                )
                                setupVoucherList(voucherListResponse!!.getVoucherList()!!)
                                setViewState(1)
                            } else {
                                setViewState(2)
                                setErrorText(getString(R.string.no_voucher_available))
                            }
                        } else if (response.error == ResultStatus.MY_PASSES) {
                            // Passes arrive as an OfferSummary and overwrite the same field the
                            // coupon list uses.
                            couponListResponse = response.data as OfferSummary?
                            if (couponListResponse != null && TextHelper.hasItems(
                                    couponListResponse!!.couponList
                                )
                            ) {
                                setToolbarState(
                                    getString(R.string.my_passes),
                                    true,
                                    null
                                )
                                setupPassList(couponListResponse!!.couponList!!)
                                setViewState(1)
                            } else {
                                setViewState(2)
                                setErrorText(
                                    ViyaApp.instance.getString(R.string.no_passes_available)
                                )
                                // The passes toolbar is shown even when the result is empty, so
                                // the title stays visible above the error text.
                                setToolbarState(
                                    activity!!.getString(R.string.my_passes),
                                    true,
                                    null
                                )
                            }
                        }
                    }

                    // For these failures, response.data carries the message string shown in the
                    // error text; only the voucher flow restores its toolbar.
                    ResultStatus.FAIL_400, ResultStatus.FAIL, ResultStatus.NO_INTERNET -> {
                        setViewState(2)
                        setErrorText(response.data as String?)
                        if (response.error == ResultStatus.VOUCHER_LIST) {
                            setToolbarState(
                                getString(R.string.my_vouchers),
                                true,
                                null
                            )
                        }
                    }

                    // Passes the request tag to refreshTokenAndRetry, so the retried call is the
                    // same kind that failed.
                    ResultStatus.AUTH_FAIL -> response.error?.let {
                        viewModel.value!!.refreshTokenAndRetry(
                            it
                        )
                    }

                    else -> {
                    }
                }
            })
    }


    /**
     * Registers the response observer, reads the list arguments and starts the fetch for the
     * current flow.
     */
    protected fun loadData() {
        // Throws ClassCastException if the host activity does not implement HideBottomNavigation.
        this.hideBottomNavigation = activity as HideBottomNavigation?

        if (viewModel.value != null) {
            // observeForever observers count as active. removeObservers(this) only drops observers
            // bound to this fragment as lifecycle owner, so a forever observer added by an earlier
            // call stays registered and no second one is added.
            if (viewModel.value!!.responses.hasActiveObservers()) {
                viewModel.value!!.responses.removeObservers(this)
            } else {
                observeViewModel()
            }
        } else {
            observeViewModel()
        }

        if (arguments != null) {
            couponModels = arguments?.getParcelableArrayList("COUPON_MODEL")
            dashboardImage = arguments?.getString("DASHBOARD_IMAGE")
            val isFromVoucherCart = arguments?.getBoolean("DELETED_VOUCHER_CART")
        }

        if (comingFrom != null) {
            if (comingFrom.equals("BANNERLIST", ignoreCase = true)) {
                // The banner flow needs no fetch: it shows couponModels immediately. The toolbar
                // text "New Offers" enables the back button, and the title is the dashboard image
                // string.
                setViewState(1)
                setupCouponList(couponModels!!)
                setToolbarState(
                    dashboardImage,
                    true,
                    "New Offers"
                )
                binding!!.toolbar.toolbarTitle.text = dashboardImage
            } else if (comingFrom.equals("MY_VOUCHERS", ignoreCase = true)) {
                if (!skipRefresh) {
                    // Shows the list state first; the LOADING response that follows switches to
                    // the shimmer.
                    setViewState(1);
                    viewModel.value!!.fetchVouchers()
                }
            } else if (comingFrom.equals("MY_PASSES", ignoreCase = true)) {
                // The passes toolbar is set before any fetch, so it is visible even while loading.
                setToolbarState(activity!!.getString(R.string.my_passes), true, null)
                if (!skipRefresh) {
                    setViewState(1);
                    viewModel.value!!.fetchMyPasses()
                } else  {
                    // With skipRefresh set, passes are refetched only while HomeActivity.isResumed
                    // is true.
                    if (HomeActivity.isResumed) {
                        setViewState(1);
                        viewModel.value!!.fetchMyPasses();
                    }
                }
            } else if (!skipRefresh) {
                viewModel.value!!.fetchCouponList(dineRequest)
            }
        } else if (!skipRefresh) {
            // With no flow given, the default is the filtered coupon list using the current
            // dineRequest.
            viewModel.value!!.fetchCouponList(dineRequest)
        }
    }

    private fun setErrorText(message: String?) {
        // A null message, such as a failure without data, leaves the error text empty.
        binding!!.errorLayout.textError.text = message
    }

    /**
     * 0 shows the shimmer, 1 shows the list, 2 shows the error text; any other value changes
     * nothing. State 2 also hides the parent's shimmer, which ends the coupon-list loading shown
     * there.
     */
    private fun setViewState(state: Int) {
        when (state) {
            0 -> {
                binding!!.dineCouponRecyclerview.visibility = View.GONE
                binding!!.shimmerLayout.visibility = View.VISIBLE
                binding!!.shimmerLayout.startShimmer()
                binding!!.errorLayout.textError.visibility = View.GONE
            }

            1 -> {
                binding!!.dineCouponRecyclerview.visibility = View.VISIBLE
                binding!!.shimmerLayout.visibility = View.GONE
                binding!!.shimmerLayout.stopShimmer()
                binding!!.errorLayout.textError.visibility = View.GONE
            }

            2 -> {
                binding!!.dineCouponRecyclerview.visibility = View.GONE
                binding!!.shimmerLayout.visibility = View.GONE
                binding!!.shimmerLayout.stopShimmer()
                binding!!.errorLayout.textError.visibility = View.VISIBLE
                val currentFragment = this@CouponListFragment.parentFragment
                if (currentFragment is HomeFragment) {
                    currentFragment.hideShimmer()
                }
            }
        }
    }


    // adding coupons with adapter
    private fun setupCouponList(couponListResponse: List<CouponDetails>) {
        // Called only from the BANNERLIST branch of loadData, with this fragment passed as both
        // callbacks.
        multipleCouponAdapter = MultipleCouponAdapter(couponListResponse, this, this)
        binding!!.dineCouponRecyclerview.adapter = multipleCouponAdapter
        binding!!.dineCouponRecyclerview.isNestedScrollingEnabled = false
        binding!!.dineCouponRecyclerview.layoutManager = LinearLayoutManager(getActivity())
    }

    /**
     * The adapter is tagged "MY_PASSES" and not kept in a field, so each passes result builds a
     * new one.
     */
    private fun setupPassList(couponListResponse: List<CouponDetails>) {
        val mAdapter = CouponAdapter(this, "MY_PASSES")
        mAdapter.setPasses(couponListResponse)
        binding!!.dineCouponRecyclerview.adapter = mAdapter
        binding!!.dineCouponRecyclerview.isNestedScrollingEnabled = false
        binding!!.dineCouponRecyclerview.layoutManager = LinearLayoutManager(activity)
    }

    /**
     * Row clicks return through onVoucherClick.
     */
    private fun setupVoucherList(voucherListResponse: List<Voucher>) {
        voucherAdapter = VoucherAdapter(voucherListResponse, this, this)
        binding!!.dineCouponRecyclerview.adapter = voucherAdapter
        binding!!.dineCouponRecyclerview.isNestedScrollingEnabled = false
        binding!!.dineCouponRecyclerview.layoutManager = LinearLayoutManager(getActivity())
    }

    /**
     * The emptiness check runs on the unfiltered list, so state 1 is set even when filterCoupons
     * returns fewer items. A null response or empty list falls through to the no-offer error,
     * which needs the fragment attached because of activity!!.
     */
    fun setupDineList(offersMode: String?) {
        if (couponListResponse != null) {
            if (TextHelper.hasItems(couponListResponse!!.couponList)) {
                setViewState(1)
                val coupons = viewModel.value!!.filterCoupons(couponListResponse!!.couponList!!)
                couponAdapter = HomeMultiTypeAdapter(coupons, this)
                binding!!.dineCouponRecyclerview.adapter = couponAdapter
                binding!!.dineCouponRecyclerview.isNestedScrollingEnabled = false
                binding!!.dineCouponRecyclerview.layoutManager = LinearLayoutManager(getActivity())
                return
            }
        }
        setViewState(2)
        setErrorText(activity!!.getString(R.string.no_offer_available))
    }


    /**
     * Checks run in order: code 107 first, then status. A result with code 107 opens explore
     * whatever its status; MY_PASSES goes to check-in/check-out, PURCHASE_NOW goes to the purchase
     * screen, and anything else opens the coupon detail.
     */
    override fun onResult(result: ApiResponse?) {
        if (result != null && 107 == result.code) {
            (getActivity() as HomeActivity?)!!.openExplore()
        } else if (result?.status == ResultStatus.MY_PASSES) {
            val checkInCheckOutFragment = CheckInCheckOutFragment()
            val couponDetails = result.data as CouponDetails
            val args = Bundle()
            // Only the parcelled coupon under COUPON_LIST_MODEL is handed to the next screen.
            args.putParcelable("COUPON_LIST_MODEL", couponDetails)
            checkInCheckOutFragment.arguments = args
            FragmentNavigator.replaceFragment(getActivity(), checkInCheckOutFragment, R.id.home_container, 3)
        } else if (result?.status == ResultStatus.PURCHASE_NOW) {
            val couponDetails = result.data as CouponDetails
            val purchaseCouponDetailFragment = PurchaseCouponDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable("COUPON_PURCHASE_MODEL", couponDetails)
            purchaseCouponDetailFragment.arguments = bundle
            FragmentNavigator.replaceFragment(
                getActivity(),
                purchaseCouponDetailFragment,
                R.id.home_container,
                3
            )
        } else {
            // Every other result is treated as a coupon detail. result must be non-null and carry
            // a CouponDetails, or this cast throws.
            val couponDetails = result?.data as CouponDetails
            val args = Bundle()
            // The detail screen receives the whole coupon under "DINE" and the "DineHome" origin,
            // unlike the couponId-only bundles built in openDineCouponDetail.
            args.putParcelable("DINE", couponDetails)
            args.putString("COMING_FROM", "DineHome")
            val couponDetailFragment = DineCouponDetailFragment()
            couponDetailFragment.arguments = args
            FragmentNavigator.replaceFragment(
                getActivity(),
                couponDetailFragment,
                R.id.home_container,
                3
            )
        }
    }

    /**
     * Categories compare ignoring case, so "dine", "Relax" and "EXPERIENCE" open the dine detail.
     * Any other value, including a null category, takes the GOLF path; for example "spa" opens
     * NonMemberCouponDetailFragment.
     */
    override fun onVoucherClick(voucherModel: Voucher) {
        if (voucherModel != null && voucherModel.getVoucherCategory() != null && voucherModel.getVoucherCategory().equals(
                "DINE",
                ignoreCase = true
            )
        ) {
            openVoucherDetail("DINE", voucherModel)
        } else if (voucherModel?.getVoucherCategory() != null && voucherModel.getVoucherCategory().equals(
                "RELAX",
                ignoreCase = true
            )
        ) {
            openVoucherDetail("RELAX", voucherModel)
        } else if (voucherModel?.getVoucherCategory() != null && voucherModel.getVoucherCategory().equals(
                "EXPERIENCE",
                ignoreCase = true
            )
        ) {
            openVoucherDetail("EXPERIENCE", voucherModel)
        } else {
            openVoucherDetail("GOLF", voucherModel)
        }
    }

    /**
     * When hidden, only visibility changes and the title text is left as it was. The back button
     * appears only for offerBtnTxt "New Offers" (any case), and it replaces the container with a
     * new HomeFragment.
     */
    private fun setToolbarState(title: String?, isVisible: Boolean, offerBtnTxt: String?) {
        if (isVisible) {
            binding!!.lltoolbar.visibility = View.VISIBLE
            binding!!.toolbar.toolbarTitle.text = title
            binding!!.toolbar.cardLayout.visibility = View.VISIBLE
            if (offerBtnTxt != null && offerBtnTxt.equals(
                    "New Offers",
                    ignoreCase = true
                )
            ) {
                binding!!.toolbar.backConstraint.visibility = View.VISIBLE
                binding!!.toolbar.backConstraint.setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(v: View) {
                        val fragment = HomeFragment()
                        FragmentNavigator.replaceFragment(context, fragment, R.id.home_container, 3)
                    }
                })
            } else {
                binding!!.toolbar.backConstraint.visibility = View.GONE
            }
        } else {
            binding!!.lltoolbar.visibility = View.GONE
            binding!!.toolbar.cardLayout.visibility = View.GONE
        }
    }

    private fun openVoucherDetail(category: String, voucherModel: Voucher?) {
        // Matches the exact uppercase strings produced by onVoucherClick; any other string opens
        // nothing.
        when (category) {
            "DINE", "RELAX", "EXPERIENCE" -> {
                val dineCouponDetailFragment = DineCouponDetailFragment()
                val bundle = Bundle()
                // Voucher screens get the whole Voucher under COUPON_MODEL and the MY_VOUCHERS
                // origin.
                bundle.putParcelable("COUPON_MODEL", voucherModel)
                bundle.putString("COMING_FROM", "MY_VOUCHERS")
                dineCouponDetailFragment.arguments = bundle
                FragmentNavigator.replaceFragment(
                    getActivity(),
                    dineCouponDetailFragment, R.id.home_container, 3
                )
            }

            "GOLF" -> {
                val nonMemberCouponDetailFragment = NonMemberCouponDetailFragment()
                val bundleGolf = Bundle()
                bundleGolf.putParcelable("COUPON_MODEL", voucherModel)
                bundleGolf.putString("COMING_FROM", "MY_VOUCHERS")
                nonMemberCouponDetailFragment.arguments = bundleGolf
                FragmentNavigator.replaceFragment(
                    getActivity(),
                    nonMemberCouponDetailFragment, R.id.home_container, 3
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Needs hideBottomNavigation from an earlier loadData; without one this throws.
        hideBottomNavigation!!.hide()
    }

    override fun onPause() {
        super.onPause()
        // Clearing arguments makes the next readArguments take its null branch, so a recreated
        // view uses the saved fields instead of the original bundle.
        if (arguments != null) {
            arguments?.clear()
            arguments = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the subscriptions the view model holds in compositeDisposable when the view
        // goes away.
        if (viewModel.value!!.compositeDisposable != null) {
            viewModel.value!!.compositeDisposable?.dispose()
        }
        if (binding != null) {
            val view = binding!!.root
            // A View can have only one parent, so the kept root is detached here before
            // onCreateView returns it again. removeAllViews clears every child of that parent, not
            // just this root.
            val parent = view.parent as ViewGroup?
            parent?.removeAllViews()
        }
    }

    override fun onCouponClick(couponlistModel: CouponDetails) {
        couponlistModel?.let {
            // Matching is exact and case-sensitive: "dine" in lowercase or a null category opens
            // nothing, unlike the case-insensitive voucher path.
            when (it.couponCategory) {
                "DINE", "RELAX", "EXPERIENCE" -> openDineCouponDetail(
                    it
                )

                "GOLF" -> openGolfCouponDetail(it)
            }
        }
    }

    private fun openDineCouponDetail(couponlistModel: CouponDetails) {
        val dineCouponDetailFragment = DineCouponDetailFragment()
        val bundle = Bundle()
        // Only the couponId and the BANNERLIST origin are passed, so the detail screen works from
        // the id rather than a parcelled model.
        bundle.putString("couponId", couponlistModel.couponId)
        bundle.putString("COMING_FROM", "BANNERLIST")
        dineCouponDetailFragment.arguments = bundle
        FragmentNavigator.replaceFragment(getActivity(), dineCouponDetailFragment, R.id.home_container, 3)
    }

    private fun openGolfCouponDetail(couponlistModel: CouponDetails) {
        val nonMemberCouponDetailFragment = NonMemberCouponDetailFragment()
        val bundle = Bundle()
        // Same bundle shape as the dine detail, sent to the non-member detail screen for GOLF
        // coupons.
        bundle.putString("couponId", couponlistModel.couponId)
        bundle.putString("COMING_FROM", "BANNERLIST")
        nonMemberCouponDetailFragment.arguments = bundle
        FragmentNavigator.replaceFragment(
            getActivity(),
            nonMemberCouponDetailFragment,
            R.id.home_container,
            3
        )
    }
}
