package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class QuadLabelBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView firstText;

  @NonNull
  public final RPTextView fourthText;

  @NonNull
  public final RPTextView secondText;

  @NonNull
  public final RPTextView thirdText;

  /**
   * thirdText is filled from the bottomDivider argument and fourthText from firstText2. Callers
   * reach those views only through the field names.
   */
  protected QuadLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView firstText, RPTextView secondText, RPTextView bottomDivider, RPTextView firstText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = bottomDivider;
    this.fourthText = firstText2;
  }
}
