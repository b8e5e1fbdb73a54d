/*
 * Holds a payment summary's layout and its three text views, all passed in by a subclass and kept
 * in final fields.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class PaymentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final RPTextView titleText;

  @NonNull
  public final RPTextView amountText;

  @NonNull
  public final RPTextView statusText;

  /**
   * Stores each view as given, after ViewDataBinding is set up with the component, root and
   * observed-field count.
   */
  protected PaymentSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout summaryLayout, RPTextView titleText, RPTextView amountText, RPTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryLayout = summaryLayout;
    this.titleText = titleText;
    this.amountText = amountText;
    this.statusText = statusText;
  }
}
