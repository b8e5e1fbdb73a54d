/*
 * Wraps item_new_card, exposing its inner ConstraintLayout and the save_card CheckBox found by
 * mapBindings. The constructor reads both from fixed slots, clears the root's plain tag, stores
 * the binding on the root and calls invalidateAll, which marks the layout dirty and schedules a
 * bind. No variables are bound, so executeBindings only clears the flag and writes nothing to
 * either view.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

/**
 * Binding of item_new_card (pay by a new card, with the option to save it): views only, no variables.
 */
public class ItemNewCardBinding extends ViewDataBinding {
    /**
     * Slot numbers must match the casts in the constructor: slot 1 is cast to ConstraintLayout and
     * slot 2 to CheckBox. Remapping an id here without changing the casts throws
     * ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.subparentlayout, 1);
        sViewsWithIds.put(R.id.save_card, 2);
    }

    public final ConstraintLayout subparentlayout;
    public final CheckBox saveCard;
    private long mDirtyFlags = -1L;

    public ItemNewCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ItemNewCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.subparentlayout = (ConstraintLayout) bindings[1];
        this.saveCard = (CheckBox) bindings[2];
        ((View) bindings[0]).setTag(null);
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
        return false;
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
}
