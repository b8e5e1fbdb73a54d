/*
 * Renders CouponDetails items as two kinds of rows, chosen by each item's own view type. Coupon
 * cards report taps to the listener as ITEM_CLICK with the tapped item and id -1. Explore-location
 * rows are bound without a click handler here. The list arrives through the constructor and is
 * kept by reference; nothing in this adapter replaces it or notifies changes.
 */
package com.welriza.viya.addon.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.common.ResultStatus;
import com.welriza.viya.coupon.model.CouponDetails;
import com.welriza.viya.course.list.holder.CourseCardHolder;
import com.welriza.viya.course.list.holder.EmptyCourseHolder;
import com.welriza.viya.databinding.HeaderLayoutBinding;
import com.welriza.viya.databinding.ImageTextBinding2;
import com.welriza.viya.helpers.AppUtils;
import com.wasl.viya.app.R;

import java.util.List;

public class ExploreItemAdapter extends RecyclerView.Adapter {


    /**
     * One list drives the count, the view type and the binding, so every item needs a view type of
     * 106 or 107 to get a holder.
     */
    List<CouponDetails>items;
    CommonCallBackListner listener;

    public ExploreItemAdapter(List<CouponDetails> items, CommonCallBackListner listener) {
        this.items = items;
        this.listener = listener;
    }

    private void onItemClicked(CouponDetails item, View view) {
        if (listener != null) {
            listener.onResult(AppUtils.createCommonModel(-1, ResultStatus.ITEM_CLICK, item));
        }
    }

    private void bindClickListener(View itemView, CouponDetails item) {
        // The lambda captures the item itself, so a tap reports the object that was bound to that
        // view.
        itemView.setOnClickListener(v -> onItemClicked(item, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 106 is a coupon card, 107 an explore location
    @Override
    public int getItemViewType(int position) {

        // Any other value maps to -1, which has no case in onCreateViewHolder.
        if (items.get(position).getViewType() == 106){
            return 106;
        }else if (items.get(position).getViewType() == 107){
            return 107;
        }else {
            return -1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the item's raw type, matching getItemViewType, so each cast meets the holder
        // created for that type. Only coupon cards receive a click listener.
        switch (items.get(position).getViewType()){
            case 106:
                bindClickListener(holder.itemView, items.get(position));
                ((CourseCardHolder)holder).bind(items.get(position));
                break;
            case 107:
                ((EmptyCourseHolder)holder).bind(items.get(position));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 106 inflates item_coupon into a CourseCardHolder, and type 107 inflates
        // item_explore_location into an EmptyCourseHolder.
        switch (viewType) {

            case 106:
                ImageTextBinding2 courseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_coupon, parent, false);
                return new CourseCardHolder(courseBinding);

            case 107:
                HeaderLayoutBinding emptyBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_explore_location, parent, false);
                return new EmptyCourseHolder(emptyBinding);


            default:
                return null;
        }
    }
}
