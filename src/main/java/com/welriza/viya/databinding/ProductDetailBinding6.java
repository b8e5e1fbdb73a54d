package com.welriza.viya.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.accesspass.viewmodel.AccessPassViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Holds fixed references to the product detail screen's views. These include two WebViews and
 * nested bindings (emptyState, reviewBlock, specBlock, promoBlock, mediaBlock) that expose their
 * own views. Every field is final and is set exactly once, in the constructor.
 */
public abstract class ProductDetailBinding6 extends ViewDataBinding {
  public final ProgressBar loadingBar;

  public final RecyclerView itemList;

  public final View divider;

  public final RelativeLayout headerSection;

  public final RPTextView priceText;

  public final RPTextView discountText;

  public final RPTextView totalText;

  public final ConstraintLayout summaryContainer;

  public final LinearLayout couponRow;

  public final LinearLayout deliveryRow;

  public final ConstraintLayout checkoutBar;

  public final SingleTextBinding3 emptyState;

  public final RPTextView nameText;

  public final ImageView productImage;

  public final PeriodBindingBase reviewBlock;

  public final RPTextView ratingText;

  public final RPTextView reviewCountText;

  public final LinearLayout sizeRow;

  public final LinearLayout colorRow;

  public final FrameLayout imageFrame;

  public final ImageView badgeImage;

  public final ConstraintLayout footerContainer;

  public final ProgressBar pageProgress;

  public final RecyclerView thumbnailList;

  public final LinearLayout optionRow;

  public final RPTextView sellerText;

  public final RelativeLayout wishlistSection;

  public final ImageBinding promoBlock;

  public final RPTextView stockText;

  public final RPTextView shippingText;

  public final PeriodBindingBase specBlock;

  public final View bottomDivider;

  public final FrameLayout videoFrame;

  public final MobileShareBinding mediaBlock;

  public final ShimmerFrameLayout loadingShimmer;

  public final RPTextView returnText;

  public final RPTextView warrantyText;

  public final LinearLayout reviewRow;

  public final RPTextView descriptionText;

  public final WebView detailWeb;

  public final WebView specWeb;

  /**
   * Protected so a subclass can read the AccessPassViewModel when updating views.
   */
  protected AccessPassViewModel mCartModel;

  /**
   * Parameters are positional, with long runs of the same type (RPTextView, LinearLayout,
   * ProgressBar). A transposed pair compiles silently but binds the wrong view, so the order here
   * and at the call site must stay in step.
   */
  protected ProductDetailBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView captionText, ProgressBar loadingBar, RecyclerView itemList, View divider,
      RelativeLayout headerSection, RPTextView priceText, RPTextView discountText,
      RPTextView totalText, ConstraintLayout summaryContainer, RPTextView footerLabel,
      LinearLayout couponRow, LinearLayout deliveryRow, Chronometer timer, LinearLayout infoRow,
      LinearLayout footerRowTwo, ConstraintLayout checkoutBar, SingleTextBinding3 emptyState,
      RPTextView nameText, ImageView productImage, PeriodBindingBase reviewBlock,
      RPTextView ratingText, RPTextView reviewCountText, LinearLayout sizeRow,
      LinearLayout colorRow, FrameLayout imageFrame, ImageView badgeImage,
      ConstraintLayout footerContainer, NestedScrollView scrollHost, ProgressBar pageProgress,
      ProgressBar pageLoader, RecyclerView thumbnailList, LinearLayout optionRow,
      RPTextView sellerText, RelativeLayout wishlistSection, ImageBinding promoBlock,
      RPTextView stockText, ProgressBar priceLoader, RPTextView shippingText,
      PeriodBindingBase specBlock, View bottomDivider, FrameLayout videoFrame,
      MobileShareBinding mediaBlock, ShimmerFrameLayout loadingShimmer, RPTextView returnText,
      RPTextView warrantyText, RPTextView hintText, LinearLayout reviewRow,
      RPTextView captionTwo, RPTextView descriptionText, WebView detailWeb, WebView specWeb) {
    // Must precede the field assignments. It forwards the binding component, the root view and the
    // local field count untouched.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are copied as given, with no null checks. A null view stays null for the life of the
    // binding.
    this.loadingBar = loadingBar;
    this.itemList = itemList;
    this.divider = divider;
    this.headerSection = headerSection;
    this.priceText = priceText;
    this.discountText = discountText;
    this.totalText = totalText;
    this.summaryContainer = summaryContainer;
    this.couponRow = couponRow;
    this.deliveryRow = footerRowTwo;
    this.checkoutBar = checkoutBar;
    this.emptyState = emptyState;
    this.nameText = nameText;
    this.productImage = productImage;
    this.reviewBlock = reviewBlock;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.sizeRow = sizeRow;
    this.colorRow = colorRow;
    this.imageFrame = imageFrame;
    this.badgeImage = badgeImage;
    this.footerContainer = footerContainer;
    this.pageProgress = pageProgress;
    this.thumbnailList = thumbnailList;
    this.optionRow = optionRow;
    this.sellerText = sellerText;
    this.wishlistSection = wishlistSection;
    this.promoBlock = promoBlock;
    this.stockText = stockText;
    this.shippingText = shippingText;
    this.specBlock = specBlock;
    this.bottomDivider = bottomDivider;
    this.videoFrame = videoFrame;
    this.mediaBlock = mediaBlock;
    this.loadingShimmer = loadingShimmer;
    this.returnText = returnText;
    this.warrantyText = warrantyText;
    this.reviewRow = reviewRow;
    this.descriptionText = descriptionText;
    this.detailWeb = detailWeb;
    this.specWeb = specWeb;
  }

  /**
   * Abstract; the subclass supplies how the view model is stored and applied.
   */
  public abstract void setProductModel(AccessPassViewModel productModel);
}
