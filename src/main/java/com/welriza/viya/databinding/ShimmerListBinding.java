/*
 * Base for a coupon list screen. It exposes the list, empty and shimmer layouts, the toolbar row
 * and two included bindings, along with a CouponVoucherViewModel and a CommonCallBackListner.
 * Subclasses implement the two setters, and the getters return whatever has been stored in
 * mViewModel and mListener, or null before anything is stored.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.barcode.cart.CouponVoucherViewModel;
import com.welriza.viya.core.common.CommonCallBackListner;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ShimmerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dineCouponRecyclerview;

  @NonNull
  public final RelativeLayout emptyLayout;

  /**
   * This is an included layout's binding rather than a view, so its own views are reached through
   * it.
   */
  @NonNull
  public final EmptyStateBinding errorLayout;

  @NonNull
  public final LinearLayout lltoolbar;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SettingsBinding2 toolbar;

  /**
   * Null until a subclass stores a value; getViewModel returns it as it is.
   */
  protected CouponVoucherViewModel mViewModel;

  protected CommonCallBackListner mListener;

  /**
   * layoutOffers, layoutPromotions, rlDineListTabLayout, txtPromotions and txtViewOffers are
   * accepted but not kept.
   */
  protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dineCouponRecyclerview, RelativeLayout emptyLayout, EmptyStateBinding errorLayout,
      RelativeLayout layoutOffers, RelativeLayout layoutPromotions, LinearLayout lltoolbar,
      LinearLayout rlDineListTabLayout, ShimmerFrameLayout shimmerLayout, SettingsBinding2 toolbar,
      RPTextView txtPromotions, RPTextView txtViewOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dineCouponRecyclerview = dineCouponRecyclerview;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.lltoolbar = lltoolbar;
    this.shimmerLayout = shimmerLayout;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(CouponVoucherViewModel viewModel);

  public CouponVoucherViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(CommonCallBackListner listener);

  public CommonCallBackListner getListener() {
    return mListener;
  }
}
