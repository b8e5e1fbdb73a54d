/*
 * Holds the rows and labels of a member tee time item, found by id when the binding is built and
 * passed to InfoRowsBinding in slot order. Nothing is bound: there are no variables or observable
 * fields, so a rebind only clears the dirty flag.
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
 * item_confirm_time_member: a member tee time row: five label rows and the total. No bound expressions.
 */
public class ItemConfirmTimeMemberBinding extends InfoRowsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Rows and labels interleave in the slot numbering; slot 3, for example, is first_label, a
        // text view between second_row and third_row, and the constructor's casts follow these
        // numbers.
        sViewsWithIds.put(R.id.first_row, 1);
        sViewsWithIds.put(R.id.second_row, 2);
        sViewsWithIds.put(R.id.first_label, 3);
        sViewsWithIds.put(R.id.third_row, 4);
        sViewsWithIds.put(R.id.second_label, 5);
        sViewsWithIds.put(R.id.fourth_row, 6);
        sViewsWithIds.put(R.id.third_label, 7);
        sViewsWithIds.put(R.id.fifth_row, 8);
        sViewsWithIds.put(R.id.fourth_label, 9);
        sViewsWithIds.put(R.id.fifth_label, 10);
        sViewsWithIds.put(R.id.total_label, 11);
    }

    private long mDirtyFlags = -1L;

    public ItemConfirmTimeMemberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 and the eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemConfirmTimeMemberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The null fills the superclass's first view argument, so that field is null in this
        // binding; the rest follow slots 1-11, with LinearLayout for the five rows (1, 2, 4, 6, 8)
        // and RPTextView for the six labels.
        super(bindingComponent, root, 0, null, (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[2], (com.welriza.viya.core.uiwidget.RPTextView) bindings[3], (android.widget.LinearLayout) bindings[4], (com.welriza.viya.core.uiwidget.RPTextView) bindings[5], (android.widget.LinearLayout) bindings[6], (com.welriza.viya.core.uiwidget.RPTextView) bindings[7], (android.widget.LinearLayout) bindings[8], (com.welriza.viya.core.uiwidget.RPTextView) bindings[9], (com.welriza.viya.core.uiwidget.RPTextView) bindings[10], (com.welriza.viya.core.uiwidget.RPTextView) bindings[11]);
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
