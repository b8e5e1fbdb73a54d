/*
 * Binds a layout with a ConstraintLayout root, a card, a header text, a TabLayout and a
 * FrameLayout container. The public constructor gathers five views with mapBindings, placing the
 * root at slot 0 and the others at the slots in sViewsWithIds. The private constructor passes four
 * of them to TransactionsBindingBase and keeps the root itself. The layout has no variables, so
 * the dirty flag only records whether a rebind is pending.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class TransactionsBinding extends TransactionsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4; the count of 5 given to mapBindings must exceed 4 because slot 0 holds the
        // root.
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.head_text, 2);
        sViewsWithIds.put(R.id.transactions_tabs, 3);
        sViewsWithIds.put(R.id.transactions_fragment_container, 4);
    }
    /**
     * -1 makes hasPendingBindings true before the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    /**
     * The root, held here because the base constructor receives no root view argument.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TransactionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransactionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 4, the FrameLayout,
        // goes before slot 3, the TabLayout.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        // Slot 0 is the root found by mapBindings; its tag is cleared after mapping, then the
        // binding is registered on the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock so it can't interleave with the reset in executeBindings.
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flag; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

}
