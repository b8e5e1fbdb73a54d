/*
 * Binds the banner row layout, which has no variables or expressions. The constructor finds its
 * views once by ID, hands them to RelativeLabelBinding and marks itself dirty, and the one bind
 * pass that follows only clears mDirtyFlags.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class BannerItemBinding extends RelativeLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * banner_item lands in slot 1 and coupon_title in slot 4.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_item, 1);
        sViewsWithIds.put(R.id.offer_image, 2);
        sViewsWithIds.put(R.id.banner_layout, 3);
        sViewsWithIds.put(R.id.coupon_title, 4);
    }

    public BannerItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 sizes that array: the root plus the four IDs above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The slot order here follows RelativeLabelBinding's parameters, not the ID table, so slot
        // 2, the offer image, is passed last.
        super(bindingComponent, root, 0, (LinearLayout) objects[1], (RelativeLayout) objects[3], (RPTextView) objects[4], (ImageView) objects[2]);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a pass is pending; 1 replaces the -1 the field starts with.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, so a caller sees success but no view
        // changes.
        return true;
    }
}
