package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class FourTextRowBinding extends ViewDataBinding {

  public final RPTextView labelText;

  public final RPTextView valueText;

  public final RPTextView detailText;

  public final RPTextView footerText;

  /**
   * Fields map to arguments in order: labelText gets nameText, valueText gets versionText,
   * detailText gets idText, footerText gets typeText.
   */
  protected FourTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView nameText, RPTextView versionText, RPTextView idText,
      LinearLayout rootLayout, RPTextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = nameText;
    this.valueText = versionText;
    this.detailText = idText;
    this.footerText = typeText;
  }
}
