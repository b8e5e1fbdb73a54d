package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.transactiondetail.viewmodel.TransactionDetailViewModel;

/**
 * Abstract view holder for a transaction detail layout with a shimmer placeholder and an included
 * toolbar binding.
 */
public abstract class ShimmerListBinding2 extends ViewDataBinding {

  public final ConstraintLayout headerLayout;

  public final ImageView logoImage;

  public final ConstraintLayout contentLayout;

  public final SingleTextBinding3 emptyState;

  public final RecyclerView transactionRecyclerView;

  public final LinearLayout footerLayout;

  public final RPTextView amountText;

  public final ShimmerFrameLayout shimmerLayout;

  public final SettingsBinding2 toolbarBinding;

  public final RPTextView titleText;

  public final RPTextView subtitleText;

  public final RPTextView referenceText;

  public final RPTextView typeText;

  public final RPTextView dateTimeText;

  public final RPTextView descriptionText;

  public final RPTextView channelText;

  public final RPTextView feeText;

  public final RPTextView totalText;

  public final RPTextView balanceText;

  public final RPTextView detailText;

  public final RPTextView noteText;

  public final RPTextView helpText;

  public final View divider;

  /**
   * Backing field for the layout variable. It is typed as TransactionDetailViewModel even though
   * the variable is named address.
   */
  protected TransactionDetailViewModel mAddress;

  /**
   * Positional arguments must match the subclass call order. Two dateText arguments and two
   * titleText arguments exist, and only the first of each is stored.
   */
  protected ShimmerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ImageView logoImage, ConstraintLayout contentLayout,
      SingleTextBinding3 emptyState, RecyclerView transactionRecyclerView,
      ConstraintLayout contentLayout1, LinearLayout footerLayout, RPTextView statusText,
      RPTextView amountText, ShimmerFrameLayout shimmerLayout, SettingsBinding2 toolbarLayout,
      RPTextView titleText, RPTextView subtitleText, RPTextView referenceNumberText,
      RPTextView typeText, RPTextView dateText, RPTextView descriptionText,
      RPTextView paidByText, RPTextView feeText, RPTextView dateText1, RPTextView totalText,
      RPTextView balanceText, RPTextView pointsText, RPTextView detailText, RPTextView noteText,
      RPTextView titleText1, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.logoImage = logoImage;
    this.contentLayout = contentLayout;
    this.emptyState = emptyState;
    this.transactionRecyclerView = transactionRecyclerView;
    this.footerLayout = footerLayout;
    this.amountText = amountText;
    this.shimmerLayout = shimmerLayout;
    // The toolbarBinding field holds the toolbarLayout argument.
    this.toolbarBinding = toolbarLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.referenceText = referenceNumberText;
    this.typeText = typeText;
    // The dateTimeText field takes dateText, not dateText1.
    this.dateTimeText = dateText;
    this.descriptionText = descriptionText;
    // The channelText field holds the paidByText argument.
    this.channelText = paidByText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.balanceText = balanceText;
    this.detailText = detailText;
    this.noteText = noteText;
    // The helpText field holds titleText1, which is distinct from titleText above.
    this.helpText = titleText1;
    this.divider = dividerView;
  }

  public abstract void setAddress(TransactionDetailViewModel address);
}
