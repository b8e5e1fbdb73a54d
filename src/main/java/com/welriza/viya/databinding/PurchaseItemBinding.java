/*
 * Binds a purchase line with a type label and an amount to HeaderBinding, with no variables or
 * observed fields. The three mapped views go to the superclass, and the root's tag is cleared.
 * invalidateAll then schedules a rebind whose executeBindings only clears the dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class PurchaseItemBinding extends HeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchase_type, 1);
        // Type and amount take slots 1 and 2; slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.purchase_amount, 2);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public PurchaseItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PurchaseItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Amount (slot 2) comes before type (slot 1) in the superclass parameters.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (RPTextView) bindings[2], (RPTextView) bindings[1]);
        // Clears the root's lookup tag now that mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
