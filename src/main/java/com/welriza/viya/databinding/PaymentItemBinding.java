/*
 * Binds a payment row under a ConstraintLayout root to four text views and one LinearLayout,
 * located by view ID. The public constructor builds a six-slot array with mapBindings, and the
 * private constructor casts it into the superclass and flags the binding dirty. executeBindings
 * only resets the flag under the object lock. hasPendingBindings reads that flag under the same
 * lock.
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

public class PaymentItemBinding extends FourTextRowBinding {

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
        sViewsWithIds.put(R.id.paymentLayout, 3);
        sViewsWithIds.put(R.id.amount_text, 4);
        sViewsWithIds.put(R.id.point_text, 5);
    }

    public PaymentItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Root in slot 0 and IDs in slots 1 to 5 give the array size 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is enough because hasPendingBindings only tests for nonzero.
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

    private PaymentItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Superclass order is text slots 4, 2, 1, then the LinearLayout in slot 3, then text slot
        // 5. Only slot 3 is not a text view, so its position is fixed by its type.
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
        // Reports every variable as handled (true) while ignoring its value.
        return true;
    }
}
