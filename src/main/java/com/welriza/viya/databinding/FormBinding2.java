/*
 * Abstract data-binding base that exposes thirty-nine views of one layout, three of them nested
 * bindings, as public final fields, and carries a ContractViewModel variable. A concrete subclass
 * passes the views to the constructor, which stores each argument in the field of the same name.
 * Setting the model is left to the subclass's setViewModel, and getViewModel only reads the
 * protected field back.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPAutoCompleteTextView;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.ContractViewModel;

/**
 * Base of the fragment_membership_payment binding: its views, named by their ids, and its variables.
 */
public abstract class FormBinding2 extends ViewDataBinding {
    public final RPTextView btPayNowRenew;
    public final RPTextView btnChangeCategory;
    public final LinearLayout buttonLayoutRenewDetail;
    public final RPTextView cancelReasonLabel;
    public final ConstraintLayout contactDetailLayout;
    public final RPTextView contractDetailHeaderTxt;
    /**
     * Nested binding of type ItemListBinding; views inside the included layout are reached through
     * it, not through fields of this class.
     */
    public final ItemListBinding headerInclude;
    public final RPTextView contractNoRenewLbl;
    public final RPTextView contractNoRenewTxt;
    public final LinearLayout buttonLayout;
    /**
     * Typed EmptyStateBinding; the included layout's own views are read through that binding's
     * fields.
     */
    public final EmptyStateBinding toolbarInclude;
    public final LinearLayout layoutChoosePayment;
    public final LinearLayout layoutInstallments;
    public final RPTextView layoutNoPoints;
    public final RelativeLayout layoutProceed;
    public final LinearLayout layoutSummary;
    public final LinearLayout sectionLayout;
    public final LinearLayout membershipDetailLayout;
    public final NestedScrollView nestedScrollViewRenewal;
    public final RPTextView newContractEndDateLbl;
    public final RPTextView newContractEndDateTxt;
    public final ConstraintLayout formLayout;
    public final RecyclerView paymentOptionRecycler;
    public final ProgressBar progressProceed;
    public final FrameLayout progresslayout;
    public final RPAutoCompleteTextView reasonAutoCompleteTextView;
    public final ShimmerFrameLayout shimmerLayout;
    public final RecyclerView summaryRecyclerview;
    public final ConstraintLayout termsConditionsLayout;
    public final RPTextView termsTextRenewal;
    public final RPTextView textViewEcgFull;
    public final RPTextView textViewSummary;
    public final RPTextView textviewInstallationSummary;
    public final Switch toggleButton;
    /**
     * Nested SettingsBinding2; like the other two includes it is final, so the same instance
     * serves for the binding's whole life.
     */
    public final SettingsBinding2 loadingInclude;
    public final RPTextView totalAmountDetailLbl;
    public final ConstraintLayout totalAmountLayout;
    public final RPTextView totalAmountTxt;
    public final RPTextView txtChoosePaymentOption;
    /**
     * Nothing in this class assigns it, so it stays null unless the subclass stores a model here.
     */
    protected ContractViewModel mViewModel;

    /**
     * Each view argument is stored unchanged in the field of the same name, so the subclass call
     * must keep this exact order; swapping two arguments of the same type, such as two RPTextView
     * labels, still compiles but puts each view in the other's field.
     */
    protected FormBinding2(Object component, View root, int localFieldCount, RPTextView btPayNowRenew, RPTextView btnChangeCategory, LinearLayout buttonLayoutRenewDetail, RPTextView cancelReasonLabel, ConstraintLayout contactDetailLayout, RPTextView contractDetailHeaderTxt, ItemListBinding headerInclude, RPTextView contractNoRenewLbl, RPTextView contractNoRenewTxt, LinearLayout buttonLayout, EmptyStateBinding toolbarInclude, LinearLayout layoutChoosePayment, LinearLayout layoutInstallments, RPTextView layoutNoPoints, RelativeLayout layoutProceed, LinearLayout layoutSummary, LinearLayout sectionLayout, LinearLayout membershipDetailLayout, NestedScrollView nestedScrollViewRenewal, RPTextView newContractEndDateLbl, RPTextView newContractEndDateTxt, ConstraintLayout formLayout, RecyclerView paymentOptionRecycler, ProgressBar progressProceed, FrameLayout progresslayout, RPAutoCompleteTextView reasonAutoCompleteTextView, ShimmerFrameLayout shimmerLayout, RecyclerView summaryRecyclerview, ConstraintLayout termsConditionsLayout, RPTextView termsTextRenewal, RPTextView textViewEcgFull, RPTextView textViewSummary, RPTextView textviewInstallationSummary, Switch toggleButton, SettingsBinding2 loadingInclude, RPTextView totalAmountDetailLbl, ConstraintLayout totalAmountLayout, RPTextView totalAmountTxt, RPTextView txtChoosePaymentOption) {
        // The component, root view and localFieldCount go straight to ViewDataBinding before any
        // field is assigned, as Java requires of a super call.
        super(component, root, localFieldCount);
        this.btPayNowRenew = btPayNowRenew;
        this.btnChangeCategory = btnChangeCategory;
        this.buttonLayoutRenewDetail = buttonLayoutRenewDetail;
        this.cancelReasonLabel = cancelReasonLabel;
        this.contactDetailLayout = contactDetailLayout;
        this.contractDetailHeaderTxt = contractDetailHeaderTxt;
        this.headerInclude = headerInclude;
        this.contractNoRenewLbl = contractNoRenewLbl;
        this.contractNoRenewTxt = contractNoRenewTxt;
        this.buttonLayout = buttonLayout;
        this.toolbarInclude = toolbarInclude;
        this.layoutChoosePayment = layoutChoosePayment;
        this.layoutInstallments = layoutInstallments;
        this.layoutNoPoints = layoutNoPoints;
        this.layoutProceed = layoutProceed;
        this.layoutSummary = layoutSummary;
        this.sectionLayout = sectionLayout;
        this.membershipDetailLayout = membershipDetailLayout;
        this.nestedScrollViewRenewal = nestedScrollViewRenewal;
        this.newContractEndDateLbl = newContractEndDateLbl;
        this.newContractEndDateTxt = newContractEndDateTxt;
        this.formLayout = formLayout;
        this.paymentOptionRecycler = paymentOptionRecycler;
        this.progressProceed = progressProceed;
        this.progresslayout = progresslayout;
        this.reasonAutoCompleteTextView = reasonAutoCompleteTextView;
        this.shimmerLayout = shimmerLayout;
        this.summaryRecyclerview = summaryRecyclerview;
        this.termsConditionsLayout = termsConditionsLayout;
        this.termsTextRenewal = termsTextRenewal;
        this.textViewEcgFull = textViewEcgFull;
        this.textViewSummary = textViewSummary;
        this.textviewInstallationSummary = textviewInstallationSummary;
        this.toggleButton = toggleButton;
        this.loadingInclude = loadingInclude;
        this.totalAmountDetailLbl = totalAmountDetailLbl;
        this.totalAmountLayout = totalAmountLayout;
        this.totalAmountTxt = totalAmountTxt;
        this.txtChoosePaymentOption = txtChoosePaymentOption;
    }

    /**
     * Abstract, so which views refresh when the model changes, and whether mViewModel is written,
     * is decided by the concrete subclass.
     */
    public abstract void setViewModel(ContractViewModel viewModel);

    /**
     * Returns the field as it stands with no check, so callers must handle null while no model is
     * held.
     */
    public ContractViewModel getViewModel() {
        return mViewModel;
    }
}
