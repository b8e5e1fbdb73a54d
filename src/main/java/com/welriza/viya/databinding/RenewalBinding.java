/*
 * Wires a renewal layout to its parent binding and keeps the nested error-layout binding in step
 * with it. Invalidation, pending checks and every pass are forwarded to errorLayout, so it is
 * repainted whenever this binding is. Dirty bits live in mDirtyFlags and are only touched under
 * synchronized(this).
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

/**
 * Binding with one observable slot, for the included error layout at index 5, and no expressions
 * of its own. executeBindings only clears flags and runs errorLayout.
 */
public class RenewalBinding extends ShimmerImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the seven slots that mapBindings fills. The include is hosted by view 2, while
        // slots 4 and 6 below are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"error_layout"},
            new int[] {5},
            new int[] {R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.renewal_content, 4);
        sViewsWithIds.put(R.id.close_renew_btn, 6);
    }
    private final android.widget.LinearLayout headerLayout;

    private long mDirtyFlags = -1;

    public RenewalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RenewalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (com.welriza.viya.databinding.EmptyStateBinding) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            );
        this.errorConstraint.setTag(null);
        // Makes this binding the container of errorLayout, whose own pass then runs from
        // executeBindings via executeBindingsOn.
        setContainedBinding(this.errorLayout);
        this.layoutMainRenewal.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.shimmerRenewalStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 only marks a pending pass; errorLayout is reset along with it.
                mDirtyFlags = 0x2L;
        }
        // Resetting the nested binding as well means a full invalidate repaints it along with this
        // layout.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags may be 0 while errorLayout still has work, so both are checked.
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((com.welriza.viya.databinding.EmptyStateBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Local slot 0 is errorLayout. fieldId 0 sets bit 0x1, which executeBindings clears without
     * reading, so the bit only reports that a pass is pending.
     */
    private boolean onChangeErrorLayout(com.welriza.viya.databinding.EmptyStateBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested pass, so a change arriving during that pass sets
            // a fresh bit for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }
}
