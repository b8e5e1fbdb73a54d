/*
 * Binds a filter row. mapBindings finds the root ConstraintLayout and the filter-name text view;
 * the text view goes to SingleTextBinding and the root is kept here. The dirty-flag word set by
 * invalidateAll is cleared by executeBindings without touching any view, since no variables or
 * observed fields are tracked.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class FilterItemBinding extends SingleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root of the row, taken from slot 0 and used only by this class; its tag is cleared in the
     * constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // tvFilterName fills slot 1. With the root in slot 0, the array size is 2.
        sViewsWithIds.put(R.id.tvFilterName, 1);
    }

    public FilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks only this binding's own flag, because sIncludes is null and there are no
            // included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Set to -1 right after the superclass constructor returns, then to 1 by invalidateAll in the
     * constructor body.
     */
    private long mDirtyFlags = -1L;

    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold the text view and slot 0 the root ConstraintLayout, matching the table
        // above.
        super(bindingComponent, root, 0
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and value, without storing the value.
        return true;
    }
}
