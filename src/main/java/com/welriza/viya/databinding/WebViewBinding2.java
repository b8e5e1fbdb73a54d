/*
 * Holds five views and one nested binding of a layout with a WebView, bound to a CacheViewModel. A
 * concrete subclass passes them in by position and implements setViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding2 extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout toolbarLayout;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    /**
     * A nested binding for an included layout, not a View.
     */
    @NonNull
    public final com.welriza.viya.databinding.EmptyStateBinding stateInclude;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.webkit.WebView menuWebview;
    /**
     * Starts null, and no getter is declared here.
     */
    @Nullable
    protected com.welriza.viya.cache.viewmodel.CacheViewModel viewModel;

    /**
     * Each argument is stored under its own name, in the order given, and the local field count
     * goes unchanged to ViewDataBinding.
     */
    protected WebViewBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout toolbarLayout
        , android.view.View dividerView
        , android.widget.RelativeLayout contentLayout
        , com.welriza.viya.databinding.EmptyStateBinding stateInclude
        , android.widget.ProgressBar progressBar
        , android.webkit.WebView menuWebview
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
        this.stateInclude = stateInclude;
        this.progressBar = progressBar;
        this.menuWebview = menuWebview;
    }
    public abstract void setViewModel(@Nullable com.welriza.viya.cache.viewmodel.CacheViewModel viewModel);
}
