/*
 * Shows one row per tee time slot and lets the user choose how many of four player places to book,
 * on one slot at a time. onBindViewHolder styles four chips from the slot's pax count and its
 * per-player flags, and wires click listeners on up to four rows. A click clears the flags on the
 * row at selectedPosition, sets the flags on the clicked row, reports that row through the
 * listener with ResultStatus.SLOT_CLICK, and redraws. updateItems must supply the list before any
 * click, because the click path reads items by index.
 */
package com.welriza.viya.addon.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.booking.model2.TeeTimeDetails;
import com.welriza.viya.booking.model2.TeeTimeSlot;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.databinding.InfoRowsBinding;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FormatUtils;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;

public class ConfirmTimeMemberAdapter extends RecyclerView.Adapter<ConfirmTimeMemberAdapter.ConfirmTimeMemberViewHolder> {
    private List<TeeTimeSlot> items = Collections.emptyList();
    private CommonCallBackListner listener;
    /**
     * Used only to resolve the shotgun and tee time label strings.
     */
    private Context context;
    /**
     * Holds the binding from the latest onCreateViewHolder call; rows are bound through each
     * holder's own binding field.
     */
    private InfoRowsBinding binding;

    /**
     * clearSelection reads items.get(selectedPosition), so before any row click items must be
     * non-empty and this index must be in range. updateItems moves it to the selected item of the
     * new list, or to 0 when none is selected.
     */
    private int selectedPosition = 0; // default first item

