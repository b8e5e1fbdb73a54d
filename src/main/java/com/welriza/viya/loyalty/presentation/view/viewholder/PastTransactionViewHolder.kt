/*
 * Hosts a nested list. For a transaction that has courses, bind gives the inner rvBookings a
 * vertical LinearLayoutManager and a PastTransactionChildAdapter. That adapter is built from the
 * row index, the course list, the currency code, the parsed amount, the click listener, the app
 * channel and the club spend description.
 */
package com.welriza.viya.loyalty.presentation.view.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.databinding.RecyclerBinding2
import com.welriza.viya.loyalty.model.LoyaltyTransaction
import com.welriza.viya.rewards.presentation.view.adapter.PastTransactionChildAdapter
import com.welriza.viya.helpers.FormatUtils
import com.welriza.viya.helpers.TextHelper

class PastTransactionViewHolder(private val binding: RecyclerBinding2) :
    RecyclerView.ViewHolder(binding.root) {


    fun bind(
        index: Int,
        transaction: LoyaltyTransaction?,
        currencyCode: String?,
        clickListener: PastTransactionChildAdapter.ClickListner?
    ) {
        if (transaction != null && TextHelper.hasItems(transaction.courseList)) {
            // A new layout manager and adapter are created on every bind, replacing those from the
            // item this holder showed before.
            binding.rvBookings.layoutManager = LinearLayoutManager(binding.root.context)
            // When courses exist, currencyCode, clickListener and clubSpendDescription must be non-null, since
            // each !! throws otherwise.
            binding.rvBookings.adapter =
                PastTransactionChildAdapter(
                    index,
                    transaction.courseList!!,
                    currencyCode!!,
                    FormatUtils.parseDouble(transaction.amount),
                    clickListener!!,
                    transaction.appChannel,
                    transaction.clubSpendDescription!!
                )
        }
    }

}
