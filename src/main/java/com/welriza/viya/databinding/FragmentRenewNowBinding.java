/*
 * Connects the views of the renew-now screen to a PaymentViewModel and to three included layouts.
 * mapBindings fills a 36-slot array, and the private constructor casts those slots into the
 * superclass fields. A dirty-flag mask records what has changed. Bits 0x1 to 0x8 are set by
 * onFieldChange, 0x10 by setViewModel and 0x20 by invalidateAll. executeBindings takes the mask
 * and clears it under the lock, then reads the view model's retry count and applies it as the
 * visibility of five line layouts. It then runs the pending bindings of the toolbar, error and
 * contract-detail includes. Those includes also follow this binding's invalidation, pending check
 * and lifecycle owner.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPButton;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.PaymentViewModel;
import com.wasl.viya.app.R;

public class FragmentRenewNowBinding extends DetailScrollBinding {

    /**
     * Gives, for each parent slot, the included layout and the array index of its binding. Slot 1
     * hosts toolbar_layout at index 10, slot 2 hosts error_layout at 11, and slot 4 hosts
     * contract_detail_renew at 12.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The capacity of 36 matches the array size passed to mapBindings, so valid indexes run
        // from 0 to 35.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(
                1,
                new String[]{"toolbar_layout"},
                new int[]{10},
                new int[]{R.layout.toolbar_layout});
        sIncludes.setIncludes(
                2,
                new String[]{"error_layout"},
                new int[]{11},
                new int[]{R.layout.error_layout});
        sIncludes.setIncludes(
                4,
                new String[]{"contract_detail_renew"},
                new int[]{12},
                new int[]{R.layout.contract_detail_renew});
        // Views found by id take indexes 13 to 35, after the include slots 10 to 12. Each index
        // here must match the cast on the same index in the private constructor; for example,
        // renew_now_button at 35 becomes the RPButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollViewRenewal, 13);
        sViewsWithIds.put(R.id.info_text_renew, 14);
        sViewsWithIds.put(R.id.confirmation_txt, 15);
        sViewsWithIds.put(R.id.membership_detail_layout, 16);
        sViewsWithIds.put(R.id.membership_detail_label, 17);
        sViewsWithIds.put(R.id.member_name, 18);
        sViewsWithIds.put(R.id.member_name_txt, 19);
        sViewsWithIds.put(R.id.membership_no, 20);
        sViewsWithIds.put(R.id.membership_no_txt, 21);
        sViewsWithIds.put(R.id.membership_category, 22);
        sViewsWithIds.put(R.id.membership_category_txt, 23);
        sViewsWithIds.put(R.id.contact_detail_layout, 24);
        sViewsWithIds.put(R.id.contract_detail_header_txt, 25);
        sViewsWithIds.put(R.id.total_amount_layout, 26);
        sViewsWithIds.put(R.id.total_amount_detail_lbl, 27);
        sViewsWithIds.put(R.id.total_amount_txt, 28);
        sViewsWithIds.put(R.id.payment_detail_header_txt, 29);
        sViewsWithIds.put(R.id.installment_recyclerview, 30);
        sViewsWithIds.put(R.id.credit_card_header_txt, 31);
        sViewsWithIds.put(R.id.textViewSummary, 32);
        sViewsWithIds.put(R.id.credit_card_info_txt, 33);
        sViewsWithIds.put(R.id.update_credit_card_btn, 34);
        sViewsWithIds.put(R.id.renew_now_button, 35);
    }

    /**
     * Slots 0 and 4 are not passed to the superclass constructor, so this class keeps them in its
     * own fields.
     */
    private final ConstraintLayout rootLayout;
    private final ConstraintLayout contentLayout;

    // One bit per observed include or LiveData, 0x10 for the view model, 0x20 for a full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and fills the 36-entry array that the private
     * constructor consumes.
     */
    public FragmentRenewNowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private FragmentRenewNowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local field ids, matching cases 0 to 3 in onFieldChange. Each
        // cast must match the real view type at that index, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 4
                , (RPTextView) bindings[15]
                , (LinearLayout) bindings[24]
                , (RPTextView) bindings[25]
                , (ItemListBinding) bindings[12]
                , (RPTextView) bindings[31]
                , (RPTextView) bindings[33]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[2]
                , (EmptyStateBinding) bindings[11]
                , (LinearLayout) bindings[14]
                , (RecyclerView) bindings[30]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[1]
                , (RPTextView) bindings[18]
                , (RPTextView) bindings[19]
                , (RPTextView) bindings[22]
                , (RPTextView) bindings[23]
                , (RPTextView) bindings[17]
                , (LinearLayout) bindings[16]
                , (RPTextView) bindings[20]
                , (RPTextView) bindings[21]
                , (NestedScrollView) bindings[13]
                , (LinearLayout) bindings[5]
                , (RPTextView) bindings[29]
                , (LinearLayout) bindings[6]
                , (RPButton) bindings[35]
                , (ShimmerFrameLayout) bindings[3]
                , (RPTextView) bindings[32]
                , (SettingsBinding2) bindings[10]
                , (RPTextView) bindings[27]
                , (LinearLayout) bindings[26]
                , (RPTextView) bindings[28]
                , (RPButton) bindings[34]
        );
        // Links the included binding to this one, so its rebinding is driven from this binding's
        // executeBindings.
        setContainedBinding(this.contractDetailLayoutMain);
        // Clears the tag that the layout used to mark the view for mapBindings.
        this.lineFiveLayout.setTag(null);
        this.lineOneLayout.setTag(null);
        this.errorConstraint.setTag(null);
        setContainedBinding(this.errorLayout);
        this.lineTwoLayout.setTag(null);
        this.toolbarHost.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.lineSevenLayout.setTag(null);
        this.lineSixLayout.setTag(null);
        this.shimmer.setTag(null);
        setContainedBinding(this.toolbarContainer);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last, after every field is assigned, so that the first binding pass sees all views
        // and includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the full-rebind bit. It replaces any earlier bits, and because it lies
            // inside the 0x38 mask, the next pass re-reads the retry count.
            mDirtyFlags = 32;
        }
        // The includes are invalidated as well, so the whole tree rebinds, not just this layout.
        toolbarContainer.invalidateAll();
        errorLayout.invalidateAll();
        contractDetailLayoutMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts here, whether it came from a field change, the view model or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if this binding or any of the three includes still has work to do.
        if (toolbarContainer.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return contractDetailLayoutMain.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarded so that LiveData observed by the includes follows the same lifecycle as this
        // binding's own LiveData.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarContainer.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
        contractDetailLayoutMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(PaymentViewModel viewModel) {
        // The reference is stored before bit 0x10 is set, so the rebind that follows reads the new
        // view model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10;
        }
        // 70 is the property id used for the view model.
        // FragmentTransactionGolfBinding.setVariable accepts the same id.
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the error include, 1 is the contract-detail include, 2 is the toolbar
        // include and 3 is the retry-count LiveData. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyState((EmptyStateBinding) object, fieldId);
            case 1:
                return onChangeItemList((ItemListBinding) object, fieldId);
            case 2:
                return onChangeSettings((SettingsBinding2) object, fieldId);
            case 3:
                return onChangeRetryCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the include dirty; any other property id is ignored. Bit 0x1 is outside
     * the 0x38 mask, so it only makes hasPendingBindings report true.
     */
    private boolean onChangeEmptyState(EmptyStateBinding EmptyState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemList(ItemListBinding ItemList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSettings(SettingsBinding2 Settings, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 lies inside the 0x38 mask, so each new retry-count value leads to a re-read and a
     * visibility update.
     */
    private boolean onChangeRetryCount(androidx.lifecycle.MutableLiveData<Integer> RetryCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int retryCountVGONE = 0;
        // Taking and clearing the mask under the lock means any change made after this point sets
        // fresh bits and causes another pass, instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentViewModel viewModel = this.mViewModel;

        // 0x38 is 0x8 | 0x10 | 0x20: a retry-count change, a new view model or a full rebind.
        if ((dirtyFlags & 0x38L) != 0) {
            LiveData<Integer> RetryCount = null;
            if (viewModel != null) {
                RetryCount = viewModel.getRetryCount();
            }
            // Moves the observer for local id 3 onto this LiveData, so later emissions reach
            // onChangeRetryCount. Passing null removes it.
            updateLiveDataRegistration(3, RetryCount);
            // Stays 0 when there is no view model or no LiveData.
            Integer retryCount = 0;
            if (RetryCount != null) {
                retryCount = RetryCount.getValue();
            }

            // safeUnbox turns a LiveData that holds no value yet (null) into 0. A held value of 8
            // stays 8.
            retryCountVGONE = ViewDataBinding.safeUnbox(retryCount);
        }

        if ((dirtyFlags & 0x38L) != 0) {

            // The unboxed integer is passed straight to setVisibility. 0 is View.VISIBLE and 8 is
            // View.GONE, so a value of 8 hides all five layouts.
            this.lineFiveLayout.setVisibility(retryCountVGONE);
            this.lineOneLayout.setVisibility(retryCountVGONE);
            this.lineTwoLayout.setVisibility(retryCountVGONE);
            this.lineSevenLayout.setVisibility(retryCountVGONE);
            this.lineSixLayout.setVisibility(retryCountVGONE);
        }
        // The includes run their own pending bindings after this layout's views are updated.
        executeBindingsOn(toolbarContainer);
        executeBindingsOn(errorLayout);
        executeBindingsOn(contractDetailLayoutMain);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
