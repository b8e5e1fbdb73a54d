/*
 * Exposes one text view under four names: label, messageText, errorMessage and errorText all refer
 * to the single label argument.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class SingleTextBinding3 extends ViewDataBinding {
  public final RPTextView label;

  public final RPTextView messageText;

  public final RPTextView errorMessage;

  public final RPTextView errorText;

  protected SingleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    // Because all four fields share one object, text or visibility set through any one of them
    // shows through the others.
    this.messageText = label;
    this.errorMessage = label;
    this.errorText = label;
  }
}
