package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.booking.viewmodel2.DineItemViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Abstract binding for a list screen layout driven by a DineItemViewModel. Every public view field
 * is final and set once in the constructor, so a view reference never changes for the life of the
 * binding.
 */
public abstract class ListScreenBinding3 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final RPTextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout headerLayout;

  /**
   * Held for subclasses, which write it in bindViewModel and read it when binding. It can be null
   * until a model is set.
   */
  @Bindable
  protected DineItemViewModel mViewModel;

  /**
   * This is the binding of an included layout, not a plain view. It has its own lifecycle and its
   * own pending-binding state.
   */
  @NonNull
  public final EmptyStateBinding toolbarLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RPTextView subtitleText;

  @NonNull
  public final RPTextView captionText;

  @NonNull
  public final RPTextView footnoteText;

  @NonNull
  public final RPTextView helperText;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final RPTextView actionText;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView secondaryRecycler;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final RPTextView counterText;

  @NonNull
  public final ConstraintLayout sectionLayout;

  @NonNull
  public final ConstraintLayout footerPanel;

  /**
   * This is also a nested binding, typed by its generated binding class rather than by a view
   * type.
   */
  @NonNull
  public final SettingsBinding2 toolbarBinding;

  @NonNull
  public final RPTextView subtotalText;

  @NonNull
  public final RPTextView totalText;

  @NonNull
  public final RPTextView discountText;

  @NonNull
  public final RPTextView shippingText;

  @NonNull
  public final RPTextView taxText;

  @NonNull
  public final RPTextView grandTotalText;

  @NonNull
  public final RPTextView couponText;

  @NonNull
  public final RPTextView savingsText;

  @NonNull
  public final RPTextView deliveryText;

  @NonNull
  public final RPTextView estimateText;

  @NonNull
  public final RPTextView priceText;

  @NonNull
  public final RPTextView originalPriceText;

  @NonNull
  public final RPTextView quantityText;

  @NonNull
  public final RPTextView sizeText;

  @NonNull
  public final RPTextView colorText;

  @NonNull
  public final RPTextView brandText;

  @NonNull
  public final RPTextView nameText;

  @NonNull
  public final RPTextView descriptionText;

  @NonNull
  public final RPTextView ratingText;

  @NonNull
  public final RPTextView reviewCountText;

  @NonNull
  public final RPTextView stockText;

  @NonNull
  public final RPTextView dateText;

  @NonNull
  public final RPTextView timeText;

  @NonNull
  public final RPTextView addressText;

  @NonNull
  public final RPTextView phoneText;

  @NonNull
  public final RPTextView emailText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Views are passed by position. Many neighbouring parameters share the type RPTextView or
   * ConstraintLayout, so a reordered call still compiles but wires the wrong view to a field. Keep
   * this order and every subclass call in step.
   */
  protected ListScreenBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintContainer, RPTextView titleText, ConstraintLayout spacerLayout,
      ImageView imageView, ConstraintLayout headerLayout, EmptyStateBinding toolbarLayout,
      ConstraintLayout footerLayout, ImageView iconImage, RecyclerView itemsRecycler,
      ImageView closeImage, RPTextView extraText, RPTextView subtitleText, RPTextView captionText,
      RPTextView footnoteText, RPTextView extraLabel, RPTextView helperText,
      ConstraintLayout extraLayout, RelativeLayout overlayLayout, ConstraintLayout contentLayout,
      LinearLayout buttonRow, RPTextView actionText, ProgressBar loadingBar,
      RecyclerView secondaryRecycler, ConstraintLayout emptyLayout, ShimmerFrameLayout shimmerLayout,
      RPTextView spareText1, RPTextView spareText2, RPTextView spareText3, RPTextView counterText,
      RPTextView spareText4, ConstraintLayout sectionLayout, ConstraintLayout footerPanel,
      SettingsBinding2 toolbarBinding, RPTextView subtotalText, RPTextView spareText5,
      RPTextView totalText, RPTextView discountText, RPTextView spareText6,
      RPTextView shippingText, RPTextView taxText, RPTextView grandTotalText,
      RPTextView couponText, RPTextView savingsText, RPTextView deliveryText,
      RPTextView estimateText, RPTextView priceText, RPTextView spareText7, RPTextView spareText8,
      RPTextView originalPriceText, RPTextView quantityText, RPTextView sizeText,
      RPTextView colorText, RPTextView brandText, RPTextView nameText,
      RPTextView descriptionText, RPTextView spareText9, RPTextView ratingText,
      RPTextView reviewCountText, RPTextView stockText, RPTextView dateText, RPTextView timeText,
      RPTextView addressText, RPTextView phoneText, RPTextView emailText, View dividerTop,
      View dividerBottom) {
    // The superclass must receive the root and the local field count before any field here is
    // used.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintContainer = constraintContainer;
    this.titleText = titleText;
    this.imageView = imageView;
    this.headerLayout = headerLayout;
    this.toolbarLayout = toolbarLayout;
    this.footerLayout = footerLayout;
    this.iconImage = iconImage;
    this.itemsRecycler = itemsRecycler;
    this.closeImage = closeImage;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
    this.helperText = helperText;
    this.overlayLayout = overlayLayout;
    this.contentLayout = contentLayout;
    this.buttonRow = buttonRow;
    this.actionText = actionText;
    this.loadingBar = loadingBar;
    this.secondaryRecycler = secondaryRecycler;
    this.emptyLayout = emptyLayout;
    this.shimmerLayout = shimmerLayout;
    this.counterText = counterText;
    this.sectionLayout = sectionLayout;
    this.footerPanel = footerPanel;
    this.toolbarBinding = toolbarBinding;
    this.subtotalText = subtotalText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.shippingText = shippingText;
    this.taxText = taxText;
    this.grandTotalText = grandTotalText;
    this.couponText = couponText;
    this.savingsText = savingsText;
    this.deliveryText = deliveryText;
    this.estimateText = estimateText;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.quantityText = quantityText;
    this.sizeText = sizeText;
    this.colorText = colorText;
    this.brandText = brandText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.ratingText = ratingText;
    this.reviewCountText = reviewCountText;
    this.stockText = stockText;
    this.dateText = dateText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  /**
   * Subclasses implement this to store the model and schedule a rebind. Null is accepted, so bound
   * expressions must cope with a missing model.
   */
  public abstract void bindViewModel(@Nullable DineItemViewModel viewModel);
}
