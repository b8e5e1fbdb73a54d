/*
 * Holds four text views that sit inside a LinearLayout; the layout itself is passed to the
 * constructor but not kept.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class LabelGridBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView firstText;

  @NonNull
  public final RPTextView fourthText;

  @NonNull
  public final RPTextView secondText;

  @NonNull
  public final RPTextView thirdText;

  /**
   * Text arguments run first to fourth, while the fields are declared first, fourth, second,
   * third. All four are RPTextView, so the argument position alone decides which view each field
   * holds.
   */
  protected LabelGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout labelLayout, RPTextView firstText, RPTextView secondText, RPTextView thirdText,
      RPTextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
