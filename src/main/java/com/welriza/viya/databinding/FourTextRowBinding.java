/*
 * Declares an abstract base binding that exposes four text views. The constructor takes five
 * views, stores four of them under new names in declaration order, and drops the LinearLayout
 * rootLayout.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class FourTextRowBinding extends ViewDataBinding {

  public final RPTextView amountText;

  public final RPTextView dateText;

  public final RPTextView headText;

  public final RPTextView pointText;

  protected FourTextRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView nameText, RPTextView versionText, RPTextView idText,
      LinearLayout rootLayout, RPTextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    // nameText lands in amountText, and typeText, the fifth argument, lands in pointText.
    this.amountText = nameText;
    this.dateText = versionText;
    this.headText = idText;
    this.pointText = typeText;
  }
}
