/*
 * Holds the views of a renewal bottom sheet: a logo, three buttons inside a frame, a close icon
 * and a web view. Four more fields alias views already stored, so each aliased object is reachable
 * under two names; renewButton and primaryButton, for instance, both refer to the exitButton
 * argument.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPButton;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class MembershipRenewBottomsheetBinding extends ViewDataBinding {
  public final ImageView logoImage;

  public final RPButton primaryButton;

  public final FrameLayout buttonFrame;

  public final RPButton secondaryButton;

  public final RPButton tertiaryButton;

  public final ImageView closeIcon;

  public final WebView webView;

  /** The names the tee-time screen reads the renewal sheet by. */
  public final RPButton renewButton;

  public final RPButton skipButton;

  public final RPButton laterButton;

  public final WebView renewalWebView;

  protected MembershipRenewBottomsheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RPTextView messageText, ImageView logoImage, RPButton exitButton,
      FrameLayout buttonFrame, RPButton renewButton, RPButton editButton, ImageView closeButton,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    // The button arguments map by position: exitButton to primaryButton, renewButton to
    // secondaryButton and editButton to tertiaryButton.
    this.primaryButton = exitButton;
    this.buttonFrame = buttonFrame;
    this.secondaryButton = renewButton;
    this.tertiaryButton = editButton;
    this.closeIcon = closeButton;
    this.webView = webView;
    // These lines read the final fields assigned just above, so they must stay after them; the
    // renewButton parameter feeds secondaryButton, not the renewButton field.
    this.renewButton = primaryButton;
    this.skipButton = secondaryButton;
    this.laterButton = tertiaryButton;
    this.renewalWebView = webView;
  }
}
