/*
 * Holds the text views and progress bar of a details layout for subclasses, which pass in views
 * they have already found through the protected constructor.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class DetailsBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView titleText;

  @NonNull
  public final RPTextView valueText;

  @NonNull
  public final RPTextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RPTextView messageText;

  @NonNull
  public final RPTextView actionText;

  /**
   * contentLayout is accepted but not kept in a field, so subclasses cannot reach it through this
   * class. The other six views are stored as given.
   */
  protected DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText, RPTextView valueText, ConstraintLayout contentLayout,
      RPTextView subtitleText, ProgressBar progressBar, RPTextView messageText,
      RPTextView actionText) {
    // ViewDataBinding is set up with the component, root and observed-field count before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.actionText = actionText;
  }
}
