/*
 * Fills a partially paid order row with date, outlet and the note-plus-amount line.
 */
package com.welriza.viya.history.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.databinding.ListTextBinding;
import com.welriza.viya.dining.model.DineTransaction;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.wasl.viya.app.R;

public class PartiallyPaidViewHolder extends RecyclerView.ViewHolder {
    ListTextBinding binding;

    public PartiallyPaidViewHolder(ListTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    /**
     * valueFour is set only when the status equals PARTIALLY_PAID, ignoring case; for a null or
     * different status it is left untouched and keeps whatever text the row already had.
     */
    public void bindPartiallyPaidOrder(DineTransaction dineTransaction) {
        binding.valueTwo.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd HH:mm:ss", dineTransaction.getTransactionDate()));

        binding.valueThree.setText(dineTransaction.getOutletName());
        binding.valueOne.setText(dineTransaction.getFeedbackNote() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineTransaction.getBillAmount())));
        if (dineTransaction.getPaymentStatus() != null && dineTransaction.getPaymentStatus().equalsIgnoreCase("PARTIALLY_PAID")) {
            binding.valueFour.setText(R.string.partially_paid);
        }

    }
}
