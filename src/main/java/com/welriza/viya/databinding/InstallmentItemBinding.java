/*
 * Binds an installment row of eight labels. mapBindings fills slots 1 to 8 from the ids in the
 * table and slot 0 with the root ConstraintLayout. The eight text views go to SixLabelBinding in
 * its parameter order, and the root is kept here. invalidateAll marks a pending rebind,
 * executeBindings clears it without changing any view, and setVariable rejects every variable.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class InstallmentItemBinding extends SixLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root of the row, taken from slot 0; its tag is cleared once mapping is done.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    static {
        // Eight ids plus the root slot give the array size of 9 passed to mapBindings.
        sViewsWithIds.put(R.id.item_installment_no, 1);
        sViewsWithIds.put(R.id.item_total_amount_lbl, 2);
        sViewsWithIds.put(R.id.item_total_amount_txt, 3);
        sViewsWithIds.put(R.id.item_mode_lbl, 4);
        sViewsWithIds.put(R.id.item_mode_txt, 5);
        sViewsWithIds.put(R.id.item_status, 6);
        sViewsWithIds.put(R.id.item_date_lbl, 7);
        sViewsWithIds.put(R.id.item_date_txt, 8);
    }

    public InstallmentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks a pending rebind until executeBindings resets it to 0.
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
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private InstallmentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots passed are date label (7), date text (8), installment number (1), mode label
        // (4), mode text (5), status (6), then total amount label (2) and total amount text (3).
        // If the layout ids change, this order must still match the superclass parameters.
        super(bindingComponent, root, 0
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[7]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[8]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[5]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[6]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no layout variable is accepted.
        return false;
    }
}
