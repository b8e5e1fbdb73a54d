/*
 * Binds a transaction row under a ConstraintLayout root to four text views found by view ID. The
 * public constructor maps IDs to a five-slot array. The private constructor casts the slots into
 * the superclass, moves the root tag to this binding and marks it dirty. Nothing is bound from
 * data. executeBindings, invalidateAll and hasPendingBindings work only on the locked dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class TransactionItemBinding2 extends ThreeTextBinding {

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
        sViewsWithIds.put(R.id.points, 3);
        sViewsWithIds.put(R.id.amount, 4);
    }

    public TransactionItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Size 5 is one root slot plus ID slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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

    private TransactionItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The superclass gets slots 4, 2, 1, 3 in that order. Since all four are text views, only
        // the index order decides which view fills which field.
        super(bindingComponent, root, 0, (RPTextView) bindings[4], (RPTextView) bindings[2], (RPTextView) bindings[1], (RPTextView) bindings[3]);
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
        // Returns true for any variable id but stores nothing.
        return true;
    }
}
