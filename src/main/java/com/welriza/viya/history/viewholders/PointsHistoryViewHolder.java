/*
 * Fills a points-history row from a loyalty transaction or a dine order, each showing date,
 * transaction name and an amount after the aed string.
 */
package com.welriza.viya.history.viewholders;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.databinding.ThreeTextBinding;
import com.welriza.viya.dining.model.DineTransaction;
import com.welriza.viya.loyalty.model.LoyaltyTransaction;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

public class PointsHistoryViewHolder extends RecyclerView.ViewHolder {
    ThreeTextBinding binding;

    /**
     * Used only to read the aed string in both bind methods.
     */
    Context context;

    public PointsHistoryViewHolder(ThreeTextBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
    }

    /**
     * Loyalty rows always fill firstText from getAmount, with no empty check; the amount is
     * parsed, grouped by FormatUtils and placed after the aed string and a space.
     */
    public void bindEarnedItem(LoyaltyTransaction transaction) {

        binding.secondText.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd HH:mm:ss", transaction.getTransactionDate()));
        binding.thirdText.setText(transaction.getTxnName());
        binding.firstText.setText(context.getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(transaction.getAmount())));

    }

    /**
     * Order rows clear firstText when TextHelper.isNonEmpty rejects the bill amount.
     */
    public void bindOrderItem(DineTransaction transaction) {

        binding.secondText.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd HH:mm:ss", transaction.getTransactionDate()));
        binding.thirdText.setText(transaction.getTxnName());

        if (TextHelper.isNonEmpty(transaction.getBillAmount()))
            binding.firstText.setText(context.getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(transaction.getBillAmount())));
        else
            binding.firstText.setText("");

    }


}
