package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Base of the error_layout binding (included by the list screens): its one text view shows the
 * error or empty-state message. The bindings name the include either EmptyStateBinding (its text
 * as textError) or SingleTextBinding3 (its text as label): one view, both names.
 */
public abstract class EmptyStateBinding extends SingleTextBinding3 {
  @NonNull
  public final RPTextView textError;

  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView textError) {
    super(_bindingComponent, _root, _localFieldCount, textError);
    this.textError = textError;
  }
}
