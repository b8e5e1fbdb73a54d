/*
 * Shows the tip choices for a bill and tracks which one is selected. Each entry is drawn either as
 * a special choice or as a percentage. A percentage's amount is computed from the baseAmount fixed
 * at construction and written back into its TipDetail. Tapping an unselected entry clears the
 * selection on all entries, enables that one, reports it to the listener and redraws every row, so
 * only one row shows the selected background.
 */
package com.welriza.viya.transactions.dine.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.application.ViyaApp;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.databinding.ListItemBinding;
import com.welriza.viya.dining.model.TipDetail;
import com.welriza.viya.helpers.AppUtils;
import com.welriza.viya.helpers.FormatUtils;
import com.wasl.viya.app.R;

import java.util.ArrayList;
import java.util.List;

public class TipAdapter extends RecyclerView.Adapter<TipAdapter.TipViewHolder> {

    CommonCallBackListner listener;
    /**
     * addTips appends to this list and nothing clears it, so adding the same list twice shows each
     * entry twice.
     */
    List<TipDetail> tips = new ArrayList<>();
    /**
     * Fixed for the adapter's lifetime; percentage amounts are recomputed from it on every bind.
     */
    double baseAmount;

    public TipAdapter(CommonCallBackListner listener, double baseAmount) {
        this.listener = listener;
        this.baseAmount = baseAmount;
    }

    public class TipViewHolder extends RecyclerView.ViewHolder {
        ListItemBinding binding;

        public TipViewHolder(ListItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }

        public void bind(TipDetail tipDetail, int position) {
            if (tipDetail.isEnabled()) setSelectedBackground();
            else setUnselectedBackground();

            // 130 is the "no tip" entry, 131 the "other amount" entry
            if (tipDetail.getCount() == 130) {
                binding.stateTitleText.setVisibility(View.GONE);
                binding.leaderBoardText.setText(ViyaApp.getInstance().getString(R.string.no_tips));
            } else if (tipDetail.getCount() == 131) {
                binding.stateTitleText.setVisibility(View.GONE);
                binding.leaderBoardText.setText(ViyaApp.getInstance().getString(R.string.others));
            } else {
                binding.stateTitleText.setText(FormatUtils.INSTANCE.doubleToString(tipDetail.getTipsPercentage()) + "%");
                binding.stateTitleText.setVisibility(View.VISIBLE);
                // tipDetail is the same object as tips.get(position), so the computed amount is
                // stored on the entry itself and then read back for the label.
                tips.get(position).setAmount(calculateTip(baseAmount, tipDetail));
                binding.leaderBoardText.setText(ViyaApp.getInstance().getString(R.string.aed) + " " + FormatUtils.INSTANCE.formatGroupedDecimal(tipDetail.getAmount()));
            }
            binding.countryCodeText.setOnClickListener(view -> onTipClicked(tipDetail, position, view));
        }

        /**
         * Example: a 15 percent tip on a base of 200 gives 15 * 200 / 100 = 30.
         */
        private double calculateTip(double baseAmount, TipDetail tipDetail) {
            return (double) ((tipDetail.getTipsPercentage() * baseAmount) / 100.00);
        }

        private void onTipClicked(TipDetail tip, int position, View view) {
            // Tapping the entry that is already enabled does nothing, so tapping can change the
            // selection but never remove it.
            if (!tip.isEnabled()) {
                for (TipDetail tipDetail : tips) tipDetail.setEnabled(false);
                tips.get(position).setEnabled(true);
                // The listener receives the tip's count, the TIPS_ITEM_CLICK status and the tip
                // itself; a null listener skips only the callback, and the selection still
                // changes.
                if (listener != null)
                    listener.onResult(AppUtils.createCommonModel(tip.getCount(), ResultStatus.TIPS_ITEM_CLICK, tip));
                // A full refresh is needed because the previously enabled row elsewhere in the
                // list must switch back to the unselected background.
                notifyDataSetChanged();
            }
        }

        private void setSelectedBackground() {
            // bind applies this background to the enabled entry and the one below to every other
            // entry.
            binding.countryCodeText.setBackground(ContextCompat.getDrawable(ViyaApp.getInstance(), 2131231357));
        }

        private void setUnselectedBackground() {
            binding.countryCodeText.setBackground(ContextCompat.getDrawable(ViyaApp.getInstance(), 2131231358));
        }
    }

    @Override
    public void onBindViewHolder(TipViewHolder holder, int position) {
        holder.bind(tips.get(position), position);

    }

    @Override
    public TipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemBinding itemViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.tip_item_layout, parent, false);
        return new TipViewHolder(itemViewBinding);
    }

    public void addTips(List<TipDetail> tips) {
        this.tips.addAll(tips);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }
}
