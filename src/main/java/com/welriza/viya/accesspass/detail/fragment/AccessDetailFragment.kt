/*
 * Shows one access-pass transaction: it reads a transaction id from the arguments, asks
 * TransactionDetailViewModel for the details, and fills the header, price breakdown, points and
 * card rows from the returned OrderSummary. onViewCreated calls initViews, which shows the
 * shimmer, wires the binding to the view model, registers the LiveData observer and then sends the
 * request. The observer sends loading, success, failure and auth-failure results on to showState,
 * bindDetails or a token refresh. Shimmer, content and error visibility are stored in view model
 * LiveData fields that the layout binds to. The list of passes inside the order is handed to
 * AccessDetailAdapter.
 */
package com.welriza.viya.accesspass.detail.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.welriza.viya.accesspass.detail.adapter.AccessDetailAdapter
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.HideBottomNavigation
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.ShimmerListBinding2
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.DisplayScale
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.ImageLoader
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.model.coupon.OrderSummary
import com.welriza.viya.model.coupon.PassInfo
import com.welriza.viya.model.coupon.TransactionRef
import com.welriza.viya.transactiondetail.viewmodel.TransactionDetailViewModel
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent.inject

/**
 * To display details of transactions
 *
 */
class AccessDetailFragment : BaseFragment(), View.OnClickListener {
    /**
     * A new adapter is created each time setupCouponList runs.
     */
    private var couponAdapter: AccessDetailAdapter? = null
    /**
     * Resolved lazily through Koin the first time it is accessed.
     */
    private val viewModel by inject<TransactionDetailViewModel>(TransactionDetailViewModel::class.java)
    /**
     * Set in onCreateView; the other methods force-unwrap it, so they must run while the view
     * exists.
     */
    private var binding: ShimmerListBinding2? = null
    /**
     * Assigned in initViews by casting the host activity; onResume force-unwraps it, so the host
     * activity must implement HideBottomNavigation.
     */
    private var hideBottomNav: HideBottomNavigation? = null
    /**
     * Stays empty when the fragment has no arguments, and that empty id is then sent in the
     * request.
     */
    private var txnId = ""
    private var fromFlow: String? = ""

