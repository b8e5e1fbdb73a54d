/*
 * Exposes two text views: titleText takes the topText argument and subtitleText takes bottomText.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TwoTextBinding2 extends ViewDataBinding {
  public final RPTextView titleText;

  public final RPTextView subtitleText;

  protected TwoTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView topText, RPTextView bottomText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = topText;
    this.subtitleText = bottomText;
  }
}
