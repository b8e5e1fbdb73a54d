/*
 * Binds three ImageViews and two plain Views inside a ConstraintLayout root by view ID, with no
 * data variables. The public constructor collects the views into a six-slot array. The private
 * constructor casts them in superclass order, tags the root and requests the first rebind. The
 * rebind only resets the dirty flag, which hasPendingBindings checks under the same lock.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class NameDotsBinding extends ImageViewPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Nonzero means a rebind is pending. The initial -1 counts as pending until executeBindings
     * sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_nm_dot, 1);
        sViewsWithIds.put(R.id.first_nm_view, 2);
        sViewsWithIds.put(R.id.second_nm_dot, 3);
        sViewsWithIds.put(R.id.second_nm_view, 4);
        sViewsWithIds.put(R.id.third_nm_dot, 5);
    }

    public NameDotsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Size 6 covers root slot 0 plus the five ID slots 1 to 5.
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

    private NameDotsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Slots 2 and 4 are cast to plain View, while slots 1, 3 and 5 must be ImageView. A layout
        // change that alters those types makes this cast throw.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[2], (ImageView) bindings[3], (View) bindings[4], (ImageView) bindings[5]);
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
        // Returns true for any variable id without keeping the value.
        return true;
    }
}
