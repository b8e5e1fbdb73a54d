/*
 * Fills a paid-order history row with date, outlet, a note-plus-amount line and, when points were
 * earned, a points label.
 */
package com.welriza.viya.history.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.ListTextBinding;
import com.welriza.viya.dining.model.DineTransaction;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.wasl.viya.app.R;

public class PaidOrderViewHolder extends RecyclerView.ViewHolder {
    ListTextBinding binding;

    public PaidOrderViewHolder(ListTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    /**
     * valueOne joins the feedback note and the grouped bill amount with a space. Points that parse
     * to 0 hide valueFour with INVISIBLE, which keeps its space in the layout; "15" instead shows
     * "+15 " followed by the pts string, built from the raw points text rather than the parsed
     * number.
     */
    public void bindPaidOrder(DineTransaction dineTransaction) {
        binding.valueTwo.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd HH:mm:ss", dineTransaction.getTransactionDate()));

        binding.valueThree.setText(dineTransaction.getOutletName());
        binding.valueOne.setText(dineTransaction.getFeedbackNote() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineTransaction.getBillAmount())));
        if (FormatUtils.INSTANCE.parseDouble(dineTransaction.getPointsEarned()) == 0) {
            binding.valueFour.setVisibility(View.INVISIBLE);
        } else {
            binding.valueFour.setVisibility(View.VISIBLE);
            binding.valueFour.setText("+" + dineTransaction.getPointsEarned() + " " + ViyaApp.getInstance().getResources().getString(R.string.pts));
        }
    }
}
