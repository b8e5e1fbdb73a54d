/*
 * Builds the player rows of a tournament booking. Row 0 shows the booking player's name and
 * handicap read-only from the TournamentEntry. Each later row is an edit form whose fields write
 * straight into the shared PlayerPartner list, with row n mapped to index n-1. The list grows on
 * bind when it is shorter than the row index, so the caller's list fills as rows appear. The row
 * count is fixed at construction and does not follow the list size.
 */
package com.welriza.viya.golf.tournament.presentation.view.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.EditFormBinding;
import com.welriza.viya.databinding.TripleTextBinding2;
import com.welriza.viya.booking.model3.PlayerPartner;
import com.welriza.viya.booking.model3.TournamentEntry;
import com.welriza.viya.helpers.FormatUtils;
import com.wasl.viya.app.R;

import java.util.List;

public class PlayerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the caller and changed here: entries are inserted and their fields set from the
     * form, so the caller reads the entered partners from this same list.
     */
    List<PlayerPartner> players;
    /**
     * Total rows including the first player; nothing here updates it from players.size().
     */
    Integer count;
    TournamentEntry bookingRequest;

    /**
     * View type ids: firstPlayerType (1) for position 0 and playerType (2) for every added player.
     */
    private Integer playerType=2;

    private Integer firstPlayerType=1;

    /**
     * onCreateViewHolder assigns these two fields, so they refer to the most recently created
     * binding of each type; the bind step uses the binding of the holder it is given.
     */
    private TripleTextBinding2 firstPlayerBinding;

    private EditFormBinding addPlayerBinding;

    public PlayerListAdapter(Integer playerCount, List<PlayerPartner> players, TournamentEntry tournamentEntry) {
        this.players=players;
        this.count=playerCount;
        this.bookingRequest=tournamentEntry;
    }

    /**
     * Keeps the active watcher in the view's tag, so a recycled row drops the watcher of its
     * previous position before getting a new one. Without this, typing in a reused row would also
     * write into the old player's entry. A tag that is not a TextWatcher is not removed, only
     * overwritten.
     */
    private void replaceWatcher(TextView input, TextWatcher watcher){
        Object previous=input.getTag();
        if(previous instanceof TextWatcher){
            input.removeTextChangedListener((TextWatcher) previous);
        }
        input.addTextChangedListener(watcher);
        input.setTag(watcher);
    }

    /**
     * Each watcher captures position and writes players[position-1] on every keystroke: nameInput
     * sets the first name, mobileInput the last name, and emailInput the handicap.
     */
    private void attachWatchers(EditFormBinding editFormBinding,int position){
        replaceWatcher(editFormBinding.nameInput, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                players.get(position-1).setPartnerFName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        replaceWatcher(editFormBinding.mobileInput, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                players.get(position-1).setPartnerLName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        replaceWatcher(editFormBinding.emailInput, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // An empty field stores a null handicap rather than an empty string.
                if(!charSequence.toString().isEmpty()){
                    players.get(position-1).setPartnerHandicap(charSequence.toString());
                }else{
                    players.get(position-1).setPartnerHandicap(null);

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });




    }



    @Override
    public int getItemCount() {

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return firstPlayerType;
        }else {
            return playerType;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {



        // Branches on the same view type used in onCreateViewHolder, so getBinding returns the
        // binding class inflated for that layout; a mismatch would fail the cast.
        if(getItemViewType(position)==firstPlayerType){
            TripleTextBinding2 firstPlayerBinding = DataBindingUtil.getBinding(holder.itemView);
            firstPlayerBinding.footerText.setText(ViyaApp.getInstance().getString(R.string.player) + " "+(position+1));
            // The name is first and last name joined by one space; the handicap string is parsed
            // and reformatted.
            firstPlayerBinding.subtitleText.setText(bookingRequest.getPlayerFName()+" "+bookingRequest.getPlayerLName());
            firstPlayerBinding.titleText.setText(ViyaApp.getInstance().getResources().getString(R.string.handicap)+" - "+ FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(bookingRequest.getPlayerHandicap())));
        }else {

            EditFormBinding addPlayerBinding = DataBindingUtil.getBinding(holder.itemView);
            addPlayerBinding.submitText.setText(ViyaApp.getInstance().getString(R.string.player) + " "+(position+1));
            // On first bind inserts a new PlayerPartner at position-1, and numbers it position+1,
            // so row 2 becomes player "3".
            if(players.size()<position){
                // add at index position-1 needs the list to hold at least position-1 entries
                // already, which holds when rows bind in order from row 1.
                players.add(position-1,new PlayerPartner());
            }
            players.get(position-1).setPlayerNumber(String.valueOf(position+1));
            // Re-attached on every bind so the watchers refer to the position now shown.
            attachWatchers(addPlayerBinding,position);

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType==firstPlayerType){
            firstPlayerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_first_player, parent, false);
            return new FirstPlayerViewHolder(firstPlayerBinding);
        }else {
            addPlayerBinding =  DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_add_player, parent, false);

            return new AddPlayerViewHolder(addPlayerBinding);
        }
    }

    class AddPlayerViewHolder extends RecyclerView.ViewHolder{

        public AddPlayerViewHolder(@NonNull EditFormBinding itemView) {
            super(itemView.getRoot());

        }
    }

    class FirstPlayerViewHolder extends RecyclerView.ViewHolder{

        public FirstPlayerViewHolder(@NonNull TripleTextBinding2 itemView) {
            super(itemView.getRoot());

        }
    }
}
