/*
 * Concrete binding, with no variables, for a thumbnail row: a ConstraintLayout root with an image
 * and two texts. The constructor maps four views, hands the children to ImageOnlyBinding2 and
 * keeps the root itself. invalidateAll then marks one pass pending, and executeBindings only
 * clears that mark.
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

public class ItemThumbnailBinding extends ImageOnlyBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public ItemThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, and item_thumbnail, date_text and head_text take slots 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }

    private ItemThumbnailBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Passes date text (2), head text (3), then image (1). ImageOnlyBinding2's parameter order
        // must match.
        super(bindingComponent, view, 0, (RPTextView) objects[2], (RPTextView) objects[3], (ImageView) objects[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objects[0];
        // Drops the tag mapBindings used to find the root, then setRootTag stores this binding on
        // the passed view.
        this.rootLayout.setTag(null);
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
        sparseIntArray.put(R.id.item_thumbnail, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.head_text, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id but keeps nothing.
        return true;
    }
}
