package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class FiveTextBinding extends ViewDataBinding {

  public final RPTextView titleText;

  public final RPTextView subtitleText;

  public final RPTextView valueText;

  public final RPTextView detailText;

  public final RPTextView footerText;

  /**
   * Renamed fields: valueText gets priceText, detailText gets currencyText, and footerText gets
   * cutText.
   */
  protected FiveTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText, RPTextView subtitleText, RPTextView priceText,
      RPTextView currencyText, RPTextView cutText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = priceText;
    this.detailText = currencyText;
    this.footerText = cutText;
  }
}
