/*
 * Wraps a ConstraintLayout holding six RPTextViews and passes the text views to SixLabelBinding2.
 * mapBindings fills a seven-slot array: slot 0 is the root and slots 1 to 6 are the views listed
 * by id below. No variable is accepted and nothing is observed, so executeBindings sets no text
 * and only clears the dirty flag.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class PriceBreakdownBinding extends SixLabelBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtYou, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvHandicap, 3);
        sViewsWithIds.put(R.id.txt_greenFee_aed, 4);
        sViewsWithIds.put(R.id.txt_addOn_aed, 5);
        sViewsWithIds.put(R.id.tvPrice, 6);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to the single bit
     * this binding uses.
     */
    private long mDirtyFlags = -1L;

    public PriceBreakdownBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id, since this binding holds no variables.
        return false;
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

    private PriceBreakdownBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order 3, 2, 6, 5, 4, 1. So slot 3
        // (tvHandicap) is the first text view argument and slot 1 (txtYou) is the last.
        super(bindingComponent, root, 0
                , (RPTextView) bindings[3]
                , (RPTextView) bindings[2]
                , (RPTextView) bindings[6]
                , (RPTextView) bindings[5]
                , (RPTextView) bindings[4]
                , (RPTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Runs after the root is stored and tagged, so the first rebind sees every field set.
        invalidateAll();
    }

}
