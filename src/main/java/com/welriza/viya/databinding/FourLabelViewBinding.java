/*
 * Exposes four text views and a divider of one layout under position-based names.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class FourLabelViewBinding extends ViewDataBinding {
  @NonNull public final View dividerView;

  @NonNull public final RPTextView firstText;

  @NonNull public final RPTextView fourthText;

  @NonNull public final RPTextView secondText;

  @NonNull public final RPTextView thirdText;

  /**
   * Parameter names differ from the fields: tvPrice becomes firstText, tvBarrelGroup becomes
   * secondText, tvBarrelNumber becomes thirdText and tvPreference becomes fourthText. The divider
   * comes last here, although it is declared first among the fields.
   */
  protected FourLabelViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RPTextView tvPrice,
                              RPTextView tvBarrelGroup,
                              RPTextView tvBarrelNumber,
                              RPTextView tvPreference,
                              View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = tvPrice;
    this.secondText = tvBarrelGroup;
    this.thirdText = tvBarrelNumber;
    this.fourthText = tvPreference;
    this.dividerView = dividerView;
  }
}
