/*
 * Holds the views of a paged slider screen for a subclass, which also implements setViewModel to
 * take a PlaceholderViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.welriza.viya.account.viewmodel.PlaceholderViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class PagerBinding extends ViewDataBinding {
  @NonNull
  public final View backbtLayout;

  @NonNull
  public final RPTextView contentText;

  @NonNull
  public final RPTextView contentTitle;

  @NonNull
  public final LinearLayout llDots;

  @NonNull
  public final ViewPager vpSlider;

  /**
   * tabContainer and tabButtonContainer are accepted but not stored. The other five views are kept
   * as passed, with backbtLayout typed only as a View.
   */
  protected PagerBinding(Object _bindingComponent, View _root, int _localFieldCount, View backbtLayout,
      RPTextView contentText, RPTextView contentTitle, ConstraintLayout tabContainer,
      ConstraintLayout tabButtonContainer, LinearLayout llDots, ViewPager vpSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backbtLayout = backbtLayout;
    this.contentText = contentText;
    this.contentTitle = contentTitle;
    this.llDots = llDots;
    this.vpSlider = vpSlider;
  }

  /**
   * Each concrete subclass supplies how the view model is stored and bound.
   */
  public abstract void setViewModel(PlaceholderViewModel viewModel);
}
