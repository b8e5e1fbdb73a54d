/*
 * Shows one row per player in a booking: the player's name and type with their first letters
 * capitalized, the price in AED, and a 1-based "Player N" label. setItems replaces the list and
 * rebinds all rows.
 */
package com.welriza.viya.addon.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model.PlayerDetail;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.QuadLabelBinding;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ConfirmationMemberAdapter extends RecyclerView.Adapter<ConfirmationMemberAdapter.ConfirmationMemberViewHolder> {
    private List<PlayerDetail> items = Collections.emptyList();
    private Context context;
    /**
     * Holds the binding from the latest onCreateViewHolder call; rows use their holder's own
     * binding.
     */
    QuadLabelBinding binding;

    public ConfirmationMemberAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ConfirmationMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_confirmation_member, parent, false);
        return new ConfirmationMemberViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ConfirmationMemberViewHolder holder, int position) {
        PlayerDetail item = items.get(position);

        // Uppercases only the first character, using the default locale, and keeps the rest as
        // given. A name that fails isNonEmpty gives "", so a row with neither name shows a single
        // space.
        String nameOne = TextHelper.isNonEmpty(item.getPlayerFName())
                ? item.getPlayerFName().substring(0, 1).toUpperCase(Locale.getDefault()) + item.getPlayerFName().substring(1)
                : "";
        String nameTwo = TextHelper.isNonEmpty(item.getPlayerLName())
                ? item.getPlayerLName().substring(0, 1).toUpperCase(Locale.getDefault()) + item.getPlayerLName().substring(1)
                : "";
        holder.binding.fourthText.setText(nameOne + " " + nameTwo);

        // A parsed price of zero shows the fixed text 0.00 after the AED prefix. Any other value
        // is formatted by formatGroupedDecimal.
        if (FormatUtils.INSTANCE.parseDouble(item.getPrice())!= 0.0){
            String price = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(item.getPrice()));
            holder.binding.thirdText.setText(context.getString(R.string.aed)+ " "+price);
        }else {
            holder.binding.thirdText.setText(context.getString(R.string.aed)+" 0.00");
        }

        String playerName = TextHelper.isNonEmpty(item.getPlayerTypeName())
                ? item.getPlayerTypeName().substring(0, 1).toUpperCase(Locale.getDefault()) + item.getPlayerTypeName().substring(1)
                : "";
        holder.binding.firstText.setText(playerName);
        // Numbering is 1-based: position 0 reads as Player 1.
        String playerText = ViyaApp.getInstance().getString(R.string.player) + " " + (position + 1);
        holder.binding.secondText.setText(playerText);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<PlayerDetail> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ConfirmationMemberViewHolder extends RecyclerView.ViewHolder {
        QuadLabelBinding binding;

        public ConfirmationMemberViewHolder(QuadLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
