/*
 * Binds a booking info card. mapBindings finds the root and six id-tagged text views, and the
 * constructor hands them all to InfoCardBinding. With no variables or observed fields, the flags
 * only mark that an empty pass is due, and executeBindings clears them.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class ClubBookingItemBinding extends InfoCardBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    static {
        // Slot 0 is the root ConstraintLayout and the six ids fill slots 1 to 6, giving the count
        // of 7 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvClubName, 1);
        viewsWithIds.put(R.id.tvStatus, 2);
        viewsWithIds.put(R.id.tvCourse, 3);
        viewsWithIds.put(R.id.tvCost, 4);
        viewsWithIds.put(R.id.tvTime, 5);
        viewsWithIds.put(R.id.tvPoints, 6);
    }

    public ClubBookingItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, viewsWithIds));
    }

    private ClubBookingItemBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The 0 is the number of observed local fields. The root goes to the superclass instead of
        // a local field, so its tag is cleared through the inherited rootLayout.
        super(component, view, 0, (ConstraintLayout) objArr[0], (RPTextView) objArr[1], (RPTextView) objArr[4], (RPTextView) objArr[3], (RPTextView) objArr[6], (RPTextView) objArr[2], (RPTextView) objArr[5]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing here is bound to data.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, although nothing is stored.
        return true;
    }
}
