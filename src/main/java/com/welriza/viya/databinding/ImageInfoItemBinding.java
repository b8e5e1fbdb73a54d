/*
 * Binds an item made of an image and a text with no variables. The root ConstraintLayout is handed
 * to ImageLabelBinding as containerLayout instead of being kept in a field here, and each bind
 * pass only resets mDirtyFlags.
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

public class ImageInfoItemBinding extends ImageLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // imClubSlider takes slot 1 and infoText slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.imClubSlider, 1);
        sViewsWithIds.put(R.id.infoText, 2);
    }

    public ImageInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ImageInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 0, the root, is passed last and becomes the inherited containerLayout used on the
        // next line.
        super(bindingComponent, root, 0, (ImageView) objects[1], (RPTextView) objects[2], (ConstraintLayout) objects[0]);
        // containerLayout is only assigned by the super call, so this line must come after it.
        this.containerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Accepts any variable id without storing it.
        return true;
    }
}
