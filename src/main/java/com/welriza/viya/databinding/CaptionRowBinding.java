/*
 * Holds final references to a caption row: its parent LinearLayout and the RPTextView for slot
 * text. Both are set once in the constructor, after the ViewDataBinding super call.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class CaptionRowBinding extends ViewDataBinding {
  public final LinearLayout parentLayout;

  public final RPTextView slotText;

  protected CaptionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentLayout, RPTextView slotText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.slotText = slotText;
  }
}
