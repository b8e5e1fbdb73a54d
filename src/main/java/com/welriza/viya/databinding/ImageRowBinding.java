/*
 * Exposes the icon, chip container and title text of an image row as final fields. A concrete
 * subclass fills them once through the protected constructor, and callers then use the fields
 * directly instead of looking the views up.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ImageRowBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final LinearLayout chipLayout;

  public final RPTextView textTitle;

  /**
   * leftIcon becomes iconImage, container becomes chipLayout and text becomes textTitle; callers
   * bind by position.
   */
  protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, LinearLayout container, RPTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = leftIcon;
    this.chipLayout = container;
    this.textTitle = text;
  }
}
