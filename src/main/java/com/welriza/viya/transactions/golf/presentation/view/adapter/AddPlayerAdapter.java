/*
 * Shows each booking player as a row with a "player N" label and the player's full name. Position
 * 0 hides the player-type hint and shows the divider; later rows show the type and hide the
 * divider.
 */
package com.welriza.viya.transactions.golf.presentation.view.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.DetailRowBinding;
import com.wasl.viya.app.R;

import java.util.List;

public class AddPlayerAdapter extends RecyclerView.Adapter<AddPlayerAdapter.AddPlayerViewHolder> {

    /**
     * Kept as given, not copied, so getItemCount and each bind read its current contents by
     * position.
     */
    private List<BookingSummary.BookingPlayer> players;

    /**
     * Overwritten by each inflation, so it holds only the newest row's binding; binds go through
     * each holder's own binding.
     */
    private DetailRowBinding binding;

    public AddPlayerAdapter(List<BookingSummary.BookingPlayer> players) {
        this.players = players;
    }

    public class AddPlayerViewHolder extends RecyclerView.ViewHolder {

        private DetailRowBinding binding;

        public AddPlayerViewHolder(DetailRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AddPlayerAdapter.AddPlayerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The first player has no player type shown
        if (position == 0) {
            holder.binding.hintText.setVisibility(View.GONE);
            holder.binding.rowDivider.setVisibility(View.VISIBLE);
        } else {
            holder.binding.hintText.setVisibility(View.VISIBLE);
            holder.binding.rowDivider.setVisibility(View.GONE);
            holder.binding.hintText.setText(players.get(position).getPlayerType());
        }

        // The label counts from 1: the row at position 2 reads the localized player string, a
        // space, then 3.
        holder.binding.valueText.setText(ViyaApp.getInstance().getString(R.string.player) + " " + (position + 1));
        // A null first or last name shows as "null", because Java string concatenation turns null
        // into that text.
        holder.binding.keyText.setText(players.get(position).getPlayerFirstName() + " " + players.get(position).getPlayerLastName());
    }

    @NonNull
    @Override
    public AddPlayerAdapter.AddPlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_transaction_add_player, parent, false);
        return new AddPlayerViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return players.size();
    }
}
