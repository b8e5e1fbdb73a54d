/*
 * Shows one card per booking, with course, club, date, time, player count and hole count, and
 * nests a PlayerNonMemberAdapter in each card for that booking's players. onBindViewHolder picks
 * the nested player list from the flow type and the member flag: it either prices the list through
 * BookingPriceUseCase or uses the booking's own child players. The nested adapter learns its card
 * position through setGroupIndex and reports player-type picks to onResult, which writes them into
 * the matching BookingDetails.
 */
package com.welriza.viya.addon.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.common.ApiResponse;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.database.PreferenceStore;
import com.welriza.viya.databinding.RecyclerPanelBinding;
import com.welriza.viya.booking.model.PlayerType2;
import com.welriza.viya.golf.booking.model.BookingSummary2;
import com.welriza.viya.booking.model2.BookingDetails;
import com.welriza.viya.booking.model2.BookingModification2;
import com.welriza.viya.booking.pricing.BookingPriceUseCase;
import com.welriza.viya.helpers.DateUtils2;
import com.welriza.viya.helpers.TextHelper;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;

public class ConfirmPlayersAdapter extends RecyclerView.Adapter<ConfirmPlayersAdapter.ConfirmPlayerViewHolder>
        implements CommonCallBackListner {

    /**
     * Starts empty so getItemCount is 0 before setItems; setItems keeps the caller's list itself,
     * and onResult writes into its elements.
     */
    List<BookingDetails> items = Collections.emptyList();
    private Context context;
    /**
     * Holds only the most recently inflated card binding; onBindViewHolder reads each card's
     * binding from its item view instead.
     */
    private RecyclerPanelBinding binding;
    private boolean isMember;
    private BookingModification2 callback;
    private BookingSummary2 playerSource;
    /**
     * Resolved through Koin on the first getValue call, which only the pricing branches of
     * onBindViewHolder make.
     */
    private Lazy<BookingPriceUseCase> repository = org.koin.java.KoinJavaComponent.inject(BookingPriceUseCase.class);

    private int preselectedId;

    private String flowType;


    public ConfirmPlayersAdapter(Context context, boolean isMember, BookingModification2 callback,
                                 BookingSummary2 playerSource, String flowType, int preselectedId) {
        this.context = context;
        this.isMember = isMember;
        this.callback = callback;
        this.playerSource = playerSource;
        this.preselectedId = preselectedId;
        this.flowType = flowType;
    }

    @NonNull
    @Override
    public ConfirmPlayerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_confirm_player,
                parent, false);
        return new ConfirmPlayerViewHolder(binding);
    }

    public void setItems(List<BookingDetails> addOns) {
        items = addOns;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ConfirmPlayerViewHolder holder, int position) {
        RecyclerPanelBinding binding = DataBindingUtil.getBinding(holder.itemView);
        BookingDetails item = items.get(position);

        binding.titleText.setText(item.getCourseName());
        binding.countText.setText(item.getClubName());

        // Turns the stored yyyy-MM-dd date into dd MMM yyyy form, and the time follows after a
        // comma.
        String dateToDisplay = DateUtils2.convertDate("dd MMM yyyy", "yyyy-MM-dd", item.getDate());
        binding.subtitleText.setText(dateToDisplay + ", " + item.getTime());
        binding.actionText.setText(item.getNumPlayers() + " " + context.getString(R.string.players));
        binding.footerText.setText(item.getNumHoles() + " " + context.getString(R.string.holes));

        // Card content is hidden only when the session's member flag is X (case ignored) and the
        // user is not marked as member-as-non-member; a null flag or any other value shows it.
        if (PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember() != null && PreferenceStore.INSTANCE.getSession().getVerifyNumberRes().isMember().equalsIgnoreCase("X")) {

            if (!PreferenceStore.INSTANCE.getSession().isUserMemberAsNonMember()) {
                binding.contentLayout.setVisibility(View.GONE);
            } else {
                binding.contentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
        }
        // A new nested adapter is made on every bind, so its selection map starts empty; this
        // adapter is its listener and the card position becomes its group index.
        PlayerNonMemberAdapter adapter2 = new PlayerNonMemberAdapter(context, this, isMember, preselectedId);
        binding.itemList.setAdapter(adapter2);
        binding.itemList.setHasFixedSize(true);
        binding.itemList.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        adapter2.setGroupIndex(position);
        binding.itemList.setLayoutManager(layoutManager);
        // Members get applyDealsToHole output in both flows, but only when callback has booking
        // details, otherwise setData is never called and the card lists no players. Non-members in
        // MODIFY get applyPromoToItems output plus the MODIFY flow type, so nested rows start from
        // stored names and selected ids. Other non-members get the booking's child players
        // unpriced.
        if (flowType != null && flowType.equalsIgnoreCase("MODIFY")) {
            if (isMember) {
                if (callback != null && TextHelper.hasItems(callback.getBookingDetails())) {
                    adapter2.setData(repository.getValue().applyDealsToHole(callback, item),
                            items.get(position).getAddOnItems(), null, preselectedId);
                }
            } else {
                adapter2.setData(repository.getValue().applyPromoToItems(playerSource, item, preselectedId),
                        items.get(position).getAddOnItems(), flowType, preselectedId);
            }
        } else {
            if (isMember) {
                if (callback != null && TextHelper.hasItems(callback.getBookingDetails())) {
                    adapter2.setData(repository.getValue().applyDealsToHole(callback, item),
                            items.get(position).getAddOnItems(), null, preselectedId);
                }
            } else {
                adapter2.setData(items.get(position).getChildPlayerModelList(),
                        items.get(position).getAddOnItems(), null, preselectedId);
            }
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * getCode is used as the index into items, so the response must carry the group index given to
     * the nested adapter; other statuses are ignored.
     */
    @Override
    public void onResult(ApiResponse apiResponse) {
        if (apiResponse.getStatus() == ResultStatus.PLAYERS_TYPE_SELECTION) {
            Map<Integer, PlayerType2> selectedPlayers = (Map<Integer, PlayerType2>) apiResponse.getData();
            items.get(apiResponse.getCode()).setPlayerPriceHashMap(selectedPlayers);
        }
    }

    public class ConfirmPlayerViewHolder extends RecyclerView.ViewHolder {
        public ConfirmPlayerViewHolder(RecyclerPanelBinding binding) {
            super(binding.getRoot());
        }
    }
}
