/*
 * Shows the RELAX offers from CouponVoucherViewModel as a list of coupons or passes inside a
 * parent HomeFragment, switching between a loading shimmer, the list and an error text. initData
 * registers observeCoupons on the view model's responses and requests the offers. Each response
 * drives updateViewState, and a successful offer summary is kept in couponResponse so loadCoupons
 * can rebuild either list later without another fetch. The binding outlives the view: onCreateView
 * reuses it and onViewCreated then skips initData. Item taps come back through onResult, which
 * logs an event and opens the explore screen or a detail fragment.
 */
package com.welriza.viya.coupon.detail

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welriza.viya.cart.payment.PurchaseCouponDetailFragment
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.coupon.model.OfferSummary
import com.welriza.viya.barcode.cart.CouponVoucherViewModel
import com.welriza.viya.databinding.ShimmerListBinding
import com.welriza.viya.firebase.ListingTracker
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.home.presentation.view.adapter.CouponAdapter2
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent

class CouponListFragment3 : BaseFragment(), CommonCallBackListner {

    /**
     * Kept after onDestroyView so a recreated view returns the same root; it is null until the
     * first onCreateView, and every !! use below assumes it is set.
     */
    private var binding: ShimmerListBinding? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    /**
     * Resolved from Koin on first access of value; everywhere except the check in initData, the
     * code asserts the result is non-null.
     */
    private val viewModel: Lazy<CouponVoucherViewModel?> = KoinJavaComponent.inject(CouponVoucherViewModel::class.java)
    private var couponAdapter: CouponAdapter2? = null
    /**
     * Last successful offer summary; loadCoupons reads its couponList or passList from here.
     */
    private var couponResponse: OfferSummary? = null
    /**
     * True when onCreateView found an existing binding; onViewCreated then skips initData, so the
     * observer and the fetch are not repeated.
     */
    private var viewReused: Boolean = false
    private var hostActivity: Activity? = null
    /**
     * Read from the PASS_DELETED argument; Bundle.getBoolean gives false when the key is absent,
     * so null only means initData has not read any arguments.
     */
    private var passDeleted: Boolean? = null

    private fun observeCoupons() {
        // Observed with the fragment itself as lifecycle owner, so updates follow the fragment's
        // lifecycle rather than the view's.
        viewModel.value!!.responses.observe(this, Observer<Resource> { response ->
            UiHelper.hideKeyboard(activity)
            // Nullable cast: a missing parent gives null and the loading call is skipped, but a
            // parent of another type makes the cast throw.
            val home = parentFragment as HomeFragment?
            home?.updateLoadingState(true, null)

            when (response.status) {
                ResultStatus.LOADING -> {
                    updateViewState(0)
                }
                ResultStatus.SUCCESS -> {
                    // On success the error field carries a kind tag; only COUPON_LIST is handled,
                    // and other tags leave the view unchanged.
                    when (response.error) {
                        ResultStatus.COUPON_LIST -> {
                            updateViewState(1)
                            couponResponse = response.data as OfferSummary?

                            if (couponResponse != null && TextHelper.hasItems(couponResponse?.couponList)) {
                                // Passing null makes loadCoupons take its coupon branch.
                                loadCoupons(null)
                            } else {
                                updateViewState(2)
                                setErrorText(ViyaApp.getInstance().getString(R.string.no_offer_available))
                            }

                            // Tab choice: if a pass was deleted and both lists have items, tab 1
                            // is selected and passes replace the coupons just drawn; with passes
                            // but no coupons, the passes are shown directly.
                            if (couponResponse != null && TextHelper.hasItems(couponResponse?.passList)) {

                                if (passDeleted == true) {
                                    home!!.selectTabByName(1)
                                    loadCoupons(hostActivity!!.getString(R.string.passes))
                                } else {
                                    if (TextHelper.hasItems(couponResponse!!.couponList)) {
                                        home!!.selectTabByName(0)
                                    } else {
                                        loadCoupons(hostActivity!!.getString(R.string.passes))
                                    }
                                }
                                // This if has no braces, so its body is the null check on home
                                // below; the header call runs only when both lists have items and
                                // home exists.
                                if (TextHelper.hasItems(couponResponse!!.passList) && TextHelper.hasItems(couponResponse!!.couponList))
                                    // Show the header only when both vouchers and passes are available
                                if (home != null) {
                                    home.setHeaderState(true, hostActivity!!.getString(R.string.relax_small))
                                }
                            } else {
                                // Hide the header when no passes are available
                                home!!.setHeaderState(false, null)
                            }
                        }

                        else -> {}
                    }
                }

                // For these statuses data holds the message text; a non-String value makes the
                // cast throw.
                ResultStatus.FAIL, ResultStatus.FAIL_400, ResultStatus.NO_INTERNET -> {
                    updateViewState(2)
                    setErrorText(response.data as String?)
                }

                // The error field is handed to refreshTokenAndRetry; if it is null, nothing
                // happens and the view keeps its current state.
                ResultStatus.AUTH_FAIL -> {
                    response.error?.let {
                        viewModel.value!!.refreshTokenAndRetry(it)
                    }
                }

                else -> {}
            }
        })
    }

