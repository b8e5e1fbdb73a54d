/*
 * Connects a contract renewal screen layout to typed view references and keeps three included
 * sub-layouts in step with it. The static block describes the layout as 40 slots: slots 1, 2 and 3
 * each host one include (toolbar layout at 5, contract detail at 6, error layout at 7), and the
 * listed view ids take slots 8 to 39. The public constructor has the data binding library walk the
 * inflated tree into an array indexed by slot. The private constructor then casts each slot to its
 * view type for the superclass. After that, invalidation, pending checks, lifecycle and binding
 * passes are forwarded to the three includes, because no expression of this layout is bound here.
 */
package com.welriza.viya.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPAutoCompleteTextView;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.ContractViewModel;
import com.wasl.viya.app.R;

public class ContractDetailRenewBinding extends FormBinding2 {
    /**
     * Tells mapBindings which slot hosts which include, so each included root gets its own binding
     * object in the slot array.
     */
    private static final IncludedLayouts includes;
    /**
     * View id to slot index, for views that mapBindings locates by id rather than by a binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Bit meanings: 1 error include changed, 2 contract detail include, 4 toolbar include, 16 full
     * refresh. It starts with every bit set until the constructor's invalidateAll replaces it with
     * 16.
     */
    private long dirtyFlags = -1L;

