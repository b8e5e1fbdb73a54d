/*
 * Binds the bookings list layout, which has no variables. The constructor finds the RecyclerView
 * by ID, passes it to RecyclerBinding2 and marks itself dirty, and each bind pass only clears
 * mDirtyFlags.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wasl.viya.app.R;

public class BookingsListBinding extends RecyclerBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // rvBookings takes slot 1 because mapBindings keeps slot 0 for the root ConstraintLayout.
        sViewsWithIds.put(R.id.rvBookings, 1);
    }

    public BookingsListBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root and the single mapped ID.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BookingsListBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (RecyclerView) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can mark this binding dirty from outside.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so a pass consists only of resetting the flag.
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
