/*
 * Declares an abstract base binding with three text views. The constructor stores its first three
 * view arguments as firstText, secondText and thirdText, in that order, and keeps no reference to
 * the fourth argument, pendingText.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ThreeTextBinding extends ViewDataBinding {

  public final RPTextView firstText;

  public final RPTextView secondText;

  public final RPTextView thirdText;

  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText, RPTextView subtitleText, RPTextView amountText, RPTextView pendingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = titleText;
    this.secondText = subtitleText;
    this.thirdText = amountText;
  }
}
