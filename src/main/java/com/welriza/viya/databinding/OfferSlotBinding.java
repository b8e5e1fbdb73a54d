/*
 * Binds an offer slot row under a LinearLayout root: one ConstraintLayout, one nested LinearLayout
 * and four text views, found by ID. Construction has two steps. The public constructor maps IDs
 * into a seven-entry array, and the private constructor casts the entries into the superclass,
 * tags the root and calls invalidateAll. No data variables or observable fields exist, so binding
 * work is limited to managing the dirty flag.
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

public class OfferSlotBinding extends FourTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectedLayout, 1);
        sViewsWithIds.put(R.id.txt_time, 2);
        sViewsWithIds.put(R.id.txt_price, 3);
        sViewsWithIds.put(R.id.txt_offer, 4);
        sViewsWithIds.put(R.id.layout_offers, 5);
        sViewsWithIds.put(R.id.txt_offers, 6);
    }

    public OfferSlotBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six IDs use slots 1 to 6 and the root uses slot 0, so the array length is 7. Adding an
        // ID requires raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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

    private OfferSlotBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Order is slot 5 (LinearLayout), slot 1 (ConstraintLayout), then text slots 4, 6, 3, 2.
        // Text views share one type, so a misordered index would not fail but would show text in
        // the wrong view.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[5],
                (ConstraintLayout) bindings[1],
                (RPTextView) bindings[4],
                (RPTextView) bindings[6],
                (RPTextView) bindings[3],
                (RPTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets the flag to 1 and schedules a rebind, so the first frame runs executeBindings once.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Never reports a field change, so updates can only come through invalidateAll.
        return false;
    }
}
