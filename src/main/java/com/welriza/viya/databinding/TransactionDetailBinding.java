/*
 * Sets the visibility of three views (contentLayout, syncLayout and shimmerViewOutletList) from
 * three Integer LiveData on a TransactionDetailViewModel, and keeps a toolbar include and an error
 * include executing with it. setViewModel stores the model, sets its dirty bit and requests a
 * rebind. executeBindings then reads each visibility and registers its LiveData under local ids 2
 * to 4 so later changes set the matching bit. It applies only the values whose inputs changed. The
 * two included bindings are invalidated, checked, given the lifecycle owner and executed together.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.transactiondetail.viewmodel.TransactionDetailViewModel;
import com.wasl.viya.app.R;

public class TransactionDetailBinding extends ShimmerListBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 0 to 4 are tagged views, 5 and 6 are included bindings and 7 to 28 are views found
        // by id. The 29 must match the count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(29);
        // Slot 1 includes the toolbar, bound into slot 5, and slot 4 includes the error layout,
        // bound into slot 6.
        INCLUDES.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{5}, new int[]{R.layout.toolbar_layout});
        INCLUDES.setIncludes(4, new String[]{"error_layout"}, new int[]{6}, new int[]{R.layout.error_layout});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.couponImg, 7);
        VIEW_IDS.put(R.id.txn_id, 8);
        VIEW_IDS.put(R.id.txt_date, 9);
        VIEW_IDS.put(R.id.item_recycler, 10);
        VIEW_IDS.put(R.id.lay_amount, 11);
        VIEW_IDS.put(R.id.txt_total_aed, 12);
        VIEW_IDS.put(R.id.viewTotal, 13);
        VIEW_IDS.put(R.id.txt_net_amount, 14);
        VIEW_IDS.put(R.id.txt_inclusive, 15);
        VIEW_IDS.put(R.id.txtDm, 16);
        VIEW_IDS.put(R.id.txt_dm_fee, 17);
        VIEW_IDS.put(R.id.txt_vat, 18);
        VIEW_IDS.put(R.id.txt_vat_tax, 19);
        VIEW_IDS.put(R.id.payment_method_used, 20);
        VIEW_IDS.put(R.id.con_viya_point_layout, 21);
        VIEW_IDS.put(R.id.txt_use_viya_points, 22);
        VIEW_IDS.put(R.id.txt_viya_points_aed, 23);
        VIEW_IDS.put(R.id.txtCardName, 24);
        VIEW_IDS.put(R.id.txtCardAmount, 25);
        VIEW_IDS.put(R.id.txt_paid_amount, 26);
        VIEW_IDS.put(R.id.txt_paid_amount_value, 27);
        VIEW_IDS.put(R.id.pointsTxt, 28);
    }

    private final LinearLayout contentLayout;
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 is the error include, bit 2 the toolbar include, and 4, 8 and 0x10 are LiveData ids 2,
     * 3 and 4. Bit 0x20 is the model and 0x40 a full rebind.
     */
    private long dirtyFlags = -1L;

    public TransactionDetailBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 29, INCLUDES, VIEW_IDS));
    }

    private TransactionDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Five local field ids, 0 to 4, match the cases in onFieldChange, and each slot is cast to
        // the type the superclass stores.
        super(component, view, 5, (ConstraintLayout) bindings[21], (ImageView) bindings[7], (ConstraintLayout) bindings[4], (EmptyStateBinding) bindings[6], (RecyclerView) bindings[10], (ConstraintLayout) bindings[11], (LinearLayout) bindings[1], (RPTextView) bindings[20], (RPTextView) bindings[28], (ShimmerFrameLayout) bindings[3], (SettingsBinding2) bindings[5], (RPTextView) bindings[8], (RPTextView) bindings[25], (RPTextView) bindings[24], (RPTextView) bindings[9], (RPTextView) bindings[16], (RPTextView) bindings[17], (RPTextView) bindings[15], (RPTextView) bindings[14], (RPTextView) bindings[26], (RPTextView) bindings[27], (RPTextView) bindings[12], (RPTextView) bindings[22], (RPTextView) bindings[18], (RPTextView) bindings[19], (RPTextView) bindings[23], (View) bindings[13]);

        this.shimmerViewOutletList.setTag(null);

        setContainedBinding(errorLayout);

        this.infoLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.syncLayout.setTag(null);
        setContainedBinding(toolbarLayout);

        setRootTag(view);
        // Runs last, because it invalidates the two children assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x40 is kept, and it is in all three visibility masks, so the first pass sets
            // every visibility.
            dirtyFlags = 0x40L;
        }
        toolbarLayout.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits under the lock first, then the two children in turn.
            if (dirtyFlags != 0L) return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        toolbarLayout.setLifecycleOwner(owner);
        errorLayout.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable ids, so the model arrives only through setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the included bindings; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 1:
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
            case 2:
                // Ids 2, 3 and 4 are registered in executeBindings: 2 is contentVisibility, 3 is
                // errorVisibility and 4 is shimmerVisibility.
                return onChangeVisibleAmount((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3:
                return onChangePointsValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4:
                return onChangeTotalAmount((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayout(EmptyStateBinding errorLayoutBinding, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false with the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeToolbarLayout(SettingsBinding2 toolbarLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVisibleAmount(androidx.lifecycle.MutableLiveData<Integer> visibleAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePointsValue(androidx.lifecycle.MutableLiveData<Integer> pointsValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalAmount(androidx.lifecycle.MutableLiveData<Integer> totalAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TransactionDetailViewModel vm) {
        // The model is stored before bit 0x20 is set, so the rebind reads the new model, and 0x20
        // is in all three masks.
        this.mViewModel = vm;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        // Signals property id 4 to observers of this binding.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Each visibility keeps its initial 0 when its mask misses, but it is applied only under
        // that same mask, so an unread value is never written.
        long dirtyFlags = 0L;
        int shimmerVisibility = 0;
        int errorVisibility = 0;
        int contentVisibility = 0;
        synchronized (this) {
            // Bits are copied and cleared under the lock, so changes during the pass wait for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TransactionDetailViewModel vm = this.mViewModel;
        // 0x7c is the union of the three masks, so changes limited to the includes (bits 1 and 2)
        // go straight to executing the children.
        if ((dirtyFlags & 0x7cL) != 0) {

            // 0x64 is full rebind, model and id 2. contentVisibility sets contentLayout's visibility.
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData contentVisibilityData = vm != null ? vm.getContentVisibility() : null;
                updateLiveDataRegistration(2, contentVisibilityData);
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing
                // model, LiveData or value leaves contentLayout shown.
                contentVisibility = ViewDataBinding.safeUnbox(contentVisibilityData != null ? (Integer) contentVisibilityData.getValue() : null);
            }
            // 0x68 is full rebind, model and id 3. errorVisibility sets syncLayout's visibility.
            if ((dirtyFlags & 0x68L) != 0) {
                LiveData errorVisibilityData = vm != null ? vm.getErrorVisibility() : null;
                updateLiveDataRegistration(3, errorVisibilityData);
                // By the same rule, a null error visibility leaves syncLayout shown.
                errorVisibility = ViewDataBinding.safeUnbox(errorVisibilityData != null ? (Integer) errorVisibilityData.getValue() : null);
            }
            // 0x70 is full rebind, model and id 4. shimmerVisibility sets shimmerViewOutletList's visibility.
            // Example: a shimmerVisibility change sets 0x10, which only matches 0x70, so just
            // the shimmer is updated.
            if ((dirtyFlags & 0x70L) != 0) {
                LiveData shimmerVisibilityData = vm != null ? vm.getShimmerVisibility() : null;
                updateLiveDataRegistration(4, shimmerVisibilityData);
                // A null shimmer visibility likewise becomes 0 and shows the shimmer.
                shimmerVisibility = ViewDataBinding.safeUnbox(shimmerVisibilityData != null ? (Integer) shimmerVisibilityData.getValue() : null);
            }
        }
        // Each view is written only when its own LiveData, the model or a full rebind changed.
        if ((0x70L & dirtyFlags) != 0L) {

            this.shimmerViewOutletList.setVisibility(shimmerVisibility);
        }
        if ((0x64L & dirtyFlags) != 0L) {

            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((0x68L & dirtyFlags) != 0L) {

            this.syncLayout.setVisibility(errorVisibility);
        }
        // Children run after this binding's own views are set.
        ViewDataBinding.executeBindingsOn(toolbarLayout);
        ViewDataBinding.executeBindingsOn(errorLayout);
    }
}