    fun getLayoutId(): Int {
        return R.layout.fragment_transaction_details_access_pass
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activity: Activity? = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // TXN_OID is required once arguments exist; the force-unwrap throws if it is absent.
            // IS_COME_FROM may be missing.
            txnId = it.getString("TXN_OID")!!
            fromFlow = it.getString("IS_COME_FROM")
        }
        initViews()
        setupToolbar()
        // The check ignores case, so any origin containing NOTIFICATION_FLOW selects state 27;
        // every other origin, including a missing one, selects 5.
        if (fromFlow != null && fromFlow!!.contains("NOTIFICATION_FLOW", true)) {
            HomeActivity.setStateAction(27)
        } else
            HomeActivity.setStateAction(5)
    }

    override fun onDetach() {
        super.onDetach()
        // Arguments are cleared and dropped on detach, so they are not read again after that.
        if (arguments != null) {
            arguments?.clear()
            arguments = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes the view model's subscriptions when the view goes away; the safe call skips
        // this when there are none.
        viewModel.disposables?.dispose()
    }

    override fun onClick(view: View?) {
        // Only the toolbar back area is handled; it triggers the activity's back navigation.
        if (view?.id == R.id.backConstraint) {
            activity?.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated, where initViews has already set hideBottomNav.
        hideBottomNav!!.hide()
    }

    private fun bindDetails(data: OrderSummary) {
        // The image height is derived by DisplayScale from the screen width and a 16:9 ratio, and
        // the same height is also passed to the image loader.
        val optimalImageHeight = DisplayScale.widthDivisor(DisplayScale.imageRatio16_9)

        // The pass list is created only when there are items; otherwise the recycler is left
        // without an adapter.
        if (TextHelper.hasItems(data.getAccessPassDetails())) {
            setupCouponList(data.getAccessPassDetails())
        }
        binding!!.let {
            // Apply resized image height
            it.productImage.layoutParams.height = optimalImageHeight
            it.productImage.requestLayout()


            ImageLoader.loadResizedImage(
                it.productImage,
                data.getAccessPassImage(),
                DisplayScale.screenWidth,
                optimalImageHeight,
                ViyaApp.instance.getDrawable(R.drawable.place_holder_viya),
                false
            )
            it.txnId.text = "${resources.getString(R.string.txn_id)} ${data.getOrderId()}"
            it.txtDate.text =
                DateUtils2.convertDate(
                    "dd MMM yyyy",
                    "yyyy-MM-dd HH:mm:ss",
                    data.getOrderDate()
                )
            it.txtOrderAmount.text =
                "${resources.getString(R.string.aed)} ${
                    FormatUtils.formatGroupedDecimal(
                        FormatUtils.parseDouble(data.getOrderAmount())
                    )
                }"

            it.netAmount.text =
                "${resources.getString(R.string.aed)} ${
                    FormatUtils.formatGroupedDecimal(
                        FormatUtils.parseDouble(data.getNetAmount())
                    )
                }"
            // The service charge is force-unwrapped, so it must be present. For example, a charge
            // of 5 shows "(... 5% ...)", while 0 or less hides the note.
            if (data.getServiceCharge()!! > 0) {
                it.txtInclusive.visibility = VISIBLE
                it.txtInclusive.text =
                    "(${resources.getString(R.string.all_price_are_inclusive_of)} ${data.getServiceCharge()}% ${
                        resources.getString(
                            R.string.service_charge
                        )
                    })"
            } else {
                it.txtInclusive.visibility = GONE
            }

            // A management fee above zero shows both its label and its amount; otherwise both are
            // hidden.
            if (data.getMfee()!! > 0) {
                it.txtDmFee.visibility = VISIBLE
                it.txtDm.visibility = VISIBLE
                it.txtDmFee.text =
                    "${resources.getString(R.string.aed)} ${FormatUtils.formatGroupedDecimal(data.getMfee()!!)}"
            } else {
                it.txtDm.visibility = GONE
                it.txtDmFee.visibility = GONE
            }

            if (data.getVat()>0.0) {
                it.txtVatTax.visibility = VISIBLE
                it.txtVat.visibility = VISIBLE
                // VAT is a percentage of the net amount, not of the paid amount. For example, VAT
                // 5 and net "200" give 5 * 200 / 100 = 10.0.
                var vatAmount = (data.getVat() * FormatUtils.parseDouble(data.getNetAmount()) / 100)

                it.txtVatTax.text =
                    "${resources.getString(R.string.aed)} ${
                        FormatUtils.formatGroupedDecimal(
                            vatAmount
                        )
                    }"
            } else {
                it.txtVat.visibility = GONE
                it.txtVatTax.visibility = GONE
            }


            // The redeemed points value is shown with a leading minus because it is taken off the
            // total.
            if (FormatUtils.parseDouble(data.getRedeemPointWorth()) > 0.0) {
                it.conViyaPointLayout.visibility = VISIBLE
                it.txtRedeemPoints.text =
                    "${resources.getString(R.string.aed)} -${
                        FormatUtils.formatGroupedDecimal(
                            FormatUtils.parseDouble(data.getRedeemPointWorth())
                        )
                    }"
            } else {
                it.conViyaPointLayout.visibility = GONE
            }

            // Earned points are compared after toInt, so the points line appears only when that
            // integer value is positive.
            if (data.getEarnPoint()!!.toInt() > 0) {
                it.pointsTxt.visibility = View.VISIBLE
                it.pointsTxt.text =
                    "${resources.getString(R.string.you_have_earned)} ${data.getEarnPoint()} ${
                        resources.getString(
                            R.string.points_worth
                        )
                    } ${resources.getString(R.string.aed)} ${
                        FormatUtils.formatGroupedDecimal(
                            FormatUtils.parseDouble(data.getEarnPointWorth())
                        )
                    }"
            } else {
                it.pointsTxt.visibility = View.GONE
            }

            it.txtPaidAmount.text =
                "${resources.getString(R.string.aed)} ${
                    FormatUtils.formatGroupedDecimal(
                        FormatUtils.parseDouble(data.getPaidAmount())
                    )
                }"
            // When card details are null or empty, the card code and card price are hidden.
            // Otherwise the paid amount is shown as the card price and the first card is
            // described.
            data.getCardDetails()?.let { cardArray ->

                if (TextHelper.hasItems(cardArray)) {

                    it.txtCouponPrice.text =
                        "${resources.getString(R.string.aed)} ${
                            FormatUtils.formatGroupedDecimal(
                                FormatUtils.parseDouble(data.getPaidAmount())
                            )
                        }"

                    // Only the first card is shown, and it is force-unwrapped, so that entry must
                    // not be null.
                    val cardNumber = cardArray[0]!!.getCardNumber()
                    // An empty card number leaves the card code text as it is; a non-empty one
                    // shows the card type and the last four characters of the number in brackets.
                    if (TextHelper.isNonEmpty(cardNumber)) {
                        val lastFourDigit = TextHelper.getLastFourChars(cardNumber)
                        it.couponCode.text = "${cardArray[0]!!.getCardType()}($lastFourDigit)"
                    }

                } else {

                    it.couponCode.visibility = GONE
                    it.txtCouponPrice.visibility = GONE


                }
            } ?: kotlin.run {

                it.couponCode.visibility = GONE
                it.txtCouponPrice.visibility = GONE

            }

        }

    }

    private fun observeDetails() {
        // The observer is tied to the view lifecycle, so it is removed when the view is
        // destroyed. The error field tags which request a result belongs to.
        // LOADING and SUCCESS only bind when it equals ACCESS_PASS_TRANSACTION_DETAIL.
        viewModel.responseLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                ResultStatus.LOADING -> {

                    if (it.error == ResultStatus.ACCESS_PASS_TRANSACTION_DETAIL) {
                        showState(ResultStatus.ON_SHOW_SHIMMER, "")
                    }

                }

                ResultStatus.SUCCESS -> {

                    // The content state is shown for every SUCCESS, before the tag is checked, so
                    // a success tagged for another request still hides the shimmer.
                    showState(ResultStatus.ON_SHOW_DATA, "")
                    if (it.error == ResultStatus.ACCESS_PASS_TRANSACTION_DETAIL) {

                        // A null payload opens the no-data dialog instead. A payload of any type
                        // other than OrderSummary makes the cast throw.
                        it.data?.let { txnDetail ->
                            bindDetails(txnDetail as OrderSummary)
                        } ?: run {
                            binding!!.let { binding ->
                                UiHelper.showErrorDialogSafely(
                                    binding.root,
                                    ViyaApp.instance.getString(R.string.no_data_found),
                                    resources.getString(R.string.details_unavialble)
                                )
                            }
                        }

                    }

                }

                ResultStatus.FAIL, ResultStatus.FAIL_400 -> {
                    // Something went wrong
                    showState(ResultStatus.ON_SHOW_ERROR, "${it.data}")

                }
                ResultStatus.AUTH_FAIL -> {
                    // The request tag is passed on so the view model can retry after refreshing
                    // the token; the visible state does not change, and a null tag does nothing.
                    it.error?.let { it1 ->
                        viewModel.refreshTokenAndRetry(it1)
                    }
                }
                else -> {
                    // Any other status is shown as an error
                    showState(ResultStatus.ON_SHOW_ERROR, "${it.data}")
                }
            }
        }
    }

    private fun setupCouponList(list: List<PassInfo>?) {
        couponAdapter = AccessDetailAdapter()

        // The fragment's context is passed in because the adapter reads the currency string
        // through it.
        couponAdapter!!.setData(context, list)
        binding!!.let {
            // LinearLayoutManager lays the passes out vertically by default.
            it.couponRecycler.layoutManager = LinearLayoutManager(activity)
            it.couponRecycler.adapter = couponAdapter

        }
    }

    private fun showState(state: ResultStatus, message: String) {
        when (state) {
            ResultStatus.ON_SHOW_SHIMMER -> {
                // Show the shimmer view
                viewModel.shimmerVisibility.value = VISIBLE
                viewModel.contentVisibility.value = GONE
                viewModel.errorVisibility.value = GONE
            }

            ResultStatus.ON_SHOW_DATA -> {
                // Show the content of the fragment
                hideShimmer()
                viewModel.shimmerVisibility.value = GONE
                viewModel.contentVisibility.value = VISIBLE
                viewModel.errorVisibility.value = GONE
            }

            ResultStatus.ON_SHOW_ERROR, ResultStatus.ON_SHOW_NO_INTERNET -> {
                // Hide the shimmer and the content when there is an error
                hideShimmer()
                viewModel.shimmerVisibility.value = GONE
                viewModel.contentVisibility.value = GONE
                viewModel.errorVisibility.value = VISIBLE
                // The error text goes straight into the error layout; for failures it is the
                // payload's string form.
                binding!!.errorLayout.textError.text = message
            }

            else -> {
            }
        }
    }

    private fun requestDetails() {
        // The request carries only the transaction id read from the arguments.
        val txn = TransactionRef()
        txn.setTxnOid(txnId)
        viewModel.fetchTransactionDetail(txn)
    }

    fun setupToolbar() {
        binding!!.let {
            it.toolbarLayout.toolbarTitle.visibility = VISIBLE
            it.toolbarLayout.backConstraint.visibility = VISIBLE
            // The fragment itself is the click listener, and onClick matches on the backConstraint
            // id.
            it.toolbarLayout.backConstraint.setOnClickListener(this)
            it.toolbarLayout.toolbarTitle.text = activity?.getString(R.string.transaction_details)

        }
    }

    fun initViews() {
        // The shimmer is shown before the request is sent, so the loading state is visible at
        // once.
        showState(ResultStatus.ON_SHOW_SHIMMER, "")
        hideBottomNav = activity as HideBottomNavigation?
        // Set the lifecycle owner
        binding!!.lifecycleOwner = this
        binding!!.viewModel = viewModel

        // Check if there are existing observers
        if (viewModel.responseLiveData.hasActiveObservers()) {
            // If there are existing observers, remove them to avoid duplication
            viewModel.responseLiveData.removeObservers(this)
        }
        // The observer is registered before requestDetails, so the LOADING value and the result
        // reach it.
        observeDetails()

        requestDetails()
    }

    /**
     * Stops the shimmer animation if it is running
     */
    fun hideShimmer() {
        binding!!.let {
            // stopShimmer is called only while the animation is running, so repeated calls to
            // hideShimmer do nothing.
            if (it.shimmerViewOutletList.isShimmerStarted) {
                it.shimmerViewOutletList.stopShimmer()
            }
        }
    }

}
