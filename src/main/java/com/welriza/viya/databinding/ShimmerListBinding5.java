/*
 * Exposes the views of a list screen with a shimmer placeholder: root and content layouts, a
 * toolbar, an included empty-state binding, a RecyclerView, a title, a footer, a progress bar and
 * a back icon. It also holds two model slots, a MembershipViewModel and a CartViewModel, which
 * concrete subclasses set through the abstract setters.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.teetime.viewmodel.CartViewModel;
import com.welriza.viya.teetime.viewmodel.MembershipViewModel;

public abstract class ShimmerListBinding5 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final ConstraintLayout contentLayout;

  public final RelativeLayout toolbarLayout;

  public final SingleTextBinding3 emptyInclude;

  public final RecyclerView itemList;

  public final RPTextView titleText;

  public final LinearLayout footerLayout;

  public final ProgressBar loadingBar;

  public final ShimmerFrameLayout shimmerLayout;

  public final ImageView backIcon;

  /**
   * Null until setCategoryModel is implemented in a subclass and stores a value.
   */
  protected MembershipViewModel categoryModel;

  /**
   * Null until a subclass stores a value through setFilterModel.
   */
  protected CartViewModel filterModel;

  protected ShimmerListBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout innerLayout, RelativeLayout headerLayout,
      SingleTextBinding3 emptyInclude, RecyclerView itemList, RPTextView titleText,
      LinearLayout containerLayout, ProgressBar loadingBar, ShimmerFrameLayout shimmerLayout,
      ImageView backIcon, RPTextView currencyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    // Three fields take arguments with other names: contentLayout from innerLayout, toolbarLayout
    // from headerLayout and footerLayout from containerLayout.
    this.contentLayout = innerLayout;
    this.toolbarLayout = headerLayout;
    this.emptyInclude = emptyInclude;
    this.itemList = itemList;
    this.titleText = titleText;
    this.footerLayout = containerLayout;
    this.loadingBar = loadingBar;
    this.shimmerLayout = shimmerLayout;
    this.backIcon = backIcon;
  }

  public abstract void setCategoryModel(MembershipViewModel categoryModel);

  /**
   * The two models are set independently, so a subclass may receive them in either order.
   */
  public abstract void setFilterModel(CartViewModel filterModel);
}
