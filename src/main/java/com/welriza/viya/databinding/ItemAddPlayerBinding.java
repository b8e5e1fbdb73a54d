/*
 * Holds the views of one player entry, three RPEditText inputs and a text view, found by id when
 * the binding is built. There are no variables or observable fields, so binding does nothing
 * beyond clearing the dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

/**
 * item_add_player: a player's name, email and mobile inputs under the player's heading. No bound expressions.
 */
public class ItemAddPlayerBinding extends EditFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These slot numbers fix the casts in the constructor: slots 1-3 become the RPEditText
        // inputs and slot 4 the RPTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_input, 1);
        sViewsWithIds.put(R.id.email_input, 2);
        sViewsWithIds.put(R.id.mobile_input, 3);
        sViewsWithIds.put(R.id.submit_text, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemAddPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemAddPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no local observable fields.
        super(bindingComponent, root, 0, (com.welriza.viya.core.uiwidget.RPEditText) bindings[1], (com.welriza.viya.core.uiwidget.RPEditText) bindings[2], (com.welriza.viya.core.uiwidget.RPEditText) bindings[3], (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, so every call reports the id as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // This only clears the flag so that hasPendingBindings turns false; there is nothing
            // to bind.
            mDirtyFlags = 0;
        }
    }
}
