/*
 * Maps the purchase selection sheet's inflated views into a 17-slot array and passes them to the
 * base binding, with the root FrameLayout in slot 0. No values are bound and no fields are
 * observed. The dirty flag set by invalidateAll only marks an empty executeBindings pass as
 * pending, and setVariable accepts no variable id.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.accesspass.viewmodel.CouponDetailViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.wasl.viya.app.R;

public class PurchaseSelectionBinding extends BaseImageBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 1 to 16 come from these ids and slot 0 is the root, which gives the 17 passed to
     * mapBindings.
     */
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.top_container, 1);
        sparseIntArray.put(R.id.textCancel, 2);
        sparseIntArray.put(R.id.cl_selection, 3);
        sparseIntArray.put(R.id.textPurchaseType, 4);
        sparseIntArray.put(R.id.purchase_type_selection_recyclerview, 5);
        sparseIntArray.put(R.id.textQuantity, 6);
        sparseIntArray.put(R.id.layout_quantity, 7);
        sparseIntArray.put(R.id.iv_minus, 8);
        sparseIntArray.put(R.id.tv_quantity, 9);
        sparseIntArray.put(R.id.iv_plus, 10);
        sparseIntArray.put(R.id.view_devider, 11);
        sparseIntArray.put(R.id.textAmount, 12);
        sparseIntArray.put(R.id.textAmountAED, 13);
        sparseIntArray.put(R.id.add_to_cart_progress, 14);
        sparseIntArray.put(R.id.bt_add_to_cart, 15);
        sparseIntArray.put(R.id.bt_purchase_now, 16);
    }

    // variables
    private long dirtyFlags = -1L;

    /**
     * Constructor with inflated view and databinding injection
     *
     * @param bindingComponent - {@link DataBindingComponent} for injection
     * @param rootView         - {@link View} inflated view
     */
    public PurchaseSelectionBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 17, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit used. Any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            dirtyFlags = 2L;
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
    public void setViewModel(CouponDetailViewModel viewmodel) {

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    private PurchaseSelectionBinding(DataBindingComponent bindingComponent, View rootView, Object[] objects) {
        // The 0 is the observed-field count, so onFieldChange never has a field to handle. Each
        // cast follows VIEW_ID_MAP; for example, slot 14 is the progress bar and slots 15 and 16
        // are the two buttons.
        super(bindingComponent, rootView, 0, (ProgressBar) objects[14], (RPTextView) objects[15], (RPTextView) objects[16], (ConstraintLayout) objects[3], (ImageView) objects[8], (ImageView) objects[10], (LinearLayout) objects[7], (FrameLayout) objects[0], (RecyclerView) objects[5], (RPTextView) objects[12], (RPTextView) objects[13], (RPTextView) objects[2], (RPTextView) objects[4], (RPTextView) objects[6], (ConstraintLayout) objects[1], (RPTextView) objects[9], (View) objects[11]);
        mainContainer.setTag(null);
        setRootTag(rootView);
        // Queues the first, empty pass, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
        return false;
    }
}
