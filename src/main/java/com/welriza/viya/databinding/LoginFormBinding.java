/*
 * Holds the views of a credentials form and its CredentialsViewModel for a concrete subclass. The
 * constructor takes the form's views in layout order and keeps thirteen of them in public fields,
 * some under names that differ from the argument they come from. The subclass applies the model
 * through setViewModel.
 */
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

public abstract class LoginFormBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout formLayout;
    /**
     * Binding of an included five-input layout; its own inputs are reached through its fields.
     */
    @NonNull
    public final FiveInputBinding otpViewPinLayout;
    @NonNull
    public final FiveInputBinding confirmPassView;
    /**
     * The editable field itself, typed RPEditText; referralEdittext below is typed TextInputLayout
     * instead.
     */
    @NonNull
    public final RPEditText inputField;
    @NonNull
    public final TextInputLayout referralEdittext;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView iconAction;
    @NonNull
    public final RPTextView referalCodeText;
    @NonNull
    public final RPTextView btNext;
    /**
     * Typed as plain View, so only View methods are open on it without a cast.
     */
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
     * Many view arguments share a type, so their order alone decides which view ends up in which
     * field.
     */
    protected LoginFormBinding(
            Object bindingComponent, View root, int localFieldCount
            , View containerView
            , RPTextView btNext
            , ConstraintLayout formLayout
            , RPEditText inputField
            , RPTextView subtitleText
            , FiveInputBinding inputLayoutPw
            , TextInputLayout referralEdittext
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
            , RPTextView referalCodeText
            , RPEditText inputField1
            , TextInputLayout inputLayout1
            , ImageView iconAction
            , CheckBox agreeCheckBox
    ){
        // ViewDataBinding keeps one observer slot per tracked field, sized by localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.containerView = containerView;
        this.btNext = btNext;
        this.formLayout = formLayout;
        // otpViewPinLayout and confirmPassView take the included FiveInputBinding layouts inputLayoutPw
        // and inputLayoutCpw.
        this.otpViewPinLayout = inputLayoutPw;
        this.iconView = iconView;
        this.confirmPassView = inputLayoutCpw;
        this.buttonLayout = buttonLayout;
        this.progressBar = progressBar;
        this.referalCodeText = referalCodeText;
        // inputField and referralEdittext take inputField1 and inputLayout1, not the earlier inputField
        // and referralEdittext parameters. Swapping them still compiles because the types match.
        this.inputField = inputField1;
        this.referralEdittext = inputLayout1;
        this.iconAction = iconAction;
        this.agreeCheckBox = agreeCheckBox;
    }

    /**
     * viewModel is null until a subclass sets it here.
     */
    public abstract void setViewModel(@Nullable CredentialsViewModel viewModel);

}
