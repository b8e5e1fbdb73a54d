package com.welriza.viya.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPTextView;

/** Binding of item_term_condition: a terms title and its HTML body in a web view, with a progress bar while it loads. */
public abstract class TermConditionBinding extends ViewDataBinding {
  @NonNull
  public final RPTextView txtTermsTitle;

  @NonNull
  public final ProgressBar progressItermTerms;

  @NonNull
  public final WebView webview;

  protected TermConditionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RPTextView txtTermsTitle, ProgressBar progressItermTerms, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtTermsTitle = txtTermsTitle;
    this.progressItermTerms = progressItermTerms;
    this.webview = webview;
  }
}
