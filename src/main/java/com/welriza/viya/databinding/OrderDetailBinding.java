package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.booking.viewmodel2.TransactionDetailsViewModel;

/**
 * Views of a transaction detail screen with a shimmer placeholder, two nested bindings (toolbar
 * and buttonBar) and the TransactionDetailsViewModel.
 */
public abstract class OrderDetailBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    /**
     * This is another binding, not a view; reach its views through it.
     */
    public final EmptyStateBinding toolbar;

    public final ImageView imgRestourent;

    public final ImageView ivLine;

    public final ConstraintLayout layPaidAmount;

    public final ConstraintLayout layServiceTaxAmount;

    public final LinearLayout rowLayout;

    public final ShimmerFrameLayout shimmerLayout;

    public final RPTextView textServicecharge;

    public final ConstraintLayout ticketViewParent;

    public final ConstraintLayout ticketViewViyaPoints;

    public final SettingsBinding2 buttonBar;

    public final RPTextView txtCheckNumber;

    public final RPTextView txtCommentByAdmin;

    public final RPTextView txtCommentsFromAdminLabel;

    public final RPTextView txtDate;

    public final RPTextView txtDiscountAed;

    public final RPTextView txtDiscountPerOff;

    public final RPTextView txtEarnedPointsWorthMsg;

    public final RPTextView txtNetAmount;

    public final RPTextView txtOutletName;

    public final RPTextView txtPaidAmount;

    public final RPTextView txtPts;

    public final RPTextView txtReason;

    public final RPTextView txtServiceTax;

    public final RPTextView txtTotalAed;

    public final RPTextView txtTotalLabel;

    public final RPTextView txtTotalNetLabel;

    public final RPTextView txtTransactionMessage;

    public final RPTextView txtTxtPaymentPos;

    public final RPTextView txtViyaPoints;

    public final RPTextView txtViyaPointsAed;

    /**
     * Held for the subclass; nothing in this class reads it.
     */
    protected TransactionDetailsViewModel viewModel;
    /**
     * There are 39 arguments and 32 are kept. outerLayout, headerLayout, summaryLayout,
     * detailLayout, taxLabel, phoneLabel and footerLabel are accepted but not stored. Every kept
     * field takes the argument of the same name, so reordering parameters shifts views into the
     * wrong fields.
     */
    protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout outerLayout, ConstraintLayout rootLayout, EmptyStateBinding toolbar, ImageView leftImage
            , ImageView rightImage, ConstraintLayout headerLayout, ConstraintLayout summaryLayout, ConstraintLayout contentLayout
            , ConstraintLayout footerLayout, ConstraintLayout detailLayout, LinearLayout rowLayout, ShimmerFrameLayout shimmerLayout
            , RPTextView titleText, ConstraintLayout cardLayout, ConstraintLayout bannerLayout, SettingsBinding2 buttonBar
            , RPTextView priceText, RPTextView discountText, RPTextView totalText, RPTextView taxText
            , RPTextView taxLabel, RPTextView sizeText, RPTextView shippingText, RPTextView statusText
            , RPTextView dateText, RPTextView orderIdText, RPTextView nameText, RPTextView addressText
            , RPTextView phoneText, RPTextView phoneLabel, RPTextView emailText, RPTextView subtitleText
            , RPTextView noteText, RPTextView itemCountText, RPTextView deliveryText, RPTextView paymentText
            , RPTextView refundText, RPTextView trackingText, RPTextView footerLabel) {
        // _localFieldCount goes unchanged to ViewDataBinding, which sizes its observed-field table
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.imgRestourent = leftImage;
        this.ivLine = rightImage;
        this.layPaidAmount = contentLayout;
        this.layServiceTaxAmount = footerLayout;
        this.rowLayout = rowLayout;
        this.shimmerLayout = shimmerLayout;
        this.textServicecharge = titleText;
        this.ticketViewParent = cardLayout;
        this.ticketViewViyaPoints = bannerLayout;
        this.buttonBar = buttonBar;
        this.txtCheckNumber = priceText;
        this.txtCommentByAdmin = discountText;
        this.txtCommentsFromAdminLabel = totalText;
        this.txtDate = taxText;
        this.txtDiscountAed = sizeText;
        this.txtDiscountPerOff = shippingText;
        this.txtEarnedPointsWorthMsg = statusText;
        this.txtNetAmount = dateText;
        this.txtOutletName = orderIdText;
        this.txtPaidAmount = nameText;
        this.txtPts = addressText;
        this.txtReason = phoneText;
        this.txtServiceTax = emailText;
        this.txtTotalAed = subtitleText;
        this.txtTotalLabel = noteText;
        this.txtTotalNetLabel = itemCountText;
        this.txtTransactionMessage = deliveryText;
        this.txtTxtPaymentPos = paymentText;
        this.txtViyaPoints = refundText;
        this.txtViyaPointsAed = trackingText;
    }

    /**
     * Subclasses implement this to attach the view model. It is the only outside entry for
     * viewModel.
     */
    public abstract void setOrderViewModel(TransactionDetailsViewModel viewModel);
}
