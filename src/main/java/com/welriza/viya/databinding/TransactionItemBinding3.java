/*
 * Binds a layout with six id-mapped views and no observed data. The constructor fills seven slots
 * through mapBindings, passes the six views to FiveTextBinding2, and keeps the root
 * ConstraintLayout. It then schedules a first rebind, whose only effect is clearing the dirty
 * flag.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class TransactionItemBinding3 extends FiveTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids take slots 1 to 6, and slot 0 is the root, which gives the 7 passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_text, 1);
        sViewsWithIds.put(R.id.transaction_type_text, 2);
        sViewsWithIds.put(R.id.date_text, 3);
        sViewsWithIds.put(R.id.amount_linearLayout, 4);
        sViewsWithIds.put(R.id.amount_text, 5);
        sViewsWithIds.put(R.id.payment_status, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TransactionItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TransactionItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is slots 4, 5, 3, 1, 6, 2: the LinearLayout first, then five text
        // views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag 0x1. When called from the constructor, this replaces the
                // all-ones starting value.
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
    /**
     * Nothing is registered, so no field change is ever accepted.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; no view receives a value.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
