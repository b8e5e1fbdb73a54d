/*
 * Holds a WebView, its progress bar and an included error view binding, and declares setViewModel
 * for a SavedCardViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.payment.model2.SavedCardViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
  @NonNull
  public final SettingsBinding2 includedErrorView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webview;

  /**
   * progressBar and webview come before includedErrorView among the arguments, unlike the field
   * order. The three types differ, so a swap between them would not compile.
   */
  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, WebView webview, SettingsBinding2 includedErrorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedErrorView = includedErrorView;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  public abstract void setViewModel(@Nullable SavedCardViewModel viewModel);
}
