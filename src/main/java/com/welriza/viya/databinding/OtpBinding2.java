package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.membership.viewmodel.OtpViewModel;

/**
 * Abstract base for the OTP layout bound to OtpViewModel. A subclass implements setViewModel.
 */
public abstract class OtpBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final RPEditText inputField;
    @NonNull
    public final View divider;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RPTextView titleText;
    @NonNull
    public final RPTextView subtitleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RPTextView counterText;
    @NonNull
    public final ImageView closeIcon;

    // variables
    @Nullable
    protected OtpViewModel viewModel;

    /**
     * Eighteen views follow localFieldCount in a fixed order, and eleven of them are kept in
     * fields.
     */
    protected OtpBinding2(
            Object bindingComponent, View root, int localFieldCount
            , RPTextView projectText
            , RPTextView titleText
            , ConstraintLayout headerLayout
            , RPEditText inputField
            , RPTextView subtitleText
            , ImageView iconView
            , ConstraintLayout actionLayout
            , RPTextView messageText
            , ProgressBar progressBar
            , ConstraintLayout footerLayout
            , ImageView actionIcon
            , ProgressBar progressBar1
            , RPTextView hintText
            , RPTextView counterText
            , ImageView closeIcon
            , View divider
            , View dividerTwo
            , View dividerThree
    ){
        super(bindingComponent, root, localFieldCount);
        // titleText is filled from projectText, the first view argument, not from the titleText
        // parameter.
        this.titleText = projectText;
        this.inputField = inputField;
        this.subtitleText = subtitleText;
        this.iconView = iconView;
        // The field takes progressBar, not the later progressBar1. Both have the same type, so
        // swapping them would still compile.
        this.progressBar = progressBar;
        this.actionIcon = actionIcon;
        this.counterText = counterText;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
    }

    /**
     * Nullable argument, same as the viewModel field.
     */
    public abstract void setViewModel(@Nullable OtpViewModel viewModel);

}
