/*
 * Holds the image, label and container views of a card layout as final fields.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ImageCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout dotsGenral;

  @NonNull
  public final ImageView imgGenral;

  @NonNull
  public final RPTextView tvGenral;

  /**
   * imgGenral comes first among the arguments although dotsGenral is declared first as a field.
   * The three types differ, so a swap between them would not compile.
   */
  protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgGenral, ConstraintLayout dotsGenral, RPTextView tvGenral) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotsGenral = dotsGenral;
    this.imgGenral = imgGenral;
    this.tvGenral = tvGenral;
  }
}
