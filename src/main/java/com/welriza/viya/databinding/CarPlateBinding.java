/*
 * Binds a car plate form row that has a delete icon, labels and code and number inputs.
 * mapBindings locates the root and six views by id, and the private constructor hands them to the
 * superclass in its parameter order. Nothing is observed and no variable is accepted, so each
 * rebind only clears one dirty bit.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

/**
 * The layout exposes views only; every view state is set from outside.
 */
public class CarPlateBinding extends FormInputBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because the layout has no include tags.
        sIncludes = null;
        // Ids take slots 1 to 6, and slot 0 is the root, giving an array size of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_delete_item, 1);
        sViewsWithIds.put(R.id.row_car_label, 2);
        sViewsWithIds.put(R.id.row_car_plate_label, 3);
        sViewsWithIds.put(R.id.etCarPlateCode, 4);
        sViewsWithIds.put(R.id.row_car_plate_number_label, 5);
        sViewsWithIds.put(R.id.etCarPlateNo, 6);
    }

    private long mDirtyFlags;

    private final ConstraintLayout rootLayout;

    public CarPlateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CarPlateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching an onFieldChange that handles none. Slots 4 and 6, the two
        // edit texts, come first because of the superclass parameter order, not the slot order.
        super(bindingComponent, root, 0, (RPEditText) bindings[4], (RPEditText) bindings[6], (ImageView) bindings[1],
                (RPTextView) bindings[2], (RPTextView) bindings[3], (RPTextView) bindings[5]);
        // All bits are set until invalidateAll() below resets them to 1.
        mDirtyFlags = -1L;
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change can arrive here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted.
        return false;
    }
}
