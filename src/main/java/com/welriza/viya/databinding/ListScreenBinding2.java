package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.addplayers.model.BookingDetailViewModel;
import com.welriza.viya.booking.model4.BookingSummary;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Holds the list screen's views plus two bindable inputs: a booking detail view model and a
 * booking summary. The setters are abstract, so a concrete subclass applies them to the views.
 */
public abstract class ListScreenBinding2 extends ViewDataBinding {

  public final RPTextView titleText;
  public final LinearLayout headerLayout;
  public final RPTextView subtitleText;

  public final ConstraintLayout contentLayout;
  public final View dividerView;

  public final ConstraintLayout footerLayout;
  public final ConstraintLayout actionLayout;
  public final SingleTextBinding3 toolbarInclude;
  public final ImageView imageView;
  public final ConstraintLayout emptyStateLayout;
  public final ProgressBar progressBar;
  public final RecyclerView itemsRecyclerView;
  public final SettingsBinding2 bottomInclude;
  public final ConstraintLayout bottomLayout;
  public final RPTextView priceText;
  public final RPTextView quantityText;
  public final RPTextView subtotalText;
  public final RPTextView discountText;
  public final RPTextView taxText;
  public final RPTextView shippingText;
  public final RPTextView grandTotalText;
  public final RPTextView noteText;
  public final RPTextView footerText;

  // Data binding fields
  @Bindable protected BookingDetailViewModel productViewModel;
  @Bindable protected BookingSummary cartState;

  /**
   * Arguments are matched by position, not by name. discountText comes right after headerLayout,
   * and subtitleText sits among the totals texts. Reordering either this list or the subclass's
   * call would silently swap views without a compile error.
   */
  protected ListScreenBinding2(
      Object component,
      View root,
      int viewCount,
      RPTextView titleText,
      RPTextView titleSubText,
      LinearLayout headerLayout,
      RPTextView discountText,
      ConstraintLayout contentLayout,
      ConstraintLayout footerLayout,
      ConstraintLayout dividerTop,
      ConstraintLayout actionLayout,

      SingleTextBinding3 toolbarInclude,

      ImageView imageView,
      ConstraintLayout emptyStateLayout,
      FrameLayout progressFrame,
      ProgressBar progressBar,

      RecyclerView itemsRecyclerView,
      View dividerView,

      SettingsBinding2 bottomInclude,
      ConstraintLayout bottomLayout,

      RPTextView priceText,
      RPTextView quantityText,
      RPTextView subtotalText,
      RPTextView subtitleText,
      RPTextView taxText,
      RPTextView shippingText,
      RPTextView grandTotalText,
      RPTextView noteText,
      RPTextView footerText2,
      RPTextView footerText) {
    // viewCount is passed straight through and sets how many observable local fields the base
    // class tracks.
    super(component, root, viewCount);
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.taxText = taxText;
    this.footerText = footerText;
    this.subtitleText = subtitleText;
    this.itemsRecyclerView = itemsRecyclerView;
    this.grandTotalText = grandTotalText;
    this.footerLayout = footerLayout;
    this.noteText = noteText;
    this.priceText = priceText;
    this.discountText = discountText;
    this.shippingText = shippingText;
    this.dividerView = dividerView;
    this.actionLayout = actionLayout;
    this.quantityText = quantityText;
    this.toolbarInclude = toolbarInclude;
    this.subtotalText = subtotalText;
    this.emptyStateLayout = emptyStateLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;

    this.imageView = imageView;

    this.bottomInclude = bottomInclude;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Abstract: the concrete binding decides how a new view model reaches the layout.
   */
  public abstract void setProductViewModel(BookingDetailViewModel viewModel);

  public abstract void setCartState(BookingSummary state);
}
