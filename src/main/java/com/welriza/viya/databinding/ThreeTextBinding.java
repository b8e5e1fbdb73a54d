package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ThreeTextBinding extends ViewDataBinding {

  public final RPTextView titleText;

  public final RPTextView subtitleText;

  public final RPTextView valueText;

  /**
   * The valueText field receives the amountText argument.
   */
  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText, RPTextView subtitleText, RPTextView amountText, RPTextView pendingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = amountText;
  }
}
