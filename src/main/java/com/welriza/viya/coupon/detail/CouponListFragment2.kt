/*
 * Shows the parent HomeFragment's list of experience offers (coupons, passes or promotions) from
 * an OfferSummary that the injected view model fetches, and opens detail screens when an item is
 * picked. The binding is inflated once and kept, so data loading in initData runs only on the
 * first view creation; initData subscribes to viewModel.responses and requests the "EXPERIENCE"
 * coupons. Each response drives the view state and, through the shared couponList and passDeleted
 * fields, decides which list showCoupons binds and how the parent's tab and header are set.
 * Adapter clicks return through onResult, which logs an analytics event and replaces the home
 * container with a detail fragment.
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.welriza.viya.cart.payment.PurchaseCouponDetailFragment
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.coupon.model.OfferSummary
import com.welriza.viya.barcode.cart.CouponVoucherViewModel
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.ShimmerListBinding
import com.welriza.viya.firebase.ListingTracker
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.home.presentation.view.adapter.CouponAdapter2
import com.wasl.viya.app.R
import org.koin.android.ext.android.inject

class CouponListFragment2 : BaseFragment(), CommonCallBackListner {

    private lateinit var activity: Activity
    private val viewModel: CouponVoucherViewModel by inject()
    private lateinit var binding: ShimmerListBinding
    private var couponAdapter: CouponAdapter2? = null
    private var hideBottomNavigation: HideBottomNavigation? = null
    private var couponList: OfferSummary? = null
    /**
     * True when onCreateView finds the binding already inflated; onViewCreated then skips
     * initData, so returning to this fragment neither re-subscribes nor refetches.
     */
    private var isRecreated = false
    /**
     * Read from the PASS_DELETED argument in initData (false when the key is absent); when true
     * and passes exist, the observer switches the parent to tab 1 and shows passes.
     */
    private var passDeleted: Boolean? = null

    private fun observeCoupons() {
        // Observed with the fragment as lifecycle owner rather than its view, so the subscription
        // survives view recreation and ends only when the fragment is destroyed.
        viewModel.responses.observe(this) { response ->

            UiHelper.hideKeyboard(getActivity())
            // Nullable cast; the parent's loading state is updated on every emission, whatever its
            // status.
            val homeFragment = parentFragment as HomeFragment?
            homeFragment?.updateLoadingState(true, null)

            when (response.status) {
                ResultStatus.LOADING -> {
                    showViewState(ViewState.LOADING)
                }
                ResultStatus.SUCCESS -> {
                    // Only successes tagged COUPON_LIST in the error field are handled; other
                    // successful responses change nothing here.
                    if (response.error == ResultStatus.COUPON_LIST) {
                        showViewState(ViewState.CONTENT)
                        couponList = response.data as OfferSummary?

                        if (couponList != null && TextHelper.hasItems(couponList?.couponList)) {
                            // A null argument falls through to showCoupons' default branch, which
                            // binds the coupon list.
                            showCoupons(null)
                        } else {
                            showViewState(ViewState.ERROR)
                            showError(
                                ViyaApp.getInstance()
                                    .getString(R.string.no_offer_available)
                            )
                        }

                        if (couponList != null && TextHelper.hasItems(couponList?.passList)) {
                            if (passDeleted == true) {
                                homeFragment!!.selectTabByName(1)
                                showCoupons(activity.getString(R.string.passes))
                            } else {
                                if (TextHelper.hasItems(couponList?.couponList)) {
                                    homeFragment!!.selectTabByName(0)
                                } else {
                                    showCoupons(activity.getString(R.string.passes))
                                }
                            }

                            if (TextHelper.hasItems(couponList?.passList)) {
                                if (TextHelper.hasItems(couponList?.couponList) && homeFragment != null) {
                                    // The header is shown with the experience label only when both
                                    // coupons and passes are present.
                                    homeFragment.setHeaderState(
                                        true,
                                        activity.getString(R.string.experience_small)
                                    )
                                }
                            }
                        } else {
                            // Reached when there are no passes or no OfferSummary; requires the
                            // parent to be a HomeFragment.
                            homeFragment!!.setHeaderState(false, null)
                        }
                    }
                }
                ResultStatus.FAIL, ResultStatus.FAIL_400, ResultStatus.NO_INTERNET -> {
                    showViewState(ViewState.ERROR)
                    // For these failures the response data carries the message text shown to the
                    // user.
                    showError(response.data as String?)
                }
                ResultStatus.AUTH_FAIL -> {
                    // Without an error value nothing is retried and the current view state stays
                    // as it was.
                    response.error?.let { viewModel.refreshTokenAndRetry(it) }
                }
                else -> Unit
            }
        }
    }

    private fun showError(message: String?) {
        binding.errorLayout.textError.text = message
    }

    private enum class ViewState {
        LOADING,
        ERROR,
        CONTENT,
    }

    /**
     * Toggles the list, the local shimmer and the error text so only one is visible; LOADING also
     * starts the parent's shimmer and ERROR stops it, while CONTENT leaves the parent's shimmer
     * untouched. The casts require the parent to be a HomeFragment.
     */
    private fun showViewState(viewState: ViewState) {
        when (viewState) {
            ViewState.LOADING -> {
                binding.dineCouponRecyclerview.visibility = View.GONE
                binding.shimmerLayout.visibility = View.VISIBLE
                binding.shimmerLayout.startShimmer()
                binding.errorLayout.textError.visibility = View.GONE
                (parentFragment as HomeFragment).showShimmer()
            }
            ViewState.CONTENT -> {
                binding.dineCouponRecyclerview.visibility = View.VISIBLE
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                binding.errorLayout.textError.visibility = View.GONE
            }
            ViewState.ERROR -> {
                binding.dineCouponRecyclerview.visibility = View.GONE
                binding.shimmerLayout.visibility = View.GONE
                binding.shimmerLayout.stopShimmer()
                binding.errorLayout.textError.visibility = View.VISIBLE
                (parentFragment as HomeFragment).hideShimmer()
            }
        }
    }

    protected fun initData() {
        // The host activity must implement HideBottomNavigation; onResume relies on this field
        // being set here.
        hideBottomNavigation = activity as HideBottomNavigation

        // When an observer is already active this call removes this fragment's observers and does
        // not add a new one; otherwise it subscribes. The fetch below runs in both cases.
        if (viewModel.responses.hasActiveObservers()) {
            viewModel.responses.removeObservers(this)
        } else {
            observeCoupons()
        }
        viewModel.fetchCoupons("EXPERIENCE")
        if (arguments != null) {
            arguments?.getBoolean("DELETED_VOUCHER_CART")
            passDeleted = arguments?.getBoolean("PASS_DELETED")
        }
    }

    fun replaceFragment(fragment: Fragment) {
        // Swaps the given fragment into the home container through FragmentNavigator, passing the
        // context and the value 3 unchanged.
        FragmentNavigator.replaceFragment(context, fragment, R.id.home_container, 3)
    }

    /**
     * Picks the list by matching s, ignoring case, against the localized promotions and passes
     * strings; null or any other text selects the coupon list. Each branch filters through
     * viewModel.filterCoupons, builds a new adapter with this fragment as click listener and
     * disables nested scrolling; an empty or missing list shows the error state with a
     * list-specific message. For example, passing the passes string with an empty pass list shows
     * the no-passes message.
     */
    fun showCoupons(s: String?) {
        if (TextHelper.isNonEmpty(s) && s.equals(activity.getString(R.string.promotions), true)) {
            if (couponList != null && TextHelper.hasItems(couponList?.promotionList)) {
                showViewState(ViewState.CONTENT)
                val filteredList = viewModel.filterCoupons(couponList?.promotionList!!)
                couponAdapter = CouponAdapter2(
                    filteredList,
                    this
                )
                binding.dineCouponRecyclerview.adapter = couponAdapter
                binding.dineCouponRecyclerview.layoutManager = LinearLayoutManager(getActivity())
                binding.dineCouponRecyclerview.isNestedScrollingEnabled = false
            } else {
                showViewState(ViewState.ERROR)
                showError(getString(R.string.no_promotion_available))
            }
            return
        } else if (TextHelper.isNonEmpty(s) && s.equals(activity.getString(R.string.passes), true)) {
            if (couponList != null && TextHelper.hasItems(couponList?.passList)) {
                showViewState(ViewState.CONTENT)
                val filteredList = viewModel.filterCoupons(couponList?.passList!!)
                couponAdapter = CouponAdapter2(
                    filteredList,
                    this
                )
                binding.dineCouponRecyclerview.adapter = couponAdapter
                binding.dineCouponRecyclerview.layoutManager = LinearLayoutManager(getActivity())
                binding.dineCouponRecyclerview.isNestedScrollingEnabled = false
            } else {
                showViewState(ViewState.ERROR)
                showError(activity.getString(R.string.no_passes))
            }
            return
        } else {
            if (couponList != null && TextHelper.hasItems(couponList?.couponList)) {
                showViewState(ViewState.CONTENT)
                val filteredList = viewModel.filterCoupons(couponList?.couponList!!)
                couponAdapter = CouponAdapter2(
                    filteredList,
                    this
                )
                binding.dineCouponRecyclerview.adapter = couponAdapter
                binding.dineCouponRecyclerview.layoutManager = LinearLayoutManager(getActivity())
                binding.dineCouponRecyclerview.isNestedScrollingEnabled = false
            } else {
                showViewState(ViewState.ERROR)
                showError(ViyaApp.getInstance().getString(R.string.no_offer_available))
            }
        }
    }

    protected fun getLayoutId(): Int {
        return R.layout.fragment_coupon
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws if the context is not an Activity; later calls use this field for strings and
        // analytics.
        this.activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation; only the first inflation loads data.
        if (!this::binding.isInitialized) {
            isRecreated = false
            binding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                container,
                false
            )
            // Binding lifecycle and view model use the fragment itself, matching the observer's
            // owner in observeCoupons.
            binding.lifecycleOwner = this
            binding.viewModel = viewModel
            // Registration with HomeFragment happens once, on the first inflation only.
            HomeFragment.setListener(this)
        } else {
            isRecreated = true
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The retained root may still be attached to the old container; a View can have only one
        // parent, so it is detached here before onCreateView returns it again.
        if (this::binding.isInitialized) {
            (binding.root.parent as ViewGroup?)?.removeAllViews()
        }
        // Disposes the view model's subscriptions whenever the view goes away, even though the
        // fragment and its observer may live on.
        if (viewModel.compositeDisposable != null) {
            viewModel.compositeDisposable?.dispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Arguments may only be replaced while the state is not saved; setting them after state
        // saving throws IllegalStateException, so the cleanup is skipped then.
        if (arguments != null && !isStateSaved) {
            arguments?.clear()
            arguments = null
        }
    }

    override fun onResult(apiResponse: ApiResponse?) {
        // Code 107 opens the explore screen; this requires the host activity to be a HomeActivity.
        if (apiResponse != null && apiResponse.code == 107) {
            ListingTracker.logCategoryEvent(
                activity,
                "Experience_listing_explore",
                "Experience",
                "Explore",
                "HomeScreen",
                CouponListFragment2 :: class.java.simpleName
            )
            val mainActivity: HomeActivity = requireActivity() as HomeActivity
            mainActivity.openExplore()
            return
        } else if (apiResponse?.status == ResultStatus.PURCHASE_NOW) {
            // A PURCHASE_NOW result must carry CouponDetails, which are handed to the purchase
            // screen under COUPON_PURCHASE_MODEL.
            val couponDetails: CouponDetails = apiResponse.data as CouponDetails
            ListingTracker.logCategoryEvent(
                activity,
                "Experience_listing_select",
                "Experience",
                couponDetails.couponTitle,
                "HomeScreen",
                CouponListFragment2 :: class.java.simpleName
            )
            val couponDetailFragment: Fragment = PurchaseCouponDetailFragment()
            val dine = Bundle()
            dine.putParcelable("COUPON_PURCHASE_MODEL", couponDetails)
            couponDetailFragment.arguments = dine
            replaceFragment(couponDetailFragment)
        } else {
            // Any other result is treated as a coupon selection and must carry CouponDetails as
            // its data.
            val couponDetails: CouponDetails = apiResponse?.data as CouponDetails
            ListingTracker.logCategoryEvent(
                activity,
                "Experience_listing_select",
                "Experience",
                couponDetails.couponTitle,
                "HomeScreen",
                CouponListFragment2::class.java.simpleName
            )
            // Navigation happens only when the coupon lists stores; otherwise the click is just
            // logged.
            if (TextHelper.hasItems(couponDetails.storeBean)) {
                val dine = Bundle()
                dine.putParcelable("DINE", couponDetails)
                dine.putString("COMING_FROM", "ExpHome")
                val couponDetailFragment: Fragment = DineCouponDetailFragment()
                couponDetailFragment.arguments = dine
                replaceFragment(couponDetailFragment)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, so initData has already set the field on first display; on
        // recreation the earlier value is reused.
        hideBottomNavigation!!.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        HomeActivity.setStateAction(4)
        if (!isRecreated) {
            initData()
        }
    }

}
