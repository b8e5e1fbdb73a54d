/*
 * Binds a layout that holds an explore button text inside a LinearLayout root. mapBindings finds
 * the root in slot 0 and the button in slot 1, and both go to the superclass. No values are bound
 * or observed, so the rebind cycle only sets and clears one dirty bit.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

/**
 * No field is registered and executeBindings() sets nothing on the views.
 */
public class ExploreBinding extends HeaderLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The single id takes slot 1 after the root, so the array size is 2.
        sViewsWithIds.put(R.id.bt_explore, 1);
    }

    private long mDirtyFlags;

    public ExploreBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ExploreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed to the superclass as rootLayout, so this class keeps no
        // root field of its own.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RPTextView) bindings[1]);
        mDirtyFlags = -1L;
        // rootLayout is the superclass field set by the call above.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the flags because no view value is bound.
            mDirtyFlags = 0;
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