    public ConfirmTimeMemberAdapter(Context context, CommonCallBackListner listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ConfirmTimeMemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_confirm_time_member, parent, false);
        return new ConfirmTimeMemberViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ConfirmTimeMemberViewHolder holder, int position) {
        TeeTimeSlot item = items.get(position);
        holder.binding.fifthLabel.setText(item.getSlotTime()); // always show time
        // Recycled holders keep the listeners of the item they showed before, so all four rows are
        // cleared here. Only the rows that this item's pax allows are wired again below, so a slot
        // outside the isViewDisable branch ends up with no clickable rows.
        holder.binding.thirdRow.setOnClickListener(null);
        holder.binding.fifthRow.setOnClickListener(null);
        holder.binding.fourthRow.setOnClickListener(null);
        holder.binding.secondRow.setOnClickListener(null);

        // The type label appears only when the slot offers shotgun starts and carries details. It
        // reads the shotgun string when the details mark a shotgun time, and the tee time string
        // otherwise.
        if (item.isShotGunAvailable()) {
            holder.binding.totalLabel.setVisibility(View.VISIBLE);
            if (item.getTeeTimeDetailsListRes() != null) {
                if (item.getTeeTimeDetailsListRes().isShotgunTime()) {
                    holder.binding.totalLabel.setText(context.getResources().getString(R.string.shotgun));
                } else {
                    holder.binding.totalLabel.setText(context.getResources().getString(R.string.tee_time));
                }
            } else {
                holder.binding.totalLabel.setVisibility(View.GONE);
            }
        } else {
            holder.binding.totalLabel.setVisibility(View.GONE);
        }

        // In this branch the rows are live. The first row gets the blue chip background when this
        // slot is the selected one, and the chips follow the flags set by the click handlers.
        if (item.isViewDisable()) {
            TeeTimeDetails teeTimeDetails = item.getTeeTimeDetailsListRes();

            if (item.isSelected()) {
                holder.binding.firstRow.setBackground(AppUtils.getDrawable2(R.drawable.shape_chip_blue));
            } else {
                holder.binding.firstRow.setBackgroundColor(AppUtils.getColor2(android.R.color.transparent));
            }

            if (teeTimeDetails != null) {
                // The pax count decides how many places are open. The chips map to players as
                // secondLabel for one, fourthLabel for two, thirdLabel for three and firstLabel
                // for four. Selection is cumulative: a set flag paints its own chip and every
                // lower chip with the selected circle. With flags one to three set, secondLabel,
                // fourthLabel and thirdLabel show circles and firstLabel stays a blue chip.
                if (FormatUtils.INSTANCE.parseInt(teeTimeDetails.getPax()) == 4) {

                    // With pax 4 all four rows are clickable: thirdRow picks one place, fifthRow
                    // two, fourthRow three and secondRow all four.
                    bindSlotTwoClick(holder);
                    bindSlotFourClick(holder);
                    bindSlotThreeClick(holder);
                    bindSlotOneClick(holder);

                    if (item.isPlayerOneSelected()) {
                        styleSelectedCircle(holder.binding.secondLabel);
                    } else {
                        styleBlueChip(holder.binding.secondLabel);
                    }

                    if (item.isPlayerTwoSelected()) {
                        styleSelectedCircle(holder.binding.secondLabel);
                        styleSelectedCircle(holder.binding.fourthLabel);
                    } else {
                        styleBlueChip(holder.binding.fourthLabel);
                    }

                    if (item.isPlayerThreeSelected()) {
                        styleSelectedCircle(holder.binding.secondLabel);
                        styleSelectedCircle(holder.binding.fourthLabel);
                        styleSelectedCircle(holder.binding.thirdLabel);
                    } else {
                        styleBlueChip(holder.binding.thirdLabel);
                    }

                    if (item.isPlayerFourSelected()) {
                        styleSelectedCircle(holder.binding.secondLabel);
                        styleSelectedCircle(holder.binding.fourthLabel);
                        styleSelectedCircle(holder.binding.thirdLabel);
                        styleSelectedCircle(holder.binding.firstLabel);
                    } else {
                        styleBlueChip(holder.binding.firstLabel);
                    }

                } else if (FormatUtils.INSTANCE.parseInt(teeTimeDetails.getPax()) == 3) {

                    bindSlotTwoClick(holder);
                    bindSlotFourClick(holder);
                    bindSlotThreeClick(holder);

                    if (item.isPlayerOneSelected()) {
                        styleSelectedCircle(holder.binding.secondLabel);
                    } else {
                        styleBlueChip(holder.binding.secondLabel);
                    }

                    if (item.isPlayerTwoSelected()) {
                        styleSelectedCircle(holder.binding.secondLabel);
                        styleSelectedCircle(holder.binding.fourthLabel);
                    } else {
                        styleBlueChip(holder.binding.fourthLabel);
                    }

                    if (item.isPlayerThreeSelected()) {
                        styleSelectedCircle(holder.binding.secondLabel);
                        styleSelectedCircle(holder.binding.fourthLabel);
                        styleSelectedCircle(holder.binding.thirdLabel);
                    } else {
                        styleBlueChip(holder.binding.thirdLabel);
                    }

                    styleGrayChip(holder.binding.firstLabel);

                } else if (FormatUtils.INSTANCE.parseInt(teeTimeDetails.getPax()) == 2) {

                    bindSlotTwoClick(holder);
                    bindSlotFourClick(holder);

                    if (item.isPlayerOneSelected()) {
                        styleSelectedCircle(holder.binding.secondLabel);
                    } else {
                        styleBlueChip(holder.binding.secondLabel);
                    }

                    if (item.isPlayerTwoSelected()) {
                        styleSelectedCircle(holder.binding.secondLabel);
                        styleSelectedCircle(holder.binding.fourthLabel);
                    } else {
                        styleBlueChip(holder.binding.fourthLabel);
                    }

                    styleGrayChip(holder.binding.firstLabel);
                    styleGrayChip(holder.binding.thirdLabel);

                } else {

                    // Any other parsed pax value leaves one place: only thirdRow is clickable and
                    // the other three chips are gray.
                    bindSlotTwoClick(holder);

                    if (item.isPlayerOneSelected()) {
                        styleSelectedCircle(holder.binding.secondLabel);
                    } else {
                        styleBlueChip(holder.binding.secondLabel);
                    }

                    styleGrayChip(holder.binding.fourthLabel);
                    styleGrayChip(holder.binding.firstLabel);
                    styleGrayChip(holder.binding.thirdLabel);
                }
            }

        } else {
            // Slots not marked by isViewDisable get a transparent first row and four gray chips.
            // They have no row listeners, since those were cleared at the top.
            holder.binding.firstRow.setBackgroundColor(AppUtils.getColor2(android.R.color.transparent));
            styleGrayChip(holder.binding.secondLabel);
            styleGrayChip(holder.binding.fourthLabel);
            styleGrayChip(holder.binding.thirdLabel);
            styleGrayChip(holder.binding.firstLabel);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the list reference. selectedPosition moves to the selected item in newItems, or to
     * 0 when none is selected.
     */
    public void updateItems(List<TeeTimeSlot> newItems) {
        this.items = newItems;
        selectedPosition = 0;
        // Takes the first item with isSelected set. For [A, B selected, C selected],
        // selectedPosition becomes 1 and the loop stops. An empty list leaves it at 0.
        for (int i = 0; i < newItems.size(); i++) {
            if (newItems.get(i).isSelected()) {
                selectedPosition = i;
                break;
            }
        }
        // Full rebind, so every row shows the new list and its flags.
        notifyDataSetChanged();
    }

    public class ConfirmTimeMemberViewHolder extends RecyclerView.ViewHolder {
        InfoRowsBinding binding;

        public ConfirmTimeMemberViewHolder(InfoRowsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Each bind helper attaches a lambda that captures the holder. The handler therefore reads the
     * holder's layout position at click time, not the position it had when bound.
     */
    private void bindSlotTwoClick(ConfirmTimeMemberViewHolder holder) {
        holder.binding.thirdRow.setOnClickListener(v -> selectFirstTwoSlots(holder, v));
    }

    private void bindSlotFourClick(ConfirmTimeMemberViewHolder holder) {
        holder.binding.fifthRow.setOnClickListener(v -> selectFirstThreeSlots(holder, v));
    }

    private void bindSlotThreeClick(ConfirmTimeMemberViewHolder holder) {
        holder.binding.fourthRow.setOnClickListener(v -> selectFirstFourSlots(holder, v));
    }

    private void bindSlotOneClick(ConfirmTimeMemberViewHolder holder) {
        holder.binding.secondRow.setOnClickListener(v -> selectAllSlots(holder, v));
    }

    /**
     * Clears the previous selection first, then marks the clicked item with all four player flags.
     * clearSelection must run before selectedPosition is reassigned; in the other order it would
     * clear the row just clicked. Clicking the row that is already selected clears it and then
     * sets the same item again.
     */
    private void selectAllSlots(ConfirmTimeMemberViewHolder holder, View v) {
        clearSelection();
        selectedPosition = holder.getLayoutPosition();
        items.get(holder.getLayoutPosition()).setIsSelected(true);
        items.get(holder.getLayoutPosition()).setIsPlayerOneSelected(true);
        items.get(holder.getLayoutPosition()).setIsPlayerTwoSelected(true);
        items.get(holder.getLayoutPosition()).setIsPlayerThreeSelected(true);
        items.get(holder.getLayoutPosition()).setIsPlayerFourSelected(true);
        // The listener gets the item after its flags are set, so it sees the new player count.
        dispatchSlotClick(holder.getLayoutPosition());
        notifyDataSetChanged();
    }

    /**
     * Sets only the player one flag, so one place is chosen. Only the clicked row is redrawn here,
     * because clearSelection has already notified the previous row.
     */
    private void selectFirstTwoSlots(ConfirmTimeMemberViewHolder holder, View v) {
        clearSelection();
        selectedPosition = holder.getLayoutPosition();
        items.get(holder.getLayoutPosition()).setIsSelected(true);
        items.get(holder.getLayoutPosition()).setIsPlayerOneSelected(true);
        items.get(holder.getLayoutPosition()).setIsPlayerTwoSelected(false);
        items.get(holder.getLayoutPosition()).setIsPlayerThreeSelected(false);
        items.get(holder.getLayoutPosition()).setIsPlayerFourSelected(false);
        dispatchSlotClick(holder.getLayoutPosition());
        notifyItemChanged(holder.getLayoutPosition());
    }

    /**
     * Sets the flags for players one to three and leaves player four off.
     */
    private void selectFirstFourSlots(ConfirmTimeMemberViewHolder holder, View v) {
        clearSelection();
        selectedPosition = holder.getLayoutPosition();
        items.get(holder.getLayoutPosition()).setIsSelected(true);
        items.get(holder.getLayoutPosition()).setIsPlayerOneSelected(true);
        items.get(holder.getLayoutPosition()).setIsPlayerTwoSelected(true);
        items.get(holder.getLayoutPosition()).setIsPlayerThreeSelected(true);
        items.get(holder.getLayoutPosition()).setIsPlayerFourSelected(false);
        dispatchSlotClick(holder.getLayoutPosition());
        notifyDataSetChanged();
    }

    /**
     * Sets the flags for players one and two only.
     */
    private void selectFirstThreeSlots(ConfirmTimeMemberViewHolder holder, View v) {
        clearSelection();
        selectedPosition = holder.getLayoutPosition();
        items.get(holder.getLayoutPosition()).setIsSelected(true);
        items.get(holder.getLayoutPosition()).setIsPlayerOneSelected(true);
        items.get(holder.getLayoutPosition()).setIsPlayerTwoSelected(true);
        items.get(holder.getLayoutPosition()).setIsPlayerThreeSelected(false);
        items.get(holder.getLayoutPosition()).setIsPlayerFourSelected(false);
        dispatchSlotClick(holder.getLayoutPosition());
        notifyDataSetChanged();
    }

    /**
     * Resets the selection and all four player flags on the item at selectedPosition, then redraws
     * that row.
     */
    private void clearSelection() {
        items.get(selectedPosition).setIsSelected(false);
        items.get(selectedPosition).setIsPlayerOneSelected(false);
        items.get(selectedPosition).setIsPlayerTwoSelected(false);
        items.get(selectedPosition).setIsPlayerThreeSelected(false);
        items.get(selectedPosition).setIsPlayerFourSelected(false);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Available place: black text on the blue chip drawable.
     */
    private void styleBlueChip(RPTextView textView) {
        textView.setTextColor(AppUtils.getColor2(R.color.black));
        textView.setBackground(AppUtils.getDrawable2(R.drawable.shape_chip_blue));
    }

    /**
     * Unavailable place: taupe text on the gray bordered chip.
     */
    private void styleGrayChip(RPTextView textView) {
        textView.setTextColor(AppUtils.getColor2(R.color.taupe));
        textView.setBackground(AppUtils.getDrawable2(R.drawable.shape_chip_gray_border));
    }

    /**
     * Chosen place: white text on the selected circle drawable.
     */
    private void styleSelectedCircle(RPTextView textView) {
        textView.setTextColor(AppUtils.getColor2(R.color.white));
        textView.setBackground(AppUtils.getDrawable2(R.drawable.selected_circle));
    }

    /**
     * Sends the position, ResultStatus.SLOT_CLICK and the slot itself through
     * AppUtils.createCommonModel. With no listener the click still updates the flags, but nothing
     * is reported.
     */
    private void dispatchSlotClick(int adapterPosition) {
        if (listener != null) {
            listener.onResult(AppUtils.createCommonModel(adapterPosition, ResultStatus.SLOT_CLICK, items.get(adapterPosition)));
        }
    }
}
