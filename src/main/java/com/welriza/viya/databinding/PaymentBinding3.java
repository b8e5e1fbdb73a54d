/*
 * Binds an inflated transaction details layout to a TransactionDetailsViewModel, driving four
 * views' visibility from three LiveData integers on it. Construction maps the tree into 28 slots,
 * hands the typed views to the parent class and invalidates everything, so the first pass reads
 * all values. LiveData callbacks and setViewModel only set bits in DCodes and request a rebind.
 * executeBindings snapshots the mask, reads the LiveData whose bits are set, re-registers their
 * observers and sets visibility, then runs the two nested bindings. sizeLiveData drives
 * headerLayout, countLiveData drives shimmerLayout, and pageLiveData drives both subtitleText and
 * scrollView.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.TransactionDetailsViewModel;
import com.wasl.viya.app.R;

public class PaymentBinding3 extends DetailBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_IDS;

    /**
     * Dirty mask. 0x2, 0x4 and 0x10 mark sizeLiveData, countLiveData and pageLiveData
     * (registration ids 1, 2 and 4). 0x1 and 0x8 mark changes through ids 0 and 3. 0x20 marks a
     * new view model and 0x40 a full invalidate. Outside the constructor it is touched only under
     * the lock on this.
     */
    private long DCodes;

    private final ConstraintLayout rootLayout;
    /**
     * Slot 1 view, shown or hidden together with subtitleText by pageLiveData.
     */
    private final NestedScrollView scrollView;

    static {
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(28);
        // The root view in slot 0 holds dots_toolbar_layout, with its nested binding in slot 5.
        // The view in slot 3 holds error_layout, with its binding in slot 6.
        INCLUDED_LAYOUTS.setIncludes(0, new String[]{"dots_toolbar_layout"}, new int[]{5}, new int[]{R.layout.dots_toolbar_layout});
        INCLUDED_LAYOUTS.setIncludes(3, new String[]{"error_layout"}, new int[]{6}, new int[]{R.layout.error_layout});
        // Plain view ids fill slots 7 to 27, after the tagged views 0 to 4 and the two includes.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.parent_view, 7);
        VIEW_IDS.put(R.id.recycle_payment, 8);
        VIEW_IDS.put(R.id.txt_Total, 9);
        VIEW_IDS.put(R.id.txt_total_aed, 10);
        VIEW_IDS.put(R.id.txt_original, 11);
        VIEW_IDS.put(R.id.txt_original_aed, 12);
        VIEW_IDS.put(R.id.txt_modification, 13);
        VIEW_IDS.put(R.id.txt_modification_aed, 14);
        VIEW_IDS.put(R.id.txt_balance, 15);
        VIEW_IDS.put(R.id.txt_balance_aed, 16);
        VIEW_IDS.put(R.id.txt_your_saving_aed, 17);
        VIEW_IDS.put(R.id.txt_you_will_earn, 18);
        VIEW_IDS.put(R.id.txt_chose_payment, 19);
        VIEW_IDS.put(R.id.con_viya_point_layout, 20);
        VIEW_IDS.put(R.id.txt_use_viya_points, 21);
        VIEW_IDS.put(R.id.txt_avalable_balance, 22);
        VIEW_IDS.put(R.id.txt_viya_points_aed, 23);
        VIEW_IDS.put(R.id.txt_credit_card, 24);
        VIEW_IDS.put(R.id.txt_credit_card_number, 25);
        VIEW_IDS.put(R.id.txt_booking_made, 26);
        VIEW_IDS.put(R.id.btnAddtoCalender, 27);
    }

    /**
     * mapBindings walks the inflated tree once into a 28-slot array that the private constructor
     * unpacks.
     */
    public PaymentBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private PaymentBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction fails with
        // ClassCastException. The 5 is the count of local field ids that onFieldChange handles, 0
        // through 4.
        super(bindingComponent, root, 5, (RPTextView) bindings[24], (RPTextView) bindings[2], (ConstraintLayout) bindings[20], (RelativeLayout) bindings[3], (EmptyStateBinding) bindings[6], (ConstraintLayout) bindings[7], (RecyclerView) bindings[8], (ShimmerFrameLayout) bindings[4], (DotsToolbarLayoutBinding) bindings[5], (RPTextView) bindings[22], (RPTextView) bindings[15], (RPTextView) bindings[16], (RPTextView) bindings[26], (RPTextView) bindings[19], (RPTextView) bindings[27], (RPTextView) bindings[25], (RPTextView) bindings[13], (RPTextView) bindings[14], (RPTextView) bindings[11], (RPTextView) bindings[12], (RPTextView) bindings[9], (RPTextView) bindings[10], (RPTextView) bindings[21], (RPTextView) bindings[23], (RPTextView) bindings[18], (RPTextView) bindings[17]);
        // All bits are set until invalidateAll below overwrites the mask with 0x40.
        this.DCodes = -1;
        this.subtitleText.setTag(null);
        this.headerLayout.setTag(null);
        // Links the nested binding so its rebind requests go through this binding's pass.
        setContainedBinding(this.loadingInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        scrollView.setTag(null);
        this.shimmerLayout.setTag(null);
        setContainedBinding(this.summaryInclude);
        setRootTag(root);
        // Called last, after every field is assigned, since it touches both nested bindings.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x40, which lies inside 0x62, 0x64 and 0x70, so the next pass reads
     * all three LiveData. Both nested bindings are invalidated before one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            DCodes = 0x40;
        }
        summaryInclude.invalidateAll();
        loadingInclude.invalidateAll();
        requestRebind();
    }

    /**
     * True while this mask is non-zero or either nested binding has pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (DCodes != 0) {
                return true;
            }
        }
        if (summaryInclude.hasPendingBindings()) {
            return true;
        }
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Trace by registration id, not handler name: id 1 is sizeLiveData, id 2 countLiveData and id
     * 4 pageLiveData, as registered in executeBindings. Ids 0 and 3 set bits outside 0x76. True
     * makes the framework request a rebind, and unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSummaryInclude((SingleTextBinding3) object, fieldId);
            case 1:
                return onChangeViewModelCheckoutResponse((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 2:
                return onChangeViewModelIsError((androidx.lifecycle.LiveData<Integer>) object, fieldId);
            case 3:
                return onChangeLoadingInclude((DotsToolbarLayoutBinding) object, fieldId);
            case 4:
                return onChangeViewModelPage((androidx.lifecycle.LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    // In the change handlers below, field id 0 is BR._all
    private boolean onChangeSummaryInclude(SingleTextBinding3 object, int fieldId) {
        // A single-property change returns false. A whole-object change sets 0x1, which updates no
        // view here, only the nested passes that run anyway.
        if (fieldId == 0) {
            synchronized (this) {
                DCodes |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires for sizeLiveData, id 1. Bit 0x2 selects headerLayout.
     */
    private boolean onChangeViewModelCheckoutResponse(androidx.lifecycle.LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                DCodes |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires for countLiveData, id 2. Bit 0x4 selects shimmerLayout.
     */
    private boolean onChangeViewModelIsError(androidx.lifecycle.LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                DCodes |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 lies outside 0x76 and only keeps hasPendingBindings true until the next pass.
     */
    private boolean onChangeLoadingInclude(DotsToolbarLayoutBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                DCodes |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires for pageLiveData, id 4. Bit 0x10 selects subtitleText and scrollView.
     */
    private boolean onChangeViewModelPage(androidx.lifecycle.LiveData<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                DCodes |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flag;
        int pageValueViewVISIBLEViewGONE = 0;
        int viewModelIsLoadingValueViewVISIBLEViewGONE = 0;
        Integer viewModelCheckoutResponseValue = null;
        int viewModelIsLoadingValueViewGONEViewVISIBLE = 0;
        Integer viewModelPageValue = null;
        Integer viewModelIsLoadingValue = null;
        // Takes and clears the mask under the lock, so changes arriving mid-pass set bits for the
        // next pass.
        synchronized (this) {
            flag = DCodes;
            DCodes = 0;
        }
        // Local variable names below do not follow what they hold; trace each by the view model
        // field it reads.
        TransactionDetailsViewModel viewModel = this.viewModel;
        // 0x76 joins the three masks below. Example: pageLiveData changing alone leaves 0x10. Then
        // 0x62 & 0x10 and 0x64 & 0x10 are zero while 0x70 & 0x10 is 0x10, so only pageLiveData is
        // read and only subtitleText and scrollView change.
        if ((0x76 & flag) != 0) {
            if ((0x62 & flag) != 0) {
                LiveData<Integer> viewModelCheckout = null;
                if (viewModel != null) {
                    viewModelCheckout = viewModel.sizeLiveData;
                }
                // Moves the id 1 observer to the current view model's sizeLiveData, or drops it
                // when the view model is null.
                updateLiveDataRegistration(1, viewModelCheckout);
                if (viewModelCheckout != null) {
                    viewModelCheckoutResponseValue = viewModelCheckout.getValue();
                }
                // A null value unboxes to 0, which is View.VISIBLE, so with no view model
                // headerLayout is shown. The stored integer goes straight to setVisibility, so it
                // must be a visibility constant.
                viewModelIsLoadingValueViewVISIBLEViewGONE = safeUnbox(viewModelCheckoutResponseValue);
            }
            if ((0x64 & flag) != 0) {
                LiveData<Integer> viewModelIsLoading = null;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.countLiveData;
                }
                updateLiveDataRegistration(2, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingValue = viewModelIsLoading.getValue();
                }
                viewModelIsLoadingValueViewGONEViewVISIBLE = safeUnbox(viewModelIsLoadingValue);
            }
            if ((0x70 & flag) != 0) {
                LiveData<Integer> viewModelIsError = null;
                if (viewModel != null) {
                    viewModelIsError = viewModel.pageLiveData;
                }
                // Registered under id 4, which onFieldChange routes to the pageLiveData handler.
                // Id 3 belongs to a nested binding.
                updateLiveDataRegistration(4, viewModelIsError);
                if (viewModelIsError != null) {
                    viewModelPageValue = viewModelIsError.getValue();
                }
                pageValueViewVISIBLEViewGONE = safeUnbox(viewModelPageValue);
            }
        }
        // Views are touched only for masks that were read, so values skipped this pass keep their
        // last visibility.
        if ((0x70 & flag) != 0) {
            this.subtitleText.setVisibility(pageValueViewVISIBLEViewGONE);
            this.scrollView.setVisibility(pageValueViewVISIBLEViewGONE);
        }
        if ((0x62 & flag) != 0) {
            this.headerLayout.setVisibility(viewModelIsLoadingValueViewVISIBLEViewGONE);
        }
        if ((0x64 & flag) != 0) {
            this.shimmerLayout.setVisibility(viewModelIsLoadingValueViewGONEViewVISIBLE);
        }
        // Both nested bindings run on every pass, after this binding's views.
        ViewDataBinding.executeBindingsOn(this.summaryInclude);
        ViewDataBinding.executeBindingsOn(this.loadingInclude);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summaryInclude.setLifecycleOwner(lifecycleOwner);
        loadingInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void setViewModel(TransactionDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            DCodes |= 0x20;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
