/*
 * Wraps item_transaction_edit_player. mapBindings collects the LinearLayout root, a RecyclerView
 * of options, two edit texts and an action text, and the constructor passes these four views to
 * SearchFormBinding in slot order. It then clears the root's plain tag, attaches the binding to
 * the root and calls invalidateAll to schedule a bind. There are no variables or observed fields,
 * so executeBindings does nothing but clear the dirty flag.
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
 * item_transaction_edit_player: an editable player row: option list, two inputs and the action text. No bound expressions.
 */
public class ItemTransactionEditPlayerBinding extends SearchFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // option_list is slot 1 (RecyclerView), first_input and second_input are slots 2 and 3
        // (RPEditText), and submit_text is slot 4 (RPTextView). The constructor's casts depend on
        // these types.
        sViewsWithIds.put(R.id.option_list, 1);
        sViewsWithIds.put(R.id.first_input, 2);
        sViewsWithIds.put(R.id.second_input, 3);
        sViewsWithIds.put(R.id.submit_text, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemTransactionEditPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four mapped views, numbered 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemTransactionEditPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1], (com.welriza.viya.core.uiwidget.RPEditText) bindings[2], (com.welriza.viya.core.uiwidget.RPEditText) bindings[3], (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]);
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
