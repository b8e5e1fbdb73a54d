/*
 * Wraps item_outlet_time, a LinearLayout root holding a primary and a secondary text view. The
 * constructor takes both texts from the mapBindings array and hands them to TwoTextBinding3. It
 * then clears the root's plain tag, stores the binding on the root and calls invalidateAll to
 * schedule a bind. No text is set here: executeBindings only clears the dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

/**
 * item_outlet_time: a day and its opening hours. No bound expressions.
 */
public class ItemOutletTimeBinding extends TwoTextBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // primary_text becomes slot 1 and the first text argument to the superclass;
        // secondary_text becomes slot 2 and the second.
        sViewsWithIds.put(R.id.primary_text, 1);
        sViewsWithIds.put(R.id.secondary_text, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemOutletTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 3: the root and the two texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemOutletTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.welriza.viya.core.uiwidget.RPTextView) bindings[1], (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, telling a caller the variable was not taken, since the
        // layout declares none.
        return false;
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
