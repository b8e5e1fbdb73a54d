/*
 * Wraps item_gallery_fullview, whose only looked-up view is a ZoomableImageView under a
 * FrameLayout root. The constructor gets the views from mapBindings, keeps the image, clears the
 * root's plain tag, attaches the binding to the root and calls invalidateAll, which schedules a
 * bind. Binding itself only clears the dirty flag, since the layout has no variables.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.ZoomableImageView;
import com.wasl.viya.app.R;

/**
 * item_gallery_fullview: one zoomable gallery image. No bound expressions.
 */
public class ItemGalleryFullviewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_item, 1);
    }

    @NonNull
    public final ZoomableImageView imgItem;

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings. After that, invalidateAll sets just bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemGalleryFullviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root and 1 for img_item, as mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemGalleryFullviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        this.imgItem = (ZoomableImageView) bindings[1];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
