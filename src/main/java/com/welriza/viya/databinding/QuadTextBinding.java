package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class QuadTextBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView firstText;

  @NonNull
  public final RPTextView fourthText;

  @NonNull
  public final RPTextView secondText;

  @NonNull
  public final RPTextView thirdText;

  /**
   * Fields take every second text argument: secondText is descTv, thirdText is discountPrice and
   * fourthText is healthTv.
   */
  protected QuadTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView firstText, RPTextView itemName, RPTextView descTv, RPTextView descValue,
      RPTextView discountPrice, RPTextView discountValue, RPTextView healthTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = descTv;
    this.thirdText = discountPrice;
    this.fourthText = healthTv;
  }
}
