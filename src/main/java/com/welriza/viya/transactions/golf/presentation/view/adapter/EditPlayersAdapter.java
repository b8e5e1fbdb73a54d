/*
 * Edits a list of booking players in place. Position 0 is a read-only row with the first player's
 * name and number, and every later row has first-name and last-name inputs plus a horizontal list
 * of player types. Text watchers and the player-type callback write straight into the player
 * objects, and getPlayers hands that same list back to the caller. Focus listeners move the cursor
 * to the end of the text, and on the last row they switch the last-name keyboard action to done.
 */
package com.welriza.viya.transactions.golf.presentation.view.adapter;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model2.PlayerDetailsResponse;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.databinding.SearchFormBinding;
import com.welriza.viya.databinding.TwoTextBinding2;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.transactions.golf.presentation.view.click_interfaces.PlayerTypeClickListner;
import com.wasl.viya.app.R;

import java.util.List;

public class EditPlayersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements PlayerTypeClickListner {

    /**
     * Shared with the caller and changed by edits; rows index it by adapter position, so its order
     * must match what is shown.
     */
    private List<BookingSummary.BookingPlayer> players;

    /**
     * Its getPlayerDetails() supplies the types offered on every edit row.
     */
    private PlayerDetailsResponse playerTypeSource;

    /**
     * Each of these holds the most recently inflated binding of its layout; binds use the holder's
     * own binding.
     */
    private SearchFormBinding editBinding;

    private TwoTextBinding2 firstPlayerBinding;

    /**
     * Returned by getItemViewType and matched in onCreateViewHolder and onBindViewHolder, so the
     * two values must stay distinct.
     */
    private int firstPlayerViewType = 1;

    private int playerViewType = 2;

    public EditPlayersAdapter(List<BookingSummary.BookingPlayer> players, PlayerDetailsResponse playerTypeSource) {
        this.players = players;
        this.playerTypeSource = playerTypeSource;
    }

    /**
     * PlayerTypeAdapter is built with a row position and this adapter as its listener. A selection
     * stores the chosen id, as a string, on the player at that position; title is not used.
     */
    @Override
    public void onPlayerTypeSelected(int position, int id, String title) {
        players.get(position).setPlayerTypeId(String.valueOf(id));
    }

    /**
     * Runs on focus changes of the last-name input and keeps the type list from taking focus. On
     * the row at the final position (position 3 of 4 players, for example), the keyboard action
     * becomes done; other rows keep their own action.
     */
    private void onPlayerFocusChanged(EditPlayerViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.binding.secondInput.requestFocus();
            holder.binding.optionList.setFocusable(false);
            holder.binding.secondInput.setSelection(holder.binding.secondInput.getText().length());
            // Last player: the keyboard action finishes input
            if (holder.getAdapterPosition() == players.size() - 1) {
                holder.binding.secondInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                holder.binding.optionList.setFocusable(false);
            }
        }
    }

    public class EditPlayerViewHolder extends RecyclerView.ViewHolder {

        private SearchFormBinding binding;

        /**
         * Stored per holder so the next bind can find and remove the watcher that this bind added.
         */
        private TextWatcher firstWatcher;

        private TextWatcher secondWatcher;

        public EditPlayerViewHolder(SearchFormBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class FirstPlayerViewHolder extends RecyclerView.ViewHolder {

        private TwoTextBinding2 binding;

        public FirstPlayerViewHolder(TwoTextBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Returns the adapter's own list, with the names and type ids edited in the rows.
     */
    public List<BookingSummary.BookingPlayer> getPlayers() {
        return players;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: three players give view types 1, 2, 2.
        if (position == 0) {
            return firstPlayerViewType;
        }
        return playerViewType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder.getItemViewType() == playerViewType) {
            EditPlayerViewHolder editPlayerViewHolder = (EditPlayerViewHolder) holder;
            // The label uses the player's stored number, not the row position.
            editPlayerViewHolder.binding.submitText.setText(ViyaApp.getInstance().getString(R.string.player) + " " + players.get(position).getPlayerNumber());
            // Removing the watchers before setText stops the previous bind's watchers from copying
            // this player's names into the player they were bound to.
            editPlayerViewHolder.binding.firstInput.removeTextChangedListener(editPlayerViewHolder.firstWatcher);
            editPlayerViewHolder.binding.secondInput.removeTextChangedListener(editPlayerViewHolder.secondWatcher);
            editPlayerViewHolder.binding.firstInput.setText(players.get(position).getPlayerFirstName());
            editPlayerViewHolder.binding.secondInput.setText(players.get(position).getPlayerLastName());
            // A new layout manager and a new PlayerTypeAdapter are attached on each bind. The
            // adapter gets this row's position and the player's type id parsed to int.
            editPlayerViewHolder.binding.optionList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            editPlayerViewHolder.binding.optionList.setAdapter(new PlayerTypeAdapter(position, playerTypeSource.getPlayerDetails(), FormatUtils.INSTANCE.parseInt(players.get(position).getPlayerTypeId()), this, "EditPlayer"));

            // The inputs are filled before this watcher is added, so the initial setText does not
            // trigger it. The previous bind's watcher is removed first, and a new one is added, tied
            // to this bind's position.
            editPlayerViewHolder.firstWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Writes are skipped when the text equals the stored name.
                    if (s != null && !s.toString().equals(players.get(position).getPlayerFirstName())) {
                        players.get(position).setPlayerFirstName(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            editPlayerViewHolder.binding.firstInput.addTextChangedListener(editPlayerViewHolder.firstWatcher);

            editPlayerViewHolder.secondWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s != null && !s.toString().equals(players.get(position).getPlayerLastName())) {
                        players.get(position).setPlayerLastName(s.toString());
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            editPlayerViewHolder.binding.secondInput.addTextChangedListener(editPlayerViewHolder.secondWatcher);


            // Last-name focus goes to onPlayerFocusChanged; first-name focus only moves the cursor
            // to the end.
            editPlayerViewHolder.binding.secondInput.setOnFocusChangeListener((v, hasFocus) -> onPlayerFocusChanged(editPlayerViewHolder, v, hasFocus));

            editPlayerViewHolder.binding.firstInput.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    editPlayerViewHolder.binding.firstInput.requestFocus();
                    editPlayerViewHolder.binding.firstInput.setSelection(editPlayerViewHolder.binding.firstInput.getText().length());
                }
            });

        } else if (holder.getItemViewType() == firstPlayerViewType && TextHelper.hasItems(players)) {

            FirstPlayerViewHolder firstPlayerViewHolder = (FirstPlayerViewHolder) holder;
            firstPlayerViewHolder.binding.titleText.setText(players.get(0).getPlayerFirstName() + " " + players.get(0).getPlayerLastName());
            firstPlayerViewHolder.binding.subtitleText.setText(ViyaApp.getInstance().getString(R.string.player) + " " + players.get(position).getPlayerNumber());

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Any view type other than playerViewType gets the first-player layout.
        if (viewType == playerViewType) {
            editBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_transaction_edit_player, parent, false);
            return new EditPlayerViewHolder(editBinding);
        } else {
            firstPlayerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_transaction_edit_first_player, parent, false);
            return new FirstPlayerViewHolder(firstPlayerBinding);
        }

    }
}
