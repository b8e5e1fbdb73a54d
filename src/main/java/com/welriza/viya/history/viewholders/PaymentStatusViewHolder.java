/*
 * Fills a grid row for an order that may carry a payment status, adding a fourth label only for
 * initiated or failed payments.
 */
package com.welriza.viya.history.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.LabelGridBinding;
import com.welriza.viya.dining.model.DineTransaction;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

public class PaymentStatusViewHolder extends RecyclerView.ViewHolder {
    LabelGridBinding binding;

    public PaymentStatusViewHolder(LabelGridBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * fourthText visibility is set on every path, so a recycled row never shows a stale label:
     * "payment_failed" shows the failed text, while a status TextHelper.isNonEmpty rejects, or any
     * other value such as "PAID", hides it with GONE and frees its space.
     */
    public void bindPaymentStatus(DineTransaction dineTransaction) {

        if (TextHelper.isNonEmpty(dineTransaction.getPaymentStatus())) {

            if (dineTransaction.getPaymentStatus().equalsIgnoreCase("PAYMENT_INITIATED")) {
                binding.fourthText.setText(ViyaApp.getInstance().getString(R.string.payment_pending));
                binding.fourthText.setVisibility(View.VISIBLE);
            } else if (dineTransaction.getPaymentStatus().equalsIgnoreCase("PAYMENT_FAILED")) {
                binding.fourthText.setText(ViyaApp.getInstance().getString(R.string.payment_failed));
                binding.fourthText.setVisibility(View.VISIBLE);
            } else {
                binding.fourthText.setVisibility(View.GONE);
            }
        } else {
            binding.fourthText.setVisibility(View.GONE);
        }
        // The date, outlet and note-plus-amount labels are filled after the status branch,
        // whatever the status.
        binding.secondText.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd HH:mm:ss", dineTransaction.getTransactionDate()));

        binding.thirdText.setText(dineTransaction.getOutletName());
        binding.firstText.setText(dineTransaction.getFeedbackNote() + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(dineTransaction.getBillAmount())));

    }


}
