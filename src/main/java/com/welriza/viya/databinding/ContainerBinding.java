/*
 * Keeps the root ConstraintLayout of a small layout as its only field.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ContainerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstText, RPTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    // rootLayout takes the argument named firstText; the RPTextView argument secondText is not
    // kept.
    this.rootLayout = firstText;
  }
}
