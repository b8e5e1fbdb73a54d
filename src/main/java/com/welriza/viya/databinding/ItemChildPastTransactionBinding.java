/*
 * Holds the ten views of one past-transaction row, found by id when the binding is built and
 * handed to the superclass in slot order. There are no variables and no observable fields, so the
 * dirty flag only records that a pass is due, and executeBindings just clears it.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

/**
 * Binding of item_child_past_transaction: one golf booking of a past transaction. No variables
 * are bound.
 */
public class ItemChildPastTransactionBinding extends TextGridBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers fix the constructor's casts: slot 4 is the ConstraintLayout and every
        // other slot from 1 to 10 is an RPTextView.
        sViewsWithIds.put(R.id.date_text, 1);
        sViewsWithIds.put(R.id.golf_club_name_text, 2);
        sViewsWithIds.put(R.id.golf_head_text, 3);
        sViewsWithIds.put(R.id.price_layout, 4);
        sViewsWithIds.put(R.id.tvPoints, 5);
        sViewsWithIds.put(R.id.tvPrice, 6);
        sViewsWithIds.put(R.id.tvStatus, 7);
        sViewsWithIds.put(R.id.tvTotal, 8);
        sViewsWithIds.put(R.id.tvTotalPrice, 9);
        sViewsWithIds.put(R.id.tvonePoints, 10);
    }

    public ItemChildPastTransactionBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 plus the ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemChildPastTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RPTextView) bindings[1], (RPTextView) bindings[2], (RPTextView) bindings[3],
                (ConstraintLayout) bindings[4], (RPTextView) bindings[5], (RPTextView) bindings[6], (RPTextView) bindings[7],
                (RPTextView) bindings[8], (RPTextView) bindings[9], (RPTextView) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag ties the root view to this binding after its tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
