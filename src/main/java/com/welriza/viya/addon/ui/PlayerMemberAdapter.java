/*
 * Lists a member booking's extra players, each row with a nested PlayerTypeAdapter of player types
 * and first and last name fields, titled from Player 2 onward. Text watchers copy typed names
 * straight into the PlayerInfo items, so the caller reads names back from the list it passed to
 * setItems. Player-type picks arrive in onResult, are gathered in one map and the whole map is
 * forwarded to the outer listener each time. Outside PRE_POPULATED_FLOW every bind resets a row's
 * type to its first entry.
 */
package com.welriza.viya.addon.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.databinding.AddressFormBinding2;
import com.welriza.viya.booking.model.PlayerType2;
import com.welriza.viya.golf.booking.model.PlayerInfo;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PlayerMemberAdapter extends RecyclerView.Adapter<PlayerMemberAdapter.PlayerMemberViewHolder> implements CommonCallBackListner {
    /**
     * Empty until setItems; the caller's list is kept and is changed by the watchers and by
     * setPlayerPosition.
     */
    List<PlayerInfo> items = Collections.emptyList();
    private Context context;
    /**
     * Holds only the most recently inflated row binding; each holder keeps its own.
     */
    private AddressFormBinding2 binding;
    private CommonCallBackListner listener;
    /**
     * Keeps insertion order; a repeated response code replaces its earlier type, so the map holds
     * one type per code.
     */
    private Map<Integer, PlayerType2> selectedPlayers = new LinkedHashMap<>();
    private int groupIndex;
    private String flowType;

    public PlayerMemberAdapter(Context context, CommonCallBackListner listener, String flowType) {
        this.context = context;
        this.listener = listener;
        this.flowType = flowType;
    }

    @NonNull
    @Override
    public PlayerMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_child_player_member,
                parent, false);
        return new PlayerMemberViewHolder(binding);
    }

    public void setItems(List<PlayerInfo> addOns) {
        items = addOns;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerMemberViewHolder holder, int position) {
        // Watchers are attached before the names are filled in, so the setText calls below fire
        // them and write the same names back into the item.
        bindInnerPlayers(holder, position);
        bindTextWatchers(holder, position);
        items.get(position).setPlayerPosition(position);
        // Titles start at 2, e.g. row 0 reads Player 2 and row 1 reads Player 3.
        int actualPosition = position + 2;

        if (flowType != null) {
            if (flowType.equalsIgnoreCase("PRE_POPULATED_FLOW")
                    || flowType.equalsIgnoreCase("MODIFY")) {

                // Names are filled in only in PRE_POPULATED_FLOW or MODIFY and only when both are
                // non-empty; otherwise the fields keep whatever text they hold.
                if (TextHelper.isNonEmpty(items.get(position).getFirstName()) && TextHelper.isNonEmpty(items.get(position).getLastName())) {
                    holder.binding.firstInput.setText(items.get(position).getFirstName());
                    holder.binding.secondInput.setText(items.get(position).getLastName());
                }
            }
        }


        holder.binding.actionText.setText(context.getResources().getString(R.string.player) + " " + actualPosition);
        holder.binding.secondInput.setOnFocusChangeListener((view, b) -> onFocusChanged(holder, view, b));
    }

    private void bindInnerPlayers(@NonNull PlayerMemberViewHolder holder, int position) {
        // Rows without player types get no type list.
        if (TextHelper.hasItems(items.get(position).getSelectedPlayerDetailReqModelList())) {
            // Except in PRE_POPULATED_FLOW the model's selection is reset on each bind, so index 0
            // becomes the selected type and its id the row's selected id.
            if (flowType == null || !flowType.equalsIgnoreCase("PRE_POPULATED_FLOW")) {
                selectFirstPlayerType(items.get(position));
            }
            PlayerTypeAdapter playerTypeAdapter1 = new PlayerTypeAdapter(context, this, position);

            holder.binding.list.setNestedScrollingEnabled(false);
            holder.binding.list.setAdapter(playerTypeAdapter1);
            // Scrolls to each selected index in turn, so the last selected entry wins; the scroll
            // is skipped while the list has no layout manager, which scrollToPosition needs.
            for (int i = 0; i < items.get(position).getSelectedPlayerDetailReqModelList().size(); i++) {
                if (items.get(position).getSelectedPlayerDetailReqModelList().get(i).isSelected() && holder.binding.list.getLayoutManager() != null) {
                    holder.binding.list.scrollToPosition(i);
                }
            }

            playerTypeAdapter1.setPlayers(items.get(position).getSelectedPlayerDetailReqModelList());
        }
    }

    private void bindTextWatchers(@NonNull PlayerMemberViewHolder holder, int position) {
        // A recycled holder still carries the watchers of the row it showed before; removing them
        // stops typing here from writing names into that earlier PlayerInfo. The new watchers
        // capture this bind's position.
        holder.binding.firstInput.removeTextChangedListener(holder.firstWatcher);
        holder.binding.secondInput.removeTextChangedListener(holder.secondWatcher);
        holder.firstWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                items.get(position).setFirstName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.binding.firstInput.addTextChangedListener(holder.firstWatcher);
        holder.secondWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                items.get(position).setLastName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.binding.secondInput.addTextChangedListener(holder.secondWatcher);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Runs when the last-name field gains focus; on the final row the keyboard action becomes
     * Done, since no later row follows.
     */
    private void onFocusChanged(@NonNull PlayerMemberViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.binding.secondInput.requestFocus();
            holder.binding.list.setFocusable(false);
            if (holder.getAdapterPosition() == items.size() - 1) {
                holder.binding.secondInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        if (apiResponse.getStatus() == ResultStatus.PLAYERS_TYPE_SELECTION) {
            PlayerType2 playerType2 = (PlayerType2) apiResponse.getData();
            selectedPlayers.put(apiResponse.getCode(), playerType2);
            if (listener != null) {
                listener.onResult(AppUtils.createCommonModel(groupIndex, ResultStatus.PLAYERS_TYPE_SELECTION, selectedPlayers));
            }
        }
    }

    /**
     * Keeps the binding and the current watchers so the next bind can detach them.
     */
    public class PlayerMemberViewHolder extends RecyclerView.ViewHolder {
        AddressFormBinding2 binding;
        TextWatcher firstWatcher;
        TextWatcher secondWatcher;

        public PlayerMemberViewHolder(AddressFormBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Marks only index 0 selected and clears the rest, e.g. types with ids 4 and 9 end with 4
     * selected and selectedPlayerId 4; an empty list changes nothing.
     */
    private void selectFirstPlayerType(PlayerInfo child) {
        for (int i = 0; i < child.getSelectedPlayerDetailReqModelList().size(); i++) {
            if (i == 0) {
                child.getSelectedPlayerDetailReqModelList().get(i).setSelected(true);
                child.setSelectedPlayerId(FormatUtils.INSTANCE.parseInt(child.getSelectedPlayerDetailReqModelList().get(i).getPlayerTypeID()));
            } else
                child.getSelectedPlayerDetailReqModelList().get(i).setSelected(false);
        }

    }

}
