/*
 * Concrete binding, with no variables, for a coupon card on a ConstraintLayout root with an image
 * and four texts. The constructor maps six views and passes all of them, root included, to
 * ImageCardBinding2. invalidateAll then sets the dirty flag and asks for a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class CouponItemBinding extends ImageCardBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public CouponItemBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, and slots 1 to 5 follow the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }

    private CouponItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Argument order is image (1), root (0), description (5), price (3), title (2), player
        // price (4). It must line up with ImageCardBinding2's parameters, since a swap between the
        // same-typed texts would still compile.
        super(bindingComponent, view, 0, (ImageView) objects[1], (ConstraintLayout) objects[0], (RPTextView) objects[5], (RPTextView) objects[3], (RPTextView) objects[2], (RPTextView) objects[4]);
        this.mDirtyFlags = -1L;
        // constraintLayout is inherited, not declared here. Its tag is cleared before setRootTag
        // tags the root.
        this.constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while a pass is still owed, such as right after invalidateAll().
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.img_check, 1);
        sViewsWithIds.put(R.id.txtCouponTitle, 2);
        sViewsWithIds.put(R.id.txtCouponPrice, 3);
        sViewsWithIds.put(R.id.txtPlayerPrice, 4);
        sViewsWithIds.put(R.id.txtCouponDescription, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id and stores nothing.
        return false;
    }
}
