/*
 * Holds final references to the views of the pass check-in and check-out screen, filled from
 * constructor arguments whose names mostly differ from the fields they feed. The fields cover
 * accept and reject actions, check-in buttons, share and spouse-share labels, remaining-visit and
 * purchase-detail sections, a QR code include, a shimmer placeholder and two WebViews. The
 * protected AccessPassViewModel field cartModel is not set by the constructor. setProductModel is
 * abstract, so storing the model is left to the subclass.
 */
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
 * Holds fixed references to the pass check-in/check-out screen's views. These include two WebViews and
 * nested bindings (errorLayout, remainingVisitInclude, include, qrCodeLayout, sharebottomsheet) that expose their
 * own views. Every field is final and is set exactly once, in the constructor.
 */
public abstract class ProductDetailBinding6 extends ViewDataBinding {
  /**
   * Filled from the loadingBar argument.
   */
  public final ProgressBar acceptProgress;

  public final RecyclerView sharedList;

  public final View backbtLayout;

  public final RelativeLayout headerSection;

  /**
   * An RPTextView filled from the priceText argument; btReject, below, comes from discountText.
   */
  public final RPTextView btAccept;

  public final RPTextView btReject;

  /**
   * Filled from totalText. The ConstraintLayout holding the check-in and check-out buttons comes
   * from summaryContainer.
   */
  public final RPTextView btnCheckIn;

  public final ConstraintLayout btnCheckInCheckOut;

  public final LinearLayout buttonShareLayout;

  public final LinearLayout layoutRemainingVisit;

  public final ConstraintLayout errorConstraint;

  /**
   * Nested binding filled from the emptyState argument.
   */
  public final EmptyStateBinding errorLayout;

  public final RPTextView nameText;

  public final ImageView imageDine;

  /**
   * Filled from reviewBlock. The include field below is a second PeriodBindingBase, filled from
   * specBlock, so the field name, not the type, picks which block is reached.
   */
  public final PeriodBindingBase remainingVisitInclude;

  public final RPTextView lableShare;

  public final RPTextView lableShareSpouse;

  public final LinearLayout layoutCheckout;

  public final LinearLayout currentvisits;

  public final FrameLayout layoutShare;

  public final ImageView locationIcon;

  public final ConstraintLayout mainParentLayout;

  public final ProgressBar pageProgress;

  public final RecyclerView purchaseDetailRecyclerview;

  public final LinearLayout purchaseDetailSubHead;

  public final RPTextView purchaseDetailsHead;

  public final RelativeLayout wishlistSection;

  /**
   * Filled from promoBlock.
   */
  public final BigQrcodeLayoutBinding qrCodeLayout;

  public final RPTextView redeemOutletText;

  public final RPTextView remainingVisitHead;

  public final PeriodBindingBase include;

  public final View shadowView;

  public final FrameLayout shareLayout;

  /**
   * Nested binding filled from the mediaBlock argument.
   */
  public final MobileShareBinding sharebottomsheet;

  public final ShimmerFrameLayout shimmerLayout;

  public final RPTextView returnText;

  public final RPTextView expiryText;

  public final LinearLayout transaprentLayout;

  public final RPTextView descriptionText;

  public final WebView detailWeb;

  /**
   * Filled from the specWeb argument; detailWeb keeps its own name.
   */
  public final WebView webviewTermsCondition;

  /**
   * Stays null after construction and is assigned only by whatever a subclass does in
   * setProductModel.
   */
  protected AccessPassViewModel cartModel;

  /**
   * Arguments are positional and carry names unrelated to their fields. For example, stockText
   * becomes redeemOutletText and warrantyText becomes expiryText, so read the assignments below
   * rather than the parameter names.
   */
  protected ProductDetailBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView captionText, ProgressBar loadingBar, RecyclerView itemList, View divider,
      RelativeLayout headerSection, RPTextView priceText, RPTextView discountText,
      RPTextView totalText, ConstraintLayout summaryContainer, RPTextView footerLabel,
      LinearLayout couponRow, LinearLayout deliveryRow, Chronometer timer, LinearLayout infoRow,
      LinearLayout footerRowTwo, ConstraintLayout checkoutBar, EmptyStateBinding emptyState,
      RPTextView nameText, ImageView productImage, PeriodBindingBase reviewBlock,
      RPTextView ratingText, RPTextView reviewCountText, LinearLayout sizeRow,
      LinearLayout colorRow, FrameLayout imageFrame, ImageView badgeImage,
      ConstraintLayout footerContainer, NestedScrollView scrollHost, ProgressBar pageProgress,
      ProgressBar pageLoader, RecyclerView thumbnailList, LinearLayout optionRow,
      RPTextView sellerText, RelativeLayout wishlistSection, BigQrcodeLayoutBinding promoBlock,
      RPTextView stockText, ProgressBar priceLoader, RPTextView shippingText,
      PeriodBindingBase specBlock, View bottomDivider, FrameLayout videoFrame,
      MobileShareBinding mediaBlock, ShimmerFrameLayout loadingShimmer, RPTextView returnText,
      RPTextView warrantyText, RPTextView hintText, LinearLayout reviewRow,
      RPTextView captionTwo, RPTextView descriptionText, WebView detailWeb, WebView specWeb) {
    // The base binding is built before any of the fields below is written.
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptProgress = loadingBar;
    this.sharedList = itemList;
    this.backbtLayout = divider;
    this.headerSection = headerSection;
    this.btAccept = priceText;
    this.btReject = discountText;
    this.btnCheckIn = totalText;
    this.btnCheckInCheckOut = summaryContainer;
    this.buttonShareLayout = couponRow;
    this.layoutRemainingVisit = footerRowTwo;
    this.errorConstraint = checkoutBar;
    this.errorLayout = emptyState;
    this.nameText = nameText;
    this.imageDine = productImage;
    this.remainingVisitInclude = reviewBlock;
    this.lableShare = ratingText;
    this.lableShareSpouse = reviewCountText;
    this.layoutCheckout = sizeRow;
    this.currentvisits = colorRow;
    this.layoutShare = imageFrame;
    this.locationIcon = badgeImage;
    this.mainParentLayout = footerContainer;
    this.pageProgress = pageProgress;
    this.purchaseDetailRecyclerview = thumbnailList;
    this.purchaseDetailSubHead = optionRow;
    this.purchaseDetailsHead = sellerText;
    this.wishlistSection = wishlistSection;
    this.qrCodeLayout = promoBlock;
    this.redeemOutletText = stockText;
    this.remainingVisitHead = shippingText;
    this.include = specBlock;
    this.shadowView = bottomDivider;
    this.shareLayout = videoFrame;
    this.sharebottomsheet = mediaBlock;
    this.shimmerLayout = loadingShimmer;
    this.returnText = returnText;
    this.expiryText = warrantyText;
    this.transaprentLayout = reviewRow;
    this.descriptionText = descriptionText;
    this.detailWeb = detailWeb;
    this.webviewTermsCondition = specWeb;
  }

  /**
   * The parameter is named productModel, while the field it relates to is named cartModel.
   */
  public abstract void setProductModel(AccessPassViewModel productModel);
}
