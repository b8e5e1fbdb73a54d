/*
 * Binds a renewal line under a LinearLayout root to five text views found by view ID. The public
 * constructor builds a six-slot array through mapBindings. The private constructor casts the slots
 * into the superclass, clears the root tag, stores this binding as the root tag and invalidates.
 * There are no variables or observable fields, so executeBindings just sets the dirty flag back to
 * zero.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class RenewItemBinding extends FiveTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_txt_renew, 1);
        sViewsWithIds.put(R.id.qty_txt_renew, 2);
        sViewsWithIds.put(R.id.amount_txt_renew, 3);
        sViewsWithIds.put(R.id.vat_txt_renew, 4);
        sViewsWithIds.put(R.id.total_txt_renew, 5);
    }

    public RenewItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five IDs plus root slot 0 give the array size 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    private RenewItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Order is slots 3, 1, 2, 5, 4. All five are text views, so a swapped index compiles and
        // runs but puts values in the wrong column.
        super(bindingComponent, root, 0, (RPTextView) bindings[3], (RPTextView) bindings[1], (RPTextView) bindings[2], (RPTextView) bindings[5], (RPTextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Called after all fields are assigned, so the rebind it schedules sees a complete
        // binding.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id.
        return false;
    }
}
