/*
 * Builds only the ViewDataBinding base from the component, root view and local field count. It
 * declares no fields, so no view is reachable as a field of this class.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class RecyclerTextBinding3 extends ViewDataBinding {
  protected RecyclerTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, RPTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
