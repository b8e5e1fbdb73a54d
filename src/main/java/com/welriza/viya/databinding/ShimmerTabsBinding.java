/*
 * Exposes the views of a tabbed home screen: two included bindings, two TabLayouts, filter, sort,
 * cart and menu icons, layouts, texts and a shimmer placeholder. A concrete subclass passes all
 * views by position to the protected constructor and implements setFragment to attach a
 * HomeFragment.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ShimmerTabsBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  /**
   * Included layout binding, taken from the headerInclude argument.
   */
  public final BackButtonBinding backConstraint;

  /**
   * Included layout binding, taken from the footerInclude argument.
   */
  public final FrameTextBinding cartLayout;

  public final TabLayout dineHomeTabs;

  public final ImageView filterDine;

  public final LinearLayout searchLayout;

  public final ImageView filterIcon;

  public final ImageView sortIcon;

  public final ImageView cartIcon;

  public final LinearLayout bottomLayout;

  public final RPTextView pointsText;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * A second TabLayout, separate from dineHomeTabs; callers must pick the right one.
   */
  public final TabLayout tabLayout;

  public final RPTextView txtViyaTitle;

  public final ImageView viyaIcon;

  protected ShimmerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, BackButtonBinding headerInclude,
      FrameTextBinding footerInclude, TabLayout tabLayout, ImageView backIcon,
      FrameLayout iconLayout, LinearLayout searchLayout, ImageView filterIcon,
      ImageView sortIcon, ImageView cartIcon, LinearLayout bottomLayout,
      ConstraintLayout contentLayout, RPTextView emptyText, ShimmerFrameLayout shimmerLayout,
      TabLayout secondaryTabs, RPTextView countText, ImageView menuIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backConstraint = headerInclude;
    this.cartLayout = footerInclude;
    // Field and argument names differ here: dineHomeTabs takes tabLayout, filterDine takes
    // backIcon, pointsText takes emptyText, txtViyaTitle takes countText, viyaIcon takes menuIcon
    // and the tabLayout field takes secondaryTabs.
    this.dineHomeTabs = tabLayout;
    this.filterDine = backIcon;
    this.searchLayout = searchLayout;
    this.filterIcon = filterIcon;
    this.sortIcon = sortIcon;
    this.cartIcon = cartIcon;
    this.bottomLayout = bottomLayout;
    this.pointsText = emptyText;
    this.shimmerLayout = shimmerLayout;
    this.tabLayout = secondaryTabs;
    this.txtViyaTitle = countText;
    this.viyaIcon = menuIcon;
  }

  /**
   * Left to the concrete binding, which decides how the fragment is used by the views.
   */
  public abstract void setFragment(com.welriza.viya.coupon.detail.HomeFragment fragment);
}
