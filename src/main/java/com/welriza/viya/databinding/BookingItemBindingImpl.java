/*
 * Holds the views of a booking-row layout that declares no variables and observes no values, so
 * this binding only locates views and passes them to the superclass. mapBindings fills 26 slots by
 * id through sViewsWithIds, with the root ConstraintLayout in slot 0 and no included layouts.
 * invalidateAll and executeBindings just set and clear a single dirty bit. setVariable refuses
 * every id.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class BookingItemBindingImpl extends TransactionRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No layouts are included, so mapBindings gets null here.
        sIncludes = null;
        // Ids map to slots 1 to 25 and slot 0 is the root, 26 slots in all, matching the count
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_delete_item, 1);
        sViewsWithIds.put(R.id.tv_course_name, 2);
        sViewsWithIds.put(R.id.tv_club_name, 3);
        sViewsWithIds.put(R.id.ll_date_time, 4);
        sViewsWithIds.put(R.id.tv_booking_date, 5);
        sViewsWithIds.put(R.id.tv_booking_time, 6);
        sViewsWithIds.put(R.id.tv_shotgun, 7);
        sViewsWithIds.put(R.id.cv_players_count, 8);
        sViewsWithIds.put(R.id.tv_players_count, 9);
        sViewsWithIds.put(R.id.tv_players_count_label, 10);
        sViewsWithIds.put(R.id.cv_holes_count, 11);
        sViewsWithIds.put(R.id.tv_holes_count, 12);
        sViewsWithIds.put(R.id.tv_holes_count_label, 13);
        sViewsWithIds.put(R.id.ll_coupon_selected, 14);
        sViewsWithIds.put(R.id.tv_selected_label, 15);
        sViewsWithIds.put(R.id.tv_is_coupon_selected, 16);
        sViewsWithIds.put(R.id.cv_is_modify, 17);
        sViewsWithIds.put(R.id.tv_is_modify_label, 18);
        sViewsWithIds.put(R.id.tv_is_modify, 19);
        sViewsWithIds.put(R.id.cv_is_cancel, 20);
        sViewsWithIds.put(R.id.tv_cancel_label, 21);
        sViewsWithIds.put(R.id.tv_is_cancel, 22);
        sViewsWithIds.put(R.id.view_vertical, 23);
        sViewsWithIds.put(R.id.tv_price, 24);
        sViewsWithIds.put(R.id.tv_per_player, 25);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first bind; afterwards
     * 0x1 is the only bit that gets set.
     */
    private long mDirtyFlags = -1L;

    public BookingItemBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only invalidate bit, because this layout has no variable or observed
            // value that needs a bit of its own.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        // Nothing is registered for observation (the super call below passes 0 local fields), so
        // no change ever reports back here and this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a bind pass only clears the flags, which makes
        // hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) != 0L) {
                return true;
            }
        }
        return false;
    }

    private BookingItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // 0 observed fields. Each slot is cast to the view type that the superclass constructor
        // expects at that position, and a mismatch fails with ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[21]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[12]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (android.widget.ImageView) bindings[22]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[16]
                , (android.widget.ImageView) bindings[19]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[18]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[25]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[9]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[10]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[24]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[15]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[7]
                , (android.view.View) bindings[23]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can be found from the view, then marks everything
        // dirty for the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout, so every id is refused with false.
        return false;
    }
}
