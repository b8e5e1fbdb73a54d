/*
 * Binds a row of four text views (player number, name, handicap and price) to StatsBinding,
 * holding no variables and observing nothing. Views are mapped into a five-slot array and handed
 * to the superclass. The root's tag is then cleared before an initial rebind that only resets the
 * dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class PlayerPriceItemBinding extends StatsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPlayerNo, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvHandicap, 3);
        sViewsWithIds.put(R.id.tvPrice, 4);
    }

    /**
     * Starts with every bit set, so the binding reports pending work until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public PlayerPriceItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four ids registered above at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PlayerPriceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views as slots 3, 2, 1 and 4 (handicap, name, player number,
        // price), not in slot order, so each index must stay paired with its parameter.
        super(bindingComponent, root, 0, (com.welriza.viya.core.uiwidget.RPTextView) bindings[3], (com.welriza.viya.core.uiwidget.RPTextView) bindings[2], (com.welriza.viya.core.uiwidget.RPTextView) bindings[1], (com.welriza.viya.core.uiwidget.RPTextView) bindings[4]);
        // Slot 0, the root ConstraintLayout, is kept in this subclass so its lookup tag can be
        // cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
