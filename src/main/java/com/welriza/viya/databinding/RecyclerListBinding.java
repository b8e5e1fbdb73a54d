/*
 * Holds a list screen's RecyclerView and a LinearLayout for subclasses.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class RecyclerListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView applicableTimeRecyclerview;

  @NonNull
  public final LinearLayout rootView;

  /**
   * titleText is not kept. recyclerView is stored as applicableTimeRecyclerview and footerLayout
   * as rootView, so code reading these fields gets those two arguments.
   */
  protected RecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText, RecyclerView recyclerView, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicableTimeRecyclerview = recyclerView;
    this.rootView = footerLayout;
  }
}
