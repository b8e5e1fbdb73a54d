/*
 * Holds the views of a content page with a divider, a title, a ViewPager slider with a dot
 * container, and a WebView. Its CourseModule is set through the abstract setViewModel. The
 * constructor stores each view under a field name that differs from its parameter name.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.barcode.cart.CourseModule;

public abstract class ViewPagerWebBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView contentTitle;
    /**
     * Filled from infoLayout.
     */
    @NonNull
    public final android.widget.LinearLayout llDots;
    /**
     * Filled from pager.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpSlider;
    @NonNull
    public final android.webkit.WebView webview;

    /**
     * headerText and titleText are adjacent RPTextView arguments; only the third argument,
     * titleText, becomes contentTitle, so swapping them compiles but shows the header text in its
     * place.
     */
    protected ViewPagerWebBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View divider, com.welriza.viya.core.uiwidget.RPTextView headerText, com.welriza.viya.core.uiwidget.RPTextView titleText, androidx.constraintlayout.widget.ConstraintLayout headerContainer, androidx.constraintlayout.widget.ConstraintLayout backLayout, android.widget.LinearLayout infoLayout, androidx.viewpager.widget.ViewPager pager, android.webkit.WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Only divider keeps its parameter name; the other views are renamed on assignment.
        this.divider = divider;
        this.contentTitle = titleText;
        this.llDots = infoLayout;
        this.vpSlider = pager;
        this.webview = webView;
    }

    /**
     * Accepts null, so the implementation must handle a missing view model.
     */
    public abstract void setViewModel(@Nullable CourseModule presenter);
}
