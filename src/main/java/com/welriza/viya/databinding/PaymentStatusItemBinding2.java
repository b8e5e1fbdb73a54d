/*
 * Binds a payment status row of three text views with no variables. The constructor maps the views
 * by ID, passes them to ThreeLabelBinding and marks itself dirty, and a bind pass only clears
 * mDirtyFlags.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class PaymentStatusItemBinding2 extends ThreeLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // head_text, date_text and payment_status take slots 1, 2 and 3 in that order.
        sViewsWithIds.put(R.id.head_text, 1);
        sViewsWithIds.put(R.id.date_text, 2);
        sViewsWithIds.put(R.id.payment_status, 3);
    }

    public PaymentStatusItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 and the three IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaymentStatusItemBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 2 (date_text) is passed first and slot 1 (head_text) second, so ThreeLabelBinding's
        // parameter order decides which view each field holds; swapping them would put the head
        // text in the date field.
        super(bindingComponent, root, 0, (RPTextView) objects[2], (RPTextView) objects[1], (RPTextView) objects[3]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views depend on data, so the pass only marks the binding clean.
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
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
