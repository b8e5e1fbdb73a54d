/*
 * Renders the booking's partners as numbered rows showing name, handicap and price, or hides the
 * price when the session's member type is "X". setPlayers replaces the list and redraws every row;
 * each row reads its own binding from its item view.
 */
package com.welriza.viya.tournament.transaction.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model3.PlayerPartner;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.databinding.StatsBinding;
import com.welriza.viya.helpers.FormatUtils;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;

public class PlayerAdapter extends RecyclerView.Adapter<PlayerAdapter.PlayerViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setPlayers is called.
     */
    private List<PlayerPartner> players = Collections.emptyList();
    /**
     * Holds only the most recently inflated row; onBindViewHolder looks up each row's own binding
     * instead of using this field.
     */
    private StatsBinding binding;

    public PlayerAdapter(Context context) {
    }

    @Override
    public PlayerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.item_tournament_transaction_player,
                parent,
                false
        );
        return new PlayerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlayerViewHolder holder, int position) {
        // Fetching the binding from the holder's view makes each row update its own views, not
        // those of the last row inflated.
        StatsBinding binding = DataBindingUtil.getBinding(holder.itemView);
        // Numbering is 1-based: position 0 shows the player string followed by " 1".
        binding.tvPlayerNo.setText(ViyaApp.getInstance().getResources().getString(R.string.player) + " " + (position + 1));
        binding.tvName.setText(players.get(position).getPartnerName());
        // The handicap string is parsed to a double and formatted before it is shown after the
        // handicap label.
        binding.tvHandicap.setText(ViyaApp.getInstance().getResources().getString(R.string.handicap) + " - " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(players.get(position).getPartnerHandicap())));
        // Prices are hidden for users of type "X"
        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {
            binding.tvPrice.setVisibility(View.GONE);
        } else {
            binding.tvPrice.setVisibility(View.VISIBLE);
            binding.tvPrice.setText(ViyaApp.getInstance().getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(players.get(position).getPrice())));
        }

    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    public void setPlayers(List<PlayerPartner> players, double total) {
        // The list is stored as given and every row is rebound; no per-item change notifications
        // are sent.
        this.players = players;
        notifyDataSetChanged();
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder {
        public PlayerViewHolder(StatsBinding binding) {
            super(binding.getRoot());
        }
    }
}
