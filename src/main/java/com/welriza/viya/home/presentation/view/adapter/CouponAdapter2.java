/*
 * Shows a list of coupon details in a RecyclerView and reports taps to one shared callback
 * listener. Each item's view type picks both its row layout in onCreateViewHolder and the holder
 * cast and click wiring in onBindViewHolder, so the two switches must stay in step. Clicks become
 * common models passed to the listener's onResult.
 */
package com.welriza.viya.home.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.coupon.model.CouponDetails;
import com.welriza.viya.course.list.holder.CourseActionHolder;
import com.welriza.viya.course.list.holder.EmptyCourseHolder;
import com.welriza.viya.databinding.HeaderLayoutBinding;
import com.welriza.viya.databinding.ImageTextBinding2;
import com.welriza.viya.helpers.AppUtils;
import com.wasl.viya.app.R;

import java.util.List;

public class CouponAdapter2 extends RecyclerView.Adapter {

    /**
     * Backing list, read by position on every count, type lookup and bind; the adapter keeps the
     * caller's list rather than copying it.
     */
    List<CouponDetails> items;
    CommonCallBackListner listener;

    public CouponAdapter2(List<CouponDetails> items, CommonCallBackListner listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Looks the item up by the position captured at bind time and reports it as ITEM_CLICK with
     * code 107; nothing is sent when no listener was given.
     */
    private void onItemClick(int position, View v) {
        if (listener != null)
            listener.onResult(AppUtils.createCommonModel(107, ResultStatus.ITEM_CLICK, items.get(position)));
    }

    private void onCouponClick(CouponDetails coupon, View v) {
        if (listener != null) {
            // The purchase flag is compared case-insensitively, so "TRUE" sends PURCHASE_NOW,
            // while "false" or any other text sends ITEM_CLICK, both with code -1.
            if (coupon.getPurchase().equalsIgnoreCase("true")) {
                listener.onResult(AppUtils.createCommonModel(-1, ResultStatus.PURCHASE_NOW, coupon));
            } else {
                listener.onResult(AppUtils.createCommonModel(-1, ResultStatus.ITEM_CLICK, coupon));
            }
        }
    }

    private void bindClickListener(View view, CouponDetails coupon) {
        view.setOnClickListener(v -> onCouponClick(coupon, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 106: coupon item, 107: explore location item
    @Override
    public int getItemViewType(int position) {
        // Any view type other than 106 or 107 maps to -1.
        switch (items.get(position).getViewType()) {
            case 106:
                return 106;
            case 107:
                return 107;
            default:
                return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (items.get(position).getViewType()) {
            case 106:
                // The whole row is made clickable, and that click carries the bound coupon itself.
                bindClickListener(holder.itemView, items.get(position));
                ((CourseActionHolder) holder).bind(items.get(position), null);
                break;

            case 107:
                // Only the explore button is wired here, not the whole row.
                holder.itemView.findViewById(R.id.bt_explore).setOnClickListener(v ->
                        onItemClick(position, v));

                ((EmptyCourseHolder) holder).bind(items.get(position));
                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 106:
                // Inflates with attachToRoot false because RecyclerView attaches the row itself.
                ImageTextBinding2 layoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_coupon, parent, false);
                return new CourseActionHolder(layoutBinding);
            case 107:
                HeaderLayoutBinding emptyLayout = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_explore_location, parent, false);
                return new EmptyCourseHolder(emptyLayout);
            default:
                return null;
        }
    }
}
