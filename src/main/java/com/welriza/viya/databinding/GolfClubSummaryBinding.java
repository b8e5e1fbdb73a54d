/*
 * Concrete binding for a summary card with nine text views and no bound variables. The public
 * constructor has the library map the inflated tree into a ten-slot array, passes slots 1 to 9 to
 * the superclass and keeps slot 0, the root ConstraintLayout. Rebind state is one dirty-flag word:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class GolfClubSummaryBinding extends NineLabelBinding{
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a fixed slot, so an id missing from the inflated layout leaves its slot null
     * and the matching cast field null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.golf_club_name_text, 1);
        sViewsWithIds.put(R.id.golf_head_text, 2);
        sViewsWithIds.put(R.id.date_text, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
        sViewsWithIds.put(R.id.tvonePoints, 6);
        sViewsWithIds.put(R.id.tvTotal, 7);
        sViewsWithIds.put(R.id.tvTotalPrice, 8);
        sViewsWithIds.put(R.id.tvPoints, 9);
    }
    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public GolfClubSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 is the root and slots 1 to 9 come from sViewsWithIds; for example the
        // view with id date_text lands in slot 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GolfClubSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are listed in the superclass constructor's parameter order, not by slot
        // number, so slot 3 comes first and slot 1 second.
        super(bindingComponent, root, 0
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[9]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[7]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[8]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Locked so that a concurrent executeBindings cannot clear the flag halfway through an
            // invalidation.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true straight after construction, because invalidateAll left the flag at
            // 0x2, and keeps doing so until a rebind runs executeBindings.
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
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound here, so a rebind only marks the binding clean.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and then dropped, since there is nothing to store it in.
        return true;
    }
}
