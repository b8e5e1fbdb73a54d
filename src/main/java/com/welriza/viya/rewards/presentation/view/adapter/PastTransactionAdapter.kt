/*
 * Shows a mixed list of loyalty transactions in one RecyclerView. Each row's numeric viewType
 * picks its view holder and layout, and its transactionType picks the detail screen opened on
 * click. setTransactions supplies the list and currency code. getItemViewType filters the type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts to that same holder,
 * binds it and attaches a click handler. Clicks open a detail fragment in home_container through
 * FragmentNavigator. GOLF rows and the child rows of viewType 100 instead pass their position to
 * the PastTransactionsClickListner.
 */
package com.welriza.viya.rewards.presentation.view.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.util.firebase.AnalyticsLogger
import com.welriza.viya.databinding.FiveTextBinding2
import com.welriza.viya.databinding.FourTextRowBinding
import com.welriza.viya.databinding.RecyclerBinding2
import com.welriza.viya.databinding.RootSixLabelBinding
import com.welriza.viya.databinding.TextRowBinding
import com.welriza.viya.databinding.ThreeTextBinding
import com.welriza.viya.databinding.ThreeTextBinding2
import com.welriza.viya.databinding.TitleBinding
import com.welriza.viya.firebase.DineAnalyticsEvents
import com.welriza.viya.loyalty.model.LoyaltyTransaction
import com.welriza.viya.loyalty.presentation.view.viewholder.BookingViewHolder
import com.welriza.viya.loyalty.presentation.view.viewholder.PastTransactionViewHolder
import com.welriza.viya.loyalty.presentation.view.viewholder.PointsTransactionViewHolder
import com.welriza.viya.loyalty.presentation.view.viewholder.TableBookingViewHolder
import com.welriza.viya.loyalty.presentation.view.viewholder.TransactionViewHolder
import com.welriza.viya.accesspass.detail.fragment.AccessDetailFragment
import com.welriza.viya.booking.event.mapping.WebTransactionDetailFragment
import com.welriza.viya.dine.booking.summary.DineTransactionDetailFragment
import com.welriza.viya.history.viewholders.PointsEarnedViewHolder
import com.welriza.viya.history.viewholders.PointsHistoryViewHolder
import com.welriza.viya.history.viewholders.PointsRedeemedViewHolder
import com.welriza.viya.history.viewholders.TransactionViewHolder as WebTransactionViewHolder
import com.welriza.viya.tournament.transaction.details.TransactionDetailsFragment
import com.welriza.viya.helpers.AppLogger
import com.welriza.viya.helpers.FragmentNavigator
import com.wasl.viya.app.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Acts as its own child-row listener, so nested rows reach the same outer click listener.
 */
