package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.TeeTimeLockViewModel;
import com.welriza.viya.teetime.viewmodel.TeeTimePriceViewModel;

/**
 * Carries two independent view models, viewModel (TeeTimeLockViewModel) and viewModel2
 * (TeeTimePriceViewModel). Each has its own setter, and setting one leaves the other unchanged.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView actionBarTwo;

  @NonNull
  public final DotsToolbarLayoutBinding includedToolbar;

  @NonNull
  public final NestedScrollView nestedScrollViewItems;

  @NonNull
  public final RecyclerView recyclerViewItems;

  /**
   * This field is not final and is set only through setViewModel2.
   */
  protected TeeTimePriceViewModel viewModel2;

  @NonNull
  public final ConstraintLayout viyaItemsLayout;

  @NonNull
  public final ProgressBar viyaLoader;

  @NonNull
  public final FrameLayout viyaLoaderLayout;

  @NonNull
  public final ProgressBar viyaProgress;

  @NonNull
  public final RPTextView wslCategoryText;

  @NonNull
  public final Switch wslToggleSwitch;

  @NonNull
  public final RPTextView wslViyaAccesLable;

  @NonNull
  public final RPTextView wslViyaAccess;

  @NonNull
  public final RPTextView wslViyaAccessAdd;

  @NonNull
  public final RPTextView wslViyaAccessAddInfo;

  @NonNull
  public final RPTextView wslViyaAccessApply;

  @NonNull
  public final RPTextView wslViyaAccessMsg;

  @NonNull
  public final ConstraintLayout wslViyaAccessRedeem;

  @NonNull
  public final ConstraintLayout wslViyaAccessRedeemConstraint;

  /**
   * This field is not final and is set only through setViewModel.
   */
  protected TeeTimeLockViewModel viewModel;

  /**
   * The argument order differs from the field order, so the subclass must follow this list.
   * wslViyaAccess through wslViyaAccessMsg are consecutive RPTextViews, so a shifted index still
   * compiles but binds the wrong text. Here viyaLoader is a ProgressBar, not a nested binding.
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView actionBarTwo, ConstraintLayout viyaAccessLayout, RecyclerView recyclerViewItems,
      ProgressBar viyaProgress, ConstraintLayout viyaItemsLayout,
      NestedScrollView nestedScrollViewItems, FrameLayout viyaLoaderLayout, ProgressBar viyaLoader,
      RPTextView wslCategoryText, Switch wslToggleSwitch,
      DotsToolbarLayoutBinding includedToolbar, RPTextView wslViyaAccesLable,
      RPTextView wslViyaAccess, RPTextView wslViyaAccessAdd, RPTextView wslViyaAccessAddInfo,
      RPTextView wslViyaAccessApply, RPTextView wslViyaAccessMail, RPTextView wslViyaAccessMsg,
      ConstraintLayout wslViyaAccessRedeem, ConstraintLayout wslViyaAccessRedeemConstraint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarTwo = actionBarTwo;
    this.recyclerViewItems = recyclerViewItems;
    this.viyaProgress = viyaProgress;
    this.viyaItemsLayout = viyaItemsLayout;
    this.nestedScrollViewItems = nestedScrollViewItems;
    this.viyaLoaderLayout = viyaLoaderLayout;
    this.viyaLoader = viyaLoader;
    this.wslCategoryText = wslCategoryText;
    this.wslToggleSwitch = wslToggleSwitch;
    this.includedToolbar = includedToolbar;
    this.wslViyaAccesLable = wslViyaAccesLable;
    this.wslViyaAccess = wslViyaAccess;
    this.wslViyaAccessAdd = wslViyaAccessAdd;
    this.wslViyaAccessAddInfo = wslViyaAccessAddInfo;
    this.wslViyaAccessApply = wslViyaAccessApply;
    this.wslViyaAccessMsg = wslViyaAccessMsg;
    this.wslViyaAccessRedeem = wslViyaAccessRedeem;
    this.wslViyaAccessRedeemConstraint = wslViyaAccessRedeemConstraint;
  }

  /**
   * Null is allowed, so implementations must handle a missing price view model.
   */
  public abstract void setViewModel2(@Nullable TeeTimePriceViewModel viewModel2);

  /**
   * Null is allowed, so implementations must handle a missing lock view model.
   */
  public abstract void setViewModel(@Nullable TeeTimeLockViewModel viewModel);
}
