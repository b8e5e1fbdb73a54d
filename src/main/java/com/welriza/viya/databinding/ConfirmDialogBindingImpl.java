/*
 * Binds a dialog layout whose root ConstraintLayout holds a title, a confirmation number text, a
 * message, a row with two buttons and a progress bar. The static table maps seven ids to slots 1
 * to 7 of the array that mapBindings fills. The private constructor hands those slots to
 * DetailsBinding in that class's argument order rather than slot order, and keeps slot 0 as
 * mboundView0. It has no variables: invalidateAll raises a single dirty bit, hasPendingBindings
 * reports it, and executeBindings clears it without writing to any view.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wasl.viya.app.R;

public class ConfirmDialogBindingImpl extends DetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.num_confirmation_text, 2);
        sViewsWithIds.put(R.id.tv_message, 3);
        sViewsWithIds.put(R.id.lin_lay_btn, 4);
        sViewsWithIds.put(R.id.btn_no, 5);
        sViewsWithIds.put(R.id.progressDialogLogout, 6);
        sViewsWithIds.put(R.id.btn_yes, 7);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 8 sizes the array: the root in slot 0 plus seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is DetailsBinding's: slot 5 first, then 7, 4, 2, 6, 3 and 1.
        // Reordering these casts still compiles wherever neighbouring types match, and the views
        // end up in the wrong places.
        super(bindingComponent, root, 0, (com.welriza.viya.core.uiwidget.RPTextView) bindings[5], (com.welriza.viya.core.uiwidget.RPTextView) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (com.welriza.viya.core.uiwidget.RPTextView) bindings[2], (android.widget.ProgressBar) bindings[6], (com.welriza.viya.core.uiwidget.RPTextView) bindings[3], (com.welriza.viya.core.uiwidget.RPTextView) bindings[1]);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        boolean variableSet = true;
        return variableSet;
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
