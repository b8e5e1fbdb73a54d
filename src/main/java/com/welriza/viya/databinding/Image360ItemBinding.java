/*
 * Holds references to the six views of a panorama list-item layout that has no variables and no
 * observed fields. The constructor captures the views from the bindings array, and every bind pass
 * only clears the dirty flag, so the views keep their inflated state.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tt.util.panormaImageview.PanoramaImageView;
import com.wasl.viya.app.R;

public class Image360ItemBinding extends PanoramaBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 5 hold views that need a reference but have no binding expressions; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.child_parent_layout, 1);
        sViewsWithIds.put(R.id.img_item, 2);
        sViewsWithIds.put(R.id.image_360_layout, 3);
        sViewsWithIds.put(R.id.image_360, 4);
        sViewsWithIds.put(R.id.img_item_view, 5);
    }

    public Image360ItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));

    }

    private Image360ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field ids, so there is nothing for onFieldChange to track.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[2]
                , (PanoramaImageView) bindings[5]
                , (ConstraintLayout) bindings[0]
        );
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 only keeps hasPendingBindings true until the next executeBindings clears it;
            // no code reads the bit itself.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
