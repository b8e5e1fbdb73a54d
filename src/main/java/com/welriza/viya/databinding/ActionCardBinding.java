/*
 * Holds final references to the views of an action card: one RPButton, four ImageViews, a
 * ConstraintLayout container and five RPTextViews. The constructor builds the ViewDataBinding base
 * first, then stores each view argument in the field of the same name. Callers then read views
 * through these fields instead of looking them up.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPButton;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ActionCardBinding extends ViewDataBinding {
  public final RPButton actionButton;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final ConstraintLayout cardContainer;

  public final RPTextView titleText;

  public final RPTextView subtitleText;

  public final RPTextView priceText;

  public final RPTextView detailText;

  public final RPTextView captionText;

  /**
   * Views are matched by position, not by name. Swapping two ImageView arguments, such as
   * secondIcon and thirdIcon, compiles and silently swaps which icon each field refers to.
   */
  protected ActionCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPButton actionButton, ConstraintLayout cardHeader, ImageView firstIcon, ImageView secondIcon,
      ImageView thirdIcon, ImageView fourthIcon, ConstraintLayout cardContainer,
      RPTextView titleText, RPTextView subtitleText, RPTextView priceText,
      RPTextView detailText, RPTextView captionText) {
    // Java requires the super call before any field assignment, so the base binding exists before
    // any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.cardContainer = cardContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.detailText = detailText;
    this.captionText = captionText;
  }
}
