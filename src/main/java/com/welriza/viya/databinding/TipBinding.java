/*
 * Binds a tip option row. The root LinearLayout is kept here, while the inner tip layout and the
 * amount and percentage text views go to ListItemBinding. After mapping, the constructor clears
 * the root's tag, records itself on the root and requests a rebind. executeBindings only resets
 * the dirty flag, since no variables or observed fields are used.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class TipBinding extends ListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Unlike the other row roots, this one is a LinearLayout, and the cast from slot 0 fails if
     * the layout's root type changes.
     */
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        // Three ids plus the root slot give the array size of 4.
        sViewsWithIds.put(R.id.tip_layout, 1);
        sViewsWithIds.put(R.id.tvTipAmount, 2);
        sViewsWithIds.put(R.id.tvTipPercentage, 3);
    }

    public TipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
     * Set to 1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    private TipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 are passed in the same order as the table.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[2]
                , (com.welriza.viya.core.uiwidget.RPTextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, and the value is dropped.
        return true;
    }
}
