/*
 * Lists the players to be paid for. Each row shows "Player N" numbered from 1, the name and player
 * type with the first letter capitalized, and the price with grouped digits after the aed string.
 * setPlayers replaces the whole list and rebinds every row.
 */
package com.welriza.viya.addon.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model.PlayerDetail;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.QuadTextBinding2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PlayerPaymentAdapter extends RecyclerView.Adapter<PlayerPaymentAdapter.PaymentViewHolder> {

    private Context context;

    public PlayerPaymentAdapter(Context context) {
        this.context = context;
    }

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        private final QuadTextBinding2 binding;

        public PaymentViewHolder(QuadTextBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Immutable empty list until setPlayers, so no rows show before data arrives.
     */
    private List<PlayerDetail> players = Collections.emptyList();
    private QuadTextBinding2 binding;

    @Override
    public void onBindViewHolder(PaymentViewHolder holder, int position) {

        PlayerDetail player = players.get(position);
        QuadTextBinding2 binding = holder.binding;

        // A builder stays empty when its name part is empty. A player with only a first name
        // therefore shows that name followed by a single space.
        StringBuilder firstName = new StringBuilder();
        StringBuilder lastName = new StringBuilder();

        if (TextHelper.isNonEmpty(player.getPlayerFName())) {
            // Upper-cases only the first character, using the default locale, and keeps the rest
            // as given, so "smith" becomes "Smith" and "mcKay" becomes "McKay".
            firstName.append(player.getPlayerFName().substring(0, 1)
                    .toUpperCase(Locale.getDefault())).append(player.getPlayerFName().substring(1));
        }
        if (TextHelper.isNonEmpty(player.getPlayerLName())) {
            lastName.append(player.getPlayerLName().substring(0, 1)
                    .toUpperCase(Locale.getDefault())).append(player.getPlayerLName().substring(1));
        }

        binding.secondText.setText(firstName +" "+lastName);
        // Numbering comes from the adapter position plus one, so position 0 shows as player 1.
        binding.firstText.setText(ViyaApp.getInstance().getString(R.string.player)+" "+(position+1));

        StringBuilder memberType = new StringBuilder();

        // The player type gets the same first-letter capitalization as the names, for example
        // "member" becomes "Member".
        if (TextHelper.isNonEmpty(player.getPlayerTypeName())) {
            memberType.append(player.getPlayerTypeName().substring(0, 1)
                    .toUpperCase(Locale.getDefault())).append(player.getPlayerTypeName().substring(1));
        }

        binding.fourthText.setText(memberType.toString());

        // Set visible on every bind, because every row shows a price.
        binding.thirdText.setVisibility(View.VISIBLE);

        // The price string is parsed to a double and then formatted with digit grouping before the
        // aed prefix is added.
        String  priceText = FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(player.getPrice()));

        binding.thirdText.setText(context.getResources().getString(R.string.aed)+" "+priceText);


    }

    @Override
    public PaymentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field holds the most recent inflation, and each view holder keeps its own
        // binding for onBindViewHolder.
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_member_payment, parent, false);
        return new PaymentViewHolder(binding);
    }

    /**
     * Stores the caller's list by reference and rebinds all rows.
     */
    public void setPlayers(List<PlayerDetail> course) {
        this.players = course;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return players.size();
    }
}
