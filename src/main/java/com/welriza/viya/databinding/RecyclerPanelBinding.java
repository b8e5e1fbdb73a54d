/*
 * Exposes the text views, list and two ConstraintLayouts of a panel around a RecyclerView. A
 * concrete subclass passes them once through the protected constructor, which stores each argument
 * in the field of the same name, keeping argument and field order identical.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
  public final RPTextView titleText;

  public final RPTextView subtitleText;

  public final RecyclerView itemList;

  public final RPTextView footerText;

  public final RPTextView actionText;

  public final ConstraintLayout headerLayout;

  public final RPTextView countText;

  public final ConstraintLayout contentLayout;

  /**
   * Six of the eight arguments are RPTextView or ConstraintLayout, so a subclass that swaps two of
   * the same type would still compile but bind the wrong view.
   */
  protected RecyclerPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView titleText, RPTextView subtitleText, RecyclerView itemList, RPTextView footerText,
      RPTextView actionText, ConstraintLayout headerLayout,
      RPTextView countText, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.itemList = itemList;
    this.footerText = footerText;
    this.actionText = actionText;
    this.headerLayout = headerLayout;
    this.countText = countText;
    this.contentLayout = contentLayout;
  }
}
