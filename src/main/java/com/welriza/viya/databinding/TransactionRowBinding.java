package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Holds fixed references to one transaction row's views. Most of them are text views for name,
 * code, date, amount, status, value, total and footer.
 */
public abstract class TransactionRowBinding extends ViewDataBinding {
  public final LinearLayout leftRow;

  public final LinearLayout rightRow;

  public final ImageView leadImage;

  public final LinearLayout bodyRow;

  public final RPTextView nameText;

  public final RPTextView codeText;

  public final RPTextView dateText;

  public final RPTextView amountText;

  public final RPTextView statusText;

  public final ImageView arrowImage;

  public final RPTextView noteText;

  public final ImageView iconImage;

  public final RPTextView valueText;

  public final RPTextView totalText;

  public final RPTextView footerText;

  public final View divider;

  /**
   * The long run of RPTextView and LinearLayout parameters is matched by position only. A swapped
   * pair of the same type compiles but shows data in the wrong place.
   */
  protected TransactionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerRow, LinearLayout leftRow, LinearLayout rightRow,
      LinearLayout trailRow, ImageView leadImage, LinearLayout bodyRow,
      LinearLayout bodyColumn, RPTextView nameText, RPTextView codeText, RPTextView subtitleText,
      RPTextView dateText, RPTextView amountText, RPTextView statusText,
      RPTextView arrowLabel, ImageView arrowImage, RPTextView noteText,
      ImageView iconImage, RPTextView valueIcon, RPTextView totalLabel, RPTextView valueText,
      RPTextView footerLabel, RPTextView totalText, RPTextView footerIcon,
      RPTextView footerText, View divider) {
    // Must be first; forwards the binding component, root and local field count unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields take the arguments as given. A null argument leaves its final field null.
    this.leftRow = leftRow;
    this.rightRow = rightRow;
    this.leadImage = leadImage;
    this.bodyRow = bodyRow;
    this.nameText = nameText;
    this.codeText = codeText;
    this.dateText = dateText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.arrowImage = arrowImage;
    this.noteText = noteText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.totalText = totalText;
    this.footerText = footerText;
    this.divider = divider;
  }
}
