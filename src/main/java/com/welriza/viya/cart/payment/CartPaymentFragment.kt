/*
 * Keeps one list of cart passes, items, which the adapter, the total and the order request all
 * read. Payment runs in three steps through the shared PassPaymentViewModel: the order answer
 * fills the view model's ids, CreateOrderHandler reports back through onResult, and the card
 * outcome starts the purchase request, whose answer empties the cart. Calls to the local cart run
 * on the io scheduler and come back on the main thread. Every subscription sits in one
 * CompositeDisposable that is cleared with the view.
 */
package com.welriza.viya.cart.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.accesspass.usecase.AccessPassDefaultStore
import com.welriza.viya.accesspass.usecase.CartPassLocalUseCase
import com.welriza.viya.accesspass.viewmodel.PassPaymentViewModel
import com.welriza.viya.adapters.CartItemAdapter
import com.welriza.viya.cartpass.model.CartPassDetails
import com.welriza.viya.core.application.base.BaseFragment
import com.welriza.viya.core.common.ApiResponse
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.core.network.Resource
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.home.presentation.view.activity.HomeActivity
import com.welriza.viya.model.purchase.TransactionInfo
import com.welriza.viya.payment.order.CreateOrderHandler
import com.wasl.viya.app.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.koin.java.KoinJavaComponent.inject

/**
 * The pass cart (cart icon of the home screen, or "purchase now" of a pass with its
 * COUPON_PURCHASE_MODEL): the passes with their quantities, the total and "pay now": the order of
 * passes is added (PassPaymentViewModel.addTransactionIfOnline), its total ordered by card
 * (CreateOrderHandler) and the card's result settled (purchaseCouponIfOnline). A paid order empties
 * the cart and leads home; an emptied cart leads back.
 */
class CartPaymentFragment : BaseFragment(), CommonCallBackListner {

    private val cartUseCase: Lazy<CartPassLocalUseCase> = inject(CartPassLocalUseCase::class.java)
    private val store: Lazy<AccessPassDefaultStore> = inject(AccessPassDefaultStore::class.java)
    /**
     * Carries the amounts, ids and card outcome between the steps: each value is written into it
     * before the matching store builder reads it back.
     */
    private val viewModel: PassPaymentViewModel by lazy(ViewModelProvider(this, null, null))
    /**
     * Empty until CreateOrderHandler reports ORDER_REFERENCE_ID; a payload that is not a String
     * also leaves it empty.
     */
    private var orderReferenceId = ""
    private val disposables = CompositeDisposable()
    private val adapter = CartItemAdapter()
    /**
     * Replaced as a whole by showItems and handed to the adapter as the same list, so the total
     * and the order request read what the adapter was given.
     */
    private var items: ArrayList<CartPassDetails> = ArrayList()
    private var payNow: Button? = null
    private var totalText: TextView? = null

