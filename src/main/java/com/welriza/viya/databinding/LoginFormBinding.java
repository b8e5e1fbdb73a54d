package com.welriza.viya.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welriza.viya.auth.CredentialsViewModel;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;

/**
 * Abstract base for the login form. A subclass supplies setViewModel for CredentialsViewModel.
 */
public abstract class LoginFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout formLayout;
    @NonNull
    public final FiveInputBinding passwordField;
    @NonNull
    public final FiveInputBinding confirmField;
    @NonNull
    public final RPEditText inputField;
    @NonNull
    public final TextInputLayout inputLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView iconAction;
    @NonNull
    public final RPTextView errorText;
    @NonNull
    public final RPTextView titleText;
    @NonNull
    public final View containerView;
    @NonNull
    public final ConstraintLayout buttonLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final CheckBox agreeCheckBox;

    // variables
    @Nullable
    protected CredentialsViewModel viewModel;

    /**
     * Views arrive in a fixed positional order and only some are kept in fields. Several parameter
     * names differ from the field they fill.
     */
    protected LoginFormBinding(
            Object bindingComponent, View root, int localFieldCount
            , View containerView
            , RPTextView titleText
            , ConstraintLayout formLayout
            , RPEditText inputField
            , RPTextView subtitleText
            , FiveInputBinding inputLayoutPw
            , TextInputLayout inputLayout
            , ImageView iconView
            , RPTextView captionText
            , RPTextView helperText
            , FiveInputBinding inputLayoutCpw
            , ConstraintLayout footerLayout
            , RPEditText confirmInputField
            , ConstraintLayout buttonLayout
            , TextInputLayout confirmInputLayout
            , RPTextView labelText
            , ProgressBar progressBar
            , RPTextView errorText
            , RPEditText inputField1
            , TextInputLayout inputLayout1
            , ImageView iconAction
            , CheckBox agreeCheckBox
    ){
        // localFieldCount is the number of observable fields the superclass tracks for this
        // binding.
        super(bindingComponent, root, localFieldCount);
        this.containerView = containerView;
        this.titleText = titleText;
        this.formLayout = formLayout;
        // passwordField and confirmField take the included FiveInputBinding layouts inputLayoutPw
        // and inputLayoutCpw.
        this.passwordField = inputLayoutPw;
        this.iconView = iconView;
        this.confirmField = inputLayoutCpw;
        this.buttonLayout = buttonLayout;
        this.progressBar = progressBar;
        this.errorText = errorText;
        // inputField and inputLayout take inputField1 and inputLayout1, not the earlier inputField
        // and inputLayout parameters. Swapping them still compiles because the types match.
        this.inputField = inputField1;
        this.inputLayout = inputLayout1;
        this.iconAction = iconAction;
        this.agreeCheckBox = agreeCheckBox;
    }

    /**
     * Accepts null, matching the nullable viewModel field.
     */
    public abstract void setViewModel(@Nullable CredentialsViewModel viewModel);

}
