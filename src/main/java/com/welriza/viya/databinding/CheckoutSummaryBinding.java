/*
 * Holds final references to a checkout summary screen. These are header and footer containers, an
 * item RecyclerView, two nested bindings and RPTextViews for price, stock, size, colour, rating
 * and delivery details. A BookingViewModel is stored only through the abstract setListModel, which
 * subclasses implement. A TxnNonMemberClickInterface is stored directly by setClickInterface. A
 * few fields take their view from an argument with a different name.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.addplayers.model.BookingViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.transactions.golf.presentation.view.click_interfaces.TxnNonMemberClickInterface;

public abstract class CheckoutSummaryBinding extends ViewDataBinding {
  public final ConstraintLayout headerContainer;

  /**
   * Nested binding for the empty state; its own views are reached through its fields.
   */
  public final SingleTextBinding3 emptyState;

  public final FrameLayout pageFrame;

  public final RecyclerView itemList;

  /**
   * Nested binding for the footer block.
   */
  public final SettingsBinding2 footerBlock;

  public final ConstraintLayout footerContainer;

  public final RPTextView titleText;

  public final RPTextView subtitleText;

  public final RPTextView detailText;

  public final RPTextView priceText;

  public final RPTextView oldPriceText;

  public final RPTextView discountText;

  public final RPTextView stockText;

  public final RPTextView sizeText;

  public final RPTextView colorText;

  public final RPTextView brandText;

  /**
   * Holds the view passed as modelText.
   */
  public final RPTextView originalPriceText;

  public final RPTextView ratingText;

  /**
   * Holds the view passed as reviewText.
   */
  public final RPTextView redeemedPointsText;

  public final RPTextView deliveryText;

  public final RPTextView returnText;

  public final View divider;

  /**
   * Not set by the constructor; it stays null until a subclass's setListModel stores a model.
   */
  protected BookingViewModel listModel;

  protected TxnNonMemberClickInterface clickInterface;

  /**
   * Arguments are positional and most are RPTextViews, so two swapped texts compile but land in
   * each other's fields.
   */
  protected CheckoutSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerContainer, SingleTextBinding3 emptyState, FrameLayout pageFrame,
      RelativeLayout headerRow, RecyclerView itemList, SettingsBinding2 footerBlock,
      ConstraintLayout footerContainer, RPTextView titleText, RPTextView subtitleText,
      RPTextView detailText, RPTextView priceText, RPTextView oldPriceText, RPTextView discountText,
      RPTextView stockText, RPTextView sizeText, RPTextView colorText, RPTextView brandText,
      RPTextView modelText, RPTextView ratingLabel, RPTextView ratingText,
      RPTextView reviewLabel, RPTextView reviewText, RPTextView deliveryText,
      RPTextView returnText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerContainer = headerContainer;
    this.emptyState = emptyState;
    this.pageFrame = pageFrame;
    this.itemList = itemList;
    this.footerBlock = footerBlock;
    this.footerContainer = footerContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.stockText = stockText;
    this.sizeText = sizeText;
    this.colorText = colorText;
    this.brandText = brandText;
    // Here the argument name and field name differ. The modelText view becomes originalPriceText,
    // so text written to originalPriceText appears in that view.
    this.originalPriceText = modelText;
    this.ratingText = ratingText;
    // reviewText, not ratingText, becomes redeemedPointsText. ratingText keeps its own name on the
    // line before.
    this.redeemedPointsText = reviewText;
    this.deliveryText = deliveryText;
    this.returnText = returnText;
    this.divider = divider;
  }

  public abstract void setListModel(BookingViewModel listModel);

  /**
   * Only assigns the field. It accepts null and does not itself refresh any view.
   */
  public void setClickInterface(TxnNonMemberClickInterface clickInterface) {
    this.clickInterface = clickInterface;
  }
}
