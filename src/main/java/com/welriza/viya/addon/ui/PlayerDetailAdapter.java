/*
 * Shows each player of one booking in a nested list: the player label and name, the player type,
 * the green fee, any add-on items with their summed price, and a total. Binding also writes the
 * total and add-on price back into the PlayerDetail, so these values are recomputed on every bind.
 * The dealType string given at construction chooses which price field feeds the fee and the shown
 * total.
 */
package com.welriza.viya.addon.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.databinding.SummaryBinding;
import com.welriza.viya.booking.model2.CartItem;
import com.welriza.viya.booking.model2.PlayerDetail;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;

public class PlayerDetailAdapter extends RecyclerView.Adapter {
    Context context;
    List<PlayerDetail> players;
    /**
     * Compared to "dealType" ignoring case. A null value takes the actual-price branch.
     */
    private String dealType;

    public PlayerDetailAdapter(Context context, String dealType) {
        this.context = context;
        this.players = Collections.emptyList();
        this.dealType = dealType;
    }

    public void setPlayers(List<PlayerDetail> players) {
        this.players = players;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.players.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlayerDetail userDetail = players.get(position);
        PlayerDetailHolder userDetailHolder = (PlayerDetailHolder) holder;
        userDetailHolder.bindPlayer(userDetail);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_player_detail_preconfirm, parent, false);
        return new PlayerDetailHolder(binding);
    }

    public class PlayerDetailHolder extends RecyclerView.ViewHolder {
        SummaryBinding binding;

        public PlayerDetailHolder(SummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindPlayer(PlayerDetail player) {
            binding.labelFour.setText(context.getResources().getString(R.string.player) + " " + player.getPlayer());
            binding.labelFive.setText(player.getPlayerFName() + " " + player.getPlayerLName());
            binding.labelSix.setText(player.getPlayerTypeName());
            double total_add_ons_price = 0;
            StringBuilder itemNames = new StringBuilder();
            // Add-on names are joined with commas and their prices summed; add-ons priced "10" and
            // "15.5" give 25.5, shown before the names in labelOne. With no add-ons, both labels
            // are hidden, although labelTwo's text is still set below.
            if (TextHelper.hasItems(player.getAddOnItems())) {
                binding.labelTwo.setVisibility(View.VISIBLE);
                binding.labelOne.setVisibility(View.VISIBLE);
                for (CartItem items : player.getAddOnItems()) {
                    itemNames.append(items.getItemName()).append(",");
                    total_add_ons_price = total_add_ons_price + FormatUtils.INSTANCE.parseDouble(items.getItemPrice());
                }
                TextHelper.removeTrailingComma(itemNames);
                binding.labelOne.setText(context.getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(total_add_ons_price) + " (" + itemNames + ")");
            } else {
                binding.labelTwo.setVisibility(View.GONE);
                binding.labelOne.setVisibility(View.GONE);
            }
            // For dealType the fee and total use price, otherwise actualPrice. With actualPrice
            // 120 and 25.5 of add-ons, labelThree shows 145.5.
            double total;
            if (dealType != null && dealType.equalsIgnoreCase("dealType")) {
                total = (FormatUtils.INSTANCE.parseDouble(player.getPrice()) + total_add_ons_price);
                binding.labelTwo.setText(context.getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(player.getPrice())) + " " + context.getResources().getString(R.string.green_fee));
            } else {
                binding.labelTwo.setText(context.getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(player.getActualPrice())) + " " + context.getResources().getString(R.string.green_fee));
                total = (FormatUtils.INSTANCE.parseDouble(player.getActualPrice()) + total_add_ons_price);
            }
            // The stored total always adds price, whatever the deal type. With price 100,
            // actualPrice 120 and 25.5 of add-ons, the player's total price is stored as "125.5"
            // while the screen shows 145.5.
            player.setTotalPrice(String.valueOf(FormatUtils.INSTANCE.parseDouble(player.getPrice()) + total_add_ons_price));
            player.setAddOnPlayerPrice(String.valueOf(total_add_ons_price));
            binding.labelThree.setText(context.getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(total));
        }
    }
}
