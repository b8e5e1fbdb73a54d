package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.barcode.cart.CouponVoucherViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base for a list screen with a shimmer placeholder, an empty state and header and footer parts.
 */
public abstract class ShimmerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout emptyLayout;

  /**
   * headerBinding and footerBinding are typed as other binding classes, not views. Reach their
   * views through those objects.
   */
  @NonNull
  public final SingleTextBinding3 headerBinding;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SettingsBinding2 footerBinding;

  protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RelativeLayout emptyLayout, SingleTextBinding3 headerBinding,
      RelativeLayout emptyStateLayout, RelativeLayout errorLayout, LinearLayout contentLayout,
      LinearLayout footerLayout, ShimmerFrameLayout shimmerLayout, SettingsBinding2 footerBinding,
      RPTextView titleText, RPTextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.headerBinding = headerBinding;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
    this.footerBinding = footerBinding;
  }

  /**
   * Subclasses bind the CouponVoucherViewModel. This class only holds the views.
   */
  public abstract void bindViewModel(CouponVoucherViewModel viewModel);
}
