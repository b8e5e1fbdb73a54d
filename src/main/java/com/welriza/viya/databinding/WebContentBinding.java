package com.welriza.viya.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.accesspass.viewmodel.CouponDetailViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base binding for a coupon detail layout: header and footer includes, price and discount texts,
 * overlay and shimmer, and two web views, backed by a CouponDetailViewModel.
 */
public abstract class WebContentBinding extends ViewDataBinding {

    public final RPTextView titleText;
    public final BaseImageBinding headerInclude;
    public final FrameLayout container;
    public final View divider;
    public final RPTextView captionText;
    public final LinearLayout infoLayout;
    public final ConstraintLayout bodyLayout;
    public final EmptyStateBinding toolbarInclude;
    public final RPTextView subtitleText;
    public final ImageView iconImage;
    public final RPTextView priceText;
    public final ImageView closeIcon;
    public final ConstraintLayout footerLayout;
    public final LinearGroupBinding footerInclude;
    public final RecyclerBinding emptyInclude;
    public final ConstraintLayout actionLayout;
    public final RPTextView actionText;
    public final RelativeLayout overlayLayout;
    public final View overlayView;
    public final ShimmerFrameLayout shimmerLayout;
    public final RPTextView discountText;
    public final RPTextView totalText;
    public final View separatorView;
    public final WebView contentWebView;
    public final WebView termsWebView;
    protected CouponDetailViewModel viewModel;

    /**
     * Fields are filled by position among many arguments of the same type. Text views 2, 4, 7, 8,
     * 11, 16 and 17 become title, caption, price, action, subtitle, discount and total text. Plain
     * views 2, 3 and 4 become divider, overlayView and separatorView. Constraint layouts 1, 3 and
     * 4 become body, footer and action layouts. The first WebView is contentWebView and the second
     * termsWebView. Swapping any two of the same type still compiles.
     */
    protected WebContentBinding(Object obj, View view, int i, RPTextView rPTextView, BaseImageBinding baseImageBinding, ProgressBar progressBar, FrameLayout frameLayout, View view2, RPTextView rPTextView2, LinearLayout linearLayout, RPTextView rPTextView3, LinearLayout linearLayout2, ConstraintLayout constraintLayout, EmptyStateBinding emptyStateBinding, RPTextView rPTextView4, LinearLayout linearLayout3, RPTextView rPTextView5, RPTextView rPTextView6, ConstraintLayout constraintLayout2, ImageView imageView, RPTextView rPTextView7, ImageView imageView2, ConstraintLayout constraintLayout3, LinearGroupBinding linearGroupBinding, RecyclerBinding recyclerBinding, ConstraintLayout constraintLayout4, RPTextView rPTextView8, RPTextView rPTextView9, ConstraintLayout constraintLayout5, RPTextView rPTextView10, RelativeLayout relativeLayout, View view3, ShimmerFrameLayout shimmerFrameLayout, RPTextView rPTextView11, RPTextView rPTextView12, RPTextView rPTextView13, RPTextView rPTextView14, RPTextView rPTextView15, RPTextView rPTextView16, RPTextView rPTextView17, View view4, WebView webView, WebView webView2) {
        super(obj, view, i);
        this.titleText = rPTextView2;
        this.headerInclude = baseImageBinding;
        this.container = frameLayout;
        this.divider = view2;
        this.captionText = rPTextView4;
        this.infoLayout = linearLayout;
        this.bodyLayout = constraintLayout;
        this.toolbarInclude = emptyStateBinding;
        this.subtitleText = rPTextView11;
        this.iconImage = imageView;
        this.priceText = rPTextView7;
        this.closeIcon = imageView2;
        this.footerLayout = constraintLayout3;
        this.footerInclude = linearGroupBinding;
        this.emptyInclude = recyclerBinding;
        this.actionLayout = constraintLayout4;
        this.actionText = rPTextView8;
        this.overlayLayout = relativeLayout;
        this.overlayView = view3;
        this.shimmerLayout = shimmerFrameLayout;
        this.discountText = rPTextView16;
        this.totalText = rPTextView17;
        this.separatorView = view4;
        this.contentWebView = webView;
        this.termsWebView = webView2;
    }

    /**
     * Subclasses supply the view model setter; the field is protected for them.
     */
    public abstract void setViewModel(CouponDetailViewModel viewModel);

}