class PastTransactionAdapter(
    private val context: Context,
    private val clickListener: PastTransactionsClickListner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PastTransactionChildAdapter.ClickListner {
    /**
     * Only setTransactions replaces this list; binding and click handling both index into it by
     * position.
     */
    var transactions: List<LoyaltyTransaction> = emptyList()
        private set
    private var currencyCode: String? = null
    /**
     * Swaps the whole list and the currency code together and redraws every row, since no
     * item-level change is reported.
     */
    fun setTransactions(pastTransactionsModelList: List<LoyaltyTransaction>,currencyCode: String?) {
        transactions = pastTransactionsModelList
        this.currencyCode = currencyCode
        notifyDataSetChanged()
    }

    /**
     * Positions from PastTransactionChildAdapter are forwarded unchanged; each child row reports the
     * parent row's index it was built with, so they index this adapter's list.
     */
    override fun onItemClick(position: Int) {
        clickListener.onTransactionClick(position)
    }

    override fun getItemCount(): Int {
        return transactions.size
    }

    /**
     * Keeps the eleven supported viewType codes unchanged and maps anything else to -1, which
     * onCreateViewHolder rejects. For example, a transaction with viewType 103 makes the adapter
     * throw IllegalArgumentException when its row is created.
     */
    override fun getItemViewType(position: Int): Int {
        val transaction = transactions[position]
        return when (transaction.viewType) {
            99, 100, 101, 102,123,124,125,126,127,128,129 -> transaction.viewType
            else -> -1
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Each cast holds only because onCreateViewHolder builds exactly this holder type for the
        // same code, so the two when blocks must change together. A code with no branch here never
        // arrives, because creating its row already threw.
        when (transactions[position].viewType) {
            99 -> (holder as TransactionViewHolder).bind(transactions[position])
            // Only viewType 100 receives the currency code and this adapter as its click listener.
            100 -> (holder as PastTransactionViewHolder).bind(position,transactions[position],currencyCode,this)
            101 -> (holder as TableBookingViewHolder).bind(transactions[position])
            102 -> (holder as PointsTransactionViewHolder).bind(transactions[position])
            123 -> (holder as BookingViewHolder).bind(transactions[position])
            // Codes 124 and 125 share one layout and binding class and differ only in holder and
            // bind method.
            124 -> (holder as PointsEarnedViewHolder).bindPointsEarned(transactions[position])
            125 -> (holder as PointsRedeemedViewHolder).bindPointsRedeemed(transactions[position])
            126 -> (holder as PointsHistoryViewHolder).bindEarnedItem(transactions[position])
            // The three web transaction codes share one holder and one layout.
            127, 128, 129 -> (holder as WebTransactionViewHolder).bindTransaction(transactions[position])
        }


        // Every row gets a click handler, whatever its viewType. The destination depends only on
        // transactionType, and a null or unlisted type does nothing.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                if (transactions[position].transactionType != null) {
                    val paymentStatusName: String? = transactions[position].transactionType
                    if (paymentStatusName != null) {

                        // Each branch reads the row at the position passed to this bind. GOLF
                        // alone opens nothing here and hands that position to clickListener
                        // instead.
                        when (paymentStatusName) {
                            "TOURNAMENT" -> {
                                // All TOURNAMENT work runs inside try. If courseList is null or
                                // empty, or anything else throws, the error is logged and recorded
                                // and no screen opens.
                                try {
                                val fragment = TransactionDetailsFragment()
                                val args = Bundle()
                                args.putString("IS_COME_FROM", "Reward")
                                args.putString("Ref_Id", transactions[position].referrenceId)
                                    // isPastDate returns 1 only for a date strictly before today.
                                    // A booking dated yesterday opens the past tab, while a future
                                    // or unparseable date opens upcoming.
                                    val current_tab =   if (isPastDate(transactions[position].courseList!![0].bookingDate) == 1)
                                        "past"
                                    else
                                        "upcoming"

                                    args.putString("current_tab", current_tab)
                                fragment.arguments = args
                                FragmentNavigator.replaceFragment(
                                    context,
                                    fragment,
                                    R.id.home_container,
                                    3
                                )
                                } catch (e: Exception) {
                                    // The message is logged as text only when it is non-null; the
                                    // exception itself is always recorded.
                                    e.message?.let {
                                        AnalyticsLogger.log(it)
                                        AppLogger.error(PastTransactionAdapter::class.java.simpleName, it)
                                    }
                                    AnalyticsLogger.recordException(e)
                                }

                            }
                            "HOTEL","EXPERIENCE","HOTEL_AND_GOLF" -> {
                                // The three web business types share one detail screen, which
                                // receives the type under BUSSINESS_TYPE.
                                val fragment = WebTransactionDetailFragment()
                                val args = Bundle()
                                args.putString("BUSSINESS_TYPE", transactions[position].transactionType)
                                args.putString("TXN_OID", transactions[position].txnOId.toString())
                                fragment.arguments = args
                                FragmentNavigator.replaceFragment(
                                    context,
                                    fragment,
                                    R.id.home_container,
                                    3
                                )
                            }
                            "COUPON_PURCHASE", "VOUCHER_PURCHASE" -> {
                                // Coupon and voucher purchases open the access detail screen,
                                // keyed only by TXN_OID.
                                val fragment = AccessDetailFragment()
                                val args = Bundle()
                                args.putString("TXN_OID", transactions[position].txnOId.toString())
                                fragment.arguments = args
                                FragmentNavigator.replaceFragment(
                                    context,
                                    fragment,
                                    R.id.home_container,
                                    3
                                )
                            }

                            "GOLF" -> clickListener.onTransactionClick(position)

                            "DINE" -> {
                                // Only DINE logs an analytics selection event before navigating.
                                DineAnalyticsEvents.logSelectionEvent(
                                    context,
                                    "Dine_Transactions",
                                    "Rewardsscreen",
                                    "Dine_Rewards_screen",
                                    null,
                                    PastTransactionAdapter::class.java.simpleName
                                )
                                val fragment = DineTransactionDetailFragment()
                                val args = Bundle()
                                // Prefixing an empty string turns each id into a String through
                                // string concatenation.
                                args.putString("ORDER_ID", "" + transactions[position].transactionId)
                                args.putString("TXN_OID", "" + transactions[position].txnOId)
                                // OUTLET_OID is sent for DINE only; TABLE_BOOKING opens the same
                                // screen without it.
                                args.putString("OUTLET_OID", "" + transactions[position].outletOid)
                                args.putString("DINE_TRANSACTION_DETAIL", "YES")
                                fragment.arguments = args
                                FragmentNavigator.replaceFragment(
                                    context,
                                    fragment,
                                    R.id.home_container,
                                    3
                                )
                            }
                            "TABLE_BOOKING" -> {
                                // Table bookings reuse the dine detail screen with the same
                                // ORDER_ID, TXN_OID and DINE_TRANSACTION_DETAIL arguments, but
                                // with no outlet id and no analytics event.
                                val fragment = DineTransactionDetailFragment()
                                val args = Bundle()
                                args.putString("ORDER_ID", "" + transactions[position].transactionId)
                                args.putString("TXN_OID", "" + transactions[position].txnOId)
                                args.putString("DINE_TRANSACTION_DETAIL", "YES")
                                fragment.arguments = args
                                FragmentNavigator.replaceFragment(
                                    context,
                                    fragment,
                                    R.id.home_container,
                                    3
                                )
                            }
                        }
                    }
                }

            }
        })
    }

    /**
     * Must accept exactly the codes that getItemViewType lets through. Each code inflates a
     * data-binding layout without attaching it to parent, because RecyclerView attaches rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            99 -> {
                val binding = DataBindingUtil.inflate<TextRowBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_pending_rewards_dine_transactions,
                    parent,
                    false
                )
                // If inflate yields null, let is skipped and the non-null assertion throws a
                // NullPointerException instead of returning a holder.
                binding?.let { TransactionViewHolder(it) }!!

            }
            100 -> {
                val binding = DataBindingUtil.inflate<RecyclerBinding2>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_golf_rewards_transactions,
                    parent,
                    false
                )
                binding?.let { PastTransactionViewHolder(it) }!!

            }
            101 -> {
                val binding = DataBindingUtil.inflate<TitleBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_book_table_rewards_transaction,
                    parent,
                    false
                )
                // This holder, and those for 124, 125 and 126, also receive the adapter's context.
                binding?.let { TableBookingViewHolder(binding,context) }!!

            }
            102 -> {
                val binding = DataBindingUtil.inflate<FourTextRowBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_success_dine_rewards_transactions,
                    parent,
                    false
                )
                binding?.let { PointsTransactionViewHolder(it) }!!

            }

            123 -> {
                val binding = DataBindingUtil.inflate<RootSixLabelBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_tournament_rewards_transaction,
                    parent,
                    false
                )
                binding?.let { BookingViewHolder(it) }!!

            }

            124 -> {
                val binding = DataBindingUtil.inflate<ThreeTextBinding2>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_credit_debit_bonus_dine_transactions,
                    parent,
                    false
                )
                binding?.let { PointsEarnedViewHolder(it,context) }!!
            }

            125 -> {
                val binding = DataBindingUtil.inflate<ThreeTextBinding2>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_credit_debit_bonus_dine_transactions,
                    parent,
                    false
                )
                binding?.let { PointsRedeemedViewHolder(it,context) }!!
            }

            126 -> {
                val binding = DataBindingUtil.inflate<ThreeTextBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_access_pass_transactions,
                    parent,
                    false
                )
                binding?.let { PointsHistoryViewHolder(it,context) }!!
            }

            127, 128, 129 -> {
                val binding = DataBindingUtil.inflate<FiveTextBinding2>(
                    LayoutInflater.from(parent.context),
                    R.layout.item_web_transactions,
                    parent,
                    false
                )
                binding?.let { WebTransactionViewHolder(it) }!!
            }

            else -> throw IllegalArgumentException("Invalid view type")

        }
    }
    /**
     * Receives raw adapter positions, both from GOLF row clicks and from child rows forwarded
     * through onItemClick, so each position refers to an entry of transactions.
     */
    interface PastTransactionsClickListner {
        fun onTransactionClick(position: Int)
    }

    /**
     * Returns 1 when the booking date lies strictly before today and 0 otherwise, including on any
     * parse failure.
     */
    private fun isPastDate(bookingDate: String?): Int {
        // A fixed locale keeps parsing and formatting of the numeric pattern independent of the
        // device locale.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // Stays 0 unless the comparison finds an earlier date, so every failure path reads as
        // upcoming.
        var isPastDate = 0
        try {

            // Parse the booking date string into Date object
            val bookedDate: Date? = dateFormat.parse(bookingDate)

            // Get the current date
            val currentDate = dateFormat.parse(dateFormat.format(Date()))
            // Check if the booked date is before the current date
            if (currentDate.after(bookedDate)) {
                // Both dates are at midnight, so a booking dated today still counts as upcoming.
                isPastDate = 1
            }

        }catch (e: Exception) {
            // A null or malformed bookingDate makes parse throw. The failure is logged and
            // recorded, and 0 is returned.
            e.message?.let {
            AnalyticsLogger.log(it)
            AppLogger.error(PastTransactionAdapter::class.java.simpleName, it)
        }
            AnalyticsLogger.recordException(e)
    }
        return isPastDate

    }
}
