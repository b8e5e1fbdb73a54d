/*
 * Holds the views of a screen with a title, a player list, two progress bars, an empty-state text,
 * a terms switch, six numbered text values plus playerOneText, and an included header binding. The
 * constructor stores each of its twenty view arguments in the field of the same name. Field order
 * and argument order line up one to one.
 */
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
 * Carries two independent view models, viewModel (TeeTimeLockViewModel) and secondaryViewModel
 * (TeeTimePriceViewModel). Each has its own setter, and setting one leaves the other unchanged.
 */
public abstract class SettingsBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView titleText;
  @NonNull
  public final ConstraintLayout shotgunScreenType;
  @NonNull
  public final RecyclerView recyclerView;
  /**
   * Distinct from loadingProgress; the two come from separate arguments, so showing one leaves the
   * other as it is.
   */
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final ConstraintLayout playersLayout;
  @NonNull
  public final NestedScrollView nestedScroll;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final ProgressBar loadingProgress;
  @NonNull
  public final RPTextView emptyText;
  /**
   * A Switch rather than a CheckBox, so callers read its checked state through the CompoundButton
   * methods of Switch.
   */
  @NonNull
  public final Switch termsCheckBox;
  /**
   * A nested binding, so the header's own views are reached through its fields, not through this
   * class.
   */
  @NonNull
  public final DotsToolbarLayoutBinding includedHeader;
  @NonNull
  public final RPTextView firstText;
  @NonNull
  public final RPTextView secondText;
  @NonNull
  public final RPTextView thirdText;
  @NonNull
  public final RPTextView fourthText;
  @NonNull
  public final RPTextView fifthText;
  @NonNull
  public final RPTextView playerOneText;
  @NonNull
  public final RPTextView sixthText;
  @NonNull
  public final ConstraintLayout footerLayout;
  @NonNull
  public final ConstraintLayout contentLayout;
  /**
   * This field is not final and is set only through setSecondaryViewModel.
   */
  protected TeeTimePriceViewModel secondaryViewModel;
  /**
   * Starts null and nothing here assigns it, so it holds only what subclass code stores.
   */
  protected TeeTimeLockViewModel viewModel;

  /**
   * Arguments in the order of the subclass's super call (fragment_member_confirm_player's views).
   */
  protected SettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText, ConstraintLayout shotgunScreenType, RecyclerView recyclerView,
      ProgressBar progressBar, ConstraintLayout playersLayout, NestedScrollView nestedScroll,
      FrameLayout frameLayout, ProgressBar loadingProgress, RPTextView emptyText,
      Switch termsCheckBox, DotsToolbarLayoutBinding includedHeader, RPTextView firstText,
      RPTextView secondText, RPTextView thirdText, RPTextView fourthText, RPTextView fifthText,
      RPTextView playerOneText, RPTextView sixthText, ConstraintLayout footerLayout,
      ConstraintLayout contentLayout) {
    // Seven RPTextView arguments run in a row, firstText to fifthText, then playerOneText, then
    // sixthText. A shifted argument in that run still compiles but binds the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.shotgunScreenType = shotgunScreenType;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.playersLayout = playersLayout;
    this.nestedScroll = nestedScroll;
    this.frameLayout = frameLayout;
    this.loadingProgress = loadingProgress;
    this.emptyText = emptyText;
    this.termsCheckBox = termsCheckBox;
    this.includedHeader = includedHeader;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.playerOneText = playerOneText;
    this.sixthText = sixthText;
    this.footerLayout = footerLayout;
    this.contentLayout = contentLayout;
  }

  /**
   * Nullable, so an implementation must accept null.
   */
  public abstract void setSecondaryViewModel(@Nullable TeeTimePriceViewModel secondaryViewModel);

  /**
   * Nullable, so an implementation must accept null.
   */
  public abstract void setViewModel(@Nullable TeeTimeLockViewModel viewModel);
}
