/*
 * Binds a layout whose own views carry no expressions: it maps a toolbar include, four shimmer
 * item includes and an error include, and its job is to keep those six child bindings in step with
 * it. mapBindings fills a 17-slot array, and the private constructor hands the slots to the
 * superclass and to the private fields. Changes on local field 0, an EmptyStateBinding, and field
 * 1, a SettingsBinding2, set dirty bits 1 and 2. Bit 8 marks a full rebind, and executeBindings
 * clears every bit and then executes each child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each go through the same six children, so a child left out
 * of one of them would miss that step.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.barcode.cart.CouponVoucherViewModel;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.wasl.viya.app.R;

public class DineListBinding extends ShimmerListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slots 0 to 3 are the root and the three holders cleared of tags in the constructor, 4 to
        // 9 are included bindings and 10 to 16 are views found by id. The 17 must equal the count
        // passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(17);
        // The include inside slot 1 is bound into slot 4.
        INCLUDES.setIncludes(1, new String[]{"toolbar_layout"}, new int[]{4}, new int[]{R.layout.toolbar_layout});
        // Slot 2 holds four includes of the same layout, bound into slots 5 to 8, and each one
        // gets its own binding object.
        INCLUDES.setIncludes(2, new String[]{"item_layout_shimmer", "item_layout_shimmer", "item_layout_shimmer", "item_layout_shimmer"},
                new int[]{5, 6, 7, 8},
                new int[]{R.layout.item_layout_shimmer, R.layout.item_layout_shimmer, R.layout.item_layout_shimmer, R.layout.item_layout_shimmer});
        INCLUDES.setIncludes(3, new String[]{"error_layout"}, new int[]{9}, new int[]{R.layout.error_layout});
        // Maps the layout ids of the remaining views to their slots, 10 to 16.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.rlDineListTabLayout, 10);
        VIEW_IDS.put(R.id.layoutOffers, 11);
        VIEW_IDS.put(R.id.txtViewOffers, 12);
        VIEW_IDS.put(R.id.layoutPromotions, 13);
        VIEW_IDS.put(R.id.txtPromotions, 14);
        VIEW_IDS.put(R.id.dine_coupon_recyclerview, 15);
        VIEW_IDS.put(R.id.shimmer_layout, 16);
    }

    private final LinearLayout innerLayout;
    private final ImageTextBinding shimmerItem1;
    private final ImageTextBinding shimmerItem2;
    private final ImageTextBinding shimmerItem3;
    private final ImageTextBinding shimmerItem4;
    private final ConstraintLayout rootLayout;
    /**
     * Holds pending work as bits: 1 for the error include, 2 for the toolbar include and 8 for a
     * full rebind. It starts at -1, but the constructor's invalidateAll replaces that with 8.
     */
    private long dirtyFlags = -1L;

    public DineListBinding(DataBindingComponent component, View view) {
        // mapBindings walks the view tree once and returns the 17-slot array that the private
        // constructor unpacks.
        this(component, view, ViewDataBinding.mapBindings(component, view, 17, INCLUDES, VIEW_IDS));
    }

    private DineListBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 2 matches the two local field ids handled in onFieldChange. Each slot is cast to the
        // type the superclass expects, so a layout change that alters a view's type fails here
        // with a ClassCastException.
        super(component, view, 2, (RecyclerView) bindings[15], (RelativeLayout) bindings[3], (EmptyStateBinding) bindings[9],
                (RelativeLayout) bindings[11], (RelativeLayout) bindings[13], (LinearLayout) bindings[1], (LinearLayout) bindings[10],
                (ShimmerFrameLayout) bindings[16], (SettingsBinding2) bindings[4], (RPTextView) bindings[14], (RPTextView) bindings[12]);

        // Clears the tags on the views this binding took from slots 0 to 3.
        this.emptyLayout.setTag(null);
        // Links each child binding to this one as its containing binding.
        setContainedBinding(errorLayout);
        this.lltoolbar.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.innerLayout = (LinearLayout) bindings[2];
        this.innerLayout.setTag(null);

        this.shimmerItem1 = (ImageTextBinding) bindings[5];
        setContainedBinding(shimmerItem1);

        this.shimmerItem2 = (ImageTextBinding) bindings[6];
        setContainedBinding(shimmerItem2);

        this.shimmerItem3 = (ImageTextBinding) bindings[7];
        setContainedBinding(shimmerItem3);

        this.shimmerItem4 = (ImageTextBinding) bindings[8];
        setContainedBinding(shimmerItem4);

        setContainedBinding(toolbar);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Runs last, after every child field is assigned, because invalidateAll calls into each
        // child.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any child bits, and bit 8 alone forces the next
            // pass.
            dirtyFlags = 8L;
        }
        toolbar.invalidateAll();
        shimmerItem1.invalidateAll();
        shimmerItem2.invalidateAll();
        shimmerItem3.invalidateAll();
        shimmerItem4.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own bits under the lock first, then asks the children in turn; the first
            // pending one ends the search.
            if (dirtyFlags != 0L) return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem1.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem2.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem3.hasPendingBindings()) {
            return true;
        }
        if (shimmerItem4.hasPendingBindings()) {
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
        toolbar.setLifecycleOwner(owner);
        shimmerItem1.setLifecycleOwner(owner);
        shimmerItem2.setLifecycleOwner(owner);
        shimmerItem3.setLifecycleOwner(owner);
        shimmerItem4.setLifecycleOwner(owner);
        errorLayout.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables, since every id returns false, so the view model and listener
        // arrive only through their setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayout((EmptyStateBinding) object, fieldId);
            case 1:
                return onChangeToolbarLayout((SettingsBinding2) object, fieldId);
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

    private boolean onChangeToolbarLayout(SettingsBinding2 toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CouponVoucherViewModel viewModel) {
        // Stored without a dirty bit or a rebind request, since executeBindings here never reads
        // it.
        this.mViewModel = viewModel;
    }

    @Override
    public void setListener(CommonCallBackListner listener) {
        this.mListener = listener;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears every bit without reading them, because the pass only runs the children.
            this.dirtyFlags = 0L;
        }
        // Children execute in the same order in which they are invalidated.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(shimmerItem1);
        ViewDataBinding.executeBindingsOn(shimmerItem2);
        ViewDataBinding.executeBindingsOn(shimmerItem3);
        ViewDataBinding.executeBindingsOn(shimmerItem4);
        ViewDataBinding.executeBindingsOn(errorLayout);
    }
}
