/*
 * Exposes only the ImageView of its layout as a field.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class SingleImageBinding extends ViewDataBinding {
  @NonNull public final ImageView imageView;

  /**
   * The ImageView is the last of five view arguments, so the four RPTextViews before it must still
   * be passed in order for the cast in the subclass to line up.
   */
  protected SingleImageBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final RPTextView titleText,
      @NonNull final RPTextView labelText, @NonNull final RPTextView statusText,
      @NonNull final RPTextView detailText, @NonNull final ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }
}
