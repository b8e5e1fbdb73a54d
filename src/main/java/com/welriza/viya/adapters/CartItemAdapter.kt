/*
 * Shows cart passes as rows with a unit price, a quantity stepper, a line total and a delete
 * button, and reports each change to a callback listener. submitCartItems must run first, since it
 * supplies the list, the listener, the payment fragment and the flow tag that the row handlers
 * read. Each row's view holder edits its item's quantity in place and refreshes the totals.
 * Deletion goes through a confirmation dialog, and its outcome depends on the flow tag and on how
 * many items remain. Unless the adapter is read-only, the fragment is also told about each bound
 * item's amount.
 */
package com.welriza.viya.adapters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.cartpass.model.CartPassDetails
import com.welriza.viya.cart.payment.CartPaymentFragment
import com.welriza.viya.accesspass.viewmodel.PassPaymentViewModel
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.ListItemBinding2
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.TextHelper
import com.welriza.viya.helpers.UiHelper
import com.welriza.viya.util.alertDialog.CustomDialog
import com.wasl.viya.app.R
import org.koin.java.KoinJavaComponent

class CartItemAdapter : RecyclerView.Adapter<CartItemAdapter.CartViewHolder>() {

    /**
     * Replaced wholesale by submitCartItems, and the delete handler removes entries from it
     * directly.
     */
    var cartItemList = ArrayList<CartPassDetails>()
        private set
    private var listener: CommonCallBackListner? = null
    /**
     * When true, binding a row no longer pushes the item's amount to the payment fragment.
     */
    var readOnly = false
    private var cartFragment: CartPaymentFragment? = null
    private lateinit var binding: ListItemBinding2
    private val viewModel: PassPaymentViewModel by KoinJavaComponent.inject(PassPaymentViewModel::class.java)
    /**
     * Flow tag that is compared against PURCHASE_NOW_FLOW (ignoring case) and SHARE_FLOW to choose
     * the delete behaviour.
     */
    private var comeFrom = ""
    /**
     * Shared by all rows, so opening a new delete dialog first dismisses any earlier one.
     */
    private var dialog: CustomDialog? = null

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        // Stores the current index on the item before binding, so after a removal and range rebind
        // each item's stored position matches its row again.
        cartItemList[position].position = position
        val item = cartItemList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int {
        return cartItemList.size
    }

