/*
 * Holds the views of an order summary layout: a back button, bay details, item image, title,
 * quantity, status, subtitle, total, an item RecyclerView and an included footer binding. Two
 * constructors make the same assignments, and only the longer one also fills titleText and
 * subtitleText, which the shorter one leaves null. itemsRecyclerView and contentLayout are second
 * names for itemRecyclerView and itemImage, so each pair refers to one view. A subclass implements
 * setViewModel for a ProfileFormViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.ProfileFormViewModel;

public abstract class OrderSummaryBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView actionBarBack;

  @NonNull
  public final RPTextView bayDetails;

  @NonNull
  public final DotsToolbarLayoutBinding includedFooter;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final RPTextView itemTitle;

  @NonNull
  public final ConstraintLayout layoutBayDetails;

  @NonNull
  public final RPTextView quantity;

  @NonNull
  public final RPTextView status;

  @NonNull
  public final RPTextView subtitle;

  @NonNull
  public final RPTextView tvTotalBilledBalance;

  public final RecyclerView itemsRecyclerView;

  public final ImageView contentLayout;

  /**
   * The add-to-calendar and view-transactions buttons of the member confirmation screen.
   */
  public final RPTextView titleText;

  /**
   * Null when the shorter constructor built the binding, so a caller must check it before use, and
   * likewise for titleText.
   */
  public final RPTextView subtitleText;

  protected ProfileFormViewModel viewModel;

  /**
   * Renames several arguments on assignment: itemPrice feeds itemTitle, itemQuantity feeds
   * quantity, itemTotalPrice feeds status and itemTxtTracking feeds subtitle. cLOverview,
   * itemsNestedScrollView and tvPrice are not stored.
   */
  protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView actionBarBack, RPTextView bayDetails, ConstraintLayout cLOverview,
      ImageView itemImage, RPTextView itemPrice, RPTextView itemQuantity,
      RPTextView itemTotalPrice, RPTextView itemTxtTracking, RecyclerView itemRecyclerView,
      NestedScrollView itemsNestedScrollView, ConstraintLayout layoutBayDetails,
      DotsToolbarLayoutBinding includedFooter, RPTextView tvTotalBilledBalance,
      RPTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarBack = actionBarBack;
    this.bayDetails = bayDetails;
    this.includedFooter = includedFooter;
    this.itemImage = itemImage;
    this.itemRecyclerView = itemRecyclerView;
    this.itemTitle = itemPrice;
    this.quantity = itemQuantity;
    this.status = itemTotalPrice;
    this.subtitle = itemTxtTracking;
    this.layoutBayDetails = layoutBayDetails;
    this.tvTotalBilledBalance = tvTotalBilledBalance;
    this.itemsRecyclerView = itemRecyclerView;
    this.contentLayout = itemImage;
    this.titleText = null;
    this.subtitleText = null;
  }

  /**
   * Takes the shorter constructor's arguments plus titleText and subtitleText, which go into the
   * fields of those names. All other assignments are identical, so a change to one constructor
   * must be copied to the other.
   */
  protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView actionBarBack, RPTextView bayDetails, ConstraintLayout cLOverview,
      ImageView itemImage, RPTextView itemPrice, RPTextView itemQuantity,
      RPTextView itemTotalPrice, RPTextView itemTxtTracking, RecyclerView itemRecyclerView,
      NestedScrollView itemsNestedScrollView, ConstraintLayout layoutBayDetails,
      DotsToolbarLayoutBinding includedFooter, RPTextView tvTotalBilledBalance,
      RPTextView tvPrice, RPTextView titleText, RPTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarBack = actionBarBack;
    this.bayDetails = bayDetails;
    this.includedFooter = includedFooter;
    this.itemImage = itemImage;
    this.itemRecyclerView = itemRecyclerView;
    this.itemTitle = itemPrice;
    this.quantity = itemQuantity;
    this.status = itemTotalPrice;
    this.subtitle = itemTxtTracking;
    this.layoutBayDetails = layoutBayDetails;
    this.tvTotalBilledBalance = tvTotalBilledBalance;
    this.itemsRecyclerView = itemRecyclerView;
    this.contentLayout = itemImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Nullable; the protected viewModel field starts null and nothing here assigns it.
   */
  public abstract void setViewModel(@Nullable ProfileFormViewModel viewModel);
}
