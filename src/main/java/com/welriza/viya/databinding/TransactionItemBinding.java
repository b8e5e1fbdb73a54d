/*
 * Binds a transaction row. mapBindings returns six slots: the root ConstraintLayout at 0 and, from
 * the ids in the table, the head, date, amount layout, amount and price views at 1 to 5. The five
 * inner views go to LabelGridBinding and the root is kept here. invalidateAll marks a pending
 * rebind that executeBindings clears without touching any view, and setVariable accepts every id
 * while storing nothing.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class TransactionItemBinding extends LabelGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.head_text, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        // amountLinearLayout is a LinearLayout rather than text, and its slot 3 is cast that way
        // below.
        sViewsWithIds.put(R.id.amountLinearLayout, 3);
        sViewsWithIds.put(R.id.amount_text, 4);
        sViewsWithIds.put(R.id.price_text, 5);
    }

    public TransactionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The 1 stays until the next executeBindings, so hasPendingBindings reports true in
            // between.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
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

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    private TransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots passed are amount layout (3), amount text (4), date (2), head (1) and price
        // (5).
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared after mapping, and setRootTag then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id without keeping the value.
        return true;
    }
}
