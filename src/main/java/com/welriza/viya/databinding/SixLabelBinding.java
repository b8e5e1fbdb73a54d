package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class SixLabelBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView fifthLabel;

  @NonNull
  public final RPTextView firstLabel;

  @NonNull
  public final RPTextView fourthLabel;

  @NonNull
  public final RPTextView secondLabel;

  @NonNull
  public final RPTextView sixthLabel;

  @NonNull
  public final RPTextView thirdLabel;

  /**
   * firstLabel through fifthLabel come from firstText through firstText5 in order. sixthLabel
   * comes from the last argument, also named sixthLabel.
   */
  protected SixLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView bottomDivider, RPTextView firstText, RPTextView firstText2, RPTextView firstText3,
      RPTextView firstText4, RPTextView firstText5, RPTextView firstText6, RPTextView sixthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstText;
    this.secondLabel = firstText2;
    this.thirdLabel = firstText3;
    this.fourthLabel = firstText4;
    this.fifthLabel = firstText5;
    this.sixthLabel = sixthLabel;
  }
}
