/*
 * Lists the players of a booking for editing. Row 0 shows only the player number and name, above a
 * visible divider. Every later row also shows the player type in fourthText, and shows firstText,
 * whose tap passes that row's position to the ClickCallBack. Because firstText is GONE on row 0,
 * the first player cannot trigger the callback.
 */
package com.welriza.viya.transactions.golf.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.FourLabelViewBinding;
import com.welriza.viya.booking.model4.BookingSummary;
import com.wasl.viya.app.R;

import java.util.List;

public class EditBookingPlayersAdapter extends RecyclerView.Adapter<EditBookingPlayersAdapter.EditBookingPlayersViewHolder> {
    /**
     * Holds only the last inflated binding; each holder keeps its own binding, and
     * onBindViewHolder uses that one.
     */
    private FourLabelViewBinding binding;
    private ClickCallBack clickCallBack;
    private List<BookingSummary.BookingPlayer> players;
    public EditBookingPlayersAdapter(ClickCallBack clickCallBack, List<BookingSummary.BookingPlayer> players){
        this.clickCallBack= clickCallBack;
        this.players= players;
    }

    private void onItemClick(int position, View view) {
        clickCallBack.onItemClick(position);
    }
    @Override
    public EditBookingPlayersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_edit_booking_players, parent, false);
        return new EditBookingPlayersViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(EditBookingPlayersViewHolder holder, int position) {
        // Both branches set every visibility they rely on, so a reused holder shows the right
        // layout for its position.
        if (position==0){
            holder.binding.fourthText.setVisibility(View.GONE);
            holder.binding.dividerView.setVisibility(View.VISIBLE);
            holder.binding.firstText.setVisibility(View.GONE);
            // The label is the player string, a space and the player number; for example, number 2
            // gives the player text followed by " 2".
            holder.binding.thirdText.setText(ViyaApp.getInstance().getString(R.string.player)+" "+players.get(position).getPlayerNumber());
            holder.binding.secondText.setText(players.get(position).getPlayerFirstName() + " " + players.get(position).getPlayerLastName());
        }
        else{
            holder.binding.fourthText.setVisibility(View.VISIBLE);
            holder.binding.dividerView.setVisibility(View.GONE);
            holder.binding.firstText.setVisibility(View.VISIBLE);
            holder.binding.thirdText.setText(ViyaApp.getInstance().getString(R.string.player)+" "+players.get(position).getPlayerNumber());
            holder.binding.secondText.setText(players.get(position).getPlayerFirstName() + " " + players.get(position).getPlayerLastName());
            holder.binding.fourthText.setText(players.get(position).getPlayerType());

        }
        // position is captured when the row is bound, so the callback gets the bind-time index.
        // Rows must be rebound after the list changes for that index to stay correct.
        holder.binding.firstText.setOnClickListener((view)->{
            onItemClick(position,view);
        });

    }

    @Override
    public int getItemCount() {
        return players.size();

    }

    public class EditBookingPlayersViewHolder extends RecyclerView.ViewHolder {
        FourLabelViewBinding binding;


        public EditBookingPlayersViewHolder(FourLabelViewBinding itemView) {
            super(itemView.getRoot());
            binding= itemView;
        }
    }
    public interface ClickCallBack{
        void onItemClick(int position);

    }
}
