package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Five RPTextView labels, named by position and each set once.
 */
public abstract class FiveLabelBinding extends ViewDataBinding {
  public final RPTextView firstLabel;

  public final RPTextView secondLabel;

  public final RPTextView thirdLabel;

  public final RPTextView fourthLabel;

  public final RPTextView fifthLabel;

  /**
   * All five parameters share one type, so the call-site order alone decides which view lands in
   * which field.
   */
  protected FiveLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView firstLabel, RPTextView secondLabel, RPTextView thirdLabel, RPTextView fourthLabel,
      RPTextView fifthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
  }
}
