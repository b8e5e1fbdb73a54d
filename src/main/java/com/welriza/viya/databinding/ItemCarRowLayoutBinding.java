/*
 * Holds the four child views of a car row and its LinearLayout root, found by id at construction;
 * nothing is bound, so each rebind only clears the one dirty bit.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

/**
 * Binding of item_car_row_layout: views only, no variables.
 */
public class ItemCarRowLayoutBinding extends ItemSummaryBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot numbers decide the casts: slot 1 is the ImageView and slots 2-4 are the
        // RPTextViews.
        sViewsWithIds.put(R.id.icon_image, 1);
        sViewsWithIds.put(R.id.row_car_label, 2);
        sViewsWithIds.put(R.id.row_car_plate_number_txt, 3);
        sViewsWithIds.put(R.id.row_car_plate_txt, 4);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ItemCarRowLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // The null includes argument means there are no included layouts; 5 slots cover the root
        // and the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ItemCarRowLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RPTextView) bindings[2], (RPTextView) bindings[3],
                (RPTextView) bindings[4]);
        // The root is kept in this class's own field because the superclass constructor receives
        // only the four child views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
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
