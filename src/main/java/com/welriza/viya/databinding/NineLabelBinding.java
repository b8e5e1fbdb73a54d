/*
 * Exposes nine text views of one layout under numbered names.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class NineLabelBinding extends ViewDataBinding {

  /**
   * The numbers follow the order of the text-view arguments in the constructor, not any order in
   * the layout.
   */
  public final RPTextView labelOne;

  public final RPTextView labelTwo;

  public final RPTextView labelThree;

  public final RPTextView labelFour;

  public final RPTextView labelFive;

  public final RPTextView labelSix;

  public final RPTextView labelSeven;

  public final RPTextView labelEight;

  public final RPTextView labelNine;

  /**
   * The argument in position N is stored in the Nth label: groupationName goes to labelOne,
   * groupationTime to labelTwo, and so on through inDrawName to labelNine. Inserting or removing
   * an argument shifts every later label, so the subclass call must keep the same order.
   */
  protected NineLabelBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                          int _localFieldCount,
                          @NonNull RPTextView groupationName,
                          @NonNull RPTextView groupationTime,
                          @NonNull RPTextView inHcpLimit,
                          @NonNull RPTextView inGcHypoth,
                          @NonNull RPTextView inSlopePct,
                          @NonNull RPTextView inParamOne,
                          @NonNull RPTextView inParamTwo,
                          @NonNull RPTextView inEventTee,
                          @NonNull RPTextView inDrawName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOne = groupationName;
    this.labelTwo = groupationTime;
    this.labelThree = inHcpLimit;
    this.labelFour = inGcHypoth;
    this.labelFive = inSlopePct;
    this.labelSix = inParamOne;
    this.labelSeven = inParamTwo;
    this.labelEight = inEventTee;
    this.labelNine = inDrawName;
  }

}
