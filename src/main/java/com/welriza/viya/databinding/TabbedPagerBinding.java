package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Holds the views of a titled pager screen. Fields are final and set once in the constructor.
 */
public abstract class TabbedPagerBinding extends ViewDataBinding {
  public final RPTextView title;

  public final LinearLayout container;

  public final RPTextView subtitle;

  public final ViewPager pager;

  /**
   * Concrete bindings must follow this argument order: title, container, subtitle, pager.
   */
  protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView title, LinearLayout container, RPTextView subtitle, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.pager = pager;
  }
}
