/*
 * Holds the day list RecyclerView and the root LinearLayout of a coupon's applicable-days layout.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class CouponDaysBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView applicableDayRecyclerview;

  @NonNull
  public final LinearLayout rootDayView;

  /**
   * The subclass passes bindings[0] as rootDayView, so this field is the layout's root view.
   */
  protected CouponDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView applicableDayRecyclerview, RPTextView couponApplicableDayHead,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The heading view couponApplicableDayHead is passed in but not kept as a field, and
    // rootLayout is stored under the name rootDayView.
    this.applicableDayRecyclerview = applicableDayRecyclerview;
    this.rootDayView = rootLayout;
  }
}
