package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Holds a form with two inputs, a toggle icon and an error text.
 */
public abstract class FormInputBinding2 extends ViewDataBinding {
  public final RPEditText firstInput;

  public final RPEditText secondInput;

  public final ImageView toggleIcon;

  public final RPTextView errorText;

  /**
   * Generic parameter names map by position: editText to firstInput, editText2 to secondInput,
   * image to toggleIcon, text to errorText.
   */
  protected FormInputBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RPEditText editText, RPEditText editText2, ImageView image, RPTextView text,
      RPTextView text2, RPTextView text3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = editText;
    this.secondInput = editText2;
    this.toggleIcon = image;
    this.errorText = text;
  }
}
