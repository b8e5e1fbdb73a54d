package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds three row layouts, three texts and two divider views.
 */
public abstract class LinearGroupBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout firstLayout;
    @NonNull
    public final android.widget.LinearLayout secondLayout;
    @NonNull
    public final android.widget.LinearLayout thirdLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView secondText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView thirdText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView footerText;
    @NonNull
    public final android.view.View firstDivider;
    @NonNull
    public final android.view.View secondDivider;

    /**
     * Arguments 3 to 5 become firstLayout, secondLayout and thirdLayout. Arguments 7 to 9 become
     * secondText, thirdText and footerText. orView and topView become firstDivider and
     * secondDivider. Because neighbouring arguments share types, keep this positional order when
     * calling.
     */
    protected LinearGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, com.welriza.viya.core.uiwidget.RPTextView orText,
                                 com.welriza.viya.core.uiwidget.RPTextView signInText,
                                 android.widget.LinearLayout apple, android.widget.LinearLayout google, android.widget.LinearLayout container,
                                 com.welriza.viya.core.uiwidget.RPTextView twitterText, com.welriza.viya.core.uiwidget.RPTextView fbText,
                                 com.welriza.viya.core.uiwidget.RPTextView gText, com.welriza.viya.core.uiwidget.RPTextView signUpText,
                                 android.view.View orView, android.view.View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = apple;
        this.secondLayout = google;
        this.thirdLayout = container;
        this.secondText = fbText;
        this.thirdText = gText;
        this.footerText = signUpText;
        this.firstDivider = orView;
        this.secondDivider = topView;
    }
}
