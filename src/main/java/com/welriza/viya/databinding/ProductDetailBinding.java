/*
 * Holds the views of a detail screen whose view model is a CouponDetailViewModel. The views
 * include header and price texts, share, wishlist and favourite images, seller and cart sections,
 * review texts, two WebViews, and loading, empty and error layouts. A subclass passes every view
 * and nested binding positionally to the protected constructor, which assigns each field from the
 * parameter of the same name. Callers read views through the public final fields and set the view
 * model through setViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.barcode.cart.CouponDetailViewModel;

public abstract class ProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    /**
     * Filled from the second argument; the first, productTitleText, is a different RPTextView, so
     * mixing the two up changes which text this field shows.
     */
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView titleText;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * The binding of an included layout rather than a view; its views are reached through it.
     */
    @NonNull
    public final SingleTextBinding3 navBar;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView priceText;
    /**
     * shareImage, wishlistImage and favImage are all ImageView and are told apart only by argument
     * position.
     */
    @NonNull
    public final android.widget.ImageView shareImage;
    @NonNull
    public final android.widget.ImageView wishlistImage;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView sizeText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sellerLayout;
    @NonNull
    public final android.widget.ImageView favImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cartLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView cartText;
    /**
     * A RelativeLayout passed in the middle of the argument list; despite its name it is stored
     * like any other field.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    /**
     * Another included layout's binding, used for the empty state.
     */
    @NonNull
    public final ImageOnlyBinding emptyState;
    /**
     * progressBar, errorLayout and shimmerLayout are separate fields; showing or hiding each is up
     * to the caller.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout errorLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView retryText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout reviewLayout;
    /**
     * A ShimmerFrameLayout from the Facebook shimmer library, kept as its own type so callers can
     * start or stop its animation directly.
     */
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView ratingText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView reviewCountText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView brandText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView sizeHintText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView colorText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView materialText;
    @NonNull
    public final android.view.View spacer;
    /**
     * webView and descriptionWebView are adjacent WebView arguments, so swapping them compiles but
     * loads each content into the other view.
     */
    @NonNull
    public final android.webkit.WebView webView;
    @NonNull
    public final android.webkit.WebView descriptionWebView;
    @Bindable
    protected CouponDetailViewModel mViewModel;

    /**
     * Parameters are positional, and twenty of them are RPTextView and eight are ConstraintLayout,
     * so an out-of-order call still compiles. For example, passing reviewCountText where
     * ratingText is expected shows the count in the rating field.
     */
    protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welriza.viya.core.uiwidget.RPTextView productTitleText, android.view.View divider, com.welriza.viya.core.uiwidget.RPTextView titleText, androidx.constraintlayout.widget.ConstraintLayout infoContainer, android.widget.LinearLayout infoLayout, androidx.constraintlayout.widget.ConstraintLayout contentLayout, SingleTextBinding3 navBar, com.welriza.viya.core.uiwidget.RPTextView priceText, android.widget.LinearLayout buttonLayout, com.welriza.viya.core.uiwidget.RPTextView descriptionHeaderText, com.welriza.viya.core.uiwidget.RPTextView shareLabel, androidx.constraintlayout.widget.ConstraintLayout sizeLayout, android.widget.ImageView shareImage, android.widget.ImageView wishlistImage, com.welriza.viya.core.uiwidget.RPTextView sellerText, com.welriza.viya.core.uiwidget.RPTextView sizeText, androidx.constraintlayout.widget.ConstraintLayout sellerLayout, android.widget.ImageView favImage, androidx.constraintlayout.widget.ConstraintLayout cartLayout, com.welriza.viya.core.uiwidget.RPTextView cartText, android.widget.RelativeLayout rootLayout, androidx.constraintlayout.widget.ConstraintLayout bottomLayout, ImageOnlyBinding emptyState, android.widget.ProgressBar progressBar, androidx.constraintlayout.widget.ConstraintLayout errorLayout, com.welriza.viya.core.uiwidget.RPTextView retryText, com.welriza.viya.core.uiwidget.RPTextView errorText, androidx.constraintlayout.widget.ConstraintLayout reviewLayout, com.welriza.viya.core.uiwidget.RPTextView reviewHeaderText, com.facebook.shimmer.ShimmerFrameLayout shimmerLayout, com.welriza.viya.core.uiwidget.RPTextView ratingText, com.welriza.viya.core.uiwidget.RPTextView reviewCountText, com.welriza.viya.core.uiwidget.RPTextView brandText, com.welriza.viya.core.uiwidget.RPTextView sizeHintText, com.welriza.viya.core.uiwidget.RPTextView colorText, com.welriza.viya.core.uiwidget.RPTextView offerTitleText, com.welriza.viya.core.uiwidget.RPTextView favLabel, com.welriza.viya.core.uiwidget.RPTextView noteText, com.welriza.viya.core.uiwidget.RPTextView materialText, android.view.View spacer, android.webkit.WebView webView, android.webkit.WebView descriptionWebView) {
        // Only the root and local field count go to ViewDataBinding; the views stay in this
        // class's fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.contentLayout = contentLayout;
        this.navBar = navBar;
        this.priceText = priceText;
        this.shareImage = shareImage;
        this.wishlistImage = wishlistImage;
        this.sizeText = sizeText;
        this.sellerLayout = sellerLayout;
        this.favImage = favImage;
        this.cartLayout = cartLayout;
        this.cartText = cartText;
        // rootLayout is assigned mid-sequence, in parameter order, not first.
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.errorLayout = errorLayout;
        this.retryText = retryText;
        this.reviewLayout = reviewLayout;
        this.shimmerLayout = shimmerLayout;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.brandText = brandText;
        this.sizeHintText = sizeHintText;
        this.colorText = colorText;
        this.materialText = materialText;
        this.spacer = spacer;
        this.webView = webView;
        this.descriptionWebView = descriptionWebView;
    }

    /**
     * Accepts null; what a missing model does is left to the implementation.
     */
    public abstract void setViewModel(@Nullable CouponDetailViewModel viewModel);
}
