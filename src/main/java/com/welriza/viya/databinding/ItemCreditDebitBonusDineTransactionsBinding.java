/*
 * Holds the three text views of a bonus credit or debit row and its ConstraintLayout root, found
 * by id when the binding is built. There are no observable fields, so onFieldChange ignores every
 * change and executeBindings only clears the dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

/**
 * Binding of item_credit_debit_bonus_dine_transactions: date, description and points of a bonus
 * credit or debit row. No variables are bound.
 */
public class ItemCreditDebitBonusDineTransactionsBinding extends ThreeTextBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The constructor casts slots 1-3 to RPTextView in this order; slot 0 is the root.
        sViewsWithIds.put(R.id.date_text, 1);
        sViewsWithIds.put(R.id.head_text, 2);
        sViewsWithIds.put(R.id.point_text, 3);
    }

    public ItemCreditDebitBonusDineTransactionsBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root and the three ids; sIncludes is null, so no included layouts are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCreditDebitBonusDineTransactionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RPTextView) bindings[1], (RPTextView) bindings[2], (RPTextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; it keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view changes.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
