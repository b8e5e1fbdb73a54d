/*
 * Exposes the views of a coupon detail screen: texts for redeeming, tag, expiry, discount, minimum
 * order and uses left, two images, a progress bar, a shimmer placeholder and two WebViews for the
 * content and terms. A concrete subclass passes the views by position and implements setViewModel
 * to attach a CouponDetailViewModel. Most fields are filled from arguments with different names,
 * so the field name is the one callers use.
 */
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

public abstract class WebViewDetailBinding extends ViewDataBinding {
  /**
   * A plain View, filled from the divider argument.
   */
  public final View backbtLayout;

  public final RPTextView btRedeemOffer;

  public final ImageView imageCourse;

  public final ImageView locationIcon;

  public final RPTextView minOrderText;

  public final ConstraintLayout parentConstraintLayout;

  public final ProgressBar progressBookTable;

  public final RPTextView redeemCourseText;

  public final ConstraintLayout detailLayout;

  public final ShimmerFrameLayout shimmerLayout;

  public final RPTextView textTag;

  public final RPTextView textExpires;

  public final RPTextView discountText;

  public final RPTextView usesLeftText;

  public final WebView webviewContent;

  public final WebView webviewTermsCondition;

  /**
   * Null until a concrete subclass stores a model.
   */
  protected CouponDetailViewModel viewModel;

  protected WebViewDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView copyButton, View divider, RPTextView titleText, LinearLayout contentLayout,
      FrameLayout heroLayout, ImageView imageLeft, ImageView imageRight,
      RPTextView descriptionText, ConstraintLayout contentLayout2, ProgressBar loadingBar,
      RPTextView statusText, ConstraintLayout detailLayout, ShimmerFrameLayout shimmerLayout,
      RPTextView priceText, RPTextView originalPriceText, RPTextView discountText,
      RPTextView totalText, WebView webView, WebView secondaryWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Renamed mappings: btRedeemOffer from titleText, imageCourse and locationIcon from imageLeft
    // and imageRight, minOrderText from descriptionText, parentConstraintLayout from
    // contentLayout2, progressBookTable from loadingBar and redeemCourseText from statusText.
    this.backbtLayout = divider;
    this.btRedeemOffer = titleText;
    this.imageCourse = imageLeft;
    this.locationIcon = imageRight;
    this.minOrderText = descriptionText;
    this.parentConstraintLayout = contentLayout2;
    this.progressBookTable = loadingBar;
    this.redeemCourseText = statusText;
    this.detailLayout = detailLayout;
    this.shimmerLayout = shimmerLayout;
    // textTag, textExpires and usesLeftText take priceText, originalPriceText and totalText in
    // that order.
    this.textTag = priceText;
    this.textExpires = originalPriceText;
    this.discountText = discountText;
    this.usesLeftText = totalText;
    // Both WebViews are filled by position: the first one becomes webviewContent and the second
    // webviewTermsCondition.
    this.webviewContent = webView;
    this.webviewTermsCondition = secondaryWebView;
  }

  /**
   * Left to the concrete binding, which decides how the model reaches these views.
   */
  public abstract void setViewModel(CouponDetailViewModel viewModel);
}
