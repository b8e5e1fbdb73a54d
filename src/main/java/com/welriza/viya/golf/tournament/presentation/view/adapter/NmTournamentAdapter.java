/*
 * Shows partner players read-only in a RecyclerView, one row per PlayerPartner. Each row shows a
 * one-based player number, the partner name, a price prefixed with the aed string and a handicap.
 * Both numbers are formatted through FormatUtils. setItems replaces the list and redraws every
 * row.
 */
package com.welriza.viya.golf.tournament.presentation.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.FourTextBinding2;
import com.welriza.viya.booking.model3.PlayerPartner;
import com.welriza.viya.helpers.FormatUtils;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;

public class NmTournamentAdapter extends RecyclerView.Adapter<NmTournamentAdapter.PlayerViewHolder> {
    /**
     * Starts as an immutable empty list, so getItemCount is 0 until setItems is called.
     */
    private List<PlayerPartner> items = Collections.emptyList();
    /**
     * Overwritten on each onCreateViewHolder; onBindViewHolder reads the binding of the holder it
     * is given instead.
     */
    private FourTextBinding2 binding;

    public NmTournamentAdapter(Context context) {

    }

    @Override
    public void onBindViewHolder(@NonNull PlayerViewHolder holder, int position) {

        FourTextBinding2 binding = DataBindingUtil.getBinding(holder.itemView);
        // Numbering is one-based: position 0 shows player 1.
        binding.labelThree.setText(ViyaApp.getInstance().getResources().getString(R.string.player) + " "+(position+1));
        binding.labelTwo.setText(items.get(position).getPartnerName());
        // Price and handicap are strings; each is parsed to double and then formatted with
        // grouping.
        binding.labelFour.setText(ViyaApp.getInstance().getResources().getString(R.string.aed)+" "+FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(items.get(position).getPrice())));
        binding.labelOne.setText(ViyaApp.getInstance().getResources().getString(R.string.handicap)+" - "+FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(items.get(position).getPartnerHandicap())));

    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_nm_tournament, parent, false);
        return new PlayerViewHolder(binding);
    }

    /**
     * The list is kept by reference, not copied, so later changes by the caller appear only after
     * another notify.
     */
    public void setItems(List<PlayerPartner> items,double price) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder {

        public PlayerViewHolder(@NonNull FourTextBinding2 itemView) {
            super(itemView.getRoot());

        }
    }
}
