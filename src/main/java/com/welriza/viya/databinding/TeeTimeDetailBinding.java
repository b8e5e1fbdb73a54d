/*
 * Binds a tee-time detail screen under a ConstraintLayout root to sixteen child views, found by
 * ID, with no data variables. These are text views, a RecyclerView, a ProgressBar and a nested
 * ConstraintLayout. The public constructor resolves them into a seventeen-slot array. The private
 * constructor casts each slot into the superclass in parameter order, then tags the root and
 * requests a rebind. Rebinding only clears the synchronized dirty flag that hasPendingBindings
 * reports.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class TeeTimeDetailBinding extends DetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCourse, 1);
        sViewsWithIds.put(R.id.tvClub, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.tvStatus, 4);
        sViewsWithIds.put(R.id.tvPlayers, 5);
        sViewsWithIds.put(R.id.tvHoles, 6);
        sViewsWithIds.put(R.id.tvTeeTimeBooking, 7);
        sViewsWithIds.put(R.id.tvTeeTimePrice, 8);
        sViewsWithIds.put(R.id.rvPlayersList, 9);
        sViewsWithIds.put(R.id.con_viya_point_layout, 10);
        sViewsWithIds.put(R.id.txt_coupon_title, 11);
        sViewsWithIds.put(R.id.txt_save_aed, 12);
        sViewsWithIds.put(R.id.txt_viya_points_aed, 13);
        sViewsWithIds.put(R.id.btnCancel, 14);
        sViewsWithIds.put(R.id.btnModify, 15);
        sViewsWithIds.put(R.id.progress_modify, 16);
    }

    public TeeTimeDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Sixteen IDs occupy slots 1 to 16 and the root sits in slot 0, so the array length is 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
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

    private TeeTimeDetailBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Parameter order is 14, 15, 10, 16, 9, 2, 1, 6, 5, 4, 7, 8, 3, 11, 12, 13. Slot 10 is a
        // ConstraintLayout, 16 a ProgressBar and 9 a RecyclerView, and all other slots are text
        // views. Every slot from 1 to 16 appears once. Renumbering an ID means updating its index
        // here.
        super(bindingComponent, root, 0, (RPTextView) bindings[14], (RPTextView) bindings[15], (ConstraintLayout) bindings[10], (ProgressBar) bindings[16], (RecyclerView) bindings[9], (RPTextView) bindings[2], (RPTextView) bindings[1], (RPTextView) bindings[6], (RPTextView) bindings[5], (RPTextView) bindings[4], (RPTextView) bindings[7], (RPTextView) bindings[8], (RPTextView) bindings[3], (RPTextView) bindings[11], (RPTextView) bindings[12], (RPTextView) bindings[13]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false, so any variable set on this binding is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }
}
