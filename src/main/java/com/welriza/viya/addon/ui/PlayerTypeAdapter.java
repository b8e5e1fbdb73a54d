/*
 * Lists player types as a single-choice list. A tap clears every type's selected flag, marks the
 * tapped one and rebinds all rows. Binding a selected row styles it, records the adapter's
 * selectedType as its parent position and reports it to the listener with PLAYERS_TYPE_SELECTION.
 * As a result, the listener fires on every bind of the selected row, not only on the tap.
 */
package com.welriza.viya.addon.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.databinding.TextListBinding;
import com.welriza.viya.booking.model.PlayerType2;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.UiHelper;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;

public class PlayerTypeAdapter extends RecyclerView.Adapter {
    List<PlayerType2> players;
    CommonCallBackListner listener;
    /**
     * Sent back to the listener as the model's position, and recorded on the chosen type as its
     * parent position.
     */
    int selectedType;

    public PlayerTypeAdapter(Context context, CommonCallBackListner listener, int selectedType) {
        this.players = Collections.emptyList();
        this.listener = listener;
        this.selectedType = selectedType;
    }

    /**
     * After the flags change, the whole list is rebound, which also refreshes the positions
     * captured by the click listeners.
     */
    private void selectPlayerType(int position, View view) {
        for (int i = 0; i < players.size(); i++) {
            players.get(i).setSelected(false);
        }
        players.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * The position is fixed at bind time. It stays correct because every change in this adapter
     * calls notifyDataSetChanged.
     */
    private void attachClickListener(View itemView, final int position) {
        itemView.setOnClickListener(v -> selectPlayerType(position, v));
    }

    public void setPlayers(List<PlayerType2> players) {
        this.players = players;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        attachClickListener(holder.itemView, position);
        PlayerType2 playerType = players.get(position);
        PlayerTypeHolder playerTypeHolder = (PlayerTypeHolder) holder;
        playerTypeHolder.bindPlayerType(playerType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(
                parent.getContext()), R.layout.item_player_type_member,
                parent, false);
        return new PlayerTypeHolder(binding);
    }

    public class PlayerTypeHolder extends RecyclerView.ViewHolder {
        TextListBinding binding;

        public PlayerTypeHolder(TextListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindPlayerType(PlayerType2 player) {
            binding.labelText.setText(player.getPlayerTypeName());
            if (player.isSelected()) {
                UiHelper.applySelectedStyle(binding.labelText);
                // Reads the model again through the adapter position, which during a bind is the
                // player just passed in.
                players.get(getAdapterPosition()).setParentPos(selectedType);
                if (listener != null) {
                    listener.onResult(AppUtils.createCommonModel(selectedType, ResultStatus.PLAYERS_TYPE_SELECTION, players.get(getAdapterPosition())));
                }
            } else {
                UiHelper.applyUnselectedStyle(binding.labelText);
            }
            if (player.getParentPos() != 0 && selectedType != player.getParentPos()) {
                player.setSelected(false);
            }
        }
    }
}
