/*
 * Binds a layout of a header text view above a RecyclerView to RecyclerListBinding's fields. The
 * static table puts the two view ids in slots 1 and 2 of the array that mapBindings fills, with
 * slot 0 as the root, and the private constructor casts those slots into the superclass. It holds
 * no variables: invalidateAll sets one dirty bit, hasPendingBindings reports it, and
 * executeBindings clears it without touching a view.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class ApplicableTimeBindingImpl extends RecyclerListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.applicable_time_head, 1);
        sViewsWithIds.put(R.id.applicable_time_recyclerview, 2);
    }

    /**
     * Starts with every bit set, so a rebind is already pending before invalidateAll narrows the
     * flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ApplicableTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 3 sizes the array: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ApplicableTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root LinearLayout, becomes rootView in the superclass. A cast that does
        // not match the layout fails here with ClassCastException.
        super(bindingComponent, root, 0, (com.welriza.viya.core.uiwidget.RPTextView) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2], (android.widget.LinearLayout) bindings[0]);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id is accepted, and none is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
