/*
 * Maps the confirmation dialog's inflated view tree into an eight-slot array and hands the title,
 * message, progress and button views to the base binding, but binds no data to them. The public
 * constructor runs mapBindings with VIEW_ID_MAP, and the private one casts the slots, tags the
 * root and calls invalidateAll. After that, the dirty flag only records whether an empty
 * executeBindings pass is still pending.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class ConfirmationDialogBinding2 extends BaseTextBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
     * root, so the seven ids take slots 1 to 7 and the constructor passes a size of 8.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.tv_title, 1);
        sparseIntArray.put(R.id.num_confirmation_text, 2);
        sparseIntArray.put(R.id.tv_message, 3);
        sparseIntArray.put(R.id.progressDialogCustom, 4);
        sparseIntArray.put(R.id.lin_lay_btn, 5);
        sparseIntArray.put(R.id.btn_no, 6);
        sparseIntArray.put(R.id.btn_yes, 7);
    }

    // view
    private final ConstraintLayout rootLayout;

    // variables
    private long dirtyFlags = -1L;

    /**
     * Constructor with inflated view and databinding injection
     *
     * @param bindingComponent - {@link DataBindingComponent} for injection
     * @param rootView         - {@link View} inflated view
     */
    public ConfirmationDialogBinding2(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses. It stays set until executeBindings runs,
            // so hasPendingBindings reports true in between.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is given zero observed fields, so no field change can arrive that needs
        // handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    private ConfirmationDialogBinding2(DataBindingComponent bindingComponent, View rootView, Object[] objects) {
        // The 0 is the count of observed fields, and the casts follow VIEW_ID_MAP: slots 6 and 7
        // are the no and yes buttons, 5 is the button row, 4 is the progress bar, 1 to 3 are the
        // text views, and slot 0 is the root taken below.
        super(bindingComponent, rootView, 0, (RPTextView) objects[6], (RPTextView) objects[7], (LinearLayout) objects[5], (RPTextView) objects[2], (ProgressBar) objects[4], (RPTextView) objects[3], (RPTextView) objects[1]);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
