/*
 * Holds five RPTextViews and a ConstraintLayout, each under a primary name and under one or more
 * booking-summary names. The constructor assigns the six primary fields, then assigns every second
 * name from those same arguments. So titleText, clubNameText and brandNameText are one view, and
 * container, summaryLayout, summaryCard and modifyLabel are one layout.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ConstraintTextBinding extends ViewDataBinding {
  public final RPTextView titleText;

  public final RPTextView subtitleText;

  public final RPTextView detailText;

  public final RPTextView priceText;

  public final RPTextView footerText;

  public final ConstraintLayout container;

  /**
   * The names the tee-time screens read the booking summary by.
   */
  public final RPTextView clubNameText;

  public final RPTextView brandNameText;

  public final RPTextView courseNameText;

  public final RPTextView dateTimeText;

  public final RPTextView holesText;

  public final RPTextView playersText;

  public final RPTextView playersHolesText;

  public final ConstraintLayout summaryLayout;

  public final ConstraintLayout summaryCard;

  public final ConstraintLayout modifyLabel;

  protected ConstraintTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText, RPTextView subtitleText, RPTextView detailText, RPTextView priceText,
      RPTextView footerText, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.priceText = priceText;
    this.footerText = footerText;
    this.container = container;
    // Text set through any alias shows under every other name for that view. For example, setting
    // brandNameText overwrites what clubNameText showed.
    this.clubNameText = titleText;
    this.brandNameText = titleText;
    this.courseNameText = subtitleText;
    this.dateTimeText = detailText;
    this.holesText = priceText;
    this.playersText = footerText;
    // playersText and playersHolesText both take footerText, so only the last string written to
    // either one is visible.
    this.playersHolesText = footerText;
    this.summaryLayout = container;
    this.summaryCard = container;
    this.modifyLabel = container;
  }
}
