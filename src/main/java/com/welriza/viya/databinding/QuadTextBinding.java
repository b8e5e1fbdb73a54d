package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class QuadTextBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView couponTittleTxt;

  @NonNull
  public final RPTextView unitPriceValue;

  @NonNull
  public final RPTextView priceValue;

  @NonNull
  public final RPTextView quantityValue;

  protected QuadTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView couponTittleTxt, RPTextView priceTxt, RPTextView priceValue, RPTextView quantityTxt,
      RPTextView quantityValue, RPTextView unitPriceTxt, RPTextView unitPriceValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponTittleTxt = couponTittleTxt;
    this.priceValue = priceValue;
    this.quantityValue = quantityValue;
    this.unitPriceValue = unitPriceValue;
  }
}
