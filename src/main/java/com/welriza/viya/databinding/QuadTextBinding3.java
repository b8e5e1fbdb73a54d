/*
 * Keeps four RPTextViews, firstText through fourthText, each taken from the argument in the same
 * position after the ViewDataBinding super call. Swapping two arguments swaps which field shows
 * which text.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class QuadTextBinding3 extends ViewDataBinding {
  public final RPTextView firstText;

  public final RPTextView secondText;

  public final RPTextView thirdText;

  public final RPTextView fourthText;

  protected QuadTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView firstText, RPTextView secondText, RPTextView thirdText, RPTextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
