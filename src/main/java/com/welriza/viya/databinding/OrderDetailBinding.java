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

    public final ImageView leftImage;

    public final ImageView rightImage;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final LinearLayout rowLayout;

    public final ShimmerFrameLayout shimmerLayout;

    public final RPTextView titleText;

    public final ConstraintLayout cardLayout;

    public final ConstraintLayout bannerLayout;

    public final SettingsBinding2 buttonBar;

    public final RPTextView priceText;

    public final RPTextView discountText;

    public final RPTextView totalText;

    public final RPTextView taxText;

    public final RPTextView sizeText;

    public final RPTextView shippingText;

    public final RPTextView statusText;

    public final RPTextView dateText;

    public final RPTextView orderIdText;

    public final RPTextView nameText;

    public final RPTextView addressText;

    public final RPTextView phoneText;

    public final RPTextView emailText;

    public final RPTextView subtitleText;

    public final RPTextView noteText;

    public final RPTextView itemCountText;

    public final RPTextView deliveryText;

    public final RPTextView paymentText;

    public final RPTextView refundText;

    public final RPTextView trackingText;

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
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.rowLayout = rowLayout;
        this.shimmerLayout = shimmerLayout;
        this.titleText = titleText;
        this.cardLayout = cardLayout;
        this.bannerLayout = bannerLayout;
        this.buttonBar = buttonBar;
        this.priceText = priceText;
        this.discountText = discountText;
        this.totalText = totalText;
        this.taxText = taxText;
        this.sizeText = sizeText;
        this.shippingText = shippingText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.orderIdText = orderIdText;
        this.nameText = nameText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.emailText = emailText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.itemCountText = itemCountText;
        this.deliveryText = deliveryText;
        this.paymentText = paymentText;
        this.refundText = refundText;
        this.trackingText = trackingText;
    }

    /**
     * Subclasses implement this to attach the view model. It is the only outside entry for
     * viewModel.
     */
    public abstract void setOrderViewModel(TransactionDetailsViewModel viewModel);
}
