package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welriza.viya.barcode.cart.CartViewModel;

public abstract class HomeNavigationBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton bottomNavigationAction;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ConstraintLayout flBottom;

  @NonNull
  public final ConstraintLayout homeLayout;

  @NonNull
  public final ConstraintLayout wslWelrizaLayout;

  /**
   * bottomNavigationView comes before bottomNavigationAction, unlike the field order. homeLayout
   * takes welrizaLayout. wslWelrizaLayout is a separate ConstraintLayout, so swapping the two
   * compiles but binds the wrong layout.
   */
  protected HomeNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, FloatingActionButton bottomNavigationAction,
      CoordinatorLayout container, ConstraintLayout flBottom, ConstraintLayout welrizaLayout,
      ConstraintLayout wslWelrizaLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationAction = bottomNavigationAction;
    this.bottomNavigationView = bottomNavigationView;
    this.container = container;
    this.flBottom = flBottom;
    this.homeLayout = welrizaLayout;
    this.wslWelrizaLayout = wslWelrizaLayout;
  }

  /**
   * No field holds the view model here, and null is allowed.
   */
  public abstract void setViewModel(@Nullable CartViewModel viewModel);
}
