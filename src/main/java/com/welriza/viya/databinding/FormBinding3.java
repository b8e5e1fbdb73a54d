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
    public final RPTextView titleText;
    public final ConstraintLayout containerLayout;
    public final FiveInputBinding firstInput;
    public final FiveInputBinding secondInput;
    public final ConstraintLayout formLayout;
    public final FiveInputBinding thirdInput;
    public final ConstraintLayout buttonLayout;
    public final ProgressBar progressBar;
    public final FooterBlockBinding toolbarLayout;
    public final ConstraintLayout rootLayout;

    // variables
    protected PasswordViewModel viewModel;

    /**
     * Ten of the nineteen views are stored. The edit texts, input layouts, error message and
     * mobile text are accepted but dropped. The three inputs are each a nested FiveInputBinding.
     */
    protected FormBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RPTextView Action, ConstraintLayout BtnPrimary
        , RPEditText EditFirst, RPTextView ErrorMessage, FiveInputBinding FirstInput
        , TextInputLayout MailInput, FiveInputBinding SecondInput
        , ConstraintLayout UserInputContainer, RPTextView Title, FiveInputBinding ThirdInput
        , RPEditText confirmPassword, TextInputLayout confirmPasswordView, RPEditText editText
        , ConstraintLayout layout2, TextInputLayout passwordView, RPTextView textViewMobile
        , ProgressBar progressBar, FooterBlockBinding toolbarLayout, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = Action;
        this.containerLayout = BtnPrimary;
        this.firstInput = FirstInput;
        this.secondInput = SecondInput;
        this.formLayout = UserInputContainer;
        this.thirdInput = ThirdInput;
        this.buttonLayout = layout2;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
        this.rootLayout = rootLayout;
    }
    /**
     * Implementations set the variable and schedule a rebind, so the form's views follow the new
     * view model.
     */
    public abstract void setViewModel(PasswordViewModel viewModel);
}
