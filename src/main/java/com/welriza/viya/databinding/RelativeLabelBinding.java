/*
 * Exposes the icon, text label and RelativeLayout of a small layout.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class RelativeLabelBinding extends ViewDataBinding {
  @NonNull public final ImageView iconImage;

  @NonNull public final RelativeLayout rootRelativeLayout;

  @NonNull public final RPTextView labelText;

  /**
   * Order matters: the LinearLayout comes first and the ImageView last, although iconImage is the
   * first field. The other arguments go to fields of the same name.
   */
  protected RelativeLabelBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final LinearLayout iconLinear,
      @NonNull final RelativeLayout rootRelativeLayout, @NonNull final RPTextView labelText,
      @NonNull final ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootRelativeLayout = rootRelativeLayout;
    this.labelText = labelText;
  }
}
