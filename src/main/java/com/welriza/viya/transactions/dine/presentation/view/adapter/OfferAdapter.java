/*
 * Lists the tender lines of a dine bill, one row per TenderDetail, with a label in textView2 and
 * an AED amount in textView1. The label depends on the source string passed to setOffers with the
 * list. A tender coded T1 shows the paid-at-POS text only when the source is non-null and differs
 * from the pos string; every other case shows the tender's type.
 */
package com.welriza.viya.transactions.dine.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.PairTextBinding;
import com.welriza.viya.dining.model.TenderDetail;
import com.welriza.viya.helpers.FormatUtils;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {
    /**
     * Starts empty so getItemCount returns zero before setOffers is first called.
     */
    private List<TenderDetail> offers = Collections.emptyList();
    private String source;
    /**
     * Holds only the most recently inflated binding; each holder keeps its own, and binding always
     * goes through the holder.
     */
    PairTextBinding binding;

    public class OfferViewHolder extends RecyclerView.ViewHolder {

        PairTextBinding binding;

        public OfferViewHolder(PairTextBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        TenderDetail offerDetails = offers.get(position);
        if (source != null) {
            if (source.equalsIgnoreCase(ViyaApp.getInstance().getString(R.string.pos))) {
                holder.binding.textView2.setText(offerDetails.getType());
            } else {
                // Example: with source equal to the pos string, a T1 tender of type Cash shows
                // Cash; with any other non-null source it shows the paid-at-POS text.
                if ((offerDetails.getCode() != null) && (offerDetails.getCode().equalsIgnoreCase("T1"))) {
                    holder.binding.textView2.setText(R.string.paid_at_pos);
                } else {
                    holder.binding.textView2.setText(offerDetails.getType());
                }
            }
        } else {
            holder.binding.textView2.setText(offerDetails.getType());
        }
        // The amount is parsed from its value and then formatted. When it is null, leftText is
        // cleared by this bind.
        if (offerDetails.getAmount() != null) {
            holder.binding.textView1.setText(ViyaApp.getInstance().getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(offerDetails.getAmount())));
        } else {
            holder.binding.textView1.setText("");
        }
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_dine_offer_transactions, parent, false);
        return new OfferViewHolder(binding);
    }

    public void setOffers(List<TenderDetail> orderDetails, String source) {
        // The list is kept by reference and must be non-null, since getItemCount calls size on it;
        // every row is rebound.
        this.offers = orderDetails;
        this.source = source;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }
}
