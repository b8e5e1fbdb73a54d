/*
 * Exposes the five text views of a yes/no confirmation dialog layout as final fields set once in
 * the constructor.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class ConfirmationDialogBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView btnNo;

  @NonNull
  public final RPTextView btnYes;

  @NonNull
  public final RPTextView numConfirmationText;

  @NonNull
  public final RPTextView tvMessage;

  @NonNull
  public final RPTextView tvTitle;

  /**
   * Also receives linLayBtn and progressDialogError but keeps only the five text views as fields.
   * btnNo comes before btnYes, and since both are RPTextView, swapping them would still compile.
   */
  protected ConfirmationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView btnNo, RPTextView btnYes, LinearLayout linLayBtn, RPTextView numConfirmationText,
      ProgressBar progressDialogError, RPTextView tvMessage, RPTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.numConfirmationText = numConfirmationText;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }
}
