/*
 * Lists the tournaments of one month inside a TournamentListAdapter row. Each row shows the start
 * date, reformatted from yyyy-MM-dd to a weekday abbreviation and two-digit day, and the
 * tournament name. A tap passes that row's TournamentItem to the ClickListener.
 */
package com.welriza.viya.golf.tournament.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.databinding.ImageTwoTextBinding;
import com.welriza.viya.booking.model3.TournamentListResponse;
import com.welriza.viya.helpers.DateUtils2;
import com.wasl.viya.app.R;

import java.util.List;

public class TournamentListChildAdapter extends RecyclerView.Adapter<TournamentListChildAdapter.ChildViewHolder> {

    private ClickListener clickListener;

    /**
     * The list is kept by reference and never changed here, so new content comes from a new child
     * adapter, as the parent builds on each bind.
     */
    public TournamentListChildAdapter(List<TournamentListResponse.TournamentItem> tournaments,ClickListener clickListener) {
        this.tournaments = tournaments;
        this.clickListener=clickListener;
    }

    public interface ClickListener{
        public void onTournamentClick(TournamentListResponse.TournamentItem tournamentItem);

    }

    /**
     * Looks up the item at click time using the captured position.
     */
    private void onItemClicked(int position, View v) {

        clickListener.onTournamentClick(tournaments.get(position));
    }

    @NonNull
    private List<TournamentListResponse.TournamentItem> tournaments;

    public class ChildViewHolder extends RecyclerView.ViewHolder {
        ImageTwoTextBinding binding;

        public ChildViewHolder(@NonNull ImageTwoTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }



    @Override
    public void onBindViewHolder(ChildViewHolder holder, int position) {
        holder.binding.titleText.setText(DateUtils2.convertDate("EEE, dd","yyyy-MM-dd",tournaments.get(position).getStartDate()));
        holder.binding.subtitleText.setText(tournaments.get(position).getTournamentName());
        // The lambda captures the bind-time position, which stays valid because the list is never
        // changed after construction, so positions do not shift.
        holder.itemView.setOnClickListener((v) -> {
            onItemClicked(position, v);
        });



    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        ImageTwoTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_tournament_child_list, parent, false);
        return new ChildViewHolder(binding);
    }


    @Override
    public int getItemCount() {
        return tournaments.size();
    }
}
