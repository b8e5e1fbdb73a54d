/*
 * Concrete binding, with no variables, for a player row: a ConstraintLayout root with three texts
 * and a divider view. The constructor maps five views, gives the four children to DetailRowBinding
 * and keeps the root. invalidateAll sets one dirty bit and requests a rebind, which
 * executeBindings answers by clearing it.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class PlayerItemBinding2 extends DetailRowBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public PlayerItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, and tvPlayerNo, tvName, tvPlayerType and vHorizontal fill slots 1 to
        // 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private PlayerItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Passes name (2), number (1), type (3), divider (4). DetailRowBinding's parameters must
        // follow this order.
        super(bindingComponent, view, 0, (RPTextView) objects[2], (RPTextView) objects[1], (RPTextView) objects[3], (View) objects[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 from the constructor with one bit.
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; no value is kept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With binding size 0 there are no observed fields, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the same lock hasPendingBindings() reads it with, so it turns false after a pass.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvPlayerNo, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvPlayerType, 3);
        sViewsWithIds.put(R.id.vHorizontal, 4);
    }
}
