/*
 * Concrete binding, with no variables, for a payment row on a ConstraintLayout root: head and date
 * texts, a payment layout and a status text. The constructor maps five views, passes the four
 * children to TitleBinding and calls invalidateAll. executeBindings just clears the dirty flag, so
 * after the first pass hasPendingBindings returns false.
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

public class PaymentDetailBinding extends TitleBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public PaymentDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Root at slot 0, then head_text, date_text, paymentLayout and payment_status at slots 1
        // to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }

    private PaymentDetailBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Order passed is date (2), head (1), payment layout (3), status (4). TitleBinding must
        // take them in that order.
        super(bindingComponent, view, 0, (RPTextView) objects[2], (RPTextView) objects[1], (LinearLayout) objects[3], (RPTextView) objects[4]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) objects[0];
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
        // Only the flag is cleared; no view is written.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.head_text, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.paymentLayout, 3);
        sViewsWithIds.put(R.id.payment_status, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True for any id, with nothing stored.
        return true;
    }
}
