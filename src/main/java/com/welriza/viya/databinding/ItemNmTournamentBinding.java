/*
 * Wraps item_nm_tournament. mapBindings collects the LinearLayout root and four label views, and
 * the constructor passes the four labels in order to FourTextBinding2. It then clears the root's
 * plain tag, sets the binding on the root and requests a bind. No expressions are bound, so the
 * dirty flag set by invalidateAll is simply cleared by executeBindings.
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
 * item_nm_tournament: a tournament row of four texts. No bound expressions.
 */
public class ItemNmTournamentBinding extends FourTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // label_one to label_four take slots 1 to 4, and the constructor passes the slots to the
        // superclass in that order. Swapping two numbers here swaps which label each superclass
        // argument receives.
        sViewsWithIds.put(R.id.label_one, 1);
        sViewsWithIds.put(R.id.label_two, 2);
        sViewsWithIds.put(R.id.label_three, 3);
        sViewsWithIds.put(R.id.label_four, 4);
    }

    private long mDirtyFlags = -1L;

    public ItemNmTournamentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemNmTournamentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.welriza.viya.core.uiwidget.RPTextView) bindings[1], (com.welriza.viya.core.uiwidget.RPTextView) bindings[2], (com.welriza.viya.core.uiwidget.RPTextView) bindings[3], (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]);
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
            // Equivalent to returning mDirtyFlags != 0 while holding the monitor.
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
