/*
 * Exposes a RecyclerView and six text views of a list item with status and time. A concrete
 * subclass fills the final fields once through the protected constructor.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class RecyclerTextBinding2 extends ViewDataBinding {
  /**
   * Filled from the itemList argument.
   */
  public final RecyclerView rvPlayersList;

  public final RPTextView headerText;

  public final RPTextView subheaderText;

  public final RPTextView priceText;

  public final RPTextView discountText;

  public final RPTextView tvStatus;

  public final RPTextView tvTime;

  /**
   * text to text6 map by position onto header, subheader, price, discount, status and time.
   * Swapping arguments silently swaps the views.
   */
  protected RecyclerTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList, RPTextView text, RPTextView text2, RPTextView text3,
      RPTextView text4, RPTextView text5, RPTextView text6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPlayersList = itemList;
    this.headerText = text;
    this.subheaderText = text2;
    this.priceText = text3;
    this.discountText = text4;
    this.tvStatus = text5;
    this.tvTime = text6;
  }
}
