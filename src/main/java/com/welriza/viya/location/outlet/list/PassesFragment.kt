/*
 * Shows the member's passes in a RecyclerView built in code, filled from the view model's shared
 * response stream, and opens a pass's check-in screen when a row reports back. The list is filled
 * only by a successful answer tagged MY_PASSES; an auth failure asks the view model to refresh the
 * token and retry.
 */
package com.welriza.viya.location.outlet.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.barcode.cart.CouponVoucherViewModel
import com.welriza.viya.cart.payment.CheckInCheckOutFragment
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.coupon.model.CouponDetails
import com.welriza.viya.coupon.model.OfferSummary
import com.welriza.viya.helpers.FragmentNavigator
import com.welriza.viya.home.presentation.view.adapter.CouponAdapter
import com.wasl.viya.app.R
import org.koin.android.ext.android.inject

/**
 * Explore's second tab: the member's passes, through My passes' call and rows; a pass opens its
 * check-in screen as in My passes. The rewards path hands on its arguments; the list does not read them.
 */
class PassesFragment : BaseFragment(), CommonCallBackListner {
    private val viewModel: CouponVoucherViewModel by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(context)
        // Observing on the view's lifecycle stops updates once the view is destroyed; answers with
        // other tags or statuses are ignored.
        viewModel.responses.observe(viewLifecycleOwner) { response ->
            if (response.status == ResultStatus.SUCCESS && response.error == ResultStatus.MY_PASSES) {
                // Each successful answer builds a new adapter; a null summary shows an empty list.
                val adapter = CouponAdapter(this, "MY_PASSES")
                adapter.setPasses((response.data as OfferSummary?)?.couponList ?: emptyList())
                list.adapter = adapter
            } else if (response.status == ResultStatus.AUTH_FAIL) {
                // The error value is passed on unchanged; a null error skips the retry.
                response.error?.let { viewModel.refreshTokenAndRetry(it) }
            }
        }
        // A fetch runs on every view creation, so coming back to the tab reloads the list.
        viewModel.fetchMyPasses()
        return list
    }

    override fun onResult(response: ApiResponse?) {
        val args = Bundle()
        // The result must carry CouponDetails data; a null response or data of another type throws
        // here.
        args.putParcelable("COUPON_LIST_MODEL", response?.data as CouponDetails)
        val fragment = CheckInCheckOutFragment()
        fragment.arguments = args
        FragmentNavigator.replaceFragment(activity, fragment, R.id.home_container, 3)
    }
}
