/*
 * Concrete binding for a milestone indicator made of two image dots and a view between them under
 * a root ConstraintLayout, with no bound variables. The library maps the tree into a four-slot
 * array, slots 1 to 3 go to the superclass and slot 0 is kept here. Rebinding only toggles a dirty
 * flag: invalidateAll sets it and requests a rebind, executeBindings clears it.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class MilestoneDotsBinding extends DualImageBinding {
    private static final IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view id -> index in the bindings array
    static {
        sViewsWithIds.put(R.id.first_m_dot, 1);
        sViewsWithIds.put(R.id.first_m_view, 2);
        sViewsWithIds.put(R.id.second_m_dot, 3);
    }

    /**
     * Starts at -1, so every bit is dirty until invalidateAll sets it to 0x1 in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public MilestoneDotsBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root in slot 0, then first_m_dot, first_m_view and second_m_dot in slots
        // 1, 2 and 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MilestoneDotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the slot order matches the superclass parameters one to one: dot, view, dot.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.view.View) bindings[2]
                , (android.widget.ImageView) bindings[3]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock keeps this write from interleaving with executeBindings clearing the same
            // word.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a rebind just records that nothing is pending.
        synchronized (this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled although no variable is kept.
        return true;
    }
}
