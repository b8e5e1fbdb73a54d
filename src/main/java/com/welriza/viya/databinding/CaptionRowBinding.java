package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Fixed references to a content row and its caption text.
 */
public abstract class CaptionRowBinding extends ViewDataBinding {
  public final LinearLayout contentRow;

  public final RPTextView captionText;

  /**
   * The parameter order must match callers, since arguments are bound by position.
   */
  protected CaptionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentRow, RPTextView captionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentRow = contentRow;
    this.captionText = captionText;
  }
}
