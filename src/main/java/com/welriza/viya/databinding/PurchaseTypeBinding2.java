/*
 * Binds a layout with more than one root view, supplied as an array, to three text views and a
 * RecyclerView found by ID. mapBindings scans the whole root array into a five-slot result. The
 * private constructor passes the first root to the superclass and tags every root with this
 * binding. The dirty flag alone records whether a rebind is pending.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class PurchaseTypeBinding2 extends RecyclerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.purchase_type_head, 1);
        sViewsWithIds.put(R.id.purchase_type_recyclerview, 2);
        sViewsWithIds.put(R.id.purchase_type, 3);
        sViewsWithIds.put(R.id.purchase_amount, 4);
    }

    public PurchaseTypeBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View[] root) {
        // The View[] overload of mapBindings searches all given roots. Size 5 is root slot 0 plus
        // ID slots 1 to 4.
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

    private PurchaseTypeBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View[] root, @NonNull final Object[] bindings) {
        // Only root[0] goes to the superclass, so the array must hold at least one view or this
        // throws ArrayIndexOutOfBoundsException.
        super(bindingComponent, root[0], 0, (RPTextView) bindings[4], (RPTextView) bindings[3], (RPTextView) bindings[1], (RecyclerView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The array overload of setRootTag tags each root, so the binding can be found from any of
        // them.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, reporting that no variable is handled.
        return false;
    }
}
