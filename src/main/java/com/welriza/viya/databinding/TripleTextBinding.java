/*
 * Base binding for a layout with three text views; the constructor takes them but keeps no fields,
 * so only the root is reachable through this type.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TripleTextBinding extends ViewDataBinding {
  protected TripleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView firstText, RPTextView firstText2, RPTextView firstText3) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
