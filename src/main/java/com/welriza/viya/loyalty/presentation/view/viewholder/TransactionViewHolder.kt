/*
 * Binds a plain transaction row with its date, outlet name and amount. It always prefixes the
 * amount with the aed string resource instead of the model's currency code, and it has no points
 * label.
 */
package com.welriza.viya.loyalty.presentation.view.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.welriza.viya.core.application.ViyaApp
import com.welriza.viya.databinding.TextRowBinding
import com.welriza.viya.loyalty.model.LoyaltyTransaction
import com.welriza.viya.helpers.DateUtils2
import com.welriza.viya.helpers.FormatUtils
import com.wasl.viya.app.R

class TransactionViewHolder(private val binding: TextRowBinding) :
    RecyclerView.ViewHolder(binding.root) {



    fun bind(
        model: LoyaltyTransaction
    ) {
        binding.dateText.text = DateUtils2.convertDate(
            "dd MMM yyyy",
            "yyyy-MM-dd HH:mm:ss",
            model.transactionDate
        )
        binding.headText.text = model.outletName
        // The amount string is parsed to a double and formatted with digit grouping before the
        // prefix is added.
        binding.amountText.text =
            "${ViyaApp.getAppContext().getString(R.string.aed)} ${
                FormatUtils.formatGroupedDecimal(
                    FormatUtils.parseDouble(model.amount)
                )
            }"

    }
}
