/*
 * Keeps two RPTextViews, primaryText and secondaryText. Each is stored from the argument in the
 * same position once the ViewDataBinding base is built.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class DualTextBinding2 extends ViewDataBinding {
  public final RPTextView primaryText;

  public final RPTextView secondaryText;

  protected DualTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView primaryText, RPTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
