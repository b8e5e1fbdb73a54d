/*
 * Gives a concrete binding subclass storage for twenty-four views and one nested SettingsBinding2
 * of a form layout. Each is passed to the constructor by position and kept in a public final
 * field. The view model field is protected with no getter, and setViewModel is left to the
 * subclass, so this class itself never reads or writes the model.
 */
package com.welriza.viya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a form layout with a DineBookingViewModel. It keeps every view it receives under its
 * layout id's name.
 */
public abstract class FormEditBinding extends ViewDataBinding {
    public final com.welriza.viya.core.uiwidget.RPTextView btConfrim;

    public final androidx.constraintlayout.widget.ConstraintLayout categoryConstraint;

    public final com.welriza.viya.core.uiwidget.RPEditText commentEditText;

    public final com.welriza.viya.core.uiwidget.RPTextInputLayout descInputLayout;

    public final com.welriza.viya.core.uiwidget.RPEditText editTextMobile;

    public final com.welriza.viya.core.uiwidget.RPEditText emailEditText;

    public final com.welriza.viya.core.uiwidget.RPTextInputLayout emailInputLayout;

    public final android.widget.ImageView imgDropDown;

    public final androidx.constraintlayout.widget.ConstraintLayout mobileContiner;

    public final com.welriza.viya.core.uiwidget.RPEditText nameEditText;

    public final com.welriza.viya.core.uiwidget.RPTextInputLayout nameInputLayout;

    public final androidx.core.widget.NestedScrollView nestedScrollView;

    public final com.welriza.viya.core.uiwidget.RPTextView noText;

    public final com.welriza.viya.core.uiwidget.RPEditText codeEdit;

    public final com.welriza.viya.core.uiwidget.RPTextInputLayout phoneNumInputLayout;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.LinearLayout rootView;

    public final com.welriza.viya.core.uiwidget.RPTextView smokingText;

    public final android.widget.ImageView spinnerCountryFlag;

    public final com.welriza.viya.core.uiwidget.RPTextView telephoneText;

    public final com.welriza.viya.core.uiwidget.RPTextView textViewCounCode;

    /**
     * A nested binding rather than a View, so the included layout's own views are reached through
     * it.
     */
    public final com.welriza.viya.databinding.SettingsBinding2 toobarContainer;

    public final androidx.constraintlayout.widget.ConstraintLayout formLayout;

    /**
     * Typed as a plain View, so callers get only View methods unless they cast.
     */
    public final android.view.View view3;

    public final com.welriza.viya.core.uiwidget.RPTextView yesText;

    /**
     * Nullable and never assigned here, so it stays null until a subclass or same-package code
     * sets it. No getter exists in this class.
     */
    @Nullable
    protected com.welriza.viya.booking.DineBookingViewModel viewModel;

    /**
     * The twenty-five arguments after _localFieldCount must follow this declared order. Six are
     * RPTextView, five RPEditText and four RPTextInputLayout, so a swap among same-typed arguments
     * compiles and silently stores views in the wrong fields.
     */
    protected FormEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.welriza.viya.core.uiwidget.RPTextView btConfrim
        , androidx.constraintlayout.widget.ConstraintLayout categoryConstraint
        , com.welriza.viya.core.uiwidget.RPEditText commentEditText
        , com.welriza.viya.core.uiwidget.RPTextInputLayout descInputLayout
        , com.welriza.viya.core.uiwidget.RPEditText editTextMobile
        , com.welriza.viya.core.uiwidget.RPEditText emailEditText
        , com.welriza.viya.core.uiwidget.RPTextInputLayout emailInputLayout
        , android.widget.ImageView imgDropDown
        , androidx.constraintlayout.widget.ConstraintLayout mobileContiner
        , com.welriza.viya.core.uiwidget.RPEditText nameEditText
        , com.welriza.viya.core.uiwidget.RPTextInputLayout nameInputLayout
        , androidx.core.widget.NestedScrollView nestedScrollView
        , com.welriza.viya.core.uiwidget.RPTextView noText
        , com.welriza.viya.core.uiwidget.RPEditText codeEdit
        , com.welriza.viya.core.uiwidget.RPTextInputLayout phoneNumInputLayout
        , android.widget.ProgressBar progressBar
        , android.widget.LinearLayout rootView
        , com.welriza.viya.core.uiwidget.RPTextView smokingText
        , android.widget.ImageView spinnerCountryFlag
        , com.welriza.viya.core.uiwidget.RPTextView telephoneText
        , com.welriza.viya.core.uiwidget.RPTextView textViewCounCode
        , com.welriza.viya.databinding.SettingsBinding2 toobarContainer
        , androidx.constraintlayout.widget.ConstraintLayout formLayout
        , android.view.View view3
        , com.welriza.viya.core.uiwidget.RPTextView yesText
        ) {
        // _localFieldCount goes straight to ViewDataBinding; this class registers no observable
        // fields of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfrim = btConfrim;
        this.categoryConstraint = categoryConstraint;
        this.commentEditText = commentEditText;
        this.descInputLayout = descInputLayout;
        this.editTextMobile = editTextMobile;
        this.emailEditText = emailEditText;
        this.emailInputLayout = emailInputLayout;
        this.imgDropDown = imgDropDown;
        this.mobileContiner = mobileContiner;
        this.nameEditText = nameEditText;
        this.nameInputLayout = nameInputLayout;
        this.nestedScrollView = nestedScrollView;
        this.noText = noText;
        this.codeEdit = codeEdit;
        this.phoneNumInputLayout = phoneNumInputLayout;
        this.progressBar = progressBar;
        this.rootView = rootView;
        this.smokingText = smokingText;
        this.spinnerCountryFlag = spinnerCountryFlag;
        this.telephoneText = telephoneText;
        this.textViewCounCode = textViewCounCode;
        this.toobarContainer = toobarContainer;
        this.formLayout = formLayout;
        this.view3 = view3;
        this.yesText = yesText;
    }
    /**
     * Left to the concrete binding, which must accept null.
     */
    public abstract void setViewModel(@Nullable com.welriza.viya.booking.DineBookingViewModel viewModel);
}
