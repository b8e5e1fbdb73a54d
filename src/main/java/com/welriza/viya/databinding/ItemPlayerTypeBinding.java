/*
 * Wraps item_player_type, a ConstraintLayout root with one text view, playerTypeText, which the
 * constructor passes to PlayerTypeItemBinding. Construction clears the root's plain tag, attaches
 * the binding to the root and calls invalidateAll. With nothing to bind, executeBindings only
 * clears the flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

/**
 * Binds item_player_type (a ConstraintLayout root holding playerTypeText). Nothing is bound.
 */
public class ItemPlayerTypeBinding extends PlayerTypeItemBinding {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot 1 of the mapBindings array, cast to RPTextView in the constructor; the root is slot
        // 0.
        VIEW_IDS.put(R.id.playerTypeText, 1);
    }

    /**
     * -1 sets every bit, so hasPendingBindings is true before the first bind even without a call
     * to invalidateAll.
     */
    private long dirtyFlags = -1;

    public ItemPlayerTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }

    private ItemPlayerTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RPTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
