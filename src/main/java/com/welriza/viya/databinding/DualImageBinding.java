/*
 * Gives typed access to a layout of two images separated by a divider view.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding extends ViewDataBinding {
  @NonNull public final ImageView leftImage;

  @NonNull public final View dividerView;

  @NonNull public final ImageView rightImage;

  /**
   * The parameters are named firstImage and secondImage but are stored as leftImage and
   * rightImage, so the first image argument becomes the left one.
   */
  protected DualImageBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final ImageView firstImage,
      @NonNull final View dividerView, @NonNull final ImageView secondImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = firstImage;
    this.dividerView = dividerView;
    this.rightImage = secondImage;
  }
}
