/*
 * Exposes the next button, container, skip text and ViewPager of a pager screen with a next and a
 * skip control. A concrete subclass fills the four final fields once through the protected
 * constructor.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TabbedPagerBinding extends ViewDataBinding {
  public final RPTextView btNext;

  public final LinearLayout container;

  public final RPTextView skipTxt;

  /**
   * A ViewPager from the androidx viewpager library, not ViewPager2.
   */
  public final ViewPager vpSlider;

  /**
   * Concrete bindings must follow this argument order: btNext, container, skipTxt, vpSlider.
   */
  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView btNext, LinearLayout container, RPTextView skipTxt, ViewPager vpSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btNext = btNext;
    this.container = container;
    this.skipTxt = skipTxt;
    this.vpSlider = vpSlider;
  }
}
