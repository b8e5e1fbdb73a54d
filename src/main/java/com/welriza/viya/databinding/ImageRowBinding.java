package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Holds an icon, a row container and a label.
 */
public abstract class ImageRowBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final LinearLayout rowLayout;

  public final RPTextView labelText;

  /**
   * leftIcon becomes iconImage, container becomes rowLayout and text becomes labelText; callers
   * bind by position.
   */
  protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, LinearLayout container, RPTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = leftIcon;
    this.rowLayout = container;
    this.labelText = text;
  }
}
