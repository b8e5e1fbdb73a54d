/*
 * Holds views for a layout bound to an OtpVerificationViewModel. A concrete subclass passes twenty
 * arguments, fourteen are kept in public fields, and setViewModel is left abstract.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View headerView;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView btNext;
    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView logoImage;
    @NonNull
    public final android.widget.ImageView refreshImage;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView privacyText;
    /**
     * A nested binding for an included layout, not a View, so its own views are reached through
     * it.
     */
    @NonNull
    public final com.welriza.viya.databinding.FiveInputBinding otpViewPinLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView priceText;
    /**
     * loadingBar and progressBar are two separate fields, each filled from its own argument.
     */
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView emptyText;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    /**
     * Typed RPTimerText, unlike the other text fields, because the argument it is filled from is
     * declared that way.
     */
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTimerText timerText;
    /**
     * Starts null, and there is no getter here, so reading it takes a subclass or same-package
     * code.
     */
    @Nullable
    protected com.welriza.viya.auth.OtpVerificationViewModel viewModel;

    /**
     * Arguments are matched by position. The privacyText, priceText, emptyText, statusText,
     * actionText and tabLayout parameters are not stored. The privacyText field takes the
     * timerText argument, priceText takes messageText, emptyText takes labelText and timerText
     * takes dateText.
     */
    protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View headerView
        , com.welriza.viya.core.uiwidget.RPTextView btNext
        , android.widget.ImageView backImage
        , com.welriza.viya.core.uiwidget.RPTextView privacyText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView logoImage
        , com.welriza.viya.core.uiwidget.RPTextView priceText
        , android.widget.ImageView refreshImage
        , com.welriza.viya.core.uiwidget.RPTextView timerText
        , com.welriza.viya.core.uiwidget.RPTextView emptyText
        , com.welriza.viya.core.uiwidget.RPTextView statusText
        , com.welriza.viya.core.uiwidget.RPTextView actionText
        , com.welriza.viya.databinding.FiveInputBinding otpViewPinLayout
        , androidx.constraintlayout.widget.ConstraintLayout tabLayout
        , com.welriza.viya.core.uiwidget.RPTextView messageText
        , android.widget.ProgressBar loadingBar
        , android.widget.ProgressBar progressBar
        , com.welriza.viya.core.uiwidget.RPTextView labelText
        , android.widget.LinearLayout actionLayout
        , com.welriza.viya.core.uiwidget.RPTimerText dateText
        ) {
        // localFieldCount is passed through unchanged to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.btNext = btNext;
        this.backImage = backImage;
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.refreshImage = refreshImage;
        this.privacyText = timerText;
        this.otpViewPinLayout = otpViewPinLayout;
        this.priceText = messageText;
        this.loadingBar = loadingBar;
        this.progressBar = progressBar;
        this.emptyText = labelText;
        this.actionLayout = actionLayout;
        this.timerText = dateText;
    }
    /**
     * Implemented by the concrete binding; this class never writes viewModel itself.
     */
    public abstract void setViewModel(@Nullable com.welriza.viya.auth.OtpVerificationViewModel viewModel);
}
