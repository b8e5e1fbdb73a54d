/*
 * Binds a booking card layout to CatalogBinding. The public constructor maps sixteen id-registered
 * views plus the root into a 17-slot array, and the private constructor passes them to the
 * superclass in that class's own parameter order. No variable or observable is bound, so the
 * invalidateAll, requestRebind and executeBindings cycle only sets and clears one dirty bit.
 * hasPendingBindings reports whether that cycle has yet to run.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class GolfBookingItemBinding extends CatalogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each number here is the array index the private constructor reads back, so changing a
        // number means changing the matching cast below.
        sViewsWithIds.put(R.id.txt_golf_course_name, 1);
        sViewsWithIds.put(R.id.txt_golf_course_place, 2);
        sViewsWithIds.put(R.id.txt_date_time, 3);
        sViewsWithIds.put(R.id.txt_players_count, 4);
        sViewsWithIds.put(R.id.txt_holes_count, 5);
        sViewsWithIds.put(R.id.img_delete_booking, 6);
        sViewsWithIds.put(R.id.middleConstraint, 7);
        sViewsWithIds.put(R.id.txt_tea_time_booking, 8);
        sViewsWithIds.put(R.id.txt_tea_time_booking_aed, 9);
        sViewsWithIds.put(R.id.recycleplayerList, 10);
        sViewsWithIds.put(R.id.ticketView_parent, 11);
        sViewsWithIds.put(R.id.txt_offer_name, 12);
        sViewsWithIds.put(R.id.txt_save_aed, 13);
        sViewsWithIds.put(R.id.img_delete_offer, 14);
        sViewsWithIds.put(R.id.divider_view, 15);
        sViewsWithIds.put(R.id.txt_aed_points, 16);
    }

    /**
     * All bits are set at construction, so a fresh instance reports pending bindings until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public GolfBookingItemBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is one slot for the root plus the sixteen ids above; a smaller count would leave no
        // room for index 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private GolfBookingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass signature, not slot order. For example, slot 15
        // (divider_view) goes first and slot 16 (txt_aed_points) goes seventh, so each cast must
        // match the view type registered at that slot.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[15]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[16]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[12]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[13]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[8]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[9]
        );
        // Slot 0 is the root ConstraintLayout, the one view not listed in sViewsWithIds; its
        // lookup tag is cleared once mapping is done.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and returns true for any id.
        return true;
    }
}
