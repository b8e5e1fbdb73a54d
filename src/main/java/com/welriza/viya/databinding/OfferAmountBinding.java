/*
 * Concrete binding, with no variables, for a RelativeLayout holding an offer label and an amount.
 * The constructor maps three views and gives the two texts to PairTextBinding. invalidateAll
 * leaves one pending pass, whose executeBindings clears the flag without setting any view.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class OfferAmountBinding extends PairTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    public OfferAmountBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, txt_offer at 1 and txt_amount at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private OfferAmountBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The amount (2) is passed before the offer (1), so PairTextBinding's parameters must
        // follow that order.
        super(bindingComponent, view, 0, (RPTextView) objects[2], (RPTextView) objects[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the constructor's -1 with one bit, so hasPendingBindings stays true until
            // executeBindings runs.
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
        sparseIntArray.put(R.id.txt_offer, 1);
        sViewsWithIds.put(R.id.txt_amount, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing the value.
        return true;
    }
}