    /** Pay now can be pressed (a non-empty cart and no order in progress); back leaves only then. */
    val isPayNowEnabled: Boolean
        get() = payNow?.isEnabled == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_cart_payment, container, false)
        payNow = view.findViewById(R.id.pay_now)
        totalText = view.findViewById(R.id.total_amount)
        view.requireViewById<RecyclerView>(R.id.cart_items).let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
        payNow!!.setOnClickListener { onPayNowClick() }
        HomeActivity.setStateAction(44)
        // Passes handed in by the caller are shown as they are, and the stored cart is not read;
        // without them the cart is loaded from local storage.
        val passed = arguments?.getParcelableArrayList<CartPassDetails>("COUPON_PURCHASE_MODEL")
        if (passed != null) showItems(passed) else loadCart()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as HomeActivity).setCallBackListener(this)
        // Observed with the view's lifecycle, so answers that arrive after onDestroyView do not
        // reach the destroyed views.
        viewModel.observeResponse.observe(viewLifecycleOwner) { onResponse(it) }
    }

    private fun loadCart() {
        disposables.add(cartUseCase.value.getCartItems()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: Resource ->
                @Suppress("UNCHECKED_CAST")
                showItems(ArrayList((result.data as? List<CartPassDetails>).orEmpty()))
            }, { showItems(ArrayList()) }))
    }

    private fun showItems(cart: ArrayList<CartPassDetails>) {
        items = cart
        // The fragment is passed twice as the adapter's callbacks, with the IS_COME_FROM argument
        // or an empty string.
        adapter.submitCartItems(items, this, this, arguments?.getString("IS_COME_FROM").orEmpty())
        updateCartPassAmount(null, "")
    }

    /** Works the total out again after a quantity change; "DELETE_CLICK" also takes the pass out of the cart. */
    fun updateCartPassAmount(details: CartPassDetails?, action: String) {
        if (details != null && action == "DELETE_CLICK") {
            // The delete runs in the background, and only its failure does anything here: it
            // reloads the cart from storage so the list matches what is stored.
            disposables.add(cartUseCase.value.deleteCartPass(details)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({}, { loadCart() }))
        }
        // Computed from items at once, not after the delete finishes. For passes of 50 × 2 and 30
        // × 1 the total is 130; an empty list gives 0 and an empty currency.
        val total = items.sumOf { it.amount * it.quantity }
        totalText!!.text = getString(R.string.cart_total, items.firstOrNull()?.currency.orEmpty(),
            FormatUtils.formatGroupedDecimal(total))
        payNow!!.isEnabled = items.isNotEmpty()
    }

    /** The cart is empty now: back to where the passes were chosen. */
    fun navigateToCategory(category: String) {
        // category is not used, so leaving works the same for any value.
        activity?.onBackPressed()
    }

    /** Adds the order of the cart's passes; its answer orders the total by card. */
    fun onPayNowClick() {
        if (!isPayNowEnabled) return
        // Disabled before the request so a second tap cannot add a second order; showFailure turns
        // it back on.
        payNow!!.isEnabled = false
        val total = items.sumOf { it.amount * it.quantity }
        viewModel.processedAmount.value = total
        viewModel.paidAmount.value = total
        // No points are redeemed, so the paid amount equals the processed total.
        viewModel.redeemPoint.value = 0.0
        viewModel.addTransactionIfOnline(store.value.buildAccessPassRequest(viewModel, items, "", null))
    }

    private fun onResponse(result: Resource) {
        // Answers are told apart by the step carried in error. Anything not matched, FAIL
        // included, goes to showFailure with the payload as the message when it is a String. The
        // purchase answer clears the stored cart and opens home whether or not clearing succeeds.
        when {
            result.status == ResultStatus.LOADING -> {}
            // AccessPassRemoteUseCase reports a 401 as a success without data
            result.status == ResultStatus.SUCCESS && result.data == null -> viewModel.refreshAndRetry(result.error)
            result.status == ResultStatus.SUCCESS && result.error == ResultStatus.ADD_TRANSACTION -> {
                // The cast throws if the payload is not a TransactionInfo. Its ids go into the
                // fields that buildPaymentRequest reads, and CreateOrderHandler gets this fragment
                // as listener, so its results arrive in onResult.
                val order = result.data as TransactionInfo
                viewModel.transactionId.value = order.txnOid
                viewModel.cardNumber.value = order.outletId
                viewModel.passCode.value = order.transactionId
                CreateOrderHandler(this, false, store.value.buildPaymentRequest(null, viewModel, null), this)
            }
            result.status == ResultStatus.SUCCESS && result.error == ResultStatus.COUPON_PURCHASE_PAY ->
                disposables.add(cartUseCase.value.clearCart()
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (activity as? HomeActivity)?.openHome(null) }, { (activity as? HomeActivity)?.openHome(null) }))
            else -> showFailure(result.data as? String)
        }
    }

    private fun showFailure(message: String?) {
        // Pay now is allowed again only if passes remain; requireView throws if the view is
        // already gone.
        payNow?.isEnabled = items.isNotEmpty()
        UiHelper.showErrorDialogSafely(requireView(), message ?: getString(R.string.default_error), getString(R.string.payment))
    }

    /** The card's outcome (CreateOrderHandler, HomeActivity's card result) is settled with the server either way. */
    override fun onResult(response: ApiResponse?) {
        // A null response or any status not listed shows the default error.
        when (response?.status) {
            ResultStatus.ORDER_REFERENCE_ID -> orderReferenceId = response.data as? String ?: ""
            ResultStatus.NEWCARD_SUCCESS, ResultStatus.SAVEDCARD_SUCCESS, ResultStatus.NEWCARD_FAIL, ResultStatus.SAVEDCARD_FAIL -> {
                // Success and failure both go to the server through purchaseCouponIfOnline; only
                // the outcome written to cardCvv differs.
                val paid = response.status == ResultStatus.NEWCARD_SUCCESS || response.status == ResultStatus.SAVEDCARD_SUCCESS
                viewModel.cardCvv.value = if (paid) "PAYMENT_SUCCESS" else "PAYMENT_FAILED"
                viewModel.purchaseCouponIfOnline(store.value.buildOrderRequest(viewModel, orderReferenceId, null))
            }
            // Creating the order needs no action here, because the card outcome that follows
            // drives the next step.
            ResultStatus.CREATE_ORDER_SUCCESS -> {}
            else -> showFailure(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unlike dispose, clear leaves the container usable, so a view made again for this
        // fragment can add new subscriptions.
        disposables.clear()
    }
}
