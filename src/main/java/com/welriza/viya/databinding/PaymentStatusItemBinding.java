/*
 * Binds a payment-status row under a ConstraintLayout root to four text views and one
 * LinearLayout, each found by view ID. The public constructor resolves the views into a six-entry
 * array. The private constructor passes them to the superclass, tags the root and requests a
 * rebind. Only a dirty flag is kept, so a rebind does no view updates and just marks the binding
 * clean.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class PaymentStatusItemBinding extends TextRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_text, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.paymentStatus, 3);
        sViewsWithIds.put(R.id.amount_text, 4);
        sViewsWithIds.put(R.id.price_text, 5);
    }

    public PaymentStatusItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Slot indexes 1 to 5 from the static block plus root slot 0 need an array of 6.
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
        // Reads under the same lock used by the writers, so a reset in progress in executeBindings
        // is not seen half done.
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    private PaymentStatusItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Indexes 4, 2, 1, 3, 5 follow the superclass parameters. Slot 3 must be a LinearLayout in
        // the layout, or the cast fails.
        super(bindingComponent, root, 0, (RPTextView) bindings[4], (RPTextView) bindings[2], (RPTextView) bindings[1], (LinearLayout) bindings[3], (RPTextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, keeping nothing.
        return true;
    }
}
