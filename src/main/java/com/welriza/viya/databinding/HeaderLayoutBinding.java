/*
 * Keeps a typed reference to a header's LinearLayout, which a concrete subclass passes in as the
 * body argument and which is exposed as rootLayout.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class HeaderLayoutBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  protected HeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout body, RPTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = body;
  }
}
