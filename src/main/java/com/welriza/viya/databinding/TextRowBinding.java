/*
 * Declares an abstract base binding for three text views. The constructor takes five, stores
 * labelText, valueText and reasonText under new names, and drops rootLayout and tokenText.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TextRowBinding extends ViewDataBinding {

  public final RPTextView amountText;

  public final RPTextView dateText;

  public final RPTextView headText;

  protected TextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView labelText, RPTextView valueText, RPTextView reasonText,
      LinearLayout rootLayout, RPTextView tokenText) {
    super(_bindingComponent, _root, _localFieldCount);
    // labelText lands in amountText, valueText in dateText, and reasonText in headText.
    this.amountText = labelText;
    this.dateText = valueText;
    this.headText = reasonText;
  }
}
