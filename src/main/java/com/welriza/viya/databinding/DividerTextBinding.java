/*
 * Keeps a label RPTextView and a divider View, both set once after the ViewDataBinding super call.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Exposes the inclusion text and the divider view as fields.
 */
public abstract class DividerTextBinding extends ViewDataBinding {
  public final RPTextView inclusionTxt;

  public final View divider;

  protected DividerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView labelText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    // The labelText argument is stored under the field name inclusionTxt.
    this.inclusionTxt = labelText;
    this.divider = divider;
  }
}
