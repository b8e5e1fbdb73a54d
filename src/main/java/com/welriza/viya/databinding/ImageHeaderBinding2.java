/*
 * Abstract binding base that keeps a reference to the header ImageView. Subclasses pass the mapped
 * views up through the protected constructor, which gives the root and local field count to
 * ViewDataBinding.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ImageHeaderBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView headerImage;

  protected ImageHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, RPTextView headerText, LinearLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
  }
}
