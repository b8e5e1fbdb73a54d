/*
 * Lists the players of one booking card, each row with a player-type dropdown, an add-on list and
 * first and last name fields. selectPlayer stores the chosen PlayerType2 for each row in one map
 * and sends the whole map to the listener, tagged with the group index from setGroupIndex. Add-on
 * picks come back from AddOnAdapter into onResult and go to BookingPriceUseCase together with that
 * map. Name watchers copy typed text into the PlayerInfo items, while the flow type, the member
 * flag and the session's member status decide initial names, types and row titles.
 */
package com.welriza.viya.addon.ui;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.databinding.SearchBinding3;
import com.welriza.viya.booking.model.PlayerType2;
import com.welriza.viya.golf.booking.model.PlayerInfo;
import com.welriza.viya.booking.model2.CartItem;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.TextHelper;
import com.welriza.viya.helpers.UiHelper;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

public class PlayerNonMemberAdapter extends RecyclerView.Adapter<PlayerNonMemberAdapter.PlayerNonMemberViewHolder>
        implements CommonCallBackListner {

    /**
     * Empty until setData; the caller's list is kept and is changed by the watchers,
     * setPlayerPosition and selectPlayer.
     */
    private List<PlayerInfo> items = Collections.emptyList();
    private Context context;
    /**
     * Holds only the most recently inflated row binding; each holder keeps its own.
     */
    private SearchBinding3 binding;
    private CommonCallBackListner listener;
    private boolean isMember;
    /**
     * Resolved through Koin on first use in bindAddOns or onResult.
     */
    private Lazy<BookingPriceUseCase> repository = org.koin.java.KoinJavaComponent.inject(BookingPriceUseCase.class);
    /**
     * Keyed by row position, so each row has one type; a later pick for the same row replaces the
     * earlier one.
     */
    private Map<Integer, PlayerType2> selectedPlayers = new LinkedHashMap<>();

    /**
     * Cart add-ons shared by every row; each row gets its own selected view of them from
     * updateSelectedItems.
     */
    private List<CartItem> addOns;

    /**
     * Player type id that non-member rows outside MODIFY start on, matched against type ids as
     * text.
     */
    private int preselectedId;
    /**
     * Sent with every selection report so the outer adapter knows which booking card to update.
     */
    private int groupIndex;
    private String flowType;

    public PlayerNonMemberAdapter(Context context, CommonCallBackListner listener, boolean isMember, int preselectedId) {
        this.context = context;
        this.listener = listener;
        this.isMember = isMember;
        this.preselectedId = preselectedId;
    }

    @NonNull
    @Override
    public PlayerNonMemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_child_player_nonmember,
                parent, false);
        return new PlayerNonMemberViewHolder(binding);
    }

    /**
     * The first argument is the player list and the second the cart add-ons.
     */
    public void setData(List<PlayerInfo> addOns, List<CartItem> items, String flowType, int actualPosition) {
        this.items = addOns;
        this.addOns = items;
        this.flowType = flowType;
        notifyDataSetChanged();
    }

    public void setGroupIndex(int groupIndex) {
        this.groupIndex = groupIndex;
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerNonMemberViewHolder holder, int position) {
        bindPlayerSelector(holder, position);

        bindAddOns(holder, position);

        // Watchers are attached before the names are set below, so each setText writes its trimmed
        // text back into the item.
        bindTextWatchers(holder, position);

        items.get(position).setPlayerPosition(position);

        int displayPosition = position;
        // Shift the numbering for an unverified user of type "X"
        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null &&
                PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")
                && !PreferenceStore.INSTANCE.getSession().isUserMemberAsNonMember()) {
            // For an unverified profile of type "X", the title moves up one. Row 0 reads items[0]
            // and is titled "Player 2".
            displayPosition = position + 1;
        }

        // Titles are one-based, e.g. without the shift row 0 is Player 1 and row 2 is Player 3.
        int actualPosition = displayPosition + 1;

        // For non-members outside MODIFY, the row with displayPosition 0 shows the session user's
        // own name, and through the watcher that name is copied into items[0]. With the shift no
        // row has displayPosition 0, so every row shows its stored names.
        if (!isMember) {//if user is not member
            if (flowType != null && flowType.equalsIgnoreCase("MODIFY")) {
                holder.binding.firstNameInput.setText(TextHelper.trimOrEmpty(items.get(position).getFirstName()));
                holder.binding.lastNameInput.setText(TextHelper.trimOrEmpty(items.get(position).getLastName()));
            } else if (displayPosition == 0) {
//                first player info
                holder.binding.firstNameInput.setText(TextHelper.trimOrEmpty(PreferenceStore.INSTANCE.getSession().getFirstName()));
                holder.binding.lastNameInput.setText(TextHelper.trimOrEmpty(PreferenceStore.INSTANCE.getSession().getLastName()));
            } else {
                holder.binding.firstNameInput.setText(TextHelper.trimOrEmpty(items.get(position).getFirstName()));
                holder.binding.lastNameInput.setText(TextHelper.trimOrEmpty(items.get(position).getLastName()));
            }
        } else {//if user is member

            holder.binding.firstNameInput.setText(TextHelper.trimOrEmpty(items.get(position).getFirstName()));
            holder.binding.lastNameInput.setText(TextHelper.trimOrEmpty(items.get(position).getLastName()));
        }


        holder.binding.playerTitle.setText(context.getResources().getString(R.string.player) + " " + actualPosition);

        holder.binding.lastNameInput.setOnFocusChangeListener((view, b) -> onFocusChanged(holder, view, b));

        // Puts the cursor at the end of the first name when the field gains focus.
        holder.binding.firstNameInput.setOnFocusChangeListener(((v, hasFocus) -> {
            if (hasFocus) {
                holder.binding.firstNameInput.requestFocus();
                holder.binding.firstNameInput.setSelection(holder.binding.firstNameInput.getText().length());
            }
        }));
    }

    private void bindPlayerSelector(@NonNull PlayerNonMemberViewHolder holder, int position) {
        // Members and MODIFY rows go through applySelectedPlayerId, which also reports the choice.
        // Other non-member rows use applyPreselectedPlayer, which sets only the row's id and text
        // and reports nothing until the user picks.
        if (TextHelper.hasItems(items.get(position).getSelectedPlayerDetailReqModelList())) {
            holder.binding.dropdownContainer.setVisibility(View.VISIBLE);
            holder.binding.playerDropdown.setVisibility(View.VISIBLE);
            if (!isMember) {

                if (flowType != null && flowType.equalsIgnoreCase("MODIFY")) {
                    applySelectedPlayerId(items.get(position), holder, position);
                } else
                    applyPreselectedPlayer(items.get(position), holder);
            } else {
                applySelectedPlayerId(items.get(position), holder, position);
            }

            // With a single type there is nothing to choose: the arrow and divider are hidden,
            // clicks are cleared and that type's name is shown.
            if (items.get(position).getSelectedPlayerDetailReqModelList().size() <= 1) {
                holder.binding.dropdownArrow.setVisibility(View.GONE);
                holder.binding.dropdownDivider.setVisibility(View.GONE);
                holder.binding.playerDropdown.setOnClickListener(null);
                holder.binding.playerDropdown.setText(items.get(position).getSelectedPlayerDetailReqModelList().get(0).getPlayerTypeName());
            } else {
                holder.binding.dropdownArrow.setVisibility(View.VISIBLE);
                holder.binding.dropdownDivider.setVisibility(View.VISIBLE);
                // The click listener captures the bind position, so a recycled holder gets a new
                // listener on each bind.
                holder.binding.playerDropdown.setOnClickListener(v -> showPlayerDropdown(position, holder, v));
            }
        } else {
            holder.binding.playerDropdown.setVisibility(View.GONE);
            holder.binding.dropdownArrow.setVisibility(View.GONE);
            holder.binding.dropdownDivider.setVisibility(View.GONE);
        }
    }

    private void bindAddOns(@NonNull PlayerNonMemberViewHolder holder, int position) {
        if (TextHelper.hasItems(addOns)) {
            holder.binding.addOnsContainer.setVisibility(View.VISIBLE);
            holder.binding.addOnsList.setVisibility(View.VISIBLE);

            // A new AddOnAdapter per bind reports add-on picks to this adapter's onResult;
            // updateSelectedItems builds the row's add-on list from the shared cart items and the
            // row's PlayerInfo.
            AddOnAdapter adapter = new AddOnAdapter(context, this, position);
            holder.binding.addOnsList.setNestedScrollingEnabled(false);
            holder.binding.addOnsList.setAdapter(adapter);
            adapter.setItems(repository.getValue().updateSelectedItems(addOns, items.get(position), holder.binding.addOnsList));
        } else {
            holder.binding.addOnsContainer.setVisibility(View.GONE);
            holder.binding.addOnsList.setVisibility(View.GONE);
        }
    }


    /**
     * Copies the row's selected add-ons onto the chosen type, stores that type under the row
     * position and sends the whole map with groupIndex, so the outer adapter gets every row's type
     * after each pick.
     */
    private void selectPlayer(int adapterPosition, int which) {


        items.get(adapterPosition).getSelectedPlayerDetailReqModelList().get(which).setAddOnResModelList(items.get(adapterPosition).getSelectedAddOnItems());
        selectedPlayers.put(adapterPosition, items.get(adapterPosition).getSelectedPlayerDetailReqModelList().get(which));

        if (listener != null) {
            listener.onResult(AppUtils.createCommonModel(groupIndex, ResultStatus.PLAYERS_TYPE_SELECTION, selectedPlayers));
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onResult(ApiResponse apiResponse) {
        if (apiResponse.getStatus() == ResultStatus.ADD_ON_SELECTION) {
            if (selectedPlayers != null)
                repository.getValue().updateSelection((CartItem) apiResponse.getData(), apiResponse.getCode(), selectedPlayers, items);
        }
    }

    private void bindTextWatchers(@NonNull PlayerNonMemberViewHolder holder, int position) {
        // A recycled holder still carries the watchers of its previous row; removing them before
        // adding new ones stops edits here from landing in that earlier PlayerInfo. The new
        // watchers capture this bind's position.
        holder.binding.firstNameInput.removeTextChangedListener(holder.firstNameWatcher);
        holder.firstNameWatcher = new TextWatcher() {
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
        holder.binding.firstNameInput.addTextChangedListener(holder.firstNameWatcher);
        holder.binding.lastNameInput.removeTextChangedListener(holder.lastNameWatcher);
        holder.lastNameWatcher = new TextWatcher() {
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
        holder.binding.lastNameInput.addTextChangedListener(holder.lastNameWatcher);
    }

    /**
     * Runs when the last-name field gains focus: the cursor goes to the end, and on the final row
     * the keyboard action becomes Done.
     */
    private void onFocusChanged(@NonNull PlayerNonMemberViewHolder holder, View v, boolean hasFocus) {
        if (hasFocus) {
            holder.binding.lastNameInput.requestFocus();
            holder.binding.addOnsList.setFocusable(false);
            holder.binding.lastNameInput.setSelection(holder.binding.lastNameInput.getText().length());
            if (holder.getAdapterPosition() == items.size() - 1) {
                holder.binding.lastNameInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }
        }
    }

    /**
     * Builds the dropdown from the row's player types on each click and opens it; the chosen item
     * index is then used as an index into that same type list.
     */
    private void showPlayerDropdown(int position, @NonNull PlayerNonMemberViewHolder holder, View v) {
        TextListArrayAdapter adapter = new TextListArrayAdapter(context, R.layout.item_list, items.get(position).getSelectedPlayerDetailReqModelList());
        adapter.setItems(items.get(position).getSelectedPlayerDetailReqModelList());
        holder.binding.playerDropdown.setAdapter(adapter);
        holder.binding.playerDropdown.setCursorVisible(false);
        holder.binding.playerDropdown.showDropDown();
        holder.binding.playerDropdown.requestFocus();
        holder.binding.playerDropdown.setOnItemClickListener((searchView, view, which, l) -> onPlayerSelected(position, holder, searchView, view, which, l));
    }

    private void onPlayerSelected(int adapterPosition, @NonNull PlayerNonMemberViewHolder holder, AdapterView<?> searchView, View view, int which, long l) {
        // Hides the keyboard, records the pick through selectPlayer and shows the chosen type's
        // name.
        UiHelper.hideKeyboard(context);
        selectPlayer(adapterPosition, which);
        holder.binding.playerDropdown.setText(items.get(adapterPosition).getSelectedPlayerDetailReqModelList().get(which).getPlayerTypeName());
    }

    /**
     * Shows and reports the type whose parsed id equals the row's selectedPlayerId, falling back
     * to index 0. Each loop step calls selectPlayer, so the listener can hear several picks: with
     * type ids 10, 20, 30 and selected id 30, steps 0 and 1 report index 0, then step 2 reports
     * index 2 and stops. A selected id of 0 reports index 0 on every step, and with no match index
     * 0 is the last one reported.
     */
    private void applySelectedPlayerId(PlayerInfo playerInfo, @NonNull PlayerNonMemberViewHolder holder, int position) {
        if (TextHelper.hasItems(playerInfo.getSelectedPlayerDetailReqModelList())) {
            for (int i = 0; i < playerInfo.getSelectedPlayerDetailReqModelList().size(); i++) {
                if (playerInfo.getSelectedPlayerId() == 0) {
                    holder.binding.playerDropdown.setText(playerInfo.getSelectedPlayerDetailReqModelList().get(0).getPlayerTypeName());
                    selectPlayer(position, 0);
                } else {
                    if (FormatUtils.INSTANCE.parseInt(playerInfo.getSelectedPlayerDetailReqModelList().get(i).getPlayerTypeID()) == playerInfo.getSelectedPlayerId()) {
                        holder.binding.playerDropdown.setText(playerInfo.getSelectedPlayerDetailReqModelList().get(i).getPlayerTypeName());
                        selectPlayer(position, i);
                        break;
                    } else {
                        holder.binding.playerDropdown.setText(playerInfo.getSelectedPlayerDetailReqModelList().get(0).getPlayerTypeName());
                        selectPlayer(position, 0);
                    }
                }
            }
        }
    }

    /**
     * Acts only on rows with more than one type; single-type rows keep their selectedPlayerId and
     * get their text in bindPlayerSelector. Index 0 is set first as a fallback, then a type whose
     * id text equals preselectedId (case ignored) overrides it and ends the loop, e.g. ids 3 and 7
     * with preselectedId 7 end on 7. Nothing is put into selectedPlayers here.
     */
    private void applyPreselectedPlayer(PlayerInfo playerInfo, @NonNull PlayerNonMemberViewHolder holder) {

        for (int i = 0; i < playerInfo.getSelectedPlayerDetailReqModelList().size(); i++) {
            if (playerInfo.getSelectedPlayerDetailReqModelList().size() > 1) {
                if (playerInfo.getSelectedPlayerDetailReqModelList().get(i).getPlayerTypeID() != null &&
                        playerInfo.getSelectedPlayerDetailReqModelList().get(i).getPlayerTypeID().equalsIgnoreCase(String.valueOf(preselectedId))) {
                    playerInfo.setSelectedPlayerId(FormatUtils.INSTANCE.parseInt(playerInfo.getSelectedPlayerDetailReqModelList().get(i).getPlayerTypeID()));
                    holder.binding.playerDropdown.setText(playerInfo.getSelectedPlayerDetailReqModelList().get(i).getPlayerTypeName());
                    break;
                } else if (i == 0) {
                    playerInfo.setSelectedPlayerId(FormatUtils.INSTANCE.parseInt(playerInfo.getSelectedPlayerDetailReqModelList().get(i).getPlayerTypeID()));
                    holder.binding.playerDropdown.setText(playerInfo.getSelectedPlayerDetailReqModelList().get(0).getPlayerTypeName());
                }
            }
        }

    }

    /**
     * Keeps the binding and the current watchers so the next bind can detach them.
     */
    public class PlayerNonMemberViewHolder extends RecyclerView.ViewHolder {
        SearchBinding3 binding;
        TextWatcher firstNameWatcher;
        TextWatcher lastNameWatcher;

        public PlayerNonMemberViewHolder(SearchBinding3 binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
