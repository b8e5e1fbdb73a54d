/*
 * Abstract base for a binding whose layout holds three PIN inputs, a progress bar, a toolbar
 * include and a next button, with a PasswordViewModel variable. The constructor keeps ten of the
 * views in public final fields that callers reach directly. A subclass implements setViewModel,
 * and getViewModel returns the protected field, which stays null until that subclass assigns it.
 */
package com.welriza.viya.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.welriza.viya.account.viewmodel.PasswordViewModel;
import com.welriza.viya.core.uiwidget.RPEditText;
import com.welriza.viya.core.uiwidget.RPTextView;

public abstract class FormBinding3 extends ViewDataBinding {

    // views
    public final RPTextView btNext;
    public final ConstraintLayout thirdOtpContainer;
    public final FiveInputBinding confirmPassView;
    public final FiveInputBinding newPasswordView;
    public final ConstraintLayout firstOtpContainer;
    public final FiveInputBinding oldPasswordView;
    public final ConstraintLayout secondOtpContainer;
    public final ProgressBar progressBar;
    /**
     * toobar is the nested SettingsBinding2 of an include, which is separate from the
     * toolbarContainer ConstraintLayout.
     */
    public final SettingsBinding2 toobar;
    public final ConstraintLayout toolbarContainer;

    // variables
    protected PasswordViewModel viewModel;

    /**
     * Ten of the nineteen views are stored. The edit texts, input layouts and texts of the hidden
     * password form are accepted but dropped. The three PIN inputs are each a nested FiveInputBinding.
     */
    protected FormBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RPTextView btNext, ConstraintLayout thirdOtpContainer
        , RPEditText confirmPassEdit, RPTextView confirmPassText, FiveInputBinding confirmPassView
        , TextInputLayout confirmPasswordEdittext, FiveInputBinding newPasswordView
        , ConstraintLayout firstOtpContainer, RPTextView oldPasswordText, FiveInputBinding oldPasswordView
        , RPEditText oldpassEdit, TextInputLayout oldpasswordEdittext, RPEditText passEdit
        , ConstraintLayout secondOtpContainer, TextInputLayout passwordEdittext, RPTextView passwordText
        , ProgressBar progressBar, SettingsBinding2 toobar, ConstraintLayout toolbarContainer) {
        // _localFieldCount tells ViewDataBinding how many observable fields the subclass can
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btNext = btNext;
        this.thirdOtpContainer = thirdOtpContainer;
        this.confirmPassView = confirmPassView;
        this.newPasswordView = newPasswordView;
        this.firstOtpContainer = firstOtpContainer;
        this.oldPasswordView = oldPasswordView;
        this.secondOtpContainer = secondOtpContainer;
        this.progressBar = progressBar;
        this.toobar = toobar;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * Returns null until a subclass assigns the protected field.
     */
    public PasswordViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Only declared here; the concrete subclass decides how the model is stored and which views
     * rebind.
     */
    public abstract void setViewModel(PasswordViewModel viewModel);
}
