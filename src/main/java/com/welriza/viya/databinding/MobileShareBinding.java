/*
 * Holds the views of a share-by-mobile-number form: the country flag and code, a drop-down icon,
 * the number input, the cancel and share buttons, a progress bar and view3. The constructor
 * receives twelve views in the subclass's order and keeps eight of them as fields. layout2,
 * linLayBtn, mobileContiner and textMobileNumber are not stored.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class MobileShareBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView btnCancel;

  @NonNull
  public final RPTextView btnShare;

  @NonNull
  public final RPEditText editTextMobile;

  @NonNull
  public final ImageView imgDropDown;

  @NonNull
  public final ProgressBar progressAccessShare;

  @NonNull
  public final ImageView spinnerCountryFlag;

  @NonNull
  public final RPTextView textViewCounCode;

  @NonNull
  public final View view3;

  /**
   * btnCancel, btnShare, textMobileNumber and textViewCounCode are all RPTextView, so a shifted
   * argument still compiles and binds the wrong text view.
   */
  protected MobileShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView btnCancel, RPTextView btnShare, RPEditText editTextMobile, ImageView imgDropDown,
      ConstraintLayout layout2, RelativeLayout linLayBtn, ConstraintLayout mobileContiner,
      ProgressBar progressAccessShare, ImageView spinnerCountryFlag, RPTextView textMobileNumber,
      RPTextView textViewCounCode, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnShare = btnShare;
    this.editTextMobile = editTextMobile;
    this.imgDropDown = imgDropDown;
    this.progressAccessShare = progressAccessShare;
    this.spinnerCountryFlag = spinnerCountryFlag;
    this.textViewCounCode = textViewCounCode;
    this.view3 = view3;
  }
}
