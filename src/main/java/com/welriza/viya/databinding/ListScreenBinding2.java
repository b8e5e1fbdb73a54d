/*
 * Holds the views of a list screen, plus two bindable variables, a BookingDetailViewModel and a
 * BookingSummary, and a click listener. The views include a RecyclerView, two included bindings,
 * text views and layouts. The constructor receives views in one positional order and stores them
 * under different field names, so the assignments in its body, not the names, tell which widget
 * each field holds.
 */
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

public abstract class ListScreenBinding2 extends ViewDataBinding {

  public final RPTextView tvPrimaryAction;
  public final LinearLayout upcomingLayout;
  public final RPTextView tvHoles;

  public final ConstraintLayout detailLayout;
  public final View upcomingDivider;

  public final ConstraintLayout rootLayout;
  public final ConstraintLayout optionLayout;
  public final SingleTextBinding3 errorLayout;
  public final ImageView imageView;
  public final ConstraintLayout secondaryActionLayout;
  public final ProgressBar progressBar;
  public final RecyclerView recyclerView;
  public final SettingsBinding2 toolbarLayout;
  public final ConstraintLayout toolbarContainer;
  public final RPTextView tvName;
  public final RPTextView tvTourName;
  public final RPTextView bookingDateText;
  public final RPTextView tvSecondaryAction;
  public final RPTextView tvPlayers;
  public final RPTextView shippingText;
  public final RPTextView tvDateTime;
  public final RPTextView tvSummary;
  public final RPTextView footerText;

  // Data binding fields
  @Bindable protected BookingDetailViewModel productViewModel;
  @Bindable protected BookingSummary cartState;

  /**
   * viewCount is the local field count handed to ViewDataBinding. The parameter names do not match
   * the fields: titleText becomes tvPrimaryAction, discountText becomes tvSecondaryAction,
   * priceText becomes tvName and grandTotalText becomes tvDateTime.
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
    super(component, root, viewCount);
    this.upcomingLayout = headerLayout;
    this.detailLayout = contentLayout;
    this.tvPlayers = taxText;
    this.footerText = footerText;
    this.tvHoles = subtitleText;
    this.recyclerView = itemsRecyclerView;
    this.tvDateTime = grandTotalText;
    // rootLayout holds the footerLayout argument, not the root view passed to super; getRoot()
    // still returns that root.
    this.rootLayout = footerLayout;
    this.tvSummary = noteText;
    this.tvName = priceText;
    this.tvSecondaryAction = discountText;
    this.shippingText = shippingText;
    this.upcomingDivider = dividerView;
    this.optionLayout = actionLayout;
    this.tvTourName = quantityText;
    // errorLayout receives toolbarInclude, a SingleTextBinding3, while toolbarLayout below
    // receives bottomInclude, a SettingsBinding2, so the two includes cross names.
    this.errorLayout = toolbarInclude;
    this.bookingDateText = subtotalText;
    this.secondaryActionLayout = emptyStateLayout;
    this.progressBar = progressBar;
    this.tvPrimaryAction = titleText;

    this.imageView = imageView;

    this.toolbarLayout = bottomInclude;
    this.toolbarContainer = bottomLayout;
  }

  /**
   * Implemented by the subclass, which is the only writer of the protected productViewModel field.
   */
  public abstract void setProductViewModel(BookingDetailViewModel viewModel);

  /**
   * Same contract for cartState; neither setter is annotated for null.
   */
  public abstract void setCartState(BookingSummary state);

  protected View.OnClickListener clickHandler;

  public void setClickHandler(View.OnClickListener clickHandler) {
    this.clickHandler = clickHandler;
  }
}
