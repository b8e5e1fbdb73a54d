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
 * Holds nested bindings as well as views: includedToolbar is an EmptyStateBinding and viyaLoader
 * is a SettingsBinding2, not plain views.
 */
public abstract class ShimmerSearchBinding extends ViewDataBinding {
  @NonNull
  public final RPEditText etSearchShimmer;

  @NonNull
  public final RelativeLayout headshimmer;

  @NonNull
  public final EmptyStateBinding includedToolbar;

  @NonNull
  public final RecyclerView rvShimmerSearch;

  @NonNull
  public final ImageView shimmerImage;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SettingsBinding2 viyaLoader;

  /**
   * This field is not final and is changed only through setViewModel, which subclasses implement.
   */
  protected AuthViewModel viewModel;

  @NonNull
  public final ConstraintLayout wslSearchActivityLayout;

  @NonNull
  public final ConstraintLayout wslSearchLayout;

  /**
   * Three ConstraintLayout arguments come last. A wrong order among them still compiles but binds
   * the wrong layouts.
   */
  protected ShimmerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPEditText etSearchShimmer, RelativeLayout headshimmer, EmptyStateBinding includedToolbar,
      RecyclerView rvShimmerSearch, ImageView shimmerImage, ShimmerFrameLayout shimmerLayout,
      SettingsBinding2 viyaLoader, ConstraintLayout searchContainer,
      ConstraintLayout wslSearchActivityLayout, ConstraintLayout wslSearchLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchShimmer = etSearchShimmer;
    this.headshimmer = headshimmer;
    this.includedToolbar = includedToolbar;
    this.rvShimmerSearch = rvShimmerSearch;
    this.shimmerImage = shimmerImage;
    this.shimmerLayout = shimmerLayout;
    this.viyaLoader = viyaLoader;
    this.wslSearchActivityLayout = wslSearchActivityLayout;
    this.wslSearchLayout = wslSearchLayout;
  }

  public abstract void setViewModel(@Nullable AuthViewModel viewModel);
}
