package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class FourTextBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final RPTextView titleText;

  public final RPTextView subtitleText;

  public final RPTextView valueText;

  public final RPTextView footerText;

  /**
   * The fields are renamed from their arguments and shift by one. subtitleText gets valueText, and
   * valueText gets noteText.
   */
  protected FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout orderLayout, ConstraintLayout imagelayout, RPTextView labelText,
      RPTextView valueText, RPTextView noteText, RPTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout holds orderLayout, and contentLayout holds imagelayout.
    this.rootLayout = orderLayout;
    this.contentLayout = imagelayout;
    this.titleText = labelText;
    this.subtitleText = valueText;
    this.valueText = noteText;
    this.footerText = footerText;
  }
}
