/*
 * Keeps two of the views it is given as final fields: the root ConstraintLayout and the thumbnail
 * ImageView. Both are set after the ViewDataBinding base is built.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ThumbnailListBinding extends ViewDataBinding {
  public final ConstraintLayout rootContainer;

  public final ImageView thumbnailImage;

  /**
   * Arguments are positional: rootContainer is second and thumbnailImage is last. The other four
   * fill no field.
   */
  protected ThumbnailListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView thumbnailList, ConstraintLayout rootContainer, RecyclerView previewList,
      RPTextView titleText, RPTextView captionText, ImageView thumbnailImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.thumbnailImage = thumbnailImage;
  }
}
