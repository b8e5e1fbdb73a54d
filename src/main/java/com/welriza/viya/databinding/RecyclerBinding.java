package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class RecyclerBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  /**
   * The recyclerView field holds the argument named viewPager, which is typed RecyclerView.
   */
  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText, RPTextView detailText, RPTextView dateText, RecyclerView viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = viewPager;
  }
}
