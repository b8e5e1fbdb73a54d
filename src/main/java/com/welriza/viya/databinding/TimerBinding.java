package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPEmailTimerText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.core.uiwidget.RPTimerText;
import com.welriza.viya.membership.viewmodel.OtpViewModel2;

/**
 * Abstract base for a layout with timer texts, bound to OtpViewModel2. Field types are written
 * fully qualified but are the same classes as the imports.
 */
public abstract class TimerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.view.View dividerTwo;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout actionLayout;
    /**
     * An included layout binding, not a plain view.
     */
    @NonNull
    public final com.welriza.viya.databinding.FiveInputBinding inputLayout;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView titleText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView subtitleText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView messageText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTimerText timerText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPEmailTimerText emailTimerText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView resendText;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView labelText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @NonNull
    public final android.widget.ProgressBar progressBarTwo;
    @NonNull
    public final com.welriza.viya.core.uiwidget.RPTextView hintText;

    // variables
    @Nullable
    protected OtpViewModel2 viewModel;

    /**
     * Twenty-one views follow localFieldCount in a fixed order, and seventeen are kept. Many share
     * a type, so a shifted position still compiles and fills the wrong field.
     */
    protected TimerBinding(
            Object bindingComponent, View root, int localFieldCount
            , RPTextView titleText
            , ImageView iconView
            , RPTextView projectText
            , ConstraintLayout headerLayout
            , ConstraintLayout contentLayout
            , RPTextView subtitleText
            , RPEmailTimerText emailText
            , RPTextView resendText
            , RPTextView messageText
            , RPTextView counterText
            , LinearLayout actionLayout
            , RPTextView hintText
            , FiveInputBinding inputLayout
            , ProgressBar progressBar
            , RPTextView labelText
            , ConstraintLayout footerLayout
            , ProgressBar progressBarTwo
            , RPTimerText timerText
            , ImageView closeIcon
            , View dividerOne
            , View dividerTwo

    ){
        super(bindingComponent, root, localFieldCount);
        // Unlike OtpBinding2, titleText here comes from the titleText parameter, not from
        // projectText.
        this.titleText = titleText;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        // emailTimerText takes emailText, an RPEmailTimerText. timerText takes the RPTimerText
        // near the end.
        this.emailTimerText = emailText;
        this.resendText = resendText;
        this.messageText = messageText;
        this.actionLayout = actionLayout;
        this.hintText = hintText;
        this.inputLayout = inputLayout;
        // progressBar and progressBarTwo share a type. The first ProgressBar argument fills
        // progressBar.
        this.progressBar = progressBar;
        this.labelText = labelText;
        this.progressBarTwo = progressBarTwo;
        this.timerText = timerText;
        this.closeIcon = closeIcon;
        // divider takes dividerOne.
        this.divider = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    /**
     * Nullable, same as the viewModel field.
     */
    public abstract void setViewModel(@Nullable OtpViewModel2 viewModel);

}
