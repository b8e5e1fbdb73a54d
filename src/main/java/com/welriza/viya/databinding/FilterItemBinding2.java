/*
 * Exposes the views of a filter row by view ID: a checkbox, a heading text, two ConstraintLayout
 * sections and a RecyclerView, all under a ConstraintLayout root. mapBindings fills a six-slot
 * array that the private constructor casts into the superclass fields. Dirty state is one long
 * guarded by this object's monitor. It is set by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class FilterItemBinding2 extends CheckBoxListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parent_item_layout, 1);
        sViewsWithIds.put(R.id.filter_checkbox, 2);
        sViewsWithIds.put(R.id.tvHeading, 3);
        sViewsWithIds.put(R.id.child_item_layout, 4);
        sViewsWithIds.put(R.id.filter_sub_selection_recycler, 5);
    }

    public FilterItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag write atomic with respect to the read in hasPendingBindings and
        // the reset in executeBindings.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    private FilterItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Argument order is slots 4, 2, 5, 1, 3, following the superclass parameters. Slots 1 and
        // 4 are both ConstraintLayout, so swapping them would compile and run but bind the wrong
        // sections.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (CheckBox) bindings[2], (RecyclerView) bindings[5], (ConstraintLayout) bindings[1], (RPTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root layout before setRootTag stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Returns false for every field, so no observable change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