    private fun setErrorText(errorText: String?) {
        binding!!.errorLayout.textError.text = errorText
    }

    // 0 shows the loading shimmer, 1 the list, 2 the error text
    private fun updateViewState(state: Int) {
        when (state) {
            0 -> {
                // States 0 and 2 require the parent fragment to be a HomeFragment, or the cast throws; state 1
                // tolerates null. Values other than 0, 1 and 2 change nothing.
                val home = parentFragment as HomeFragment
                home.showShimmer()
                binding!!.dineCouponRecyclerview.visibility = View.GONE
                binding!!.shimmerLayout.visibility = View.VISIBLE
                binding!!.shimmerLayout.startShimmer()
                binding!!.errorLayout.textError.visibility = View.GONE
            }
            1 -> {
                val home = parentFragment as HomeFragment?
                home?.hideShimmer()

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
                val home = parentFragment as HomeFragment
                home.hideShimmer()
            }
        }
    }

    /**
     * Runs from onViewCreated once per binding, after onAttach has set hostActivity; the nullable
     * cast throws if the host activity is not a HideBottomNavigation.
     */
    fun initData() {
        hideBottomNavigation = hostActivity as HideBottomNavigation?
        if (viewModel.value != null) {
            // observeCoupons is called here only when responses has no observers; when it already
            // has some, this fragment's observers are removed and no new one is added on this
            // pass.
            if (viewModel.value!!.responses.hasObservers()) {
                viewModel.value!!.responses.removeObservers(this)
            } else {
                observeCoupons()
            }
        } else {
            observeCoupons()
        }
        // The request goes out before passDeleted is read below; the observer reads passDeleted
        // only when a success arrives.
        viewModel.value!!.fetchCoupons("RELAX")

        if (arguments != null) {

            arguments?.getBoolean("DELETED_VOUCHER_CART")
            // onPause clears these arguments, so this flag is seen only by an initData that runs
            // before the next pause.
            passDeleted = arguments?.getBoolean("PASS_DELETED")
        }
    }

    fun addFragment(fragment: Fragment) {
        // Replaces the content of home_container through FragmentNavigator, so the detail screen
        // takes this list's place in that container.
        FragmentNavigator.replaceFragment(context, fragment, R.id.home_container, 3)
    }

    /**
     * A showPass that is null, empty or not equal, ignoring case, to the localized passes string
     * falls through to the coupon list. Each call builds a new adapter and layout manager from the
     * list filtered by the view model.
     */
    fun loadCoupons(showPass: String?) {
        if (TextHelper.isNonEmpty(showPass)) {
            if (showPass.equals(hostActivity!!.getString(R.string.passes), true)) {
                if (couponResponse != null && TextHelper.hasItems(couponResponse?.passList)) {
                    updateViewState(1)
                    val filteredPassList = viewModel.value!!.filterCoupons(couponResponse!!.passList!!)
                    couponAdapter = CouponAdapter2(filteredPassList, this)
                    binding!!.dineCouponRecyclerview.adapter = couponAdapter
                    binding!!.dineCouponRecyclerview.layoutManager = LinearLayoutManager(activity)
                    binding!!.dineCouponRecyclerview.isNestedScrollingEnabled = false
                } else {
                    updateViewState(2)
                    setErrorText(hostActivity!!.getString(R.string.no_passes))
                }
                // Returning keeps the pass branch, including its error case, from falling through
                // to the coupon list.
                return
            }
        }
        if (couponResponse != null && TextHelper.hasItems(couponResponse?.couponList)) {
            updateViewState(1)
            val filteredCouponList = viewModel.value!!.filterCoupons(couponResponse!!.couponList!!)
            couponAdapter = CouponAdapter2(filteredCouponList, this)
            binding!!.dineCouponRecyclerview.adapter = couponAdapter
            binding!!.dineCouponRecyclerview.layoutManager = LinearLayoutManager(activity)
            binding!!.dineCouponRecyclerview.isNestedScrollingEnabled = false
        } else {
            updateViewState(2)
            setErrorText(ViyaApp.getInstance().getString(R.string.no_offer_available))
        }
    }

