/*
 * Holds one text view, stored as tvFilterName from the constructor's labelText argument.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class SingleTextBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView tvFilterName;

  protected SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFilterName = labelText;
  }
}
