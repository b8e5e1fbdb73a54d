/*
 * Exposes three text views and a card layout. The card field is filled from the root argument
 * passed to the protected constructor.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TripleTextBinding4 extends ViewDataBinding {
  public final RPTextView titleText;

  public final RPTextView subtitleText;

  public final RPTextView valueText;

  public final ConstraintLayout card;

  protected TripleTextBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText, RPTextView subtitleText, RPTextView valueText, ConstraintLayout card,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    // Taken from the root argument, the last one, rather than from the card argument.
    this.card = root;
  }
}
