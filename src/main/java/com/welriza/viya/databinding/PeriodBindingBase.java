/*
 * Holds three views of the remaining visits layout as public final fields: the LinearLayout root
 * and the monthly and weekly text views. A subclass supplies them once through the constructor,
 * after handing the binding component, root and observed-field count to ViewDataBinding.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base of the remaining_visits_layout binding: its root and the monthly and weekly visit counts.
 */
public abstract class PeriodBindingBase extends ViewDataBinding {

  public final LinearLayout rootLayout;

  public final RPTextView textViewMonthly;

  public final RPTextView textViewWeekly;

  protected PeriodBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RPTextView textViewMonthly, RPTextView textViewWeekly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textViewMonthly = textViewMonthly;
    this.textViewWeekly = textViewWeekly;
  }
}
