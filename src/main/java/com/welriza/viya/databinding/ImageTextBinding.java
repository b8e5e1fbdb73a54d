/*
 * Declares an abstract base binding that keeps only its first constructor argument, the ImageView,
 * as banner. The four text views passed after it are accepted and not stored.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ImageTextBinding extends ViewDataBinding {

  public final ImageView banner;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView videoView, RPTextView textView, RPTextView timeTextView,
      RPTextView confirmTextView, RPTextView qrTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = videoView;
  }
}
