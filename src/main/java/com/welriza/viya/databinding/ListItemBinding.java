/*
 * Holds the LinearLayout and two text views of a list row as final fields.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout countryCodeText;

  @NonNull
  public final RPTextView leaderBoardText;

  @NonNull
  public final RPTextView stateTitleText;

  /**
   * countryCodeText is a LinearLayout, not a text view. leaderBoardText and stateTitleText share a
   * type, so swapping those two arguments still compiles but shows text in the wrong view.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout countryCodeText, RPTextView leaderBoardText, RPTextView stateTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeText = countryCodeText;
    this.leaderBoardText = leaderBoardText;
    this.stateTitleText = stateTitleText;
  }
}
