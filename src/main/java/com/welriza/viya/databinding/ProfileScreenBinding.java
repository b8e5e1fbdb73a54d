/*
 * Exposes the views of a pass payment screen: header and footer texts, a cover image, two
 * RecyclerViews, a seek bar, an overlay frame, a progress bar and an included header binding. A
 * concrete subclass passes all views to the protected constructor by position and implements
 * setViewModel to connect a PassPaymentViewModel. Only the views stored in fields are reachable
 * through this class.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.accesspass.viewmodel.PassPaymentViewModel;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ProfileScreenBinding extends ViewDataBinding {
  public final RPTextView headerText;

  public final ConstraintLayout contentLayout;

  public final ImageView coverImage;

  public final RecyclerView itemList;

  public final SeekBar progressSeek;

  public final FrameLayout overlayFrame;

  public final ProgressBar loadingBar;

  public final RecyclerView secondaryList;

  /**
   * Binding of an included layout, so its own views are reached through this object rather than as
   * fields here.
   */
  public final SettingsBinding2 headerBinding;

  public final RPTextView footerText;

  public final RPTextView priceText;

  public final RPTextView actionText;

  /**
   * Null until a subclass sets it; nothing in this class assigns it.
   */
  protected PassPaymentViewModel viewModel;

  /**
   * Twenty-two view arguments arrive by position, so a subclass that drops or reorders one shifts
   * every later view into the wrong field without a compile error whenever the types agree.
   */
  protected ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, RPTextView headerText, ConstraintLayout contentLayout, ImageView coverImage,
      RelativeLayout container, ConstraintLayout guideRight, LinearLayout loadingContainer,
      RecyclerView itemList, NestedScrollView scrollRight, SeekBar progressSeek,
      FrameLayout overlayFrame, ProgressBar loadingBar, RecyclerView secondaryList,
      SettingsBinding2 headerBinding, RPTextView titleText, RPTextView subtitleText,
      RPTextView reservedText, RPTextView countText, RPTextView footerText,
      RPTextView captionText, RPTextView priceText, RPTextView originalPriceText,
      RPTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.itemList = itemList;
    this.progressSeek = progressSeek;
    this.overlayFrame = overlayFrame;
    this.loadingBar = loadingBar;
    this.secondaryList = secondaryList;
    this.headerBinding = headerBinding;
    this.footerText = footerText;
    this.priceText = priceText;
    this.actionText = actionText;
  }

  /**
   * Left to the concrete binding, which decides how the model's data reaches these views.
   */
  public abstract void setViewModel(PassPaymentViewModel viewModel);
}
