package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class FourTextBinding extends ViewDataBinding {

  public final LinearLayout offersLayout;

  public final ConstraintLayout timeSlotLayout;

  public final RPTextView originalPriceText;

  public final RPTextView offersCountText;

  public final RPTextView priceText;

  public final RPTextView timeText;

  /**
   * The fields are renamed from their arguments and shift by one. offersCountText gets valueText, and
   * priceText gets noteText.
   */
  protected FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout orderLayout, ConstraintLayout imagelayout, RPTextView labelText,
      RPTextView valueText, RPTextView noteText, RPTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // offersLayout holds orderLayout, and timeSlotLayout holds imagelayout.
    this.offersLayout = orderLayout;
    this.timeSlotLayout = imagelayout;
    this.originalPriceText = labelText;
    this.offersCountText = valueText;
    this.priceText = noteText;
    this.timeText = footerText;
  }
}
