/*
 * Serves as the abstract data-binding base for a password or PIN form, keeping a subset of its
 * many positional constructor arguments as public final fields. These include an overlay, two
 * nested input bindings, containers, a logo, a progress bar and a checkbox. Several fields take
 * arguments whose names differ from the field names, so the mapping in the constructor, not the
 * names, decides which view each field holds. The PasswordViewModel is kept in a protected field
 * and supplied through the abstract setViewModel.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;
import com.welriza.viya.auth.PasswordViewModel;

public abstract class FormBinding extends ViewDataBinding {
    public final View overlay;
    public final RPTextView btNext;
    public final ConstraintLayout formContainer;
    /**
     * confirmPassView and otpViewPinLayout are both bindings of the same included layout type, so
     * each exposes its own separate copy of that layout's views.
     */
    public final FiveInputBinding confirmPassView;
    public final ConstraintLayout buttonContainer;
    public final ImageView logoImage;
    public final FiveInputBinding otpViewPinLayout;
    public final ConstraintLayout contentContainer;
    public final RPTextView privacyText;
    public final ProgressBar progressBar;
    public final CheckBox checkBox;

    /**
     * Stays null until a subclass assigns it, through setViewModel.
     */
    protected PasswordViewModel viewModel;

    /**
     * The argument list is positional, and a caller must keep this exact order. confirmPassView comes
     * from etEmailEdit, otpViewPinLayout from etPassword, and contentContainer from
     * constraintLayout4.
     */
    protected FormBinding(Object component, View view, int viewCount, View viewOverlay
            , RPTextView textTitle, RPTextView textHint, ConstraintLayout clPass
            , RPEditText etEmail
            , RPTextView textEmail, FiveInputBinding etEmailEdit
            , TextInputLayout etEmailLayoutEdit
            , ConstraintLayout constraintLayout2
            , ImageView imgLogo
            , LinearLayout linBack
            , RPTextView forgotTpinText, RPTextView name, FiveInputBinding etPassword, ConstraintLayout passwordContainer
            , RPEditText etPasswordLayout
            , ConstraintLayout constraintLayout4, TextInputLayout etPasswordLayoutEdit
            , RPTextView replaceByReminderText
            , RPTextView text2
            , ProgressBar progressBar
            , CheckBox checkBox) {
        super(component, view, viewCount);
        this.overlay = viewOverlay;
        // btNext holds the textTitle argument, the first view after viewOverlay, so the caller's
        // second view argument decides what this field points at.
        this.btNext = textTitle;
        // formContainer is taken from clPass, and buttonContainer below from constraintLayout2,
        // which is the ConstraintLayout passed right after etEmailLayoutEdit.
        this.formContainer = clPass;
        this.confirmPassView = etEmailEdit;
        this.buttonContainer = constraintLayout2;
        // logoImage is imgLogo; the other views between it and etPassword are passed in but not
        // kept in fields.
        this.logoImage = imgLogo;
        this.otpViewPinLayout = etPassword;
        this.contentContainer = constraintLayout4;
        // privacyText is fed from text2, not textHint.
        this.privacyText = text2;
        this.progressBar = progressBar;
        this.checkBox = checkBox;
    }

    /**
     * Implemented by the concrete subclass, which stores the model and triggers a rebind.
     */
    public abstract void setViewModel(PasswordViewModel passwordViewModel);
}