    fun submitCartItems(cartItemList: List<CartPassDetails>, commonCallBackListner: CommonCallBackListner,
                        cartScreenFragment: CartPaymentFragment, isComeFrom: String
    ) {
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        this.cartItemList = cartItemList as ArrayList<CartPassDetails>
        this.listener = commonCallBackListner
        cartFragment = cartScreenFragment
        comeFrom   = isComeFrom
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.cart_list_item_layout,
                parent,
                false
            )
        return CartViewHolder(binding)
    }

    inner class CartViewHolder(private val binding: ListItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holder-local copy of the bound item's quantity. The plus and minus handlers change it,
         * then write it back through updateQuantity.
         */
        private var quantity = 1

        fun bind(cartPassDetalils: CartPassDetails) {
            // A visits value equal to the unlimited string, ignoring case, hides the quantity
            // label and stepper.
            if(cartPassDetalils.visits.equals(ViyaApp.instance.getString(R.string.unlimited),true)){
                binding.lableQuantitiy.visibility=View.GONE
                binding.layoutQuantity.visibility=View.GONE
            }else{
                binding.lableQuantitiy.visibility=View.VISIBLE
                binding.layoutQuantity.visibility=View.VISIBLE
            }
            val amount = cartPassDetalils.amount
            val price = cartPassDetalils.quantity
            quantity = cartPassDetalils.quantity
            binding.txtAmount.text =
                ViyaApp.currentActivity!!.getString(R.string.aed) + " ${
                    FormatUtils.formatGroupedDecimal(
                        cartPassDetalils.amount
                    )
                }"
            binding.tvQuantity.text = cartPassDetalils.quantity.toString()
            // The line total is the unit amount times the quantity; for example, amount 50 and
            // quantity 3 show 150 after the currency prefix.
            binding.txtTotal.text =
                ViyaApp.currentActivity!!.getString(R.string.aed) + " ${
                    FormatUtils.formatGroupedDecimal(
                        (cartPassDetalils.amount * cartPassDetalils.quantity)
                    )
                }"
            binding.txtItemName.text = cartPassDetalils.couponTitle
            binding.txtItemPrice.text =
                ViyaApp.currentActivity!!.getString(R.string.aed) + " ${
                    FormatUtils.formatGroupedDecimal(
                        cartPassDetalils.amount
                    )
                }"
            // Runs on every bind, so the fragment hears about an item each time its row is
            // rebound, not only when it first appears.
            if (!readOnly)
                cartFragment?.updateCartPassAmount(cartPassDetalils, "")
            binding.ivPlus.setOnClickListener {
                // Increments are allowed only from 1 through 9, so the largest reachable quantity
                // is 10; tapping plus at 10 shows the maximum-quantity toast instead.
                if (1 <= quantity && 9 >= quantity) {
                    quantity++
                    updateQuantity(cartPassDetalils, viewModel)
                    listener?.onResult(
                        AppUtils.createCommonModel(
                            adapterPosition,
                            ResultStatus.PLUS_CLICKED,
                            cartPassDetalils
                        )
                    )
                } else {
                    UiHelper.showToast(cartFragment!!.requireContext().getString(R.string.max_10_qty))
                }
            }

            binding.ivMinus.setOnClickListener {
                // Decrements are allowed only from 2 through 10, so the quantity never drops below
                // 1, and only while the view model's input text does not contain 0.00. That value
                // is asserted non-null, so a null input text throws here.
                if (2 <= quantity && 10 >= quantity && !(viewModel.inputText.value!!.contains("0.00"))) {
                    quantity--
                    updateQuantity(cartPassDetalils, viewModel)
                    listener?.onResult(
                        AppUtils.createCommonModel(
                            adapterPosition,
                            ResultStatus.MINUS_CLICKED,
                            cartPassDetalils
                        )
                    )
                }
            }

            binding.imgDeleteItem.setOnClickListener {
                // Dismisses a dialog still held from an earlier tap, so only one confirmation is
                // open at a time.
                if (dialog != null) {
                    dialog!!.dismiss()
                    dialog = null
                }
                dialog = CustomDialog(
                    cartFragment?.context,
                    cartFragment?.requireContext()?.getString(R.string.remove_pass),
                    cartFragment?.requireContext()?.getString(R.string.remove_pass_msg), null, true
                )
                dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                if (dialog != null)
                    dialog!!.setNoButtonText(cartFragment?.requireContext()?.resources?.getString(R.string.yes))
                if (dialog != null)
                    dialog!!.setYesButtonText(cartFragment?.requireContext()?.resources?.getString(R.string.no))
                // The dialog is not cancelable, so it closes only through one of its two buttons.
                dialog?.setCancelable(false)
                dialog?.show()

                dialog?.setYesCallback(object : CustomDialog.SecondCallcack {
                    override fun onYes() {
                        if (dialog != null)
                            dialog!!.dismiss()

                        if (listener != null) {

                            // In the purchase-now flow the list is left untouched: the pass list
                            // is fetched again and the listener gets the whole list with position
                            // -1.
                            if (comeFrom != null && comeFrom!!.equals("PURCHASE_NOW_FLOW",true)) {
                                viewModel.fetchPassList()
                                listener?.onResult(
                                    AppUtils.createCommonModel(
                                        -1, ResultStatus.DELETE_ITEM_CLICKED, cartItemList
                                    )
                                )

                            } else {
                                if (TextHelper.hasItems(cartItemList)) {
                                    // With more than one item, the row is removed here. The
                                    // fragment subtracts its amount, the view model records it,
                                    // and the range notify rebinds later rows so their stored
                                    // positions shift down.
                                    if (cartItemList.size > 1) {
                                        val cartPassDetails = cartItemList[adapterPosition]
                                        cartFragment!!.updateCartPassAmount(cartPassDetails, "DELETE_CLICK")
                                        viewModel.addCartPassDetails(cartPassDetails)
                                        // Read once, so removeAt and both notify calls use the
                                        // same index.
                                        val removedPosition = adapterPosition
                                        cartItemList.removeAt(removedPosition)
                                        notifyItemRemoved(removedPosition)
                                        notifyItemRangeChanged(removedPosition, cartItemList.size)
                                        listener?.onResult(
                                            AppUtils.createCommonModel(
                                                -1,
                                                ResultStatus.DELETE_ITEM_CLICKED,
                                                cartItemList
                                            )
                                        )
                                    } else {
                                        // Deleting the last item in the share flow leaves the cart
                                        // by navigating to the category screen, without notifying
                                        // the listener.
                                        if (TextHelper.isNonEmpty(comeFrom) && comeFrom == "SHARE_FLOW") {
                                            cartFragment?.navigateToCategory("")
                                        }
                                        else {
                                            // Otherwise the last item stays in the list, and the
                                            // listener is told with position -2, which sets this
                                            // case apart from the -1 used above.
                                            val cartPassDetails = cartItemList[adapterPosition]
                                            viewModel.addCartPassDetails(cartPassDetails)
                                            listener?.onResult(
                                                AppUtils.createCommonModel(
                                                    -2,
                                                    ResultStatus.DELETE_ITEM_CLICKED,
                                                    cartItemList
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                })

                dialog?.setNoCallback(object : CustomDialog.FirstCallcack {
                    override fun onNo() {
                        if (dialog != null)
                            dialog!!.dismiss()
                    }
                })
            }
        }

        /**
         * Refreshes the quantity and line-total text from the holder's quantity, then writes that
         * quantity into the item, so a later rebind shows the same count.
         */
        fun updateQuantity(cartPassDetalils: CartPassDetails, cartScreenViewmodel: PassPaymentViewModel) {
            binding.tvQuantity.text = quantity.toString().trim()


            binding.txtTotal.text =
                ViyaApp.currentActivity!!.getString(R.string.aed) + " ${
                    FormatUtils.formatGroupedDecimal(
                        (cartPassDetalils.amount * quantity)
                    )
                }"
            cartPassDetalils.quantity = quantity
        }

    }
}
