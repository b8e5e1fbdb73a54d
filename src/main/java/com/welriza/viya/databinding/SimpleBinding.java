/*
 * Concrete binding for a layout with only a RelativeLayout root: no ids to map, no variables and
 * no expressions, so binding it only moves the dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleBinding extends EmptyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no child view needs a slot; mapBindings then records just the root.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public SimpleBinding(DataBindingComponent bindingComponent, View root) {
        // 1 slot for the root alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SimpleBinding(DataBindingComponent bindingComponent, View root, Object[] objectArray) {
        super(bindingComponent, root, 0);
        // Starts fully dirty; invalidateAll right after resets it to 1 and requests the first
        // rebind.
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) objectArray[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