    fun getLayoutId(): Int {
        return R.layout.fragment_coupon
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an Activity or this cast throws; it is kept for strings, tracking and
        // the HideBottomNavigation cast.
        hostActivity = context as Activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates once per fragment instance and registers this as the static listener of
        // HomeFragment at that time.
        if (binding == null) {
            viewReused = false
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            binding!!.listener = this
            binding!!.viewModel = viewModel.value
            HomeFragment.setListener(this)
        } else {
            viewReused = true
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (binding != null) {
            val view = binding!!.root
            // Detaches the retained root from its old parent so the next onCreateView can return
            // it again; a view that still has a parent cannot be added elsewhere.
            val parent = view.parent as ViewGroup?
            parent?.removeAllViews()
        }
        // CompositeDisposable.clear disposes the pending subscriptions but leaves the container
        // usable for new ones.
        if (viewModel.value!!.compositeDisposable != null) {
            viewModel.value!!.compositeDisposable?.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        if (arguments != null) {
            // Clearing and dropping the arguments makes PASS_DELETED a one-time signal.
            arguments?.clear()
            setArguments(null)
        }
    }

    override fun onResult(apiResponse: ApiResponse?) {
        // A response with code 107 logs the explore event and opens the explore screen; any other
        // response is treated as a coupon tap.
        if (apiResponse != null && 107 == apiResponse.code) {

            ListingTracker.logCategoryEvent(
                hostActivity,
                "Relax_listing_explore",
                "Relax",
                "Explore",
                "HomeScreen",
                CouponListFragment3::class.java.simpleName
            )
            val homeActivity = activity as HomeActivity?
            homeActivity!!.openExplore()
        } else {
            // On both tap branches data must be a CouponDetails; the cast throws for anything
            // else, including null.
            if (apiResponse?.status == ResultStatus.PURCHASE_NOW) {
                val coupon = apiResponse?.data as CouponDetails
                val purchaseFragment: Fragment = PurchaseCouponDetailFragment()
                val args = Bundle()
                args.putParcelable("COUPON_PURCHASE_MODEL", coupon)
                ListingTracker.logCategoryEvent(
                    hostActivity,
                    "Relax_listing_select",
                    "Relax",
                    coupon.couponTitle,
                    "HomeScreen",
                    CouponListFragment3::class.java.simpleName
                )
                purchaseFragment.setArguments(args)
                addFragment(purchaseFragment)
            } else {
                val coupon = apiResponse?.data as CouponDetails
                // A coupon without store entries opens nothing and logs no event.
                if (TextHelper.hasItems(coupon.storeBean)) {
                    val args = Bundle()
                    args.putParcelable("DINE", coupon)
                    ListingTracker.logCategoryEvent(
                        hostActivity,
                        "Relax_listing_select",
                        "Relax",
                        coupon.couponTitle,
                        "HomeScreen",
                        CouponListFragment3::class.java.simpleName
                    )
                    args.putString("COMING_FROM", "Relaxhome")
                    val fragment: Fragment = DineCouponDetailFragment()
                    fragment.setArguments(args)
                    addFragment(fragment)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // hideBottomNavigation is set in initData, which onViewCreated runs before the first
        // onResume.
        hideBottomNavigation!!.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set on every view creation, whether or not the binding was reused.
        HomeActivity.setStateAction(4)
        if (!viewReused) {
            initData()
        }
    }
}
