/*
 * Declares an abstract base binding for three images separated by two divider views. The
 * constructor stores its five arguments left to right, in the order image, divider, image,
 * divider, image, into the matching fields.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageViewPairBinding extends ViewDataBinding {

  public final ImageView leftImage;

  public final View leftDivider;

  public final ImageView centerImage;

  public final View rightDivider;

  public final ImageView rightImage;

  protected ImageViewPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imView1, View view1, ImageView imView2, View view2, ImageView imView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = imView1;
    this.leftDivider = view1;
    this.centerImage = imView2;
    this.rightDivider = view2;
    this.rightImage = imView3;
  }
}
