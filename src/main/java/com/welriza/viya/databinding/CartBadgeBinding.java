/*
 * Binds a layout made of a FrameLayout root holding one TextView, found through the tv_cart_badge
 * id. No data is observed, so a binding pass only clears the pending flag. mapBindings fills a
 * two-slot array, and the private constructor passes both views to FrameTextBinding. It then
 * clears the flCartIcon tag and invalidates once, so hasPendingBindings reports true until the
 * first executeBindings runs.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class CartBadgeBinding extends FrameTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tv_cart_badge, 1);
    }

    /**
     * Starts at -1 and is replaced by 0x1 in invalidateAll; any nonzero value means a pass is
     * pending, and executeBindings sets it back to 0.
     */
    private long dirtyFlags = -1L;

    public CartBadgeBinding(DataBindingComponent bindingcomponent, View root) {
        this(bindingcomponent, root, mapBindings(bindingcomponent, root, 2, includes, viewIdMap));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 local fields, so no observed value exists and no field change
        // ever causes a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    private CartBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (TextView) bindings[1]
        );
        this.flCartIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}
