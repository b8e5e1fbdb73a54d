package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welriza.viya.account.viewmodel.PlaceholderViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base for a paged screen: a header, title and subtitle texts, a tab row and a ViewPager.
 */
public abstract class PagerBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final RPTextView titleText;

  @NonNull
  public final RPTextView subtitleText;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ViewPager pager;

  protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerView,
      RPTextView titleText, RPTextView subtitleText, ConstraintLayout tabContainer,
      ConstraintLayout tabButtonContainer, LinearLayout tabLayout, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  /**
   * Each subclass decides how the PlaceholderViewModel reaches its views. Nothing is bound in this
   * class.
   */
  public abstract void bindViewModel(PlaceholderViewModel viewModel);
}