    static {
        // 40 must match the count passed to mapBindings, and every index the private constructor
        // reads (0 to 39) must fall below it.
        includes = new IncludedLayouts(40);
        includes.setIncludes(
                1,
                new String[]{"toolbar_layout"},
                new int[]{5},
                new int[]{R.layout.toolbar_layout});
        includes.setIncludes(
                2,
                new String[]{"contract_detail_renew"},
                new int[]{6},
                new int[]{R.layout.contract_detail_renew});
        includes.setIncludes(
                3,
                new String[]{"error_layout"},
                new int[]{7},
                new int[]{R.layout.error_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 4 are not listed here, so mapBindings finds them through the binding tags the
        // layout gives to the root, the include hosts and the shimmer container.
        sViewsWithIds.put(R.id.nestedScrollViewRenewal, 8);
        sViewsWithIds.put(R.id.membership_detail_layout, 9);
        sViewsWithIds.put(R.id.contract_no_renew_lbl, 10);
        sViewsWithIds.put(R.id.contract_no_renew_txt, 11);
        sViewsWithIds.put(R.id.new_contract_end_date_lbl, 12);
        sViewsWithIds.put(R.id.new_contract_end_date_txt, 13);
        sViewsWithIds.put(R.id.contact_detail_layout, 14);
        sViewsWithIds.put(R.id.contract_detail_header_txt, 15);
        sViewsWithIds.put(R.id.total_amount_layout, 16);
        sViewsWithIds.put(R.id.total_amount_detail_lbl, 17);
        sViewsWithIds.put(R.id.total_amount_txt, 18);
        sViewsWithIds.put(R.id.layout_installments, 19);
        sViewsWithIds.put(R.id.cancel_reason_label, 20);
        sViewsWithIds.put(R.id.reasonAutoCompleteTextView, 21);
        sViewsWithIds.put(R.id.layout_summary, 22);
        sViewsWithIds.put(R.id.textViewSummary, 23);
        sViewsWithIds.put(R.id.textViewEcgFull, 24);
        sViewsWithIds.put(R.id.textview_installationSummary, 25);
        sViewsWithIds.put(R.id.summaryRecyclerview, 26);
        sViewsWithIds.put(R.id.terms_conditions_layout, 27);
        sViewsWithIds.put(R.id.termsTextRenewal, 28);
        sViewsWithIds.put(R.id.toggle_button, 29);
        sViewsWithIds.put(R.id.layout_choosePayment, 30);
        sViewsWithIds.put(R.id.txt_choose_payment_option, 31);
        sViewsWithIds.put(R.id.layout_noPoints, 32);
        sViewsWithIds.put(R.id.payment_option_recycler, 33);
        sViewsWithIds.put(R.id.progresslayout, 34);
        sViewsWithIds.put(R.id.buttonLayout_renew_detail, 35);
        sViewsWithIds.put(R.id.btn_change_category, 36);
        sViewsWithIds.put(R.id.layout_proceed, 37);
        sViewsWithIds.put(R.id.bt_pay_now_renew, 38);
        sViewsWithIds.put(R.id.progress_proceed, 39);
    }

    public ContractDetailRenewBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count and both maps must agree with the inflated layout, or a cast in the
        // private constructor throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, includes, sViewsWithIds));
    }

    private ContractDetailRenewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the three cases in onFieldChange. The
        // arguments must follow the superclass parameter order exactly, because each slot is cast
        // to the type that position expects.
        super(bindingComponent, root, 3, (RPTextView) bindings[38]
                , (RPTextView) bindings[36]
                , (LinearLayout) bindings[35]
                , (RPTextView) bindings[20]
                , (ConstraintLayout) bindings[14]
                , (RPTextView) bindings[15]
                , (ItemListBinding) bindings[6]
                , (RPTextView) bindings[10]
                , (RPTextView) bindings[11]
                , (LinearLayout) bindings[3]
                , (EmptyStateBinding) bindings[7]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[19]
                , (RPTextView) bindings[32]
                , (RelativeLayout) bindings[37]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[9]
                , (NestedScrollView) bindings[8]
                , (RPTextView) bindings[12]
                , (RPTextView) bindings[13]
                , (ConstraintLayout) bindings[2]
                , (RecyclerView) bindings[33]
                , (ProgressBar) bindings[39]
                , (FrameLayout) bindings[34]
                , (RPAutoCompleteTextView) bindings[21]
                , (ShimmerFrameLayout) bindings[4]
                , (RecyclerView) bindings[26]
                , (ConstraintLayout) bindings[27]
                , (RPTextView) bindings[28]
                , (RPTextView) bindings[24]
                , (RPTextView) bindings[23]
                , (RPTextView) bindings[25]
                , (Switch) bindings[29]
                , (SettingsBinding2) bindings[5]
                , (RPTextView) bindings[17]
                , (ConstraintLayout) bindings[16]
                , (RPTextView) bindings[18]
                , (RPTextView) bindings[31]);
        // Registering an include as contained routes its rebind requests through this binding.
        setContainedBinding(headerInclude);
        // The binding tag has served to locate the view during mapping, so it is reset to null.
        buttonLayout.setTag(null);
        setContainedBinding(toolbarInclude);
        sectionLayout.setTag(null);
        // Slot 0 is the layout root, held here rather than in the superclass.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        formLayout.setTag(null);
        shimmerLayout.setTag(null);
        setContainedBinding(loadingInclude);
        // Stores this binding on the root view so the library can find the binding from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the refresh bit 16 is set, not the include bits 1, 2 and 4, since each include
            // is invalidated directly below.
            dirtyFlags = 16;
        }
        loadingInclude.invalidateAll();
        headerInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 16, counts as pending. The lock is released before the
            // includes are asked, so no include is queried while this object is locked.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        if (headerInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the count of 3 given to the superclass: 0 error include, 1 contract
        // detail include, 2 toolbar include. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeIncludeErrorLayout((EmptyStateBinding) object, fieldId);
            case 1:
                return onChangeIncludeContractDetailRenew((ItemListBinding) object, fieldId);
            case 2:
                return onChangeIncludeToolbarLayout((SettingsBinding2) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeErrorLayout(EmptyStateBinding IncludeErrorLayout, int fieldId) {
        // Only fieldId 0, a whole-object change, sets a bit; returning true asks the library for a
        // rebind. Other property ids of the include are left to the include.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeContractDetailRenew(ItemListBinding IncludeContractDetailRenew, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeToolbarLayout(SettingsBinding2 IncludeToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Handing the same owner to each include keeps their LiveData observation tied to this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        loadingInclude.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(ContractViewModel ViewModel) {
        // Only stores the model: no bit is set, no rebind is requested, and nothing in this class
        // reads mViewModel during a pass.
        mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so a change that arrives during the pass
            // sets its bit again for the next pass.
            dirtyFlags = 0;
        }
        // Same include order as invalidateAll and hasPendingBindings.
        executeBindingsOn(loadingInclude);
        executeBindingsOn(headerInclude);
        executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the generic setter leaves mViewModel unset; only
        // setViewModel stores it.
        return false;
    }
}
