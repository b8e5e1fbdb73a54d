/*
 * Fills a payment-pending order row with date, outlet and the note-plus-amount line.
 */
package com.welriza.viya.history.viewholders;

import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.databinding.ListTextBinding;
import com.welriza.viya.dining.model.DineTransaction;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.wasl.viya.app.R;

public class PaymentPendingViewHolder extends RecyclerView.ViewHolder {
    ListTextBinding binding;

    public PaymentPendingViewHolder(ListTextBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }

    /**
     * The status is compared with no null check, so a DineTransaction bound here needs a non-null
     * payment status; only PAYMENT_PENDING, in any case, writes the waiting text to valueFour.
     */
    public void bindPaymentPending(DineTransaction dineTransaction) {
        binding.valueTwo.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd HH:mm:ss", dineTransaction.getTransactionDate()));

        binding.valueThree.setText(dineTransaction.getOutletName());
        binding.valueOne.setText(dineTransaction.getFeedbackNote() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineTransaction.getBillAmount())));
        if (dineTransaction.getPaymentStatus().equalsIgnoreCase("PAYMENT_PENDING")) {
            binding.valueFour.setText(R.string.waiting_for_outlet_confirmation);
        }
    }
}
