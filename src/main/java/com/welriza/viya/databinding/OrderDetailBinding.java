/*
 * Holds the views of a transaction detail screen: amount rows for total, net, paid, service tax
 * and a fee; discount and points texts; comment and void reason labels; a shimmer container; and
 * two included layouts, each reached through its own binding. Every constructor argument is copied
 * to the same-named field in declaration order, after ViewDataBinding receives the component, root
 * and observable-field count. Two variables, a TransactionDetailsViewModel and a click listener,
 * sit in protected fields that nothing here assigns, so they stay null unless a subclass sets
 * them.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.booking.viewmodel2.TransactionDetailsViewModel;

public abstract class OrderDetailBinding extends ViewDataBinding {

    public final ConstraintLayout constraintParent;

    public final ConstraintLayout rootLayout;

    /**
     * Binding of an included layout, of type EmptyStateBinding; its inner views are reached
     * through this object, not as fields here.
     */
    public final EmptyStateBinding toolbar;

    public final ImageView imgRestourent;

    public final ImageView ivLine;

    /**
     * Each lay… field is a ConstraintLayout container, and setting its visibility shows or hides
     * all of its children at once.
     */
    public final ConstraintLayout layMFeeAmount;

    public final ConstraintLayout layNetAmount;

    public final ConstraintLayout layPaidAmount;

    public final ConstraintLayout layServiceTaxAmount;

    public final ConstraintLayout layTotalAmount;

    public final LinearLayout rowLayout;

    /**
     * Shimmer library container: it animates a shimmer over its children between startShimmer and
     * stopShimmer calls.
     */
    public final ShimmerFrameLayout shimmerLayout;

    public final RPTextView textServicecharge;

    public final ConstraintLayout ticketViewParent;

    public final ConstraintLayout ticketViewViyaPoints;

    /**
     * Second included layout, bound by SettingsBinding2. This is the same binding type the other
     * screens in this package use for their toolbar or button bar include.
     */
    public final SettingsBinding2 buttonBar;

    public final RPTextView txtCheckNumber;

    public final RPTextView txtCommentByAdmin;

    public final RPTextView txtCommentsFromAdminLabel;

    public final RPTextView txtDate;

    public final RPTextView txtDiscount;

    public final RPTextView txtDiscountAed;

    public final RPTextView txtDiscountPerOff;

    public final RPTextView txtEarnedPointsWorthMsg;

    public final RPTextView txtNetAmount;

    public final RPTextView txtOutletName;

    public final RPTextView txtPaidAmount;

    public final RPTextView txtPts;

    public final RPTextView txtReason;

    public final RPTextView txtReasonToVoidLabel;

    public final RPTextView txtServiceTax;

    public final RPTextView txtTotalAed;

    public final RPTextView txtTotalLabel;

    public final RPTextView txtTotalNetLabel;

    public final RPTextView txtTransactionMessage;

    public final RPTextView txtTxtPaymentPos;

    public final RPTextView txtViyaPoints;

    public final RPTextView txtViyaPointsAed;

    public final RPTextView txtViyaPointsUsedWorth;

    /**
     * Protected and never written in this class; it stays null until a subclass assigns it, and
     * setOrderViewModel is the declared way in.
     */
    protected TransactionDetailsViewModel viewModel;

    /**
     * A single View.OnClickListener, null until a subclass stores one.
     */
    protected View.OnClickListener clickListener;

    /**
     * Takes thirty-nine views after the three ViewDataBinding arguments, in the same order as the
     * fields, and stores each under its own name. Any change to the layout's view list must keep
     * this order aligned with every positional caller.
     */
    protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout constraintParent, ConstraintLayout rootLayout, EmptyStateBinding toolbar, ImageView imgRestourent
            , ImageView ivLine, ConstraintLayout layMFeeAmount, ConstraintLayout layNetAmount, ConstraintLayout layPaidAmount
            , ConstraintLayout layServiceTaxAmount, ConstraintLayout layTotalAmount, LinearLayout rowLayout, ShimmerFrameLayout shimmerLayout
            , RPTextView textServicecharge, ConstraintLayout ticketViewParent, ConstraintLayout ticketViewViyaPoints, SettingsBinding2 buttonBar
            , RPTextView txtCheckNumber, RPTextView txtCommentByAdmin, RPTextView txtCommentsFromAdminLabel, RPTextView txtDate
            , RPTextView txtDiscount, RPTextView txtDiscountAed, RPTextView txtDiscountPerOff, RPTextView txtEarnedPointsWorthMsg
            , RPTextView txtNetAmount, RPTextView txtOutletName, RPTextView txtPaidAmount, RPTextView txtPts
            , RPTextView txtReason, RPTextView txtReasonToVoidLabel, RPTextView txtServiceTax, RPTextView txtTotalAed
            , RPTextView txtTotalLabel, RPTextView txtTotalNetLabel, RPTextView txtTransactionMessage, RPTextView txtTxtPaymentPos
            , RPTextView txtViyaPoints, RPTextView txtViyaPointsAed, RPTextView txtViyaPointsUsedWorth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintParent = constraintParent;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.imgRestourent = imgRestourent;
        this.ivLine = ivLine;
        this.layMFeeAmount = layMFeeAmount;
        this.layNetAmount = layNetAmount;
        this.layPaidAmount = layPaidAmount;
        this.layServiceTaxAmount = layServiceTaxAmount;
        this.layTotalAmount = layTotalAmount;
        this.rowLayout = rowLayout;
        this.shimmerLayout = shimmerLayout;
        this.textServicecharge = textServicecharge;
        this.ticketViewParent = ticketViewParent;
        this.ticketViewViyaPoints = ticketViewViyaPoints;
        this.buttonBar = buttonBar;
        this.txtCheckNumber = txtCheckNumber;
        this.txtCommentByAdmin = txtCommentByAdmin;
        this.txtCommentsFromAdminLabel = txtCommentsFromAdminLabel;
        this.txtDate = txtDate;
        this.txtDiscount = txtDiscount;
        this.txtDiscountAed = txtDiscountAed;
        this.txtDiscountPerOff = txtDiscountPerOff;
        this.txtEarnedPointsWorthMsg = txtEarnedPointsWorthMsg;
        this.txtNetAmount = txtNetAmount;
        this.txtOutletName = txtOutletName;
        this.txtPaidAmount = txtPaidAmount;
        this.txtPts = txtPts;
        this.txtReason = txtReason;
        this.txtReasonToVoidLabel = txtReasonToVoidLabel;
        this.txtServiceTax = txtServiceTax;
        this.txtTotalAed = txtTotalAed;
        this.txtTotalLabel = txtTotalLabel;
        this.txtTotalNetLabel = txtTotalNetLabel;
        this.txtTransactionMessage = txtTransactionMessage;
        this.txtTxtPaymentPos = txtTxtPaymentPos;
        this.txtViyaPoints = txtViyaPoints;
        this.txtViyaPointsAed = txtViyaPointsAed;
        this.txtViyaPointsUsedWorth = txtViyaPointsUsedWorth;
    }

    /**
     * Abstract setter whose name differs from the viewModel field. A concrete subclass decides
     * whether and how it writes that protected field.
     */
    public abstract void setOrderViewModel(TransactionDetailsViewModel viewModel);

    /**
     * Abstract, like the setter above. The clickListener field is only filled if the implementing
     * subclass stores the argument there.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
