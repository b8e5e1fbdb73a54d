/*
 * Concrete binding for a layout with a ConstraintLayout root and two text views found by id,
 * txtYou and tvName. It binds no variables and observes no fields, so executeBindings only clears
 * the dirty flag. The class mainly gives callers typed access to the two views through the
 * superclass.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class NameBinding extends TwoTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, txtYou fills slot 1 and tvName fills slot 2, which makes three slots
        // in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtYou, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }
    // views
    private final ConstraintLayout rootLayout;

    public NameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (tvName) is passed before slot 1 (txtYou), so the superclass's first view
        // argument receives tvName.
        super(bindingComponent, root, 0
            , (RPTextView) bindings[2]
            , (RPTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // There is only one flag. Setting 0x1 keeps hasPendingBindings true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered (the count is 0 in the constructor), so no change can arrive
        // here.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
