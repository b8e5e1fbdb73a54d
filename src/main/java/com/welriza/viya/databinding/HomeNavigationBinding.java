/*
 * Holds the bottom navigation bar, the floating home button and the containers of the home screen
 * layout. It also declares setViewModel for a CartViewModel, which a subclass implements. The
 * constructor renames several views: bottomNavigation holds the bottomNavigationView argument,
 * fabHomeButton holds bottomNavigationAction and homeContainer holds container. Every stored field
 * is final and set once.
 */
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
  public final FloatingActionButton fabHomeButton;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout homeContainer;

  @NonNull
  public final ConstraintLayout flBottom;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final ConstraintLayout navigationParentLayout;

  /**
   * bottomNavigationView comes before bottomNavigationAction, unlike the field order. imageContainer
   * takes welrizaLayout. navigationParentLayout takes wslWelrizaLayout, a separate ConstraintLayout,
   * so swapping the two compiles but binds the wrong layout.
   */
  protected HomeNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, FloatingActionButton bottomNavigationAction,
      CoordinatorLayout container, ConstraintLayout flBottom, ConstraintLayout welrizaLayout,
      ConstraintLayout wslWelrizaLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabHomeButton = bottomNavigationAction;
    this.bottomNavigation = bottomNavigationView;
    this.homeContainer = container;
    this.flBottom = flBottom;
    this.imageContainer = welrizaLayout;
    this.navigationParentLayout = wslWelrizaLayout;
  }

  /**
   * Nullable, so an implementation must accept null. No view model field is declared in this
   * class, so where the value is kept depends on the subclass.
   */
  public abstract void setViewModel(@Nullable CartViewModel viewModel);
}
