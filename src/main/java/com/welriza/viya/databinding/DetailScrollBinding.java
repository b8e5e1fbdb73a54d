/*
 * Gives a concrete binding subclass one place to keep thirty-four views and included-layout
 * bindings of a layout bound to a PaymentViewModel. The subclass passes them to the constructor by
 * position, and each lands in the public field of the same name, through which callers reach it.
 * setViewModel is left abstract, while getViewModel reads back the protected mViewModel field,
 * which this class never assigns.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPButton;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base of the fragment_renew_now binding: its views, named by their ids, and its variables.
 */
public abstract class DetailScrollBinding extends ViewDataBinding {
    public final RPTextView confirmationTxt;
    public final LinearLayout contactDetailLayout;
    public final RPTextView contractDetailHeaderTxt;
    /**
     * An included layout's binding rather than a View, so its inner views are reached through it.
     * The same holds for errorLayout and toolbarContainer.
     */
    public final ItemListBinding contractDetailLayoutMain;
    public final RPTextView creditCardHeaderTxt;
    public final RPTextView creditCardInfoTxt;
    public final LinearLayout lineFiveLayout;
    public final LinearLayout lineOneLayout;
    public final LinearLayout errorConstraint;
    public final EmptyStateBinding errorLayout;
    public final LinearLayout infoTextRenew;
    public final RecyclerView installmentRecyclerview;
    public final LinearLayout lineTwoLayout;
    public final LinearLayout toolbarHost;
    public final RPTextView memberName;
    public final RPTextView memberNameTxt;
    public final RPTextView membershipCategory;
    public final RPTextView membershipCategoryTxt;
    public final RPTextView membershipDetailLabel;
    public final LinearLayout membershipDetailLayout;
    public final RPTextView membershipNo;
    public final RPTextView membershipNoTxt;
    public final NestedScrollView nestedScrollViewRenewal;
    public final LinearLayout lineSevenLayout;
    public final RPTextView paymentDetailHeaderTxt;
    public final LinearLayout lineSixLayout;
    public final RPButton renewNowButton;
    /**
     * Nothing in this class starts or stops this shimmer container's animation.
     */
    public final ShimmerFrameLayout shimmer;
    public final RPTextView textViewSummary;
    public final SettingsBinding2 toolbarContainer;
    public final RPTextView totalAmountDetailLbl;
    public final LinearLayout totalAmountLayout;
    public final RPTextView totalAmountTxt;
    public final RPButton updateCreditCardBtn;
    /**
     * Protected and never assigned in this class, so it stays null until a subclass or
     * same-package code sets it.
     */
    protected com.welriza.viya.membership.viewmodel.PaymentViewModel mViewModel;

    /**
     * Each parameter is assigned to the field of the same name, so callers must keep this exact
     * order. Many arguments share a type, so two swapped views still compile and end up in the
     * wrong fields. localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected DetailScrollBinding(Object component, View root, int localFieldCount, RPTextView confirmationTxt, LinearLayout contactDetailLayout, RPTextView contractDetailHeaderTxt, ItemListBinding contractDetailLayoutMain, RPTextView creditCardHeaderTxt, RPTextView creditCardInfoTxt, LinearLayout lineFiveLayout, LinearLayout lineOneLayout, LinearLayout errorConstraint, EmptyStateBinding errorLayout, LinearLayout infoTextRenew, RecyclerView installmentRecyclerview, LinearLayout lineTwoLayout, LinearLayout toolbarHost, RPTextView memberName, RPTextView memberNameTxt, RPTextView membershipCategory, RPTextView membershipCategoryTxt, RPTextView membershipDetailLabel, LinearLayout membershipDetailLayout, RPTextView membershipNo, RPTextView membershipNoTxt, NestedScrollView nestedScrollViewRenewal, LinearLayout lineSevenLayout, RPTextView paymentDetailHeaderTxt, LinearLayout lineSixLayout, RPButton renewNowButton, ShimmerFrameLayout shimmer, RPTextView textViewSummary, SettingsBinding2 toolbarContainer, RPTextView totalAmountDetailLbl, LinearLayout totalAmountLayout, RPTextView totalAmountTxt, RPButton updateCreditCardBtn) {
        super(component, root, localFieldCount);
        this.confirmationTxt = confirmationTxt;
        this.contactDetailLayout = contactDetailLayout;
        this.contractDetailHeaderTxt = contractDetailHeaderTxt;
        this.contractDetailLayoutMain = contractDetailLayoutMain;
        this.creditCardHeaderTxt = creditCardHeaderTxt;
        this.creditCardInfoTxt = creditCardInfoTxt;
        this.lineFiveLayout = lineFiveLayout;
        this.lineOneLayout = lineOneLayout;
        this.errorConstraint = errorConstraint;
        this.errorLayout = errorLayout;
        this.infoTextRenew = infoTextRenew;
        this.installmentRecyclerview = installmentRecyclerview;
        this.lineTwoLayout = lineTwoLayout;
        this.toolbarHost = toolbarHost;
        this.memberName = memberName;
        this.memberNameTxt = memberNameTxt;
        this.membershipCategory = membershipCategory;
        this.membershipCategoryTxt = membershipCategoryTxt;
        this.membershipDetailLabel = membershipDetailLabel;
        this.membershipDetailLayout = membershipDetailLayout;
        this.membershipNo = membershipNo;
        this.membershipNoTxt = membershipNoTxt;
        this.nestedScrollViewRenewal = nestedScrollViewRenewal;
        this.lineSevenLayout = lineSevenLayout;
        this.paymentDetailHeaderTxt = paymentDetailHeaderTxt;
        this.lineSixLayout = lineSixLayout;
        this.renewNowButton = renewNowButton;
        this.shimmer = shimmer;
        this.textViewSummary = textViewSummary;
        this.toolbarContainer = toolbarContainer;
        this.totalAmountDetailLbl = totalAmountDetailLbl;
        this.totalAmountLayout = totalAmountLayout;
        this.totalAmountTxt = totalAmountTxt;
        this.updateCreditCardBtn = updateCreditCardBtn;
    }

    /**
     * Implemented by the concrete binding; the declaration itself stores nothing.
     */
    public abstract void setViewModel(com.welriza.viya.membership.viewmodel.PaymentViewModel viewModel);

    /**
     * Returns null until mViewModel has been assigned.
     */
    public com.welriza.viya.membership.viewmodel.PaymentViewModel getViewModel() {
        return mViewModel;
    }
}
