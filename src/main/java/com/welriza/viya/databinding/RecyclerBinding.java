/*
 * Declares an abstract base binding with three text views and one RecyclerView. The constructor
 * passes the component, root and local field count to ViewDataBinding, then stores each argument
 * in the field of the same name. No variables are declared, so the class holds only view
 * references.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class RecyclerBinding extends ViewDataBinding {

  public final RPTextView purchaseAmount;
  public final RPTextView purchaseType;
  public final RPTextView purchaseTypeHead;
  public final RecyclerView purchaseTypeRecyclerview;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView purchaseAmount, RPTextView purchaseType, RPTextView purchaseTypeHead, RecyclerView purchaseTypeRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.purchaseAmount = purchaseAmount;
    this.purchaseType = purchaseType;
    this.purchaseTypeHead = purchaseTypeHead;
    this.purchaseTypeRecyclerview = purchaseTypeRecyclerview;
  }
}
