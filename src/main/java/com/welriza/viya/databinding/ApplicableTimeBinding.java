/*
 * Binds a layout holding a text view and a divider that has no variables and observes nothing. The
 * constructor finds the views once and hands them to the BannerBinding parent. A rebind then only
 * clears the single full-rebind flag, so the only pending work ever comes from invalidateAll().
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class ApplicableTimeBinding extends BannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the text view id to slot 1 and the divider id to slot 2. Slot 0 is the root, so
     * mapBindings is asked for 3 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.applicable_time_text, 1);
        sViewsWithIds.put(R.id.view_divider, 2);
    }

    public ApplicableTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ApplicableTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Each cast index must match the id map above: bindings[1] is the text
        // view, bindings[0] the root LinearLayout and bindings[2] the divider.
        super(bindingComponent, root, 0
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (android.view.View) bindings[2]
        );
        this.rootLayout.setTag(null);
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
        // Returns true for any id without storing the value, because the layout declares no
        // variables.
        return true;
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

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): full rebind
    flag mapping end*/
}
