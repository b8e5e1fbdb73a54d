/*
 * Declares an abstract base binding whose constructor accepts five views but keeps none of them.
 * It passes only the component, root and local field count to ViewDataBinding, so no view can be
 * reached through a field here.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class CheckBoxListBinding extends ViewDataBinding {

  protected CheckBoxListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayout, CheckBox checkBox, androidx.recyclerview.widget.RecyclerView recyclerView,
      ConstraintLayout contentLayout, RPTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
