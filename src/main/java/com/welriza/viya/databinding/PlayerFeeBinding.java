/*
 * Concrete binding for a layout of six texts under a ConstraintLayout root, with no variables and
 * no bound expressions. mapBindings finds the root and the six id-listed views, the constructor
 * hands them to SummaryBinding, and the other methods only track whether a rebind is pending.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class PlayerFeeBinding extends SummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so ids
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public PlayerFeeBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array length: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PlayerFeeBinding(DataBindingComponent bindingComponent, View root, Object[] objectArray) {
        // Views are passed in alphabetical id order rather than slot order: txt_addOn_aed at slot
        // 5 comes first after the root, then slots 4, 6, 1, 2 and 3.
        super(bindingComponent, root, 0, (ConstraintLayout) objectArray[0], (RPTextView) objectArray[5], (RPTextView) objectArray[4], (RPTextView) objectArray[6], (RPTextView) objectArray[1], (RPTextView) objectArray[2], (RPTextView) objectArray[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does, since the layout has no expressions to write
            // into its views.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_player_count, 1);
        sViewsWithIds.put(R.id.txt_player_name, 2);
        sViewsWithIds.put(R.id.txt_player_type_name, 3);
        sViewsWithIds.put(R.id.txt_greenFee_aed, 4);
        sViewsWithIds.put(R.id.txt_addOn_aed, 5);
        sViewsWithIds.put(R.id.txt_player_aed, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
