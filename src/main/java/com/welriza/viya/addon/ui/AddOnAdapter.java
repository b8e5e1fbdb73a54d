/*
 * Shows a list of CartItem add-ons as tappable rows, each labelled with its name and price and
 * drawn checked or unchecked from the item's selected flag. A tap flips that flag on the item
 * itself, redraws every row and reports the item to the listener. Rows appear only after setItems
 * supplies a list.
 */
package com.welriza.viya.addon.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.databinding.LabelledImageBinding;
import com.welriza.viya.booking.model2.CartItem;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FormatUtils;
import com.welriza.viya.helpers.UiHelper;
import com.wasl.viya.app.R;

import java.util.Collections;
import java.util.List;

public class AddOnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    CommonCallBackListner listener;
    List<CartItem> items;
    Context context;
    /**
     * Passed unchanged into each selection report built by AppUtils.createCommonModel.
     */
    int type;

    public AddOnAdapter(Context context, CommonCallBackListner listener, int type) {
        this.context = context;
        // Starts empty, so getItemCount returns 0 and nothing binds until setItems is called.
        this.items = Collections.emptyList();
        this.listener = listener;
        this.type = type;
    }


    /**
     * Flips the selected flag in place on the CartItem at pos; the view argument is not read. For
     * example, an unselected item becomes selected, is redrawn checked, and is then reported.
     */
    private void toggleSelection(int pos, View view) {
        if (items.get(pos).isSelected()) {
            items.get(pos).setSelected(false);
        } else {
            items.get(pos).setSelected(true);
        }
        // Redraws every row, not just the tapped one, so each row's click listener is rebound with
        // its current position.
        notifyDataSetChanged();
        if (listener != null) {
            // Sent after the flip, so the reported item already carries its new selected state.
            listener.onResult(AppUtils.createCommonModel(type, ResultStatus.ADD_ON_SELECTION, items.get(pos)));
        }
    }

    private void bindClickListener(View view, int pos) {
        // The lambda captures pos as it was at bind time; rebinding after each change keeps it
        // current.
        view.setOnClickListener(view1 -> {
            toggleSelection(pos, view1);

        });
    }

    /**
     * Keeps the caller's list itself, so toggles change the caller's CartItem objects.
     */
    public void setItems(List<CartItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reattached on every bind, because a recycled view still holds the previous row's
        // listener and position.
        bindClickListener(holder.itemView, position);
        ((AddOnViewHolder) holder).bind(items.get(position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every holder is an AddOnViewHolder, which the cast in
        // onBindViewHolder relies on.
        LabelledImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_add_on, parent, false);
        return new AddOnViewHolder(binding);
    }

    public class AddOnViewHolder extends RecyclerView.ViewHolder {

        LabelledImageBinding binding;

        public AddOnViewHolder(LabelledImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(CartItem addOn) {
            // The label is the name, a dash, the localized currency text, a space, and the price
            // string run through parseDouble and then formatGroupedDecimal.
            binding.labelText.setText(addOn.getItemName() + "-" + context.getResources().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(FormatUtils.INSTANCE.parseDouble(addOn.getItemPrice())));
            // Both branches style all three views, so a recycled row never keeps the other state.
            if (addOn.isSelected()) {
                UiHelper.INSTANCE.setCheckedState(binding.labelText, binding.rowContainer, binding.icon);
            } else {
                UiHelper.INSTANCE.setUncheckedState(binding.labelText, binding.rowContainer, binding.icon);
            }
        }
    }
}
