package com.welriza.viya.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPButton;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Abstract base for a banner, an action button bar and an embedded WebView.
 */
public abstract class WebViewBinding3 extends ViewDataBinding {

    @Nullable
    public final ImageView bannerImage;
    @Nullable
    public final ConstraintLayout contentLayout;
    @Nullable
    public final RPButton actionButton;
    @Nullable
    public final LinearLayout buttonBar;
    @Nullable
    public final WebView webView;


    protected WebViewBinding3(Object bindingComponent, View root, int localFieldCount,
                              FrameLayout banner,
                              RPTextView title,
                              ImageView bannerImage,
                              ConstraintLayout cl,
                              RPButton button,
                              LinearLayout buttonBar,
                              WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
        this.contentLayout = cl;
        this.actionButton = button;
        this.buttonBar = buttonBar;
        this.webView = webView;
    }
}
