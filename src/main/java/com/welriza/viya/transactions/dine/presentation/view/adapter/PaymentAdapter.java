package com.welriza.viya.transactions.dine.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.QuadTextBinding3;
import com.welriza.viya.notification.model.OrderLine;
import com.welriza.viya.helpers.FormatUtils;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;

/**
 * Shows one row per order line: item name, quantity, unit price and the line's price with the aed
 * prefix.
 */
public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setPayments is called.
     */
    private List<OrderLine> payments = Collections.emptyList();
    private QuadTextBinding3 binding;

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        QuadTextBinding3 binding;

        public PaymentViewHolder(QuadTextBinding3 itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {
        OrderLine details = payments.get(position);
        holder.binding.firstText.setText(details.getName());
        // thirdText (txt_player_aed, the Price column) is the line's price with the currency prefix;
        // fourthText (txt_unit_Price, the Unit price column) is the unit price, without it.
        holder.binding.thirdText.setText(ViyaApp.getInstance().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(details.getPrice()));
        // Appending "" turns the quantity into text. If getQuantity returns an int, passing it
        // directly would be read as a string resource id.
        holder.binding.secondText.setText(details.getQuantity() + "");
        holder.binding.fourthText.setText(FormatUtils.INSTANCE.formatGroupedDecimal(details.getUnitPrice()));
    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field is overwritten on each creation and only holds the most recently inflated row.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_payment, parent, false);
        return new PaymentViewHolder(binding);
    }

    public void setPayments(List<OrderLine> orderDetails) {
        // Keeps the caller's list by reference rather than copying it. A null list would make
        // getItemCount throw.
        this.payments = orderDetails;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }
}
