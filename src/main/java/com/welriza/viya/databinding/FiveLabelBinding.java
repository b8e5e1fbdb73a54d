/*
 * Stores five RPTextView arguments, given by position, into fields for amount, end date, purchase
 * type, quantity and start date.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Five RPTextView labels of purchase_detail_item, named by their ids and each set once.
 */
public abstract class FiveLabelBinding extends ViewDataBinding {
  public final RPTextView tvAmount;

  public final RPTextView tvEndDate;

  public final RPTextView tvPurchasetype;

  public final RPTextView tvQty;

  public final RPTextView tvStartDate;

  protected FiveLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView firstLabel, RPTextView secondLabel, RPTextView thirdLabel, RPTextView fourthLabel,
      RPTextView fifthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    // Field order here is alphabetical, not by meaning. The first argument becomes tvAmount and
    // the fifth tvStartDate, so a caller that passes the start date before the end date swaps the
    // two dates.
    this.tvAmount = firstLabel;
    this.tvEndDate = secondLabel;
    this.tvPurchasetype = thirdLabel;
    this.tvQty = fourthLabel;
    this.tvStartDate = fifthLabel;
  }
}
