/*
 * Concrete binding for a layout with a ConstraintLayout root and five id-listed views, with no
 * variables or bound expressions. mapBindings fills a six-slot array; slots 1 to 5 go to the
 * ListTextBinding constructor and slot 0 stays here as the private root field.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class PointsHistoryBinding extends ListTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public PointsHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus the five ids in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PointsHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] objectArray) {
        // Slots are passed in alphabetical id order: 3 (amountLinearLayout), 4 (amount_text), 2
        // (date_text), 1 (head_text), 5 (point_text); a new id must be placed in both this call
        // and the static block.
        super(bindingComponent, root, 0, (LinearLayout) objectArray[3], (RPTextView) objectArray[4], (RPTextView) objectArray[2], (RPTextView) objectArray[1], (RPTextView) objectArray[5]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objectArray[0];
        // Clears the root's view tag once mapBindings has read it.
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
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings resets the flag on the rebind that
            // invalidateAll requested.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_text, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.amountLinearLayout, 3);
        sViewsWithIds.put(R.id.amount_text, 4);
        sViewsWithIds.put(R.id.point_text, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
