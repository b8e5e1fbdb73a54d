package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base of the error_layout binding (included by the list screens): its one text view shows the
 * error or empty-state message.
 */
public abstract class EmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView textError;

  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView textError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textError = textError;
  }
}
