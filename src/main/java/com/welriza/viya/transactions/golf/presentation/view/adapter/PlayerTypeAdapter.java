/*
 * Binds one selectable row per player type and reports the chosen type to a
 * PlayerTypeClickListner, together with the booking index the adapter was created for. Outside
 * EditPlayer mode, tapping a row stores that type's parsed id and redraws the whole list. The
 * rebind of the matching row then applies the selected style and calls onPlayerTypeSelected. In
 * EditPlayer mode no click listener is attached, so the selection stays at the id given to the
 * constructor.
 */
package com.welriza.viya.transactions.golf.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model.PlayerType2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.UiHelper;
import com.welriza.viya.databinding.PlayerTypeItemBinding;
import com.welriza.viya.transactions.golf.presentation.view.click_interfaces.PlayerTypeClickListner;
import com.wasl.viya.app.R;

import java.util.List;

/**
 * Lists the player types for one booking slot and highlights the selected one. selectedCount holds
 * the selected type id parsed from getPlayerTypeID, not a count. Outside edit mode, 0 means nothing is
 * selected.
 */
public class PlayerTypeAdapter extends RecyclerView.Adapter<PlayerTypeAdapter.PlayerTypeViewHolder> {
    private PlayerTypeItemBinding binding;
    private List<PlayerType2> playerTypes;
    private PlayerTypeClickListner listener;
    private int selectedCount;
    /**
     * Passed unchanged in every onPlayerTypeSelected call so the listener knows which booking the
     * choice belongs to.
     */
    private int bookingIndex;
    /**
     * Compared case-insensitively with EditPlayer; null or any other value takes the clickable
     * path.
     */
    private String mode;

    public PlayerTypeAdapter(int index, List<PlayerType2> players, int count, PlayerTypeClickListner listener, String mode) {
        playerTypes = players;
        this.listener = listener;
        selectedCount = count;
        bookingIndex = index;
        this.mode = mode;
    }

    private void onItemClick(int pos, View view) {
        // Tapping a type with id "3" sets selectedCount to 3. notifyDataSetChanged then rebinds
        // every row, which moves the selected style off the previous row.
        selectedCount = FormatUtils.INSTANCE.parseInt(playerTypes.get(pos).getPlayerTypeID());
        notifyDataSetChanged();
    }

    @Override
    public PlayerTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_player_type, parent, false);
        return new PlayerTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PlayerTypeViewHolder holder, int position) {
        holder.binding.playerTypeText.setText(playerTypes.get(position).getPlayerTypeName());
        if (mode != null && mode.equalsIgnoreCase("EditPlayer")) {
            if (FormatUtils.INSTANCE.parseInt(playerTypes.get(position).getPlayerTypeID()) == selectedCount) {
                // Runs on every bind of the matching row, so the listener can be called again,
                // with the same values, after scrolling or a redraw.
                listener.onPlayerTypeSelected(bookingIndex, selectedCount, playerTypes.get(position).getPlayerTypeName());
                UiHelper.applySelectedStyle(holder.binding.playerTypeText);

            } else {
                UiHelper.applyUnselectedStyle(holder.binding.playerTypeText);

            }
        } else {
            holder.itemView.setOnClickListener((view) -> {
                onItemClick(position, view);
            });
            // The zero check makes 0 mean "no selection" on this path, whereas the EditPlayer
            // branch above has no such check.
            if (selectedCount != 0 && selectedCount == FormatUtils.INSTANCE.parseInt(playerTypes.get(holder.getLayoutPosition()).getPlayerTypeID())) {

                listener.onPlayerTypeSelected(bookingIndex, FormatUtils.INSTANCE.parseInt(playerTypes.get(position).getPlayerTypeID()), playerTypes.get(position).getPlayerTypeName());
                UiHelper.applySelectedStyle(holder.binding.playerTypeText);

            } else {
                UiHelper.applyUnselectedStyle(holder.binding.playerTypeText);

            }
        }

    }

    @Override
    public int getItemCount() {
        return playerTypes.size();
    }

    public class PlayerTypeViewHolder extends RecyclerView.ViewHolder {
        private PlayerTypeItemBinding binding;

        public PlayerTypeViewHolder(PlayerTypeItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

        }
    }
}
