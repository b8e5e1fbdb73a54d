/*
 * Binds a video thumbnail layout, made of a thumbnail view and a button under a RelativeLayout
 * root, that has no variables and observes nothing. The constructor captures the views for the
 * VideoThumbnailBinding parent. A rebind only clears the single full-rebind flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class VideoThumbnailBinding2 extends VideoThumbnailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the thumbnail view id to slot 1 and the button id to slot 2. Slot 0 is the root, which
     * is why mapBindings is asked for 3 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final android.widget.RelativeLayout mboundView0;

    static {
        sViewsWithIds.put(R.id.video_thumbnail_image_view, 1);
        sViewsWithIds.put(R.id.btn_youtube, 2);
    }

    public VideoThumbnailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VideoThumbnailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. Arguments follow the parent's parameter order, so bindings[2] (the
        // ImageView) comes before bindings[1] (the thumbnail view).
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.youtube.player.YouTubeThumbnailView) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single full-rebind bit is all that hasPendingBindings() checks.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): full rebind
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, because the layout declares no
        // variables.
        return true;
    }
}
