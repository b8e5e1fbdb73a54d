/*
 * Fills a three-label history row for a table booking with its date, outlet name and a booking
 * status line.
 */
package com.welriza.viya.history.viewholders;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.databinding.ThreeLabelBinding;
import com.welriza.viya.dining.model.DineTransaction;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.DateUtils2;
import com.wasl.viya.app.R;

public class BookingStatusViewHolder extends RecyclerView.ViewHolder {
    ThreeLabelBinding binding;

    public BookingStatusViewHolder(ThreeLabelBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * The status match ignores case: "booked" or "MODIFIED" shows the confirmed text in
     * rich_electric_blue, while null or any other value, such as "CANCELLED", shows the cancelled
     * text in terra_cotta_color; both branches set text and color, so a reused row never keeps the
     * previous pair.
     */
    public void bindBookingStatus(DineTransaction dineTransaction) {
        binding.primaryText.setText(DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd HH:mm:ss", dineTransaction.getTransactionDate()));
        binding.secondaryText.setText(dineTransaction.getOutletName());
        if (dineTransaction.getPaymentStatus() != null && (dineTransaction.getPaymentStatus().equalsIgnoreCase("BOOKED") || dineTransaction.getPaymentStatus().equalsIgnoreCase("MODIFIED"))) {
            binding.tertiaryText.setText(R.string.table_booking_confirmed);
            binding.tertiaryText.setTextColor(AppUtils.getColor2(R.color.rich_electric_blue));
        } else {
            binding.tertiaryText.setText(R.string.table_booking_cancelled2);
            binding.tertiaryText.setTextColor(AppUtils.getColor2(R.color.terra_cotta_color));
        }
    }
}
