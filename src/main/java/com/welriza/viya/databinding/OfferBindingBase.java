/*
 * Holds the views of the offer bottom sheet layout that subclasses pass in as public final fields,
 * set once in the constructor: the coupon RecyclerView, its apply button, the NestedScrollView,
 * the CoordinatorLayout root and a top ImageView. It also keeps a BottomSheetDialogFragment, set
 * through setFragment, which subclasses can read.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPButton;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the offer_bottomsheet binding: the coupon list, its apply button and the sheet that holds
 * them, plus the sheet fragment (OfferBottomSheet) it serves.
 */
public abstract class OfferBindingBase extends ViewDataBinding {

  public final RPButton applyButton;

  public final RecyclerView offerList;

  public final NestedScrollView offerNestedScroll;

  public final CoordinatorLayout rootLayout;

  public final ImageView topRectangle;

  /**
   * Null until setFragment is called; it is protected so subclass binding code can read it.
   */
  protected BottomSheetDialogFragment mFragment;

  protected OfferBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RPButton applyButton, RecyclerView offerList, NestedScrollView offerNestedScroll,
      CoordinatorLayout rootLayout, ImageView topRectangle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.offerList = offerList;
    this.offerNestedScroll = offerNestedScroll;
    this.rootLayout = rootLayout;
    this.topRectangle = topRectangle;
  }

  /**
   * Replaces any earlier fragment; passing null clears it.
   */
  public void setFragment(BottomSheetDialogFragment fragment) {
    mFragment = fragment;
  }
}
