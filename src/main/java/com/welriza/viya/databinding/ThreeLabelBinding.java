/*
 * Exposes three text views of one layout as primary, secondary and tertiary.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ThreeLabelBinding extends ViewDataBinding {
  @NonNull public final RPTextView primaryText;

  @NonNull public final RPTextView tertiaryText;

  @NonNull public final RPTextView secondaryText;

  /**
   * Positional order is primary, tertiary, secondary, which does not match the numbering, so the
   * middle argument becomes tertiaryText.
   */
  protected ThreeLabelBinding(@NonNull final Object _bindingComponent, @NonNull final View _root,
      final int _localFieldCount, @NonNull final RPTextView primaryText,
      @NonNull final RPTextView tertiaryText, @NonNull final RPTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.tertiaryText = tertiaryText;
    this.secondaryText = secondaryText;
  }
}
