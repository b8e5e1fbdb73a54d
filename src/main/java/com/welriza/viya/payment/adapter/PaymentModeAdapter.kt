/*
 * Shows a list of SavedCard payment options in a RecyclerView and turns a tap into a single
 * selection. Each row is drawn by one of three holders chosen from the item's viewType. The
 * adapter keeps the item list, the current amount, and the bindings of the last credit-card and
 * new-card rows it created. Holders read amount each time they bind and drop a selection while it
 * is 0.0. A tap marks one item selected, rebinds every row, then reports that item to listener as
 * SELECT_PAYMENT_MODE.
 */
package com.welriza.viya.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.common.CommonCallBackListner
import com.welriza.viya.core.common.ResultStatus
import com.welriza.viya.databinding.ImageCardBinding
import com.welriza.viya.databinding.InputBinding
import com.welriza.viya.databinding.ItemNewCardBinding
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.AppUtils
import com.welriza.viya.payment.holder.CashViewHolder
import com.welriza.viya.payment.holder.CreditCardViewHolder
import com.welriza.viya.payment.holder.NewCardViewHolder
import com.welriza.viya.payment.model.SavedCard
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.wasl.viya.app.R

// Item view types, matched against each item's viewType
private const val VIEW_TYPE_CREDIT_CARD = 118
private const val VIEW_TYPE_NEW_CARD = 119
private const val VIEW_TYPE_CASH = 120

class PaymentModeAdapter(private val context: Context, var listener: CommonCallBackListner?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by updateItems, while the holders change the same SavedCard objects in
     * place through isSelected, cvvNumber and isSaveCardChecked.
     */
    private var items: List<SavedCard> = emptyList()

    fun updateItems(data: List<SavedCard>) {
        items = data
        // A full refresh is used because the new list may differ in length and in view type at any
        // position.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A tap is ignored unless this is above 0, and holders clear any selection while it is exactly
     * 0.0, so it should be set before rows are bound.
     */
    var amount: Double = 0.0
    /**
     * Only the binding from the most recently created credit-card holder is kept, because
     * onCreateViewHolder overwrites it each time.
     */
    var creditCardBinding: InputBinding? = null
    var newCardBinding: ItemNewCardBinding? = null

    override fun getItemViewType(position: Int): Int {
        // An unknown viewType maps to -1, which onCreateViewHolder rejects with
        // IllegalArgumentException, so every item must carry one of the three constants above.
        return when (items[position].viewType) {
            VIEW_TYPE_CREDIT_CARD -> VIEW_TYPE_CREDIT_CARD
            VIEW_TYPE_NEW_CARD -> VIEW_TYPE_NEW_CARD
            VIEW_TYPE_CASH -> VIEW_TYPE_CASH
            else -> -1
        }
    }

    companion object KeyboardHelper {
        /**
         * Any exception from looking up or calling the input service is caught; its message, if
         * present, is logged and the exception is recorded, so a failed hide never reaches the
         * caller.
         */
        fun hideKeyboard(context: Context, view: View) {
            try {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            } catch (e: Exception) {
                e.message?.let {
                    AnalyticsLogger.log(it)
                    AppLogger.error(PaymentModeAdapter::class.java.simpleName, e.message)
                }
                AnalyticsLogger.recordException(e)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (items[position].viewType) {
            // The cast holds because onCreateViewHolder built this holder for the same viewType.
            VIEW_TYPE_CASH -> (holder as CashViewHolder).bind(items[position], amount)
            VIEW_TYPE_CREDIT_CARD -> (holder as CreditCardViewHolder).bind(
                items[position], amount
            )

            VIEW_TYPE_NEW_CARD -> (holder as NewCardViewHolder).bind(items[position], amount)
        }

        // position is captured at bind time; the full refresh after each tap rebinds every row and
        // so renews it.
        holder.itemView.setOnClickListener {
            if (amount > 0) {
                // Example: with amount 50.0 and three items, tapping the second leaves only
                // items[1].isSelected true; with amount 0.0 the tap does nothing at all.
                items.forEach { t -> t.isSelected = false }
                items[position].isSelected = true
                if (items[position].paymentType == VIEW_TYPE_CREDIT_CARD) {
                    creditCardBinding!!.inputField.isFocusable = true
                    creditCardBinding!!.inputField.isFocusableInTouchMode = true
                    KeyboardHelper.hideKeyboard(context, creditCardBinding!!.inputField)
                    if (items[position].paymentType == VIEW_TYPE_NEW_CARD) {
                        newCardBinding!!.saveCard.visibility = View.VISIBLE
                        newCardBinding!!.saveCard.visibility = View.VISIBLE
                    }
                }

                // Rebinding every row lets each holder redraw its highlight from the updated
                // isSelected flags.
                notifyDataSetChanged()
                // The listener is called after the refresh, with -1 and the tapped SavedCard.
                listener?.onResult(
                    AppUtils.createCommonModel(
                        -1, ResultStatus.SELECT_PAYMENT_MODE, items[position]
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_CASH -> CashViewHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.item_cash,
                    parent,
                    false
                ) as ImageCardBinding, context
            )

            VIEW_TYPE_CREDIT_CARD -> {
                val inputBinding = DataBindingUtil.inflate<InputBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_credit_card,
                    parent,
                    false
                )
                // Kept so the click handler can reach the CVV field to hide the keyboard.
                creditCardBinding = inputBinding
                CreditCardViewHolder(inputBinding, context)
            }

            VIEW_TYPE_NEW_CARD -> {
                val hellotText = DataBindingUtil.inflate<ItemNewCardBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_new_card,
                    parent,
                    false
                )
                newCardBinding = hellotText
                NewCardViewHolder(hellotText, context)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }
}
