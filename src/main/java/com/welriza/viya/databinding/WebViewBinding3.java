/*
 * Keeps four final views of a dialog layout, copied one-to-one from constructor arguments of the
 * same names.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPButton;

/**
 * Base of the membership renewal dialog (membership_renewal_dialog_layout): its views, named by
 * their ids.
 */
public abstract class WebViewBinding3 extends ViewDataBinding {
    /**
     * No nullness annotations, so the declarations do not say whether a view may be missing.
     */
    public final LinearLayout parentRenewal;
    public final ConstraintLayout renewalDialogParent;
    public final RPButton renewNowBtnDialog;
    public final WebView webView;

    protected WebViewBinding3(Object bindingComponent, View root, int localFieldCount, LinearLayout parentRenewal,
                              ConstraintLayout renewalDialogParent, RPButton renewNowBtnDialog, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.parentRenewal = parentRenewal;
        this.renewalDialogParent = renewalDialogParent;
        this.renewNowBtnDialog = renewNowBtnDialog;
        this.webView = webView;
    }
}
