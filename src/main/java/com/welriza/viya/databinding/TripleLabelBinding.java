package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class TripleLabelBinding extends ViewDataBinding {
  @NonNull public final RPTextView firstText;

  @NonNull public final RPTextView secondText;

  @NonNull public final RPTextView thirdText;

  /**
   * Positions map left, center, right to firstText, secondText, thirdText.
   */
  protected TripleLabelBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final RPTextView leftText,
      @NonNull final RPTextView centerText, @NonNull final RPTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = leftText;
    this.secondText = centerText;
    this.thirdText = rightText;
  }
}
