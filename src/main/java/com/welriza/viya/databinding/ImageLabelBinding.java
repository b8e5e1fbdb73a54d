/*
 * Wraps a layout holding an icon, a text label and a container, and also exposes those same three
 * views under five more names.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ImageLabelBinding extends ViewDataBinding {
  @NonNull public final ImageView iconImage;

  @NonNull public final ConstraintLayout containerLayout;

  @NonNull public final RPTextView labelText;

  /** The names the tee-time screens read the club banner placeholder by. */
  public final View placeholderLayout;

  /**
   * Typed as View, so a caller that needs ConstraintLayout methods on it has to cast.
   */
  public final View placeholderImage;

  public final View indicatorLayout;

  public final RPTextView placeholderDetail;

  public final RPTextView clubNameText;

  protected ImageLabelBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final ImageView iconImage,
      @NonNull final RPTextView labelText, @NonNull final ConstraintLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.labelText = labelText;
    // The alias fields hold the same objects, not copies: placeholderLayout and placeholderImage
    // both point at containerLayout, indicatorLayout at iconImage, and placeholderDetail and
    // clubNameText at labelText. A change made through any alias therefore shows on the original
    // view.
    this.placeholderLayout = containerLayout;
    this.placeholderImage = containerLayout;
    this.indicatorLayout = iconImage;
    this.placeholderDetail = labelText;
    this.clubNameText = labelText;
  }
}
