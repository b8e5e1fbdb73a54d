/*
 * Exposes the image, layouts and text views of a product detail row, plus an OutletDetailModel
 * slot for subclasses to fill. The constructor stores the views it needs by position, and
 * setViewModel is left to a concrete subclass, which decides how the model reaches the views.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.outlet.result.OutletDetailModel;

public abstract class ProductDetailBinding5 extends ViewDataBinding {
  public final ImageView imageView;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final ImageView badgeIcon;

  public final ConstraintLayout contentLayout;

  public final RPTextView titleText;

  public final RPTextView subtitleText;

  public final RPTextView priceText;

  public final RPTextView actionText;

  /**
   * Null until a subclass assigns it; the constructor here never sets it.
   */
  protected OutletDetailModel viewModel;

  protected ProductDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout leftLayout, LinearLayout rightLayout,
      RelativeLayout imageWrapper, ImageView leftIcon, ConstraintLayout contentLayout,
      RPTextView titleText, RPTextView subtitleText, RPTextView actionText,
      RPTextView priceText, RPTextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    // badgeIcon takes the leftIcon argument, and actionText below takes actionButton, so a
    // subclass must pass the views in this positional order.
    this.badgeIcon = leftIcon;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.actionText = actionButton;
  }

  public abstract void setViewModel(OutletDetailModel viewModel);

  /**
   * Returns whatever a subclass stored in viewModel, or null if setViewModel has not stored one.
   */
  public OutletDetailModel getViewModel() {
    return viewModel;
  }
}
