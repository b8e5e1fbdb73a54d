package com.welriza.viya.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.barcode.cart.CouponDetailViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Holds a coupon detail screen with two WebViews, a shimmer placeholder and price fields, bound
 * from CouponDetailViewModel.
 */
public abstract class WebViewDetailBinding extends ViewDataBinding {
  public final View divider;

  public final RPTextView titleText;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final RPTextView descriptionText;

  /**
   * Typed ConstraintLayout, so it takes the contentLayout2 argument, not the LinearLayout named
   * contentLayout.
   */
  public final ConstraintLayout contentLayout;

  public final ProgressBar loadingBar;

  public final RPTextView statusText;

  public final ConstraintLayout detailLayout;

  public final ShimmerFrameLayout shimmerLayout;

  public final RPTextView priceText;

  public final RPTextView originalPriceText;

  public final RPTextView discountText;

  public final RPTextView totalText;

  public final WebView webView;

  public final WebView secondaryWebView;

  protected CouponDetailViewModel viewModel;

  /**
   * Positions, not names, tie these arguments to fields. contentLayout and contentLayout2 differ
   * in type, and only the second is stored.
   */
  protected WebViewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView copyButton, View divider, RPTextView titleText, LinearLayout contentLayout,
      FrameLayout heroLayout, ImageView imageLeft, ImageView imageRight,
      RPTextView descriptionText, ConstraintLayout contentLayout2, ProgressBar loadingBar,
      RPTextView statusText, ConstraintLayout detailLayout, ShimmerFrameLayout shimmerLayout,
      RPTextView priceText, RPTextView originalPriceText, RPTextView discountText,
      RPTextView totalText, WebView webView, WebView secondaryWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.titleText = titleText;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout2;
    this.loadingBar = loadingBar;
    this.statusText = statusText;
    this.detailLayout = detailLayout;
    this.shimmerLayout = shimmerLayout;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.webView = webView;
    this.secondaryWebView = secondaryWebView;
  }

  /**
   * Implemented by the concrete binding. viewModel is protected so that binding can hold the
   * model.
   */
  public abstract void setViewModel(CouponDetailViewModel viewModel);
}
