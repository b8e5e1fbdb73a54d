/*
 * Concrete binding for a layout of ten texts under a ConstraintLayout root, with no variables or
 * bound expressions. mapBindings fills an eleven-slot array, the ten texts go to the
 * DetailTextBinding constructor and the root stays here as a private field; the flag methods only
 * track whether a rebind is pending.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class ProfileBinding2 extends DetailTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public ProfileBinding2(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 and the ten ids of the static block at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] objectArray) {
        // Slots go in alphabetical id order, not slot order: the call starts at slot 5 (dobTxt)
        // and ends with slots 1 and 2 (tittleTxt, tittleValueTxt), so adding an id means
        // renumbering here and in the static block together.
        super(bindingComponent, root, 0, (RPTextView) objectArray[5], (RPTextView) objectArray[6], (RPTextView) objectArray[7], (RPTextView) objectArray[8], (RPTextView) objectArray[9], (RPTextView) objectArray[10], (RPTextView) objectArray[3], (RPTextView) objectArray[4], (RPTextView) objectArray[1], (RPTextView) objectArray[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objectArray[0];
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, telling the caller that no variable was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notification never asks for a rebind.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tittleTxt, 1);
        sViewsWithIds.put(R.id.tittleValueTxt, 2);
        sViewsWithIds.put(R.id.nameTxt, 3);
        sViewsWithIds.put(R.id.nameValueTxt, 4);
        sViewsWithIds.put(R.id.dobTxt, 5);
        sViewsWithIds.put(R.id.dobValueTxt, 6);
        sViewsWithIds.put(R.id.emailTxt, 7);
        sViewsWithIds.put(R.id.emailValueTxt, 8);
        sViewsWithIds.put(R.id.mobileNumTxt, 9);
        sViewsWithIds.put(R.id.mobileNumValueTxt, 10);
    }
}
