/*
 * Holds direct references to one image and four text views inside a LinearLayout root, found
 * through their view IDs. The public constructor maps IDs to array slots with mapBindings, and the
 * private one casts those slots into the superclass and marks the binding dirty. Because nothing
 * is bound from data, a rebind only resets the dirty flag to zero.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class CourseBannerBinding extends ImageTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so a fresh instance already reports pending bindings before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.text_head_one, 2);
        sViewsWithIds.put(R.id.courseNameTxt, 3);
        sViewsWithIds.put(R.id.nonMemberRedeemNow, 4);
        sViewsWithIds.put(R.id.expiry_date, 5);
    }

    public CourseBannerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five IDs fill slots 1 to 5 and the root takes slot 0, so the array needs 6 entries.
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

    private CourseBannerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // The superclass receives slot 1 (ImageView), then text slots 3, 5, 4, 2. Each cast must
        // match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RPTextView) bindings[3], (RPTextView) bindings[5], (RPTextView) bindings[4], (RPTextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Runs last, after the views and root tag are in place, so the rebind it requests starts
        // from a fully set-up binding.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id by returning true, but stores nothing.
        return true;
    }
}
