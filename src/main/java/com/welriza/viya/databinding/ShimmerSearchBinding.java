/*
 * Holds the views of a searchable list screen: a search input, a RecyclerView, an empty-state
 * RelativeLayout, an ImageView, a shimmer placeholder and two toolbar ConstraintLayouts, plus
 * nested error and toolbar bindings. The constructor stores nine of its ten view arguments by name
 * and leaves out toobarContainer. A subclass implements setViewModel for an AuthViewModel, next to
 * the protected viewModel field.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.account.viewmodel.AuthViewModel;
import com.welriza.viya.core.uiwidget.RPEditText;

/**
 * Holds nested bindings as well as views: errorLayout is an EmptyStateBinding and toobar
 * is a SettingsBinding2, not plain views.
 */
public abstract class ShimmerSearchBinding extends ViewDataBinding {
  @NonNull
  public final RPEditText searchInput;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final EmptyStateBinding errorLayout;

  @NonNull
  public final RecyclerView faqRecycler;

  @NonNull
  public final ImageView iconImage;

  /**
   * A ShimmerFrameLayout from the shimmer library; this class never starts or stops its animation,
   * so that is up to callers.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewFaq;

  @NonNull
  public final SettingsBinding2 toobar;

  /**
   * Declared among the views; starts null and is changed only by subclass code.
   */
  protected AuthViewModel viewModel;

  @NonNull
  public final ConstraintLayout toobarPrimary;

  @NonNull
  public final ConstraintLayout toobarSearch;

  protected ShimmerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPEditText searchInput, RelativeLayout emptyLayout, EmptyStateBinding errorLayout,
      RecyclerView faqRecycler, ImageView iconImage, ShimmerFrameLayout shimmerViewFaq,
      SettingsBinding2 toobar, ConstraintLayout toobarContainer,
      ConstraintLayout toobarPrimary, ConstraintLayout toobarSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.faqRecycler = faqRecycler;
    this.iconImage = iconImage;
    this.shimmerViewFaq = shimmerViewFaq;
    this.toobar = toobar;
    this.toobarPrimary = toobarPrimary;
    this.toobarSearch = toobarSearch;
  }

  /**
   * Nullable, so an implementation must accept null.
   */
  public abstract void setViewModel(@Nullable AuthViewModel viewModel);
}
