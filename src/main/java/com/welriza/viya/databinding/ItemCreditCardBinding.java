/*
 * Holds a card row's root layout, two text views and an RPEditText, found by id at construction;
 * nothing is bound, so a rebind only clears the dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

/**
 * Binding of item_credit_card (a saved card row: brand, last digits, CVV): views only, no variables.
 */
public class ItemCreditCardBinding extends InputBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 and 2 become RPTextViews and slot 3 the RPEditText; slot 0, the root, is passed
        // to the superclass as well.
        sViewsWithIds.put(R.id.txt_credit_card, 1);
        sViewsWithIds.put(R.id.txt_credit_card_number, 2);
        sViewsWithIds.put(R.id.txt_cvv_no, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemCreditCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ItemCreditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout is handed to the superclass, and the next line reads it back
        // through the rootLayout field.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RPTextView) bindings[1],
                (RPTextView) bindings[2], (RPEditText) bindings[3]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
